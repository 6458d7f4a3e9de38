/*
 * Shows an album as a search result row, labelled as an album, using the album's name and image.
 */
package com.briterio.search.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.briterio.base.R
import com.briterio.albums.model.entity.Album

class AlbumViewHolder(itemView: View) : ResultViewHolder(itemView) {

    init {
        // The type label never changes, so it is set once when the holder is created.
        subtitle.setText(R.string.search_item_type_album)
    }

    fun bind(album: Album) = show(album.name, album.image)

    companion object {
        // Inflates the shared result row without attaching it to parentView.
        fun from(context: Context, parentView: ViewGroup) = AlbumViewHolder(inflate(context, parentView))
    }
}
