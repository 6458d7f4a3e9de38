/*
 * Loads the performances of one edition date off the main thread, passes them through the
 * inherited advanced filter and publishes them together with quick-filter chips. Data flows from
 * loadCalendarData into _fullCalendarData, then through filterPerformances into _performanceData,
 * then into calendarData, which also reads currentDate as set by the latest load. Any change of
 * the advanced filter state sends the stored list again so that it is filtered anew. Every call to
 * loadCalendarData returns the same calendarData instance.
 */
package com.briterio.calendar.viewmodel

import android.app.Application
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.novemberfive.android.orm.type.ISO8601Date
import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.CoreApp
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.edition.model.provider.EditionDataProvider
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.provider.ArtistDataProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarViewModel(app: Application) : AdvanceFilterViewModel(app) {

    data class CalendarFilterItem(val timestamp: Long, val title: String, val header: String?, val footer: String?)
    data class CalendarData(val editionDate: EditionDate?, val performances: List<Performance>, val filterItems: List<CalendarFilterItem>)

    private val artistDataProvider: ArtistDataProvider = DataProviders.from(app).get(ArtistDataProvider::class.java)
    private val editionDataProvider: EditionDataProvider = DataProviders.from(app).get(EditionDataProvider::class.java)

    private val _fullCalendarData:MutableLiveData<List<Performance>> = MutableLiveData()
    private val _performanceData:MediatorLiveData<List<Performance>> = MediatorLiveData<List<Performance>>().apply {
        addSource(_fullCalendarData) {
            value = filterPerformances(it)
        }
    }
    private val calendarData:LiveData<CalendarData> = MediatorLiveData<CalendarData>().apply {
        addSource(_performanceData) { newData ->
            var filterItems:List<CalendarFilterItem> = listOf()
            // Without a subfilter the chip list stays empty. Chips are deduplicated by their
            // visible text, so with the day layout, performances at 20:00 and 22:00 on the same
            // day give one chip that keeps the first one's timestamp.
            currentDate?.subfilter?.let { subfilter ->
                filterItems = newData.mapNotNull { it.start_time }
                    .map { ISO8601Date.ISO8601.toCalendar(it) }
                    .map { dateToFilterItem(it, subfilter) }
                    .distinctBy { it.title + it.header + it.footer }
            }
            // currentDate is read when data arrives, not when the load started, so it reflects the
            // most recent loadCalendarData call.
            value = CalendarData(currentDate, newData, filterItems)
        }
    }

    private var currentDateId:Int = -1
    private var currentDate:EditionDate? = null
    private var currentFilter:String? = null
    private var currentFilterMode:String? = null

    /**
     * German locales get a trailing dot, so the 5th shows as "5.".
     */
    private val dayOfMonthFormat: SimpleDateFormat  = SimpleDateFormat(if (CoreApp.from(app).currentLocale.startsWith("de")) "d." else "d", Locale.getDefault())
    private val dayOfWeekFormat: SimpleDateFormat = SimpleDateFormat("EEE", Locale.getDefault())
    private val monthFormat: SimpleDateFormat = SimpleDateFormat("MMM", Locale.getDefault())
    /**
     * Follows the device clock setting: 21:00 shows as "21" in 24-hour mode and as "09 PM"
     * otherwise.
     */
    private val hourFormat: SimpleDateFormat = SimpleDateFormat(if (DateFormat.is24HourFormat(app)) "HH" else "hh a", Locale.getDefault())

    init {
        // Re-emit the loaded data so the changed advanced filter is applied again
        _advancedFilterState.observeForever {
            // The guard keeps a filter change before the first load from sending a null list down
            // the chain.
            if (_fullCalendarData.isInitialized) {
                _fullCalendarData.value = _fullCalendarData.value
            }
        }
    }

    /**
     * Any subfilter other than "hour" or "month" gets the day layout: day number, with weekday and
     * month as header and footer.
     */
    private fun dateToFilterItem(date:Calendar, filter:String):CalendarFilterItem {
        return if (filter == "hour")
            CalendarFilterItem(date.timeInMillis, hourFormat.format(date.time), dayOfWeekFormat.format(date.time), null)
        else if (filter == "month")
            CalendarFilterItem(date.timeInMillis, monthFormat.format(date.time), null, null)
        else
            CalendarFilterItem(date.timeInMillis, dayOfMonthFormat.format(date.time), dayOfWeekFormat.format(date.time), monthFormat.format(date.time))
    }

    fun loadCalendarData(dateId:Int, filter:String? = null, filterMode:String? = null): LiveData<CalendarData> {
        currentDateId = dateId
        currentFilter = filter
        currentFilterMode = filterMode
        // This is set synchronously so that the mediator above labels the coming result with this
        // date.
        currentDate = editionDataProvider.findEditionDate(dateId.toString())
        viewModelScope.launch {
            val performances = withContext(Dispatchers.IO) {
                editionDataProvider.getCalendarData(dateId).performances
            }
            // Back on the main thread: a load for a day that is no longer current is dropped.
            if (dateId == currentDateId) _fullCalendarData.value = performances
        }
        return calendarData
    }

    override fun reset() {
        // _fullCalendarData only has active observers while the mediators are observed, so the
        // reset is skipped while a calendar screen is still watching. When it does run, an empty
        // list is sent, which clears both the performances and the chips.
        if (!_fullCalendarData.hasActiveObservers()) {
            super.reset()
            _fullCalendarData.value = emptyList()
        }
    }
}
