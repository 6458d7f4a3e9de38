/*
 * Binds filter items to rows of header, title and footer, and keeps one selected index. Taps,
 * programmatic scrolls, scroll events and layout passes all lead to report. report turns the
 * selected row's bounds into parent coordinates and passes them to the single listener.
 */
package com.briterio.calendar.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briterio.calendar.R
import com.briterio.calendar.viewmodel.CalendarViewModel.CalendarFilterItem

/**
 * Vertical strip of time marks with one selected mark. A tap selects a mark and reports it with
 * large = true; smoothScrollToPosition selects one and reports it with large = false. The selected
 * mark is reported again (large = false) whenever the strip scrolls or lays out, with its bounds in
 * this view's parent, while its row is on screen.
 */
class CalendarFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var items: List<CalendarFilterItem> = emptyList()
    /**
     * Reset to 0 on each bind. If it points past the list, report does nothing.
     */
    private var selected = 0
    private var onItemSelected: ((CalendarFilterItem, Rect, Boolean) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setOnItemSelected(listener: ((item: CalendarFilterItem, location: Rect, large: Boolean) -> Unit)?) {
        onItemSelected = listener
    }

    fun bind(items: List<CalendarFilterItem>) {
        this.items = items
        selected = 0
        // Each bind makes a new adapter over the new list, so rows never read an earlier list.
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val row = LayoutInflater.from(context).inflate(R.layout.calendar_filter_item_view, parent, false)
                return object : ViewHolder(row) {}.also { holder ->
                    row.setOnClickListener {
                        // NO_POSITION while the row is being removed or rebound, so such taps are
                        // ignored.
                        if (holder.bindingAdapterPosition != NO_POSITION) select(holder.bindingAdapterPosition, true)
                    }
                }
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = items[position]
                holder.itemView.findViewById<TextView>(R.id.txtHeader).show(item.header)
                holder.itemView.findViewById<TextView>(R.id.txtTitle).show(item.title)
                holder.itemView.findViewById<TextView>(R.id.txtFooter).show(item.footer)
            }
        }
    }

    private fun TextView.show(value: String?) {
        text = value
        // A null value hides its TextView, so a row may show a title alone.
        isVisible = value != null
    }

    override fun smoothScrollToPosition(position: Int) {
        super.smoothScrollToPosition(position)
        // The selection changes at once, but report returns early while the target row is not laid
        // out. The later onScrolled and onLayout reports deliver it.
        select(position, false)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        report(false)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        report(false)
    }

    private fun select(position: Int, large: Boolean) {
        selected = position
        report(large)
    }

    private fun report(large: Boolean) {
        val item = items.getOrNull(selected) ?: return
        val row = findViewHolderForAdapterPosition(selected)?.itemView ?: return
        // Row bounds are relative to this RecyclerView, so adding its left and top gives parent
        // coordinates. Example: view top 200, row top 40 gives a Rect top of 240.
        onItemSelected?.invoke(item, Rect(left + row.left, top + row.top, left + row.right, top + row.bottom), large)
    }
}
