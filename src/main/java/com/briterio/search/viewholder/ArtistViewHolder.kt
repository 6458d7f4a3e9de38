/*
 * Shows an artist as a search result row, labelled as an artist, using the artist's name and
 * image.
 */
package com.briterio.search.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.briterio.base.R
import com.briterio.performers.model.database.entity.Artist

class ArtistViewHolder(itemView: View) : ResultViewHolder(itemView) {

    /**
     * Set once at creation, since every row this holder binds is an artist.
     */
    init {
        subtitle.setText(R.string.search_item_type_artist)
    }

    fun bind(artist: Artist) = show(artist.name, artist.image)

    companion object {
        // Builds a holder on a freshly inflated, unattached result row.
        fun from(context: Context, parentView: ViewGroup) = ArtistViewHolder(inflate(context, parentView))
    }
}
