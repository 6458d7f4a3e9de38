package com.briterio.advancedfilter.reordering

/** An adapter whose rows can be dragged to another place. */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)

    fun isDraggable(position: Int): Boolean
}
