/*
 * Offers one method per app event. Each method passes an event name and its values to track, which
 * writes one debug log line. A single instance, made in the companion object, is reached through
 * getAnalytics, and Java can call it statically.
 */
package com.briterio.base.analytics

import android.util.Log

/**
 * Stand-in for the analytics services: every event is written to the log with its values.
 */
class Analytics private constructor() {

    fun trackInterestsView() = track("interests_view")
    fun trackProfileFormView() = track("profile_form_view")
    fun trackProfileFormFilledIn() = track("profile_form_filled_in")

    fun trackVendorsView() = track("vendors_view")
    /**
     * Vendor events carry the name before the id.
     */
    fun trackVendorDetailView(name: String, id: String) = track("vendor_detail_view", name, id)
    fun trackVendorFavouriteAdd(name: String, id: String) = track("vendor_favourite_add", name, id)
    fun trackVendorFavouriteRemove(name: String, id: String) = track("vendor_favourite_remove", name, id)
    fun trackStagesView() = track("stages_view")

    fun trackSearchView() = track("search_view")
    fun trackSearchStart(query: String) = track("search_start", query)
    fun trackNotificationDetailView(title: String, id: String) = track("notification_detail_view", title, id)

    fun trackTutorialView(screen: BriterioAnalytics.TutorialViewScreenName) = track("tutorial_view", screen)
    /**
     * Lineup, calendar and schedule events carry the date id, the date name and the day, in that
     * order.
     */
    fun trackLineupView(dateId: String, dateName: String, day: String) = track("lineup_view", dateId, dateName, day)
    fun trackLineupPickDay(dateId: String, dateName: String, day: String) = track("lineup_pick_day", dateId, dateName, day)
    fun trackArtistsView() = track("artists_view")
    fun trackPoiCategory(mapId: String, categoryName: String?) = track("poi_category", mapId, categoryName)
    fun trackPoiSelected(poiName: String, poiId: String) = track("poi_selected", poiName, poiId)
    fun trackCardClick(cardId: String) = track("card_click", cardId)

    fun trackCalendarView(dateId: String, dateName: String, day: String) = track("calendar_view", dateId, dateName, day)
    fun trackCalendarPickDay(dateId: String, dateName: String, day: String) = track("calendar_pick_day", dateId, dateName, day)
    fun trackScheduleView(dateId: String, dateName: String, day: String) = track("schedule_view", dateId, dateName, day)
    fun trackSchedulePickDay(dateId: String, dateName: String, day: String) = track("schedule_pick_day", dateId, dateName, day)
    fun trackScheduleOrientationChanged(orientation: BriterioAnalytics.ScheduleOrientationChangedOrientation) =
        track("schedule_orientation_changed", orientation)

    /**
     * With no values only the event name is logged. Otherwise the values follow a colon, separated
     * by commas, with nulls as "null" and enums by their constant name. For example, poi_category
     * with mapId "m1" and a null category logs "poi_category: m1, null".
     */
    private fun track(event: String, vararg values: Any?) {
        Log.d("Analytics", if (values.isEmpty()) event else "$event: ${values.joinToString()}")
    }

    companion object {
        /**
         * Created with the class, so every caller shares this one instance.
         */
        private val analytics = Analytics()

        /**
         * JvmStatic lets Java call Analytics.getAnalytics() without going through Companion.
         */
        @JvmStatic
        fun getAnalytics() = analytics
    }
}
