/*
 * Binds one filter option row, which can be a stage, category or tag, to a checkbox backed by
 * AdvanceFilterViewModel selection state. Only stage rows show a drag handle. The holder also
 * reacts to the reordering callbacks by scaling the row.
 */
package com.briterio.advancedfilter.viewmodel

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.advancedfilter.AdvancedFilterListAdapter
import com.briterio.advancedfilter.entity.FilterItem
import com.briterio.advancedfilter.reordering.ItemTouchHelperViewHolder
import com.briterio.base.R

class ItemViewHolder(
    itemView: View,
    private val viewModel: AdvanceFilterViewModel
) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {
    private val titleTextView: TextView = itemView.findViewById(R.id.txt_title)
    private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox_include_tag)
    private val dragHandle: ImageView = itemView.findViewById(R.id.handle)

    fun bind(item: FilterItem) {
        // The when below is exhaustive over the three FilterItem kinds, so a new kind must be
        // handled here too.
        val isDraggable = item is FilterItem.StageItem
        titleTextView.text = when (item) {
            is FilterItem.StageItem -> item.stage.name
            is FilterItem.CategoryItem -> item.category.name
            is FilterItem.TagItem -> item.tag.name
        }
        dragHandle.visibility = if (isDraggable) View.VISIBLE else View.GONE
        // The old listener is removed before setting isChecked. Otherwise a recycled holder would
        // fire select or deselect for the previous item while being rebound.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = viewModel.isFilterItemSelected(item)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.selectFilterItem(item)
            } else {
                viewModel.deselectFilterItem(item)
            }
            (bindingAdapter as? AdvancedFilterListAdapter)?.let { adapter ->
                adapter.notifyItemChanged(adapter.getSectionAndItemIndex(bindingAdapterPosition)[2])
            }
        }
        // Flipping the checkbox fires the listener above, so tapping the title goes through the
        // same select and deselect path.
        titleTextView.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
        }
    }

    /**
     * Enlarges the row by 5 percent on both axes, and onItemClear animates it back to normal size.
     */
    override fun onItemSelected() {
        itemView.animate().scaleX(1.05f).scaleY(1.05f)
    }

    override fun onItemClear() {
        itemView.animate().scaleX(1.0f).scaleY(1.0f)
    }

}
