package com.briterio.musicplayer.player.service

import android.content.Context
import android.content.Intent
import com.briterio.base.model.api.Api
import com.briterio.base.model.model.MusicTrack

/** Commands to the app's music player. */
object MusicPlayerCommands {

    /** Plays [tracks] from [startIndex] on; this player reads neither [dataId] nor [streamingService]. */
    fun play(context: Context, tracks: Array<MusicTrack>?, dataId: String, startIndex: Int, streamingService: String?) {
        context.startService(
            Intent(context, MusicPlayerService::class.java)
                .putExtra(MusicPlayerService.EXTRA_QUEUE, Api.getGson().toJson(tracks.orEmpty()))
                .putExtra(MusicPlayerService.EXTRA_INDEX, startIndex)
        )
    }
}
