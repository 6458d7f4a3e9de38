/*
 * setCollection stores the list for callers to read back and installs a new adapter over that same
 * list. Each row resolves the artist and stage references when it binds and formats the time with
 * timeText.
 */
package com.briterio.calendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briterio.calendar.R
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.view.timeText

/** The day's performances, one row each (artist, stage, time); row i shows collection[i]. */
class CalendarLineupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Null until the first setCollection. The private setter keeps it the list the adapter shows.
     */
    var collection: List<Performance>? = null
        private set

    init {
        layoutManager = LinearLayoutManager(context)
    }

    /** Shows [performances], their times in the zone of [date] when it has one. */
    fun setCollection(performances: List<Performance>, date: EditionDate?) {
        collection = performances
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = performances.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(LayoutInflater.from(context).inflate(R.layout.calendar_view_performance, parent, false)) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val performance = performances[position]
                val row = holder.itemView
                // A missing artist gives null, which leaves the text empty.
                row.findViewById<TextView>(R.id.txt_title).text = performance.artist.get()?.name
                row.findViewById<TextView>(R.id.txt_stage).text = performance.stage.get()?.name
                // A null zone, from no date or no time_zone, is passed to timeText as it is.
                row.findViewById<TextView>(R.id.txt_info).text = performance.timeText(context, date?.time_zone)
            }
        }
    }
}
