/*
 * Renders a collapsible section header in the filter list and toggles that section open or closed
 * on tap. Expansion state and item selection live in AdvanceFilterViewModel. The holder reads that
 * state when binding and tells its adapter which child rows appeared or vanished after a toggle.
 */
package com.briterio.advancedfilter.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.advancedfilter.entity.FilterItemSection
import com.briterio.base.R

class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val categoryTextView: TextView = itemView.findViewById(R.id.sectionHeader)
    val expandedArrow: ImageView = itemView.findViewById(R.id.sectionArrow)

    fun bind(section: FilterItemSection, viewModel: AdvanceFilterViewModel) {
        val isExpanded = viewModel.isCategoryExpanded(section.sectionHeader)

        val selections: Int = section.items.count { viewModel.isFilterItemSelected(it) }
        // The header shows the count of selected items only when it is non-zero. For example,
        // header "Price" with 2 of its items selected reads "Price (2)", and with none it reads
        // "Price".
        val selectionText = if (selections == 0) section.sectionHeader else "${section.sectionHeader} ($selections)"
        categoryTextView.text = selectionText
        // The arrow uses 90 degrees for expanded and -90 degrees for collapsed, and the click
        // handler animates to the same two values.
        expandedArrow.rotation = if (isExpanded) 90f else -90f

        itemView.setOnClickListener {
            viewModel.toggleCategoryExpansion(section.sectionHeader)
            // The state is read again after the toggle, so this value is the new state, not the
            // one captured at bind time.
            val isExpanded = viewModel.isCategoryExpanded(section.sectionHeader)
            val adapterPosition = bindingAdapterPosition
            if(isExpanded){
                // The section's child rows sit directly after the header, so the range starts one
                // past the header position and spans every item in the section.
                bindingAdapter?.notifyItemRangeInserted(adapterPosition + 1, section.items.size)
                expandedArrow.animate().rotation(90f)
            }else{
                bindingAdapter?.notifyItemRangeRemoved(adapterPosition + 1, section.items.size)
                expandedArrow.animate().rotation(-90f)
            }
        }
    }
}
