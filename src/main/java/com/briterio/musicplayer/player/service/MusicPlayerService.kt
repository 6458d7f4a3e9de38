/*
 * Receives a track queue as JSON in a start intent, decodes it with the app's Gson and plays from
 * the given index. Only one player exists at a time, since each playAt releases the previous one
 * before building the next. A start intent without a queue is ignored and leaves current playback
 * alone.
 */
package com.briterio.musicplayer.player.service

import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.briterio.base.model.api.Api
import com.briterio.base.model.model.MusicTrack

/** Plays a queue of tracks, one after the other, with the platform's media player. */
class MusicPlayerService : Service() {

    private var player: MediaPlayer? = null
    private var queue: List<MusicTrack> = emptyList()

    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val json = intent?.getStringExtra(EXTRA_QUEUE) ?: return START_NOT_STICKY
        queue = Api.getGson().fromJson(json, Array<MusicTrack>::class.java).toList()
        playAt(intent.getIntExtra(EXTRA_INDEX, 0))
        return START_NOT_STICKY
    }

    private fun playAt(index: Int) {
        player?.release()
        player = null
        val url = queue.getOrNull(index)?.url ?: return stopSelf()
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            setDataSource(url)
            setOnPreparedListener { it.start() }
            // Example: with 3 tracks started at index 1, tracks 1 and 2 play. The completion of
            // track 2 calls playAt(3), getOrNull gives null and the service stops itself.
            setOnCompletionListener { playAt(index + 1) }
            prepareAsync()
        }
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_QUEUE = "MusicPlayerService.Queue"
        const val EXTRA_INDEX = "MusicPlayerService.Index"
    }
}
