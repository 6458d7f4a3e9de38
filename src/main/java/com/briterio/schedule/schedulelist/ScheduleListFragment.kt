/*
 * Shows an edition's schedule one day at a time: a day selector picks an EditionDate, and open()
 * swaps a ScheduleListDayFragment for that date into the container, logs the view to analytics and
 * binds the sponsor banner to the day. A ScheduleViewModel taken from ViewModelSingleton for the
 * host activity is fetched in onCreate, read by the toolbar's filter icon, named to the advanced
 * filter dialog and reset in onDestroy. The first day is opened in onViewCreated before the
 * selector's listener is attached. A stage reorder callback reopens the current day.
 */
package com.briterio.schedule.schedulelist

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.analytics.Analytics
import com.briterio.base.view.CoreFragment
import com.briterio.base.view.EditionDateEntry
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.performers.model.database.entity.Stage
import com.briterio.schedule.databinding.ScheduleListFragmentBinding
import com.briterio.schedule.reordering.StagesListAdapter
import com.briterio.schedule.viewmodel.ScheduleViewModel
import dev.chrisbanes.insetter.Insetter
import java.util.Calendar
import java.util.Locale

class ScheduleListFragment : CoreFragment(com.briterio.schedule.R.layout.schedule_list_fragment),
    AdapterView.OnItemSelectedListener, Toolbar.OnMenuItemClickListener,
    StagesListAdapter.OnStageReorderedListener {

    /**
     * The view model must be fetched here, before onViewCreated reads the lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelSingleton[
            requireActivity(),
            ScheduleViewModel::class.java
        ]
    }

    /**
     * Forwarded to each day fragment that open() builds.
     */
    private var bookmarksOnly: Boolean = false
    private lateinit var viewModel: ScheduleViewModel

    private var selectedDate: EditionDate? = null


    private lateinit var binding: ScheduleListFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ScheduleListFragmentBinding.bind(view)

        binding.txtToolbarTitle.text = arguments?.getString("nav_title")
            ?: getString(com.briterio.base.R.string.calendar_title)

        // A missing arguments bundle or a missing key both give -1, the "no day requested" case.
        val selectedDayId = arguments?.getInt(KEY_DAY_ID, -1) ?: -1

        // -1 means no specific day was requested: open the first one, if the edition has days
        if (selectedDayId != -1) {
            // If no entry has the requested id, no day is opened and the selector keeps its
            // default position.
            val index = binding.dayselector.entries.indexOfFirst { it.date.id == selectedDayId }
            if (index >= 0) {
                binding.dayselector.setSelection(index)
                // Called directly because the selector's listener is only attached further down,
                // so selecting a day here does not reach open() by itself.
                onItemSelected(binding.dayselector, null, index, 0)
            }
        } else if (binding.dayselector.count > 0) {
            onItemSelected(binding.dayselector, null, 0, 0)
        }

        binding.dayselector.onItemSelectedListener = this

        // The toolbar takes the top system inset and the schedule container the bottom one;
        // requestApplyInsets asks for an inset pass right away.
        Insetter.setOnApplyInsetsListener(view) { _, insets, _ ->
            binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
            binding.scheduleListContainer.updatePadding(bottom = insets.systemWindowInsetBottom)
        }
        view.requestApplyInsets()

        binding.toolbar.apply {
            inflateMenu(com.briterio.base.R.menu.advanced_filter_menu)
            inflateMenu(com.briterio.base.R.menu.search_menu)
            setOnMenuItemClickListener(this@ScheduleListFragment)
        }

        // Each filter state change swaps the btn_reorder icon between the active and inactive
        // filter drawables, according to isFilterActive().
        viewModel.advancedFilterState.observe(viewLifecycleOwner) {
            binding.toolbar.menu.findItem(com.briterio.base.R.id.btn_reorder).also { item ->
                if (viewModel.isFilterActive()) {
                    item.icon =
                        ContextCompat.getDrawable(requireContext(), com.briterio.base.R.drawable.ico_filter_active)
                } else {
                    item.icon = ContextCompat.getDrawable(requireContext(), com.briterio.base.R.drawable.ico_filter)
                }
            }
        }
    }

    private fun open(date: EditionDate) {
        selectedDate = date

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.startMillis

        Analytics.getAnalytics().trackScheduleView(
            date.id.toString(),
            date.name.orEmpty(),
            String.format(Locale.ENGLISH, "%02d%02d%04d", calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
        )

        val frag = ScheduleListDayFragment.forDate(
            date, arguments?.getString(
                "filter"
            ),
            arguments?.getString(
                "mode"
            ),
            bookmarksOnly
        )

        // The commit runs at once and is allowed after state is saved, so a later open() always
        // replaces the previous day's fragment.
        childFragmentManager.beginTransaction()
            .replace(com.briterio.schedule.R.id.schedule_list_container, frag)
            .commitNowAllowingStateLoss()

        // The banner is bound to the banner_id argument and the id of the opened day.
        binding.sponsorBannerView.bind(arguments?.getString("banner_id"), date.id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Adapter items are cast to EditionDateEntry; any other item type throws here.
        val date = (parent.getItemAtPosition(position) as EditionDateEntry).date

        open(date)
    }


    override fun onMenuItemClick(item: MenuItem): Boolean {
        // btn_reorder opens the advanced filter dialog, with ScheduleViewModel's class name passed
        // under ARG_VIEWMODEL.
        if (item.itemId == com.briterio.base.R.id.btn_reorder) {
            AdvancedFilterFragment().also {
                it.arguments = Bundle().also {
                    it.putString(AdvancedFilterFragment.ARG_VIEWMODEL, ScheduleViewModel::class.java.name)
                }
            }.show(parentFragmentManager, null)
            return true
        }

        // Other menu items are handled by CoreFragment.
        return super.onMenuItemClick(item)
    }

    override fun onDestroy() {
        // Resetting the shared instance clears the schedule filter state when this fragment is
        // destroyed.
        ViewModelSingleton[
            requireActivity(),
            ScheduleViewModel::class.java
        ].reset()
        super.onDestroy()
    }

    /**
     * The new stage list is not used. The current selection is reopened, which rebuilds the day
     * fragment.
     */
    override fun onOrderedStageListChanged(stages: List<Stage>) {
        onItemSelected(
            binding.dayselector,
            null,
            binding.dayselector.selectedItemPosition,
            binding.dayselector.selectedItemId
        )
    }

    companion object {
        /**
         * Argument key for the id of the day to open first, read in onViewCreated.
         */
        const val KEY_DAY_ID = "args.day_id"
    }
}
