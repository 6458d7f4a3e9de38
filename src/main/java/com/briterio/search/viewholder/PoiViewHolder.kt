/*
 * Shows a point of interest as a search result row, labelled as one, using its name and first list
 * image.
 */
package com.briterio.search.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.briterio.base.R
import com.briterio.pois.model.database.entity.Poi

class PoiViewHolder(itemView: View) : ResultViewHolder(itemView) {

    init {
        subtitle.setText(R.string.search_item_type_poi)
    }

    /**
     * With no list images, or an empty list, null is passed and the row shows its placeholder.
     */
    fun bind(poi: Poi) = show(poi.name, poi.list_background_image?.firstOrNull())

    companion object {
        // Builds a holder on a freshly inflated, unattached result row.
        fun from(context: Context, parentView: ViewGroup) = PoiViewHolder(inflate(context, parentView))
    }
}
