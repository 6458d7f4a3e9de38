/*
 * Shows a lineup screen for one edition day at a time. A day selector chooses the day: the day id
 * passed in arguments, or else the first entry. Each chosen day is logged to analytics and swapped
 * into a child container as a LineupDayFragment, which keeps the previous day fragment's stage
 * when one is still held. The toolbar opens an advanced filter dialog tied to a LineupViewModel
 * shared across the activity through ViewModelSingleton. The filter icon follows that view model's
 * state, and the view model is reset when the fragment is destroyed. onCreate must run before
 * onViewCreated, because the observer and the menu depend on the view model fetched there.
 */
package com.briterio.lineup.performance.fragment

import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import co.novemberfive.android.ui.util.setMargin
import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.BriterioAnalytics
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.CoreFragment
import com.briterio.base.view.EditionDateEntry
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.lineup.R
import com.briterio.lineup.databinding.LineupFragmentLineupBinding
import com.briterio.lineup.performance.viewmodel.LineupViewModel
import com.briterio.performers.model.provider.ArtistDataProvider
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class LineupFragment : CoreFragment(R.layout.lineup_fragment_lineup), AdapterView.OnItemSelectedListener,
	Toolbar.OnMenuItemClickListener {

	/**
	 * The garbage collector may clear a soft reference; open() then builds the next day fragment
	 * without a stage id, so the stage choice is lost.
	 */
	private var currentFragment: SoftReference<LineupDayFragment>? = null

	private lateinit var artistDataProvider: ArtistDataProvider
	private lateinit var lineupViewModel: LineupViewModel
	private lateinit var binding: LineupFragmentLineupBinding

	/**
	 * List order sets the tutorial page order; the pairs are spread into showTutorialIfNecessary
	 * as title/body pages.
	 */
	private fun getTutorialLineupPages() :Array<Pair<CharSequence, CharSequence>> {

		val pages = ArrayList<Pair<CharSequence, CharSequence>>()
		pages.add(Pair.create(getString(com.briterio.base.R.string.lineup_tutorial_title_1), getString(com.briterio.base.R.string.lineup_tutorial_body_1)))
		pages.add(Pair.create(getString(com.briterio.base.R.string.lineup_tutorial_title_2), getString(com.briterio.base.R.string.lineup_tutorial_body_2)))
		pages.add(Pair.create(getString(com.briterio.base.R.string.lineup_tutorial_title_3), getString(com.briterio.base.R.string.lineup_tutorial_body_3)))
		pages.add(Pair.create(getString(com.briterio.base.R.string.lineup_tutorial_title_4), getString(com.briterio.base.R.string.lineup_tutorial_body_4)))

		return pages.toTypedArray()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		artistDataProvider = DataProviders.from(requireContext()).get(ArtistDataProvider::class.java)
		lineupViewModel = ViewModelSingleton.get(requireActivity(), LineupViewModel::class.java)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setSearchContext("artist")
		binding = LineupFragmentLineupBinding.bind(view)

		binding.txtToolbarTitle.text = arguments?.getString("nav_title") ?: getString(com.briterio.base.R.string.lineup_title)

		binding.tutorialView.showTutorialIfNecessary(TUTORIAL_LINEUP, *getTutorialLineupPages())

		// Checked right after showTutorialIfNecessary, so the tutorial event is logged only when
		// that call left the tutorial view visible.
		if(binding.tutorialView.visibility == View.VISIBLE){
			Analytics.getAnalytics().trackTutorialView(BriterioAnalytics.TutorialViewScreenName.LINEUP)
		}

		// The plain title shows only while the day selector is hidden, so exactly one of the two
		// is visible.
		binding.txtToolbarTitle.visibility = if(binding.dayselector.visibility != View.VISIBLE) View.VISIBLE else View.GONE

		// With no arguments, or no day among them, the first day opens.
		val selectedDayId = arguments?.getInt(KEY_DAY_ID, -1) ?: -1
		if (selectedDayId == -1) {
			// The first entry opens by default (an edition without days has none). The call is
			// made directly because the selection listener is attached only further down.
			if (binding.dayselector.count > 0) onItemSelected(binding.dayselector, null, 0, 0)
		} else {
			// If no entry has the requested id, index is -1 and no day opens, not even the first
			// one.
			val index = binding.dayselector.entries.indexOfFirst {
				it.date.id == selectedDayId
			}
			if (index >= 0) {
				binding.dayselector.setSelection(index)
				onItemSelected(binding.dayselector, null, index, 0)
			}
		}

		// Attached after the initial selection, so that programmatic selection reaches open() only
		// through the direct call above.
		binding.dayselector.onItemSelectedListener = this

		Insetter.setOnApplyInsetsListener(view, object : OnApplyInsetsListener {
			override fun onApplyInsets(v: View, insets: WindowInsetsCompat, initialState: ViewState) {
				// Only the top padding is replaced by the status-bar inset; the other three
				// paddings are kept, and the bottom inset becomes the tutorial view's margin.
				binding.toolbar.setPadding(binding.toolbar.paddingLeft, insets.systemWindowInsetTop,
					binding.toolbar.paddingRight, binding.toolbar.paddingBottom)

				binding.tutorialView.setMargin(bottom = insets.systemWindowInsetBottom)
			}
		})
		view.requestApplyInsets()

		// Both menus inflate into the same toolbar, with the filter menu's items added first.
		binding.toolbar.inflateMenu(com.briterio.base.R.menu.advanced_filter_menu)
		binding.toolbar.inflateMenu(com.briterio.base.R.menu.search_menu)
		binding.toolbar.setOnMenuItemClickListener(this)

		// Any change to the filter state refreshes the icon, but the icon is chosen from
		// isFilterActive() rather than from the emitted value.
		lineupViewModel.advancedFilterState.observe(viewLifecycleOwner) {
			val btn = binding.toolbar.menu.findItem(com.briterio.base.R.id.btn_reorder)
			if(lineupViewModel.isFilterActive()) btn.icon = ContextCompat.getDrawable(requireContext(),com.briterio.base.R.drawable.ico_filter_active)
			else btn.icon = ContextCompat.getDrawable(requireContext(),com.briterio.base.R.drawable.ico_filter)
		}

	}

	override fun onDestroyView() {
		// Cleared before the view is torn down, so a late selection event cannot call open()
		// against a stale binding.
		binding.dayselector.onItemSelectedListener = null
		super.onDestroyView()
	}

	private fun open(date: EditionDate) {
		val calendar: Calendar = Calendar.getInstance()
		calendar.timeInMillis = date.startMillis
		// MONTH is zero-based, hence +1. Parts are padded and joined without separators, so day 5
		// with MONTH 6 gives "0507" followed by the year.
		Analytics.getAnalytics().trackLineupView(date.id.toString(), date.name
			?: "", String.format(Locale.ENGLISH, "%02d%02d%04d", calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR]))

		// Filter and mode pass unchanged from this fragment's arguments to every day fragment it
		// creates.
		val filter = arguments?.getString("filter")
		val mode = arguments?.getString("mode")

		// Load the fragment.
		val dayFragment: LineupDayFragment
		val oldFragment = currentFragment?.get()
		if (oldFragment != null) {
			dayFragment = LineupDayFragment.forDate(date, oldFragment.currentStageId, tagsFilter = filter, filterMode = mode)
		} else {
			dayFragment = LineupDayFragment.forDate(date, tagsFilter = filter, filterMode = mode)
		}

		currentFragment = SoftReference(dayFragment)
		// replace drops the previous day fragment, and commitNow runs at once, even after state
		// was saved, so the new fragment is attached before the banner is rebound.
		childFragmentManager
			.beginTransaction()
			.replace(R.id.lineup_container, dayFragment)
			.commitNowAllowingStateLoss()

		// The banner is rebound on each day change with the same argument id and the new day's id.
		binding.sponsorBannerView.bind(arguments?.getString("banner_id"), date.id)
	}

	override fun onMenuItemClick(item: MenuItem): Boolean {
		// The dialog is told which view model class to use through ARG_VIEWMODEL; any other item
		// falls through to the base class.
		if (item.itemId == com.briterio.base.R.id.btn_reorder) {
			val advancedFilterFragment = AdvancedFilterFragment()
			val args = Bundle()
			args.putString(
				AdvancedFilterFragment.ARG_VIEWMODEL,
				LineupViewModel::class.java.name
			)
			advancedFilterFragment.arguments = args
			advancedFilterFragment.show(parentFragmentManager, null)
			return true
		}
		return super.onMenuItemClick(item)
	}

	override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
		// Assumes every adapter item is an EditionDateEntry; any other type throws
		// ClassCastException.
		val date = (parent.getItemAtPosition(position) as EditionDateEntry).date
		val calendar: Calendar = Calendar.getInstance()
		calendar.timeInMillis = date.startMillis
		// This uses the same date format as open(), so each pick logs a pick-day event and then a
		// lineup-view event.
		Analytics.getAnalytics().trackLineupPickDay(date.id.toString(), date.name
			?: "", String.format(Locale.ENGLISH, "%02d%02d%04d", calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR]))
		open(date)
	}

	override fun onNothingSelected(parent: AdapterView<*>) {
	}

	override fun onDestroy() {
		// The view model is fetched again instead of using the field, and reset only when the
		// fragment itself is destroyed, not merely its view.
		ViewModelSingleton.get(requireActivity(), LineupViewModel::class.java).reset()
		super.onDestroy()
	}

	companion object {
		private const val TUTORIAL_LINEUP = "TUTORIAL_LINEUP"

		/**
		 * Read with a default of -1, which means no day was requested.
		 */
		const val KEY_DAY_ID = "args.day_id"
	}
}
