package com.briterio.advancedfilter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briterio.advancedfilter.entity.FilterItem
import com.briterio.advancedfilter.entity.FilterItemSection
import com.briterio.advancedfilter.entity.SectionType
import com.briterio.advancedfilter.reordering.ItemTouchHelperAdapter
import com.briterio.advancedfilter.viewmodel.CategoryViewHolder
import com.briterio.advancedfilter.viewmodel.FavouriteViewHolder
import com.briterio.advancedfilter.viewmodel.ItemViewHolder
import com.briterio.base.R

class AdvancedFilterListAdapter(
    var categoryTags: List<FilterItemSection> = emptyList(), private val viewModel: AdvanceFilterViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
    companion object {
        const val VIEW_TYPE_FAVOURITES = 0
        const val VIEW_TYPE_CATEGORY = 1
        const val VIEW_TYPE_ITEM = 2
    }

    private var context: Context? = null

    /**
     * Evaluated once when the adapter is built. If filterContext changes later, the favourites row
     * is not added or removed until a new adapter is created.
     */
    val showFavourites: Boolean = viewModel.filterContext.value == AdvanceFilterViewModel.FilterContext.Artist || viewModel.filterContext.value == AdvanceFilterViewModel.FilterContext.Performance || viewModel.filterContext.value == AdvanceFilterViewModel.FilterContext.Vendor || viewModel.filterContext.value == AdvanceFilterViewModel.FilterContext.Poi

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_FAVOURITES -> {
                val view = inflater.inflate(R.layout.favorite_toggle, parent, false)
                FavouriteViewHolder(view)
            }

            VIEW_TYPE_CATEGORY -> {
                val view = inflater.inflate(R.layout.advanced_filter_section_view, parent, false)
                CategoryViewHolder(view)
            }

            VIEW_TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.filter_li_tag, parent, false)
                ItemViewHolder(view, viewModel)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Example: favourites shown, section A expanded with 3 items, section B collapsed, gives 1 +
     * (1 + 3) + 1 = 6 rows.
     */
    override fun getItemCount(): Int {
        val favourite = if (showFavourites) 1 else 0
        val categories = categoryTags.sumOf { category ->
            1 + if (viewModel.isCategoryExpanded(category.sectionHeader)) category.items.size else 0
        }
        return favourite + categories
    }

    override fun getItemViewType(position: Int): Int {
        if (showFavourites && position == 0) return VIEW_TYPE_FAVOURITES

        val indices = getSectionAndItemIndex(position)

        // indices[1] represents the item index:
        // - Value >= 0: item within section (VIEW_TYPE_ITEM)
        // - Value == -1: section header (VIEW_TYPE_CATEGORY)
        return if (indices[1] != -1) VIEW_TYPE_ITEM else VIEW_TYPE_CATEGORY
    }

    /**
     * Maps an adapter position to section/item indices in the categoryTags structure.
     *
     * The adapter position includes:
     * - Favourites header (VIEW_TYPE_FAVOURITES) when applicable
     * - Section headers (VIEW_TYPE_CATEGORY)
     * - Section items (VIEW_TYPE_ITEM) (only visible if section is expanded)
     *
     * Example structure with expanded section:
     * - Position 0: Favourites
     * - Position 1: Section header ("Fruits") → returns [0,-1,1] (itemIndex=-1 means header)
     * - Position 2: Item "Apple" → returns [0,0,1] (first item)
     * - Position 3: Item "Banana" → returns [0,1,1] (second item)
     * - Position 4: Section header ("Vegetables") → returns [1,-1,4] (itemIndex=-1 means header)
     * - Position 5: Item "Carrot" → returns [1,0,4] (first item)
     *
     * Note: Collapsed sections only include their header in positions, not their items.
     *
     * @param position The 0-based adapter position
     * @return IntArray of [sectionIndex, itemIndex, sectionPosition] where:
     *   - itemIndex == -1 indicates a section header
     *   - itemIndex >= 0 indicates an item within a section
     *   - sectionPosition is the adapter position of the section header
     */
    internal fun getSectionAndItemIndex(position: Int): IntArray {
        // Both counters start after the favourites row, so positions line up with getItemCount.
        var adapterPosition = if (showFavourites) 1 else 0
        var sectionPosition = adapterPosition

        for (sectionIndex in categoryTags.indices) {
            if (adapterPosition == position) {
                return intArrayOf(sectionIndex, -1, sectionPosition) // sectionIndex, itemIndex (-1 for header), sectionPosition
            }

            adapterPosition++

            if (viewModel.isCategoryExpanded(categoryTags[sectionIndex].sectionHeader)) {
                for (itemIndex in categoryTags[sectionIndex].items.indices) {
                    if (adapterPosition == position) {
                        return intArrayOf(sectionIndex, itemIndex, sectionPosition) // sectionIndex, itemIndex, sectionPosition
                    }
                    adapterPosition++
                }
                // Advances only by the rows actually shown, so sectionPosition stays equal to the
                // next header's adapter position.
                sectionPosition += categoryTags[sectionIndex].items.size
            }
            sectionPosition++
        }
        // Reached for positions at or past getItemCount. Also reached for the favourites row,
        // which callers must handle first.
        throw IllegalArgumentException("Invalid position $position")
    }

    /**
     * Retrieves the FilterItemSection at the given adapter position.
     *
     * @param position The 0-based adapter position
     * @return The FilterItemSection at the computed section index
     */
    private fun getCategorySection(position: Int): FilterItemSection {
        val sectionIndices = getSectionAndItemIndex(position)
        val sectionIndex = sectionIndices[0]

        return categoryTags[sectionIndex]
    }

    /**
     * Retrieves the FilterItem at the given adapter position.
     *
     * This method maps the adapter position to the section and item indices,
     * then retrieves the specific FilterItem at that location.
     *
     * @param position The 0-based adapter position
     * @return The FilterItem at the computed section and item indices
     */
    private fun getCategoryItem(position: Int): FilterItem {
        val indices = getSectionAndItemIndex(position)
        val sectionIndex = indices[0]
        val itemIndex = indices[1]

        return categoryTags[sectionIndex].items[itemIndex]
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Rows are dispatched on holder type. onCreateViewHolder creates each holder type only
            // for its own view type.
            holder is FavouriteViewHolder -> {
                // Initialize the favorite toggle button with the viewModel
                holder.favoriteToggleButton.setViewModel(viewModel)
            }

            holder is CategoryViewHolder -> {
                val category = getCategorySection(position)
                holder.bind(category, viewModel)
            }

            holder is ItemViewHolder -> {
                val item = getCategoryItem(position)

                holder.bind(item)
            }
        }
    }

    /**
     * Handles the movement of items in the filter list during drag-and-drop operations.
     *
     * This method validates that the source and all positions in the range between source and target
     * are of VIEW_TYPE_ITEM (content items). If any position in the range is not ITEM type,
     * the move operation is cancelled. It does not move items of categories.
     *
     * The method performs the following steps:
     * 1. Validates all positions in the range are ITEM type (cancels if invalid)
     * 2. Locates the section containing the items being moved
     * 3. Validates the source position lies within the bounds of an expanded section
     * 4. Moves the item within the section's items list
     * 5. Updates the categoryTags data structure with the reordered items
     * 6. Passes the new stage order to the view model
     * 7. Notifies the adapter to animate the move operation
     *
     * @param fromPosition The adapter position where the drag started
     * @param toPosition The adapter position where the drag ended
     * @return false if the move was cancelled, true otherwise
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val firstPosition = minOf(fromPosition, toPosition)
        val lastPosition = maxOf(fromPosition, toPosition)

        // Every position from source to target must be an item row. A header in between would mean
        // crossing sections, so when this passes, source and target share one section.
        // Out-of-range positions make getItemViewType throw.
        for (position in firstPosition..lastPosition) {
            if (getItemViewType(position) != VIEW_TYPE_ITEM) {
                // cancel move
                return false
            }
        }

        // All positions in the range are valid, proceed with move operation
        var offset = if (showFavourites) 1 else 0

        for ((sectionIndex, category) in categoryTags.withIndex()) {
            // After skipping the header, offset is the adapter position of the section's first
            // item. Example: favourites shown and first section expanded with 3 items gives offset
            // 2 and sectionEnd 4. Moving 4 to 2 then gives fromIndex 2 and toIndex 0.
            offset++
            if (viewModel.expandedCategories.contains(category.sectionHeader)) {
                val sectionEnd = offset + category.items.size - 1
                if (offset <= fromPosition && fromPosition <= sectionEnd) {
                    val fromIndex = fromPosition - offset
                    val toIndex = toPosition - offset

                    // A new list is built and the section is copied, so the previous categoryTags
                    // list and its items lists are not changed in place.
                    val mutableItems = category.items.toMutableList()
                    val item = mutableItems[fromIndex]
                    // Removing and then inserting at toIndex leaves the item at toIndex in the
                    // result. The range check above keeps both indices inside this section.
                    mutableItems.removeAt(fromIndex)
                    mutableItems.add(toIndex, item)

                    val mutableSections = categoryTags.toMutableList()
                    mutableSections[sectionIndex] = category.copy(items = mutableItems)
                    categoryTags = mutableSections

                    // Sync the reordered stages back to the view model
                    context?.let { ctx ->
                        val stages = mutableItems.mapNotNull { (it as? FilterItem.StageItem)?.stage }
                        viewModel.setStagesOrder(ctx, stages)
                    }

                    // Notified after categoryTags is replaced, so any rebind reads the new order.
                    notifyItemMoved(fromPosition, toPosition)
                    return true
                }
                offset += category.items.size
            }
        }
        return true
    }

    override fun onItemDismiss(position: Int) {

    }

    /**
     * Determines if an item at the given position can be dragged.
     *
     * Only items in sections with [SectionType.Stage] are draggable.
     * Other sections are not draggable.
     *
     * @param position The adapter position to check
     * @return true if the item can be dragged, false otherwise
     */
    override fun isDraggable(position: Int): Boolean {
        var adapterPosition = if (showFavourites) 1 else 0

        for (category in categoryTags) {
            val sectionStart = adapterPosition + 1 // +1 for header
            val sectionEnd = sectionStart + (if (viewModel.isCategoryExpanded(category.sectionHeader)) category.items.size else 0) - 1

            if (position in sectionStart..sectionEnd) {
                // Draggability depends only on the section type; whether a drop is allowed is
                // checked in onItemMove.
                return category.type == SectionType.Stage
            }

            adapterPosition = sectionEnd + 1 // Move to next section
        }

        return false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept only while attached, for setStagesOrder. It is cleared on detach so the adapter no
        // longer holds the view's context afterwards.
        context = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        context = null
    }
}
