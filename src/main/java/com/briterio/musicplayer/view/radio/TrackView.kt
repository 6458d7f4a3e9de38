package com.briterio.musicplayer.view.radio

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.briterio.base.model.model.MusicTrack
import com.briterio.musicplayer.R

/** A track of a playlist: its title and artist; the playing track shows selected. */
class TrackView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setData(track: MusicTrack) {
        findViewById<TextView>(R.id.txtTrackTitle).text = track.title
        findViewById<TextView>(R.id.txtTrackArtist).text = track.artist
    }
}
