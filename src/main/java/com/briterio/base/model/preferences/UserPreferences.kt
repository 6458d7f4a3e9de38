package com.briterio.base.model.preferences

import android.content.Context

/** The user's own settings of the schedule, kept on the device. */
object UserPreferences {

    private const val ORDERED_SCHEDULE_STAGES = "OrderedScheduleStages"
    private const val EXCLUDED_SCHEDULE_STAGES = "ExcludedScheduleStages"

    private fun prefs(context: Context) = context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE)

    private fun stageIds(context: Context, key: String): List<Int> =
        prefs(context).getString(key, null)?.split(',')?.mapNotNull { it.toIntOrNull() }.orEmpty()

    /** Stage ids in the order the user put them. */
    fun getOrderedScheduleStages(context: Context): List<Int> = stageIds(context, ORDERED_SCHEDULE_STAGES)

    fun setOrderedScheduleStages(context: Context, stageIds: Array<Int>) {
        prefs(context).edit().putString(ORDERED_SCHEDULE_STAGES, stageIds.joinToString(",")).apply()
    }

    /** Stage ids the user hid from the schedule. */
    fun getExcludedScheduleStages(context: Context): List<Int> = stageIds(context, EXCLUDED_SCHEDULE_STAGES)
}
