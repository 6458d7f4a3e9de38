/*
 * Connects RecyclerView's ItemTouchHelper to an ItemTouchHelperAdapter and its rows. The helper
 * asks this callback which directions a row may move, passes each move to the adapter by
 * binding-adapter position, and tells a row that implements ItemTouchHelperViewHolder when it is
 * picked up and when it settles.
 */
package com.briterio.advancedfilter.reordering

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Drags the adapter's draggable rows up and down after a long press; no swipe. */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A row the adapter calls not draggable gets no drag flags, so the helper never lifts it.
        val dragFlags = if (adapter.isDraggable(viewHolder.bindingAdapterPosition)) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        // Swipe flags are zero for every row.
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * The adapter's answer decides whether the helper treats the move as done.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Any active state, here a drag, shows the row as selected. The idle state may come with a
        // null holder and is left to clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchHelperViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The base call first resets the helper's own changes to the view, then the row undoes its
        // selected look.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchHelperViewHolder)?.onItemClear()
    }
}
