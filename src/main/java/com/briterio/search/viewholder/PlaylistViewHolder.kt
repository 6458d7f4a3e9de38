/*
 * Shows a playlist as a search result row, labelled as a playlist; the row title comes from the
 * playlist's title.
 */
package com.briterio.search.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.briterio.base.R
import com.briterio.base.model.model.MusicPlaylist

class PlaylistViewHolder(itemView: View) : ResultViewHolder(itemView) {

    init {
        // The label is fixed for this holder, so it is set here rather than on each bind.
        subtitle.setText(R.string.search_item_type_playlist)
    }

    fun bind(playlist: MusicPlaylist) = show(playlist.title, playlist.image)

    companion object {
        // Builds a holder on a freshly inflated, unattached result row.
        fun from(context: Context, parentView: ViewGroup) = PlaylistViewHolder(inflate(context, parentView))
    }
}
