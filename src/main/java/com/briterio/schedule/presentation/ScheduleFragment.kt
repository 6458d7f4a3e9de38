/*
 * Shows the schedule for one edition date picked in a day selector, drawing it in a ScheduleLayout
 * or showing an empty-state message instead. Control runs from a day pick or stage reorder through
 * reloadDate to open, which observes viewModel.loadSchedule and hands the data to the layout. The
 * view model comes from ViewModelSingleton in onCreate, so it exists before onViewCreated. The
 * view binding is set in onViewCreated and used by every later lifecycle and scroll callback.
 * Scroll start and stop slide the toolbar, sponsor banner and bottom view away and back, except
 * when the arguments ask for horizontal mode.
 */
package com.briterio.schedule.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.ui.util.setMargin
import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.R
import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.BriterioAnalytics
import com.briterio.base.util.getNavBottomCompat
import com.briterio.base.view.CoreFragment
import com.briterio.base.view.EditionDateEntry
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.performers.model.database.entity.Stage
import com.briterio.schedule.databinding.ScheduleFragmentScheduleBinding
import com.briterio.schedule.reordering.StagesListAdapter
import com.briterio.schedule.view.ScheduleLayout
import com.briterio.schedule.view.scheduleview.IScheduleLayoutManager
import com.briterio.schedule.viewmodel.ScheduleViewModel
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import java.util.Calendar
import java.util.Locale

class ScheduleFragment : CoreFragment(com.briterio.schedule.R.layout.schedule_fragment_schedule),
        AdapterView.OnItemSelectedListener,
        ScheduleLayout.ScheduleScrollListener,
        StagesListAdapter.OnStageReorderedListener {

    companion object {
        /**
         * Key under which tutorialView decides whether the schedule tutorial still has to be
         * shown.
         */
        private const val TUTORIAL_SCHEDULE = "TUTORIAL_SCHEDULE"
        private const val TUTORIAL_REORDER = "TUTORIAL_REORDER"

        /**
         * Argument key for the EditionDate id to open first; -1 or a missing bundle means the
         * first day is used.
         */
        val KEY_DAY_ID = "args.day_id"
        val KEY_IS_HORIZONTAL = "args.is_horizontal"
    }

    private lateinit var binding: ScheduleFragmentScheduleBinding

    /**
     * Last date passed to open; reloadDate compares against it by reference to skip reloading the
     * same date.
     */
    private var mPreviousDate: EditionDate? = null

    private lateinit var viewModel: ScheduleViewModel

    /**
     * Rebuilt on every read from string resources, so it needs an attached context; yields four
     * title/body pairs in tutorial order.
     */
    private val schedulePages: Array<Pair<CharSequence, CharSequence>>
        get() = ArrayList<Pair<CharSequence, CharSequence>>().apply {
            add(
                Pair.create(
                    getString(R.string.schedule_tutorial_title_1),
                    getString(R.string.schedule_tutorial_body_1)
                )
            )
            add(
                Pair.create(
                    getString(R.string.schedule_tutorial_title_2),
                    getString(R.string.schedule_tutorial_body_2)
                )
            )
            add(
                Pair.create(
                    getString(R.string.schedule_tutorial_title_3),
                    getString(R.string.schedule_tutorial_body_3)
                )
            )
            add(
                Pair.create(
                    getString(R.string.schedule_tutorial_title_4),
                    getString(R.string.schedule_tutorial_body_4)
                )
            )
        }.toTypedArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelSingleton.get(requireActivity(), ScheduleViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchContext = "artist"

        binding = ScheduleFragmentScheduleBinding.bind(view)
        binding.apply {
            txtToolbarTitle.text = arguments?.getString("nav_title")
                ?: getString(R.string.schedule_title)

            toolbar.inflateMenu(R.menu.advanced_filter_menu)
            toolbar.setOnMenuItemClickListener(this@ScheduleFragment)

            // The pages are spread as varargs; isVisible is checked right after to know whether
            // the tutorial actually appeared.
            tutorialView.showTutorialIfNecessary(TUTORIAL_SCHEDULE, *schedulePages)

            if (tutorialView.isVisible) {
                Analytics.getAnalytics().trackTutorialView(
                    BriterioAnalytics.TutorialViewScreenName.SCHEDULE
                )
            }

            // Toolbar height is only known after layout, so the stage list offset and banner
            // position are set on the first global layout pass.
            toolbar.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A late layout callback can arrive after the view is destroyed; returning
                    // early avoids touching a dead binding.
                    if (this@ScheduleFragment.view == null)
                        return  // Fragment was shut down

                    // Removed before doing the work so the offsets are applied only once, not on
                    // every later layout.
                    toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val toolbarHeight = toolbar.measuredHeight

                    scheduleLayout.root.setStageListOffset(toolbarHeight)
                    // Puts the banner directly under the toolbar; onStopScroll restores the same
                    // offset with measuredHeight.
                    sponsorBannerView.translationY = toolbarHeight.toFloat()
                }
            })

            // Only show the custom title if we're not using the dayselector.
            binding.txtToolbarTitle.isVisible = dayselector.isVisible.not()

            // If a specific date is given, try to find it in the dayselector, and select it.
            // Otherwise, select the first one.
            val dateId = arguments?.getInt(KEY_DAY_ID, -1) ?: -1

            // A missing arguments bundle counts as no date given. If no entry matches dateId, no
            // date is opened here.
            if (dateId == -1) {
                // Only when the edition has days
                if (binding.dayselector.count > 0) onItemSelected(binding.dayselector, null, 0, 0)
            } else {
                // Linear search for the entry whose date id matches; the first match wins.
                for (i in binding.dayselector.entries.indices) {
                    val entry = binding.dayselector.entries[i]

                    if (dateId == entry.date.id) {
                        binding.dayselector.setSelection(i)

                        // onItemSelected is not always called by setSelection. We explicitly call it here for safety.
                        onItemSelected(binding.dayselector, null, i, 0)
                        break
                    }
                }
            }

            // Assigned after the initial manual selection. If the selector later reports the same
            // entry object, reloadDate's reference check skips a second load.
            dayselector.onItemSelectedListener = this@ScheduleFragment

            Insetter.setOnApplyInsetsListener(view, object : OnApplyInsetsListener {
                override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
                    // The toolbar grows by the status bar height; onStartScroll reuses this
                    // padding as the banner's target offset.
                    binding.toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)

                    // Pad the bottom of the schedule by the height of the navigation bar + an additional margin.
                    binding.scheduleLayout.schedule.updatePadding(
                        bottom = insets.getNavBottomCompat()
                            + ScreenUtils.dp2px(view.context, 16f).toInt()
                    )
                    // Keeps the tutorial above the navigation bar, without the extra 16dp given to
                    // the schedule.
                    binding.tutorialView.setMargin(bottom = insets.getNavBottomCompat())
                }
            })

            // Only the filter button icon reacts here; the schedule itself is reloaded through
            // open.
            viewModel.advancedFilterState.observe(viewLifecycleOwner) {
                val reorder = binding.toolbar.menu.findItem(R.id.btn_reorder)

                if (viewModel.isFilterActive()) {
                    reorder.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ico_filter_active)
                } else {
                    reorder.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ico_filter)
                }
            }
        }
    }

    /**
     * Forcing the reload matters because the selected date has not changed, so the reference check
     * in reloadDate would otherwise skip open.
     */
    override fun onOrderedStageListChanged(stages: List<Stage>) {
        // Reload the date, but force a full reload of the entries.
        reloadDate(true)
    }

    override fun onResume() {
        super.onResume()

        // Registered here and cleared in onPause, so scroll callbacks only arrive while resumed.
        binding.scheduleLayout.root.setScheduleScrollListener(this)
        binding.scheduleLayout.root.onResume()

        val orientation = context?.let { ctx ->
            ScreenUtils.getOrientation(ctx).let {
                // Anything other than portrait, including an undefined orientation, is reported as
                // landscape.
                when (it) {
                    Configuration.ORIENTATION_PORTRAIT -> BriterioAnalytics.ScheduleOrientationChangedOrientation.PORTRAIT
                    else -> BriterioAnalytics.ScheduleOrientationChangedOrientation.LANDSCAPE
                }
            }
        } ?: return

        // Runs on every resume, not only on actual rotations; skipped when there is no context.
        Analytics.getAnalytics().trackScheduleOrientationChanged(orientation)
    }

    override fun onPause() {
        binding.scheduleLayout.root.setScheduleScrollListener(null)
        // Restores the toolbar, banner and bottom view, so a pause mid-scroll does not leave them
        // hidden.
        onStopScroll()

        super.onPause()
    }

    private fun open(date: EditionDate?) {
        // A null date does nothing, and no banner is bound.
        if (date == null) return

        // Get if it's horizontal
        val isHorizontal = arguments?.getBoolean(KEY_IS_HORIZONTAL, false) ?: false

        val tagsFilter = arguments?.getString("filter")
        val mode = arguments?.getString("mode")

        // Each call adds another observer tied to the view lifecycle, so repeated opens within one
        // view keep earlier observers until the view is destroyed.
        viewModel.loadSchedule(date, isHorizontal, tagsFilter, mode).observe(viewLifecycleOwner) { data ->
            val hasContent = data.performances.isNotEmpty()

            if (hasContent) {
                binding.scheduleLayout.root.loadData(data)
            } else {
                // The empty text differs depending on whether an advanced filter hides the results
                // or the day truly has none.
                if (viewModel.isFilterActive()) {
                    binding.emptyTitle.setText(R.string.schedule_results_empty_title)
                    binding.emptyBody.setText(R.string.schedule_results_empty_body)
                } else {
                    binding.emptyTitle.setText(R.string.schedule_empty_title)
                    binding.emptyBody.setText(R.string.schedule_empty_body)
                }
            }

            binding.scheduleLayout.root.isVisible = hasContent
            binding.emptyContainer.isVisible = !hasContent
        }

        // Bound with the optional banner_id argument and the opened date's id, independent of
        // whether data loads.
        binding.sponsorBannerView.bind(arguments?.getString("banner_id"), date.id)
    }

    /**
     * The item is cast to EditionDateEntry, so the selector must hold only such entries. This
     * sends a pick-day event, and reloadDate then sends a view event as well.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val entry = parent.getItemAtPosition(position) as EditionDateEntry
        val date = entry.date

        // Track this event.
        // We use a ENGLISH locale, this way we're certain we don't have a local mixup between mm/dd and dd-mm.
        val calendar = Calendar.getInstance().apply { timeInMillis = date.startMillis }
        // Produces ddMMyyyy; Calendar.MONTH is zero-based, so day 5 with MONTH 2 gives "0503"
        // followed by the four-digit year.
        val dateFormatted = String.format(Locale.ENGLISH, "%02d%02d%04d", calendar[Calendar.DAY_OF_MONTH], (calendar[Calendar.MONTH] + 1), calendar[Calendar.YEAR])
        Analytics.getAnalytics().trackSchedulePickDay(date.id.toString(), date.name.orEmpty(), dateFormatted)

        reloadDate(false)
    }

    private fun reloadDate(forceFullReload: Boolean) {
        // Reads the selector's current position instead of taking a parameter, so it must run
        // after the selection is set.
        val entry  = binding.dayselector.getItemAtPosition(binding.dayselector.selectedItemPosition) as EditionDateEntry
        val date = entry.date

        // Track this event.
        // We use a ENGLISH locale, this way we're certain we don't have a local mixup between mm/dd and dd-mm.
        val calendar = Calendar.getInstance().apply { timeInMillis = date.startMillis }
        val dateFormatted = String.format(Locale.ENGLISH, "%02d%02d%04d", calendar[Calendar.DAY_OF_MONTH], (calendar[Calendar.MONTH] + 1), calendar[Calendar.YEAR])
        Analytics.getAnalytics().trackScheduleView(date.id.toString(), date.name ?: "", dateFormatted)

        // Reference comparison: an equal but distinct EditionDate object still triggers a reload.
        if (date !== mPreviousDate || forceFullReload) {
            open(date)
            mPreviousDate = date
        }
    }

    /*
        ScheduleScrollListener
     */

    override fun onStartScroll() {
        val isHorizontal = arguments?.getBoolean(KEY_IS_HORIZONTAL, false) ?: false
        // In horizontal mode the toolbar stays fixed; the matching early return in onStopScroll
        // keeps both sides consistent.
        if (isHorizontal) return

        val animationDuration = 250L
        with(binding.toolbar) {
            // Moves the toolbar up by its full height, off screen.
            animate().setDuration(animationDuration).translationY(-height.toFloat())
        }
        with(binding.sponsorBannerView) {
            // The banner then sits just below the status bar inset taken from the toolbar's top
            // padding.
            animate().setDuration(animationDuration).translationY(binding.toolbar.paddingTop.toFloat())
        }

        // true hides the bottom view with the same duration, so all three move together.
        getMainActivity()?.animateBottomView(true, animationDuration.toInt())
    }

    override fun onStopScroll() {
        val isHorizontal = arguments?.getBoolean(KEY_IS_HORIZONTAL, false) ?: false
        if (isHorizontal) return

        val animationDuration = 250L
        with(binding.toolbar) {
            animate().setDuration(animationDuration).translationY(0f)
        }
        with(binding.sponsorBannerView) {
            animate().setDuration(animationDuration).translationY(binding.toolbar.measuredHeight.toFloat())
        }

        getMainActivity()?.animateBottomView(false, animationDuration.toInt())
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // do nothing
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_reorder -> {
                // The filter sheet receives the view model's class name under ARG_VIEWMODEL in its
                // arguments.
                val fragment = AdvancedFilterFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            AdvancedFilterFragment.ARG_VIEWMODEL,
                            ScheduleViewModel::class.java.name
                        )
                    }
                }

                fragment.show(parentFragmentManager, null)

                return true
            }
        }

        // Items other than the filter button are left to CoreFragment.
        return super.onMenuItemClick(item)
    }

    override fun onDestroyView() {
        val scheduleLayoutManager = binding.scheduleLayout.schedule.layoutManager
        // A layout manager that is not an IScheduleLayoutManager yields null for both coordinates,
        // which are still passed on.
        val scrollX = (scheduleLayoutManager as? IScheduleLayoutManager)?.scrollX
        val scrollY = (scheduleLayoutManager as? IScheduleLayoutManager)?.scrollY

        // Saved before super tears the view down, while the layout manager still holds the
        // position.
        viewModel.storeScrollPosition(scrollX, scrollY)

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Resets the view model obtained from ViewModelSingleton when this fragment is destroyed
        // for good, not merely when its view is.
        viewModel.reset()

        super.onDestroy()
    }
}
