/*
 * Shows a practical entry as a search result row, labelled as practical information, using its
 * name and image.
 */
package com.briterio.search.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.briterio.base.R
import com.briterio.practical.model.entity.Practical

class PracticalViewHolder(itemView: View) : ResultViewHolder(itemView) {

    init {
        // The label is fixed for this holder, so it is set once at creation rather than on each
        // bind.
        subtitle.setText(R.string.search_item_type_practical)
    }

    fun bind(practical: Practical) = show(practical.name, practical.image)

    companion object {
        // Builds a holder on a freshly inflated, unattached result row.
        fun from(context: Context, parentView: ViewGroup) = PracticalViewHolder(inflate(context, parentView))
    }
}
