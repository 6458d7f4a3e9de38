/*
 * Binds a PlaylistViewAdapter to a RecyclerView built in code, with a header row followed by one
 * row per track. Tapping a track passes it to the click callback. Play starts MusicPlayerService
 * with the queue as JSON and a start index. A streaming playlist is expected to show only the
 * header and to play one track built from its url.
 */
package com.briterio.musicplayer.view.radio.adapter

import android.view.View
import android.view.View.MeasureSpec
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

    /**
     * The second track is built without a URL.
     */
    private val songs = listOf(MusicTrack("One", "Abba", "http://127.0.0.1:1/1.mp3"), MusicTrack("Two", "Beck"))
    private val clicked = mutableListOf<MusicTrack>()
    /**
     * Every tapped track is appended to clicked.
     */
    private val adapter = PlaylistViewAdapter(MusicPlaylist().apply { id = 7; title = "Warm-up"; tracks = songs }) { clicked += it }
    private val list = RecyclerView(TestApp.app).also { it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter }

    private fun rows(): List<View> = list.run {
        measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY))
        layout(0, 0, 600, 3000)
        children.toList()
    }

    /**
     * Gives null for a view that is not VISIBLE, such as a missing description.
     */
    private fun View.texts(vararg ids: Int) = ids.map { findViewById<TextView>(it).run { if (visibility == View.VISIBLE) text.toString() else null } }

    /** Taps Play; the queue and start index the player service gets. */
    private fun play() = rows()[0].findViewById<View>(R.id.btnPlay).performClick().let { shadowOf(TestApp.app).nextStartedService }.run {
        assertEquals(MusicPlayerService::class.java.name, component!!.className)
        listOf(Api.getGson().fromJson(getStringExtra(MusicPlayerService.EXTRA_QUEUE), Array<MusicTrack>::class.java).toList(),
            getIntExtra(MusicPlayerService.EXTRA_INDEX, -1))
    }

    @Test
    fun headerTrackRowsSelectionAndPlay() {
        val (header, one, two) = rows()
        assertEquals(listOf("Warm-up", null, "2 tracks"), header.texts(R.id.txtPlaylistTitle, R.id.txtPlaylistDescription, R.id.txtPlaylistInfo))
        assertEquals(listOf("One", "Abba", "Two", "Beck"), one.texts(R.id.txtTrackTitle, R.id.txtTrackArtist) + two.texts(R.id.txtTrackTitle, R.id.txtTrackArtist))

        // A copy is passed, so the selection is expected to match by value; the third row (header,
        // One, Two) is selected.
        adapter.setSelectedTrack(songs[1].copy())
        assertEquals(listOf(false, false, true), rows().map { it.isSelected })
        // Row 1 is the first track, so the callback receives songs[0].
        rows()[1].performClick()
        assertEquals(songs.take(1), clicked)
        // Play is expected to queue the whole playlist from index 0, whichever track is selected.
        assertEquals(listOf(songs, 0), play())
    }

    @Test
    fun streamPlaylistPlaysItsStreamAsOneTrack() {
        adapter.updatePlaylist(MusicPlaylist().apply { id = 3; subtitle = "Live"; url = "http://127.0.0.1:1/live"; streamingService = "stream" })
        assertEquals(listOf("Live", null), rows().single().texts(R.id.txtPlaylistDescription, R.id.txtPlaylistInfo))
        // The single track has title "Festival", takes the subtitle as its artist, and carries the
        // stream's url and streaming service.
        assertEquals(listOf(listOf(MusicTrack("Festival", "Live", "http://127.0.0.1:1/live", "stream")), 0), play())
    }
}
