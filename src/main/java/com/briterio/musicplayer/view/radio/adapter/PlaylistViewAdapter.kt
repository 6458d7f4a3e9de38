/*
 * Shows a playlist as a scrolling list: row 0 is a header with the playlist's title, subtitle,
 * image, track count and a play button, and each later row is one track. The list is driven by the
 * nullable playlist held here and by one selected track. updatePlaylist and setSelectedTrack swap
 * either value and rebind every row. A tap on a track row goes to the caller's onItemClick
 * callback, while the header's play button sends its play command itself.
 */
package com.briterio.musicplayer.view.radio.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import com.briterio.base.model.model.MusicPlaylist
import com.briterio.base.model.model.MusicTrack
import com.briterio.base.util.unpackLazyList
import com.briterio.musicplayer.R
import com.briterio.musicplayer.databinding.RadioIncludePlaylistHeaderBinding
import com.briterio.musicplayer.player.service.MusicPlayerCommands
import com.briterio.musicplayer.view.radio.TrackView
import com.squareup.picasso.Picasso

internal class PlaylistViewAdapter(
        private var playlist: MusicPlaylist?,
        private val onItemClick: (MusicTrack) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Compared by equality against each bound track so that one row can be drawn as selected; null
     * leaves no row selected.
     */
    private var selectedTrack: MusicTrack? = null

    private val VIEW_TYPE_HEADER = 0
    private val VIEW_TYPE_ITEM = 1

    /**
     * Redraws the whole list because the adapter does not track which row held the old selection.
     */
    fun setSelectedTrack(selectedTrack: MusicTrack?) {
        this.selectedTrack = selectedTrack
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val viewBinding = RadioIncludePlaylistHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            HeaderViewHolder(viewBinding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.radio_li_track, parent, false)
            ItemViewHolder(view)
        }
    }

    /**
     * Row positions are offset by one for the header. Position 1 maps to track index 0, and
     * getOrNull leaves an out-of-range row unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            bindHeaderViewHolder(holder)
        } else if (holder is ItemViewHolder) {
            playlist?.tracks?.getOrNull(position - 1)?.let { bindItemViewHolder(holder, it) }
        }
    }

    private fun bindHeaderViewHolder(holder: HeaderViewHolder) = with(holder.binding) {
        txtPlaylistTitle.text = playlist?.title
        txtPlaylistDescription.text = playlist?.subtitle
        txtPlaylistDescription.isVisible = !playlist?.subtitle.isNullOrEmpty()
        playlist?.image?.getUrl(ScreenUtils.dp2px(root.context, 96f).toInt())?.let {
            Picasso.get().load(it).into(imgPlaylist)
        }
        // A null playlist or null track list counts as zero, which hides the info line.
        val trackCount = playlist?.tracks?.size ?: 0
        txtPlaylistInfo.isVisible = trackCount > 0
        if (trackCount > 0) {
            txtPlaylistInfo.text = "$trackCount ${root.context.getString(com.briterio.base.R.string.playlists_tracks_amount)}"
        }

        btnPlay.setOnClickListener {
            playlist?.let { playlist ->
                if (playlist.streamingService == "stream") {
                    val stream = MusicTrack.fromStreamMusicPlaylist(it.context, playlist)
                    MusicPlayerCommands.play(it.context, arrayOf(stream), playlist.generatedDataId, 0, playlist.streamingService)
                } else {
                    // Sends the whole unpacked track list with 0 as the start argument. The
                    // service comes from the first track, or from the playlist when there is no
                    // first track or it has no service.
                    MusicPlayerCommands.play(it.context, playlist.tracks?.unpackLazyList()?.toTypedArray(), playlist.generatedDataId, 0, playlist.tracks?.firstOrNull()?.streaming_service ?: playlist.streamingService)
                }
            }
        }
    }

    private fun bindItemViewHolder(holder: ItemViewHolder, track: MusicTrack) = with(holder) {
        trackView.setData(track)
        trackView.isSelected = (track == selectedTrack)
        itemView.setOnClickListener { onItemClick(track) }
    }

    /**
     * The extra one is the header, so a null playlist still shows a header-only list of one row.
     * Three tracks give four rows.
     */
    override fun getItemCount() = (playlist?.tracks?.size ?: 0) + 1

    override fun getItemViewType(position: Int) = if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM

    fun updatePlaylist(newPlaylist: MusicPlaylist?) {
        playlist = newPlaylist
        notifyDataSetChanged()
    }

    internal class HeaderViewHolder(
        val binding: RadioIncludePlaylistHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)

    internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast only holds if radio_li_track inflates to a TrackView at its root.
         */
        val trackView = itemView as TrackView
    }

}
