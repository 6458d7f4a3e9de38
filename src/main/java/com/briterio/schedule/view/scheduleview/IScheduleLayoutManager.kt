package com.briterio.schedule.view.scheduleview

/** A layout manager that scrolls both ways: its scroll offsets in px. */
interface IScheduleLayoutManager {
    val scrollX: Int
    val scrollY: Int
}
