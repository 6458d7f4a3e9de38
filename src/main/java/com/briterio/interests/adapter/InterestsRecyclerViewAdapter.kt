/*
 * Renders the interests as a list with one extra "select all" row on top, reading and changing the
 * selection through the shared InterestsViewModel. Row 0 always gets the header view type and
 * every later row maps to interests[position - 1], so the list is one longer than the data.
 * Tapping the header picks a single direction from allInterestsSelected, applies it to every
 * interest, then redraws all rows.
 */
package com.briterio.interests.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briterio.base.R
import com.briterio.interests.InterestsViewModel
import com.briterio.interests.model.Interest
import com.briterio.interests.viewholder.InterestViewHolder
import com.briterio.interests.viewholder.SelectAllViewHolder

class InterestsRecyclerViewAdapter(
    private val interests: List<Interest>,
    private val interestsViewModel: InterestsViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            SelectAllViewHolder.newInstance(parent)
        } else {
            InterestViewHolder.newInstance(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header icon is "active" only when the flag is true, so a null flag shows the
        // inactive icon.
        if (holder is SelectAllViewHolder) {
            val favoriteInterestsAll = if (interestsViewModel.allInterestsSelected.value == true) {
                R.drawable.icon_fav_interest_all_active
            } else {
                R.drawable.icon_fav_interest_all_inactive
            }
            holder.binding.favoriteBtn.setImageResource(favoriteInterestsAll)
            holder.binding.favoriteBtn.setOnClickListener {
                // Only an explicit "not all selected" state selects everything
                val selectAll = interestsViewModel.allInterestsSelected.value == false
                for (interest in interests) {
                    if (selectAll) {
                        interestsViewModel.selectInterest(interest)
                    } else {
                        interestsViewModel.deSelectInterest(interest)
                    }
                }
                notifyDataSetChanged()
            }
        } else if (holder is InterestViewHolder) {
            // Subtract one to skip the header: position 1 reads interests[0].
            val interest = interests[position - 1]
            holder.favoriteInterestButton.setViewModel(interestsViewModel)
            holder.bind(interest)
        }
    }

    override fun getItemCount(): Int {
        // The header row is counted even when the list is empty, so the select-all button always
        // shows.
        return interests.size + 1
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
