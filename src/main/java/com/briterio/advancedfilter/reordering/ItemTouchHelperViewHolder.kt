package com.briterio.advancedfilter.reordering

/** A row that shows when it is picked up and dropped. */
interface ItemTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
