/*
 * Wraps the inflated select-all header binding in a RecyclerView row.
 */
package com.briterio.interests.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briterio.interests.databinding.InterestsSelectAllInterestItemBinding

/** The select-all header of the interests list. */
class SelectAllViewHolder(val binding: InterestsSelectAllInterestItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passes the parent for layout params but does not attach, because RecyclerView adds the
         * row itself.
         */
        fun newInstance(parent: ViewGroup) =
            SelectAllViewHolder(InterestsSelectAllInterestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
