/*
 * Shows one edition day's performances as a sectioned list, grouped by start hour. onCreate
 * resolves the day and the filter arguments that forDate packed into the bundle. onViewCreated
 * observes the view model's performance list for that day and either shows an empty-state message
 * or hands the list to setCollection. setCollection drops excluded stages and buckets performances
 * into hour, "now" and "upcoming" sections. It then installs a grouped adapter whose item clicks
 * open the artist screen, and scrolls to the first live section.
 */
package com.briterio.schedule.schedulelist

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import co.novemberfive.android.collections.bindable.adapters.grouped.BindableGroupedRecycleViewAdapter
import co.novemberfive.android.collections.bindable.adapters.grouped.Group
import co.novemberfive.android.collections.collections.observable.ArrayListObservable

import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.CoreApp
import com.briterio.base.model.preferences.UserPreferences
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.CoreFragment
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.edition.model.provider.EditionDataProvider
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.view.ArtistViewPerformanceData
import com.briterio.schedule.R
import com.briterio.schedule.databinding.ScheduleListDayFragmentBinding
import com.briterio.schedule.viewmodel.ScheduleViewModel

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class ScheduleListDayFragment : CoreFragment( R.layout.schedule_list_day_fragment ) {
    private lateinit var editionDataProvider: EditionDataProvider
    /**
     * Null when the id argument does not resolve to an edition date; onViewCreated then stops
     * before observing anything.
     */
    private var date: EditionDate? = null
    private lateinit var scheduleViewModel: ScheduleViewModel
    private var filter: String? = null
    private var filterMode: String? = null

    private lateinit var binding: ScheduleListDayFragmentBinding

    /**
     * Section header used as the grouping map key; as a data class it compares by key, label and
     * type together, so two headers sharing a key but differing in type stay separate sections.
     */
    data class ScheduleListGroup(val key: String, val timeLabel: String, val type: ScheduleListGroupType )

    enum class ScheduleListGroupType {
        Time, Now, Upcoming
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        editionDataProvider = DataProviders.from(requireContext()).get(EditionDataProvider::class.java)
        scheduleViewModel = ViewModelSingleton.get(requireActivity(), ScheduleViewModel::class.java)

        // A missing bundle or "id" falls back to -1, which is still passed to the lookup as the
        // string "-1".
        val dateId = arguments?.getInt("id", -1) ?: -1
        filter = arguments?.getString("filter")
        filterMode = arguments?.getString("mode")
        this.date = editionDataProvider.findEditionDate(dateId.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScheduleListDayFragmentBinding.bind(view)

        // Binding is assigned before this check, so the field is initialised even when no date
        // resolved.
        date ?: return
        // The observer runs again on every emission, rebuilding the sections and the adapter from
        // scratch each time.
        scheduleViewModel.loadPerformances( date!!, false, filter, filterMode ).observe(viewLifecycleOwner) {
            if( it.isNotEmpty() ) {
                binding.emptyContainer.visibility = View.GONE
                binding.lineupView.visibility = View.VISIBLE
                setCollection(it)
            }else{
                // The wording separates "no results for the active filter" from "nothing scheduled
                // on this day".
                if(scheduleViewModel.isFilterActive()) {
                    binding.emptyTitle.setText( com.briterio.base.R.string.schedule_results_empty_title )
                    binding.emptyBody.setText( com.briterio.base.R.string.schedule_results_empty_body )
                }else{
                    binding.emptyTitle.setText( com.briterio.base.R.string.schedule_empty_title )
                    binding.emptyBody.setText( com.briterio.base.R.string.schedule_empty_body )
                }
                binding.emptyContainer.visibility = View.VISIBLE
                binding.lineupView.visibility = View.GONE
            }
        }
    }

    private fun setCollection( list: List<Performance> ){
        var collection = list.map { ArtistViewPerformanceData(it) }

        val groups = LinkedHashMap<ScheduleListGroup, ArrayList<ArtistViewPerformanceData>>()

        // The label pattern follows the device's 12/24-hour setting, e.g. a 19:30 start is
        // labelled "19:00" or "07:00 PM".
        val groupHourDateFormat = if (DateFormat.is24HourFormat(context)) {
            "HH:00"
        } else {
            "hh:00 a"
        }
        val timeFormat = SimpleDateFormat(groupHourDateFormat, Locale.ENGLISH)
        // Labels use the edition's time zone when it has one; keyFormat below keeps the default
        // zone, so keys and labels may be computed in different zones.
        date?.time_zone?.let { timeFormat.timeZone = TimeZone.getTimeZone(it) }

        // Zero-padded year-to-hour keys sort lexically in chronological order, which the later
        // sortedBy relies on, and all starts within one clock hour share a key.
        val keyFormat = SimpleDateFormat("yyyyMMdd HH:00", Locale.ENGLISH)

        val now: Calendar = Calendar.getInstance()
        var nowFound = false
        val nowKey = keyFormat.format(now.time)

        val excludedStages = UserPreferences.getExcludedScheduleStages(requireContext())
        collection = collection.filter { !excludedStages.contains(it.performance.stage_id) }

        collection.forEach {
            // Performances without a parseable start or end are skipped entirely.
            val startCalendar = it.performance.getCal(it.performance.start_time, null) ?: return@forEach
            val endCalendar = it.performance.getCal(it.performance.end_time, null) ?: return@forEach

            var key = keyFormat.format(startCalendar.time)
            val label: String
            val type: ScheduleListGroupType

            // Trace with now at 20:40. A 20:15–21:30 set lands here as Now. A 20:50 start has the
            // current hour key and is after now, so it becomes Upcoming. A 19:00 start that
            // already ended falls to a plain Time section labelled from its start hour.
            if (startCalendar.before(now) && endCalendar.after(now) ) {
                label = requireContext().getString(com.briterio.base.R.string.schedule_list_section_now)
                type = ScheduleListGroupType.Now
                // Every running set is moved under the current hour key, so the Now section sorts
                // at the present hour whenever each set started.
                key = keyFormat.format(now.time)
                nowFound = true
            }else if ( key == nowKey && startCalendar.after(now) ) {
                label = requireContext().getString(com.briterio.base.R.string.schedule_list_section_upcoming)
                type = ScheduleListGroupType.Upcoming
                nowFound = true
            }else{
                label = timeFormat.format(startCalendar.time)
                type = ScheduleListGroupType.Time
            }

            val group = ScheduleListGroup( key, label, type )
            // The LinkedHashMap keeps first-seen order, so groups with equal keys (Now and
            // Upcoming both use the current hour key) keep that order through the stable sort
            // below.
            var groupItems = groups.get( group )
            if( groupItems == null ){
                groupItems = ArrayList<ArtistViewPerformanceData>()
                groups.put(group, groupItems)
            }


            groupItems.add(it)
        }

        // Each map entry becomes a Group holding its header and an ArrayListObservable of its
        // performances, then the groups are ordered by hour key.
        val groupList = groups.map { Group( it.key, ArrayListObservable<ArtistViewPerformanceData>( it.value ) ) }.sortedBy { it.header.key }

        val adapter = BindableGroupedRecycleViewAdapter<Group<ScheduleListGroup, ArrayListObservable<ArtistViewPerformanceData>>>(
                requireContext(),
                R.layout.schedule_list_li_sectionheader,
                R.layout.schedule_list_li_performance,
                ArrayListObservable( groupList )
        )


        adapter.setItemClickListener { v, pos ->
            val item = adapter.getChildItem( pos )
            // The position is resolved through getChildItem, and anything that is not a
            // performance row is ignored.
            if( item is ArtistViewPerformanceData ) {
                val performance = item.performance
                val app = CoreApp.from(v.context)
                // Builds a deep link to the artist's screen carrying the performance id, plus
                // flags that keep the current menu selection and show a back button.
                val uri = app
                        .uriBuilder
                        .setPath("artists/" + performance.artist_id)
                        .setParam("tracking", "schedule")
                        .setParam("performanceId", "" + performance.id )
                        .setParam("keep_current_menu_selection", "true")
                        .setParam("showBackButton", "true")
                        .build()
                app.open(v.context, uri)
            }
        }

        binding.lineupView.layoutManager = LinearLayoutManager(requireContext())
        binding.lineupView.adapter = adapter


        // Scroll to the first "now" or "upcoming" section; each group counts its header plus its children
        if( nowFound ) {
            var idx = 0
            loop@ for (group in groupList) {
                if (group.header.type == ScheduleListGroupType.Now ||
                        group.header.type == ScheduleListGroupType.Upcoming ) {
                    binding.lineupView.scrollToPosition(idx)
                    break@loop
                }else{
                    // With sections of 3 and 2 performances ahead of the first live one, the
                    // target index becomes 4 + 3 = 7.
                    idx += group.childs.size + 1
                }
            }
        }
    }

    companion object {
		/**
			Factory to get an instance of this fragment for the given Date.
			*/
        @JvmOverloads
        fun forDate(date: EditionDate, filter: String ? = null,  filterMode: String ?= null, bookmarksOnly: Boolean ): ScheduleListDayFragment {
            // Keys here must match the ones onCreate reads; the date travels only as its id and is
            // looked up again there.
            val fragment =  ScheduleListDayFragment()
            fragment.arguments = androidx.core.os.bundleOf(
                    "id" to date.id,
                    "filter" to filter,
                    "mode" to filterMode,
                    "bookmarksOnly" to bookmarksOnly)
            return fragment
        }
    }
}
