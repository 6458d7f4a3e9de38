/*
 * Builds a day's timetable. loadData turns the screen's data into a flat list of cells, each a
 * rectangle, a text and a colour. The rectangles go to a ScheduleLayoutManager, and an inner
 * adapter shows the text and colour of the cell at the same index. The manager scrolls both ways
 * and keeps the hour column, stage header and corner pinned, while dispatchDraw paints a now-line
 * over the cells from its scroll offsets. onFinishInflate wires up the schedule RecyclerView and
 * must run before setStageListOffset; drag and idle states go to an optional listener.
 */
package com.briterio.schedule.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import com.briterio.core.date.isoStringToCalendar
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.view.timeText
import com.briterio.schedule.R
import com.briterio.schedule.view.scheduleview.ScheduleLayoutManager
import com.briterio.schedule.view.scheduleview.ScheduleLayoutManager.Place
import com.briterio.schedule.viewmodel.ScheduleViewModel
import java.util.Calendar
import java.util.TimeZone

/**
 * The timetable of a day in the RecyclerView `schedule`: a lane per stage (a column, or a row when
 * horizontal) under a header of stage names, a time axis of hours, and a block per performance
 * from its start to its end.
 */
class ScheduleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Called when the user starts dragging the grid and when scrolling comes to rest; the settling
     * phase of a fling in between reports nothing.
     */
    interface ScheduleScrollListener {
        fun onStartScroll()
        fun onStopScroll()
    }

    /**
     * One adapter item; its place sits at the same index in layoutManager.places.
     */
    private class Cell(val place: Place, val text: CharSequence, val color: Int)

    /**
     * Converts dp to px, truncated to a whole pixel.
     */
    private fun dp(value: Float) = ScreenUtils.dp2px(context, value).toInt()

    // the header bands, a stage lane, an hour
    private val band = dp(48f)
    /**
     * Width of one stage lane on the stage axis: stage i spans band + i × lane to band + (i + 1) ×
     * lane.
     */
    private val lane = dp(120f)
    /**
     * Pixels per hour on the time axis. At density 1 this is 120 px, so 30 minutes is 60 px.
     */
    private val hour = dp(120f)

    private val layoutManager = ScheduleLayoutManager()
    private lateinit var schedule: RecyclerView
    private var cells: List<Cell> = emptyList()
    private var scrollListener: ScheduleScrollListener? = null

    // the time axis, for the now-line
    private var horizontal = false
    /**
     * Start and end of the time axis in epoch ms. Both stay 0 until loadData runs, which keeps the
     * now-line hidden.
     */
    private var dayStart = 0L
    private var dayEnd = 0L
    /**
     * Set only at construction and in onResume, so the now-line does not move on its own.
     */
    private var now = System.currentTimeMillis()
    private val nowPaint = Paint().apply {
        color = Color.RED
        strokeWidth = dp(2f).toFloat()
    }

    /**
     * Uses a single view type: every cell, whether block or label, is a TextView sized exactly by
     * the layout manager.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = cells.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(context).apply {
                setPadding(dp(4f), dp(4f), dp(4f), dp(4f))
                setTextColor(Color.BLACK)
                textSize = 12f
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = cells[position]
            (holder.itemView as TextView).apply {
                text = cell.text
                setBackgroundColor(cell.color)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        schedule = findViewById(R.id.schedule)
        schedule.layoutManager = layoutManager
        schedule.adapter = adapter
        schedule.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only drag start and idle are forwarded to the listener.
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> scrollListener?.onStartScroll()
                    RecyclerView.SCROLL_STATE_IDLE -> scrollListener?.onStopScroll()
                }
            }

            // Redraws so the now-line follows the scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
        })
    }

    /** Moves the header down by [offset] px, below the toolbar that overlays this layout. */
    fun setStageListOffset(offset: Int) = schedule.updatePadding(top = offset)

    fun setScheduleScrollListener(listener: ScheduleScrollListener?) {
        scrollListener = listener
    }

    /** Moves the now-line to the current time. */
    fun onResume() {
        now = System.currentTimeMillis()
        invalidate()
    }

    fun loadData(data: ScheduleViewModel.ScheduleData) {
        horizontal = data.isHorizontal
        val stages = data.stages
        val zone = data.currentDate.time_zone
        // Falls back to the device zone when the date has no zone.
        val timeZone = zone?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        // Uses the device's 12- or 24-hour time format, set to the edition's zone so the labels
        // match the hours in the grid.
        val hourFormat = DateFormat.getTimeFormat(context).apply { this.timeZone = timeZone }
        // Drops performances without a start and those on a stage missing from stages, since
        // neither has a lane to sit in.
        val shown = data.performances.filter { p ->
            p.getCal(p.start_time, null) != null && stages.any { it.id == p.stage_id }
        }
        // A performance without an end runs for one hour: one starting at 20:00 ends at 21:00.
        fun end(p: Performance) = p.getCal(p.end_time, null)?.timeInMillis ?: (p.startMillis + DateUtils.HOUR_IN_MILLIS)

        // the time axis runs from the hour of the first start to the last end
        dayStart = Calendar.getInstance(timeZone).apply {
            // The start is truncated to the hour in the edition's zone, so a first start at 19:45
            // gives 19:00. With nothing shown it starts from 0 and dayEnd equals dayStart, so no
            // hour labels are made.
            timeInMillis = shown.minOfOrNull { it.startMillis } ?: 0
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        dayEnd = shown.maxOfOrNull { end(it) } ?: dayStart

        // Places on the stage axis (a) and the time axis (t): a is x, t is y, swapped when horizontal.
        val list = ArrayList<Cell>()
        // Converts stage-axis and time-axis coordinates to a Place. When vertical, this is
        // Rect(a0, t0, a1, t1) with pinX = pinA.
        fun add(a0: Int, a1: Int, t0: Int, t1: Int, pinA: Boolean, pinT: Boolean, text: CharSequence, color: Int) {
            // Horizontal example: lane 48..168 at times 228..348 becomes Rect(228, 48, 348, 168),
            // and pinT becomes pinX.
            val place = if (horizontal) Place(Rect(t0, a0, t1, a1), pinT, pinA) else Place(Rect(a0, t0, a1, t1), pinA, pinT)
            list += Cell(place, text, color)
        }
        // the stage hosts take the top of their lane
        val hostBand = if (horizontal) dp(24f) else 0
        // The order of stages sets the order of the lanes.
        stages.forEachIndexed { i, stage ->
            val a = band + i * lane
            shown.filter { it.stage_id == stage.id }.forEach {
                val text = "${it.artist.get()?.name.orEmpty()}\n${it.timeText(context, zone)}"
                // Blocks sit 2 dp in from both lane edges and below the host band. Example,
                // vertical at density 1: on stage 0, a performance from 20:30 to 21:30 with
                // dayStart at 19:00 spans 50..166 across and 228..348 down.
                add(a + hostBand + dp(2f), a + lane - dp(2f), at(it.startMillis), at(end(it)), false, false, text, 0xFFFFE0B2.toInt())
            }
            // hostBand is 0 when vertical, so host cells there take no room across the lane.
            data.stageHosts.filter { it.stage_id == stage.id }.forEach {
                // A host whose start or end can't be parsed is skipped.
                val from = it.start_time.isoStringToCalendar()?.timeInMillis ?: return@forEach
                val to = it.end_time.isoStringToCalendar()?.timeInMillis ?: return@forEach
                add(a, a + hostBand, at(from), at(to), false, false, it.name.orEmpty(), 0xFFE0E0E0.toInt())
            }
        }
        // Adds one label per hour from dayStart while it is before dayEnd: a day from 19:00 to
        // 23:30 gets five labels, 19:00 through 23:00.
        var hourStart = dayStart
        while (hourStart < dayEnd) {
            // Pinned on the stage axis, so the hour column stays in view while scrolling across
            // stages.
            add(0, band, at(hourStart), at(hourStart) + hour, true, false, hourFormat.format(hourStart), Color.WHITE)
            hourStart += DateUtils.HOUR_IN_MILLIS
        }
        // Pinned on the time axis, so the stage names stay on the header band while the times
        // scroll.
        stages.forEachIndexed { i, stage ->
            add(band + i * lane, band + (i + 1) * lane, 0, band, false, true, stage.name.orEmpty(), Color.WHITE)
        }
        // Pinned both ways and added last, so it is drawn over the spot where the hour column and
        // the stage header cross.
        add(0, band, 0, band, true, true, "", Color.WHITE)

        // cells and places are replaced together so their indexes agree before the adapter
        // reloads.
        cells = list
        layoutManager.places = list.map { it.place }
        adapter.notifyDataSetChanged()
        // The layout manager clamps this position to the content at the next layout.
        layoutManager.scrollTo(data.startScrollX, data.startScrollY)
    }

    /** Where [millis] is on the time axis of the grid. */
    private fun at(millis: Long) = band + ((millis - dayStart) * hour / DateUtils.HOUR_IN_MILLIS).toInt()

    /**
     * Draws after the children so the line lies on top of the blocks.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Draws no line when now is off the time axis.
        if (now < dayStart || now > dayEnd) return
        // where now is on the time axis, in this layout
        val t = at(now) - if (horizontal) layoutManager.scrollX else layoutManager.scrollY
        // Below band, the line would cross the pinned hour column or header, so it is left out
        // once scrolled that far.
        if (t < band) return
        if (horizontal) {
            // Horizontal: draws a vertical line from below the stage names to the bottom of this
            // layout.
            val x = (schedule.left + schedule.paddingLeft + t).toFloat()
            canvas.drawLine(x, (schedule.top + schedule.paddingTop + band).toFloat(), x, height.toFloat(), nowPaint)
        } else {
            // Vertical: draws a horizontal line from the right of the hour column to the right
            // edge.
            val y = (schedule.top + schedule.paddingTop + t).toFloat()
            canvas.drawLine((schedule.left + schedule.paddingLeft + band).toFloat(), y, width.toFloat(), y, nowPaint)
        }
    }
}
