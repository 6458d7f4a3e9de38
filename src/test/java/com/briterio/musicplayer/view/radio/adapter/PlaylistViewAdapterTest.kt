package com.briterio.musicplayer.view.radio.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briterio.base.model.api.Api
import com.briterio.base.model.model.MusicPlaylist
import com.briterio.base.model.model.MusicTrack
import com.briterio.musicplayer.R
import com.briterio.musicplayer.player.service.MusicPlayerService
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaylistViewAdapterTest {

    private val tracks = listOf(MusicTrack("One", "Abba", "http://127.0.0.1:1/1.mp3", "soundcloud"), MusicTrack("Two", "Beck", "http://127.0.0.1:1/2.mp3"))
    private val clicked = mutableListOf<MusicTrack>()
    private val adapter = PlaylistViewAdapter(MusicPlaylist().apply { id = 7; title = "Warm-up"; this.tracks = tracks }) { clicked += it }
    private val list = RecyclerView(TestApp.app).apply { layoutManager = LinearLayoutManager(context); adapter = this@PlaylistViewAdapterTest.adapter }

    private fun rows(): List<View> = list.run {
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 3000)
        children.toList()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /** The queue, playlist and start the Play button handed to the player service. */
    private fun playedQueue() = shadowOf(TestApp.app).nextStartedService.run {
        assertEquals(MusicPlayerService::class.java.name, component!!.className)
        Triple(Api.getGson().fromJson(getStringExtra(MusicPlayerService.EXTRA_QUEUE), Array<MusicTrack>::class.java).toList(),
            getStringExtra(MusicPlayerService.EXTRA_DATA_ID), getIntExtra(MusicPlayerService.EXTRA_INDEX, -1) to getStringExtra(MusicPlayerService.EXTRA_STREAMING_SERVICE))
    }

    @Test
    fun headerAndTrackRowsSelectionAndPlay() {
        val (header, one, two) = rows()
        assertEquals(listOf("Warm-up", null, "2 tracks"), listOf(R.id.txtPlaylistTitle, R.id.txtPlaylistDescription, R.id.txtPlaylistInfo).map { header.text(it) })
        assertEquals(listOf("One", "Abba", "Two", "Beck"), listOf(one, two).flatMap { listOf(it.text(R.id.txtTrackTitle), it.text(R.id.txtTrackArtist)) })

        adapter.setSelectedTrack(tracks[1].copy())
        assertEquals(listOf(false, false, true), rows().map { it.isSelected })
        rows()[1].performClick()
        assertEquals(listOf(tracks[0]), clicked)

        rows()[0].findViewById<View>(R.id.btnPlay).performClick()
        assertEquals(Triple(tracks, "playlist_7", 0 to "soundcloud"), playedQueue())
    }

    @Test
    fun streamPlaylistPlaysItsStreamAsOneTrack() {
        adapter.updatePlaylist(MusicPlaylist().apply { id = 3; subtitle = "Live"; url = "http://127.0.0.1:1/live"; streamingService = "stream" })
        val header = rows().single()
        assertEquals(listOf("Live", null), listOf(header.text(R.id.txtPlaylistDescription), header.text(R.id.txtPlaylistInfo)))

        header.findViewById<View>(R.id.btnPlay).performClick()
        assertEquals(Triple(listOf(MusicTrack("Festival", "Live", "http://127.0.0.1:1/live", "stream")), "playlist_3", 0 to "stream"), playedQueue())
    }
}
