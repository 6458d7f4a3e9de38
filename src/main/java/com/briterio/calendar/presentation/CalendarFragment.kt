/*
 * Shows a calendar screen where a day selector picks an edition date and a child fragment for that
 * day fills the lineup container. When the view is created, the fragment shows the tutorial if
 * needed, then opens either the requested day or the first day. Only after that does it register
 * itself as the selection listener, so the initial pick runs through a direct call to
 * onItemSelected. Every selection logs an analytics event and then calls open, which logs a view
 * event, binds the sponsor banner and swaps the child only when the day changes. The view model
 * comes from ViewModelSingleton keyed by the activity, and it is reset when this fragment is
 * destroyed.
 */
package com.briterio.calendar.presentation

import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import co.novemberfive.android.ui.util.setMargin
import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.BriterioAnalytics
import com.briterio.base.view.CoreFragment
import com.briterio.base.view.EditionDateEntry
import com.briterio.calendar.R
import com.briterio.calendar.databinding.CalendarFragmentLineupBinding
import com.briterio.calendar.viewmodel.CalendarViewModel
import com.briterio.edition.model.database.entity.EditionDate
import dev.chrisbanes.insetter.Insetter
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Locale
import com.briterio.base.R as BaseR

class CalendarFragment : CoreFragment(
    R.layout.calendar_fragment_lineup
), AdapterView.OnItemSelectedListener, Toolbar.OnMenuItemClickListener {

    private lateinit var binding: CalendarFragmentLineupBinding
    private lateinit var viewModel: CalendarViewModel

    companion object {
        const val KEY_DAY_ID = "args.day_id"
        private const val TUTORIAL_CALENDAR = "TUTORIAL_CALENDAR"
    }

    /**
     * The getter builds a new array of four title and body pairs from string resources on each
     * access, so it needs the fragment to be attached.
     */
    private val tutorialCalendarPages: Array<Pair<CharSequence, CharSequence>>
        get() {
            val tutorialItems = mutableListOf<Pair<CharSequence, CharSequence>>()
            tutorialItems.add(
                Pair.create(
                    getString(BaseR.string.calendar_tutorial_title_1),
                    getString(BaseR.string.calendar_tutorial_body_1)
                )
            )
            tutorialItems.add(
                Pair.create(
                    getString(BaseR.string.calendar_tutorial_title_2),
                    getString(BaseR.string.calendar_tutorial_body_2)
                )
            )
            tutorialItems.add(
                Pair.create(
                    getString(BaseR.string.calendar_tutorial_title_3),
                    getString(BaseR.string.calendar_tutorial_body_3)
                )
            )
            tutorialItems.add(
                Pair.create(
                    getString(BaseR.string.calendar_tutorial_title_4),
                    getString(BaseR.string.calendar_tutorial_body_4)
                )
            )

            return tutorialItems.toTypedArray()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is fetched here so it is ready before onViewCreated starts observing it.
        viewModel = ViewModelSingleton.get(requireActivity(), CalendarViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        super.setSearchContext("artist")

        binding = CalendarFragmentLineupBinding.bind(view)

        binding.txtToolbarTitle.text = arguments?.getString("nav_title") ?: getString(BaseR.string.calendar_title)

        binding.tutorialView.showTutorialIfNecessary(TUTORIAL_CALENDAR, *tutorialCalendarPages)

        // Visibility is checked right after showTutorialIfNecessary, so the tutorial view is
        // tracked only when the tutorial actually appeared.
        if (binding.tutorialView.visibility == View.VISIBLE) {
            Analytics.getAnalytics().trackTutorialView(BriterioAnalytics.TutorialViewScreenName.CALENDAR)
        }

        /*
         * Since the dayselector is invisible do not hide the title itself
         */
        // The day selector takes the title's place, so the title shows only when the selector is
        // hidden.
        binding.txtToolbarTitle.visibility = if (binding.dayselector.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Get the initial day date id
        // -1 marks that no particular day was requested.
        val dateId = arguments?.getInt(KEY_DAY_ID, -1) ?: -1

        // Open specific day page
        if (dateId != -1 && savedInstanceState == null) {
            // If no entry has the requested id, the index is -1 and no day is opened at all; there
            // is no fallback to the first day.
            val index = binding.dayselector.entries.indexOfFirst { it.date.id == dateId }

            if (index >= 0) {
                binding.dayselector.setSelection(index)
                // The listener is set only further down, so onItemSelected is called by hand to
                // log and open the chosen day.
                onItemSelected(binding.dayselector, null, index, 0)
            }
        } else if (binding.dayselector.count > 0) {
            // Open the first day
            binding.dayselector.setSelection(0)
            // This branch also runs on restore whenever savedInstanceState is not null, even if a
            // day id was passed, so the first day is selected again.
            onItemSelected(binding.dayselector, null, 0, 0)
        }

        binding.dayselector.onItemSelectedListener = this

        // Only the top padding takes the top system inset, and the other paddings are kept; the
        // tutorial gets the bottom inset as its margin.
        Insetter.setOnApplyInsetsListener(view) { _, windowInsets, initialState ->
            with(binding.toolbar) {
                setPadding(
                    paddingLeft,
                    windowInsets.systemWindowInsetTop,
                    paddingRight,
                    paddingBottom
                )
            }
            binding.tutorialView.setMargin(
                bottom = windowInsets.systemWindowInsetBottom
            )
        }

        // Requesting insets makes the listener above run for this view.
        view.requestApplyInsets()

        // Both menus are inflated into the same toolbar, so the filter item and the search item
        // sit side by side.
        binding.toolbar.inflateMenu(BaseR.menu.advanced_filter_menu)
        binding.toolbar.inflateMenu(BaseR.menu.search_menu)
        binding.toolbar.setOnMenuItemClickListener(this)

        viewModel.advancedFilterState.observe(
            viewLifecycleOwner
        ) {
            // This needs the menus inflated above, because findItem returns null when the item is
            // absent.
            val item = binding.toolbar.menu.findItem(BaseR.id.btn_reorder)
            // The observed value is ignored; the icon is chosen from isFilterActive each time the
            // state changes.
            item.icon = if (viewModel.isFilterActive()) {
                ContextCompat.getDrawable(requireContext(), BaseR.drawable.ico_filter_active)
            } else {
                ContextCompat.getDrawable(requireContext(), BaseR.drawable.ico_filter)
            }

        }
    }

    /**
     * The date is logged as day, month and year in the form DDMMYYYY with zero padding, and the
     * month gets plus one because Calendar counts months from zero.
     */
    private fun open(date: EditionDate) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.startMillis
        Analytics.getAnalytics().trackCalendarView(
            date.id.toString(),
            date.name.orEmpty(),
            String.format(Locale.ENGLISH, "%02d%02d%04d", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal[Calendar.YEAR])
        )
        val filterExtra = arguments?.getString("filter")
        val calendarDayFragment =
            CalendarDayFragment.forDate(date, filterExtra, arguments?.getString("mode"))

        // The banner is rebound even when the child fragment is kept.
        binding.sponsorBannerView.bind(arguments?.getString("banner_id"), date.id)

        val current = childFragmentManager.findFragmentById(R.id.lineup_container)
        // The child is replaced only when there is none or its ARG_ID differs, so selecting the
        // same day again keeps the existing child.
        if (current == null || current.arguments?.getInt(CalendarDayFragment.ARG_ID) != date.id) {
            // Committing at once lets the next findFragmentById see the new child, and the
            // state-loss variant still commits after state has been saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.lineup_container, calendarDayFragment)
                .commitNowAllowingStateLoss()
        }
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The adapter items must be EditionDateEntry, or this cast throws.
        val entry: EditionDateEntry = parent.getItemAtPosition(position) as EditionDateEntry
        val date = entry.date
        val cal = Calendar.getInstance()
        cal.timeInMillis = date.startMillis
        Analytics.getAnalytics().trackCalendarPickDay(
            date.id.toString(),
            date.name.orEmpty(),
            String.format(Locale.ENGLISH, "%02d%02d%04d", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal[Calendar.YEAR])
        )
        open(date)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the reorder item opens the filter dialog, which gets the view model's class name;
        // any other item goes to the superclass.
        if (item.itemId == BaseR.id.btn_reorder) {
            val advancedFilterFragmentDialog = AdvancedFilterFragment()
            advancedFilterFragmentDialog.arguments = bundleOf(
                AdvancedFilterFragment.ARG_VIEWMODEL to CalendarViewModel::class.java.name
            )
            advancedFilterFragmentDialog.show(parentFragmentManager, null)
            return true
        }
        return super.onMenuItemClick(item)
    }

    override fun onDestroy() {
        // The shared view model is reset when the fragment itself is destroyed, not when only its
        // view is.
        ViewModelSingleton.get(requireActivity(), CalendarViewModel::class.java).reset()
        super.onDestroy()
    }
}
