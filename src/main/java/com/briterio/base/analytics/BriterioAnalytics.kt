package com.briterio.base.analytics

/** Values that analytics events carry. */
object BriterioAnalytics {

    enum class TutorialViewScreenName { LINEUP, POI_LIST, CALENDAR, SCHEDULE }

    enum class ScheduleOrientationChangedOrientation { PORTRAIT, LANDSCAPE }
}
