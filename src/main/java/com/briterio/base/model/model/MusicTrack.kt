package com.briterio.base.model.model

import android.content.Context
import com.briterio.base.R

/** A track the music player can play from [url]. */
data class MusicTrack(
    val title: String? = null,
    val artist: String? = null,
    val url: String? = null,
    val streaming_service: String? = null
) {
    companion object {
        /** The live stream of [playlist] as one track; an untitled stream carries the app's name. */
        fun fromStreamMusicPlaylist(context: Context, playlist: MusicPlaylist) = MusicTrack(
            playlist.title ?: context.getString(R.string.applicationName), playlist.subtitle, playlist.url, playlist.streamingService
        )
    }
}
