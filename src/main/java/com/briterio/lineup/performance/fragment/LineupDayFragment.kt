/*
 * Shows one festival day's lineup as a tabbed pager with one page per stage, drawing its data from
 * a shared LineupViewModel. The forDate factory stores the date id, preferred stage and optional
 * filter strings through FragmentExtras delegates. onCreate fetches the view model, and
 * onViewCreated observes that date's stages. Each emission builds a new adapter, picks the
 * starting page, then watches the advanced filter state to switch between the pager and an
 * empty-state message. onDestroy resets the shared view model.
 */
package com.briterio.lineup.performance.fragment

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import co.novemberfive.android.navigation.kotlin.FragmentExtras

import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.view.CoreFragment
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.lineup.R
import com.briterio.lineup.databinding.LineupFragmentDayBinding
import com.briterio.lineup.performance.adapter.LineupStageAdapter
import com.briterio.lineup.performance.viewmodel.LineupViewModel

class LineupDayFragment : CoreFragment(R.layout.lineup_fragment_day) {

    companion object {

        /**
         * stageId defaults to -1; a null tagsFilter or filterMode is simply not written, so only
         * non-null filters are stored.
         */
        fun forDate(date: EditionDate, stageId: Int = -1, tagsFilter: String?, filterMode: String?) = LineupDayFragment().apply {
            dateId = date.id
            this.stageId = stageId
            tagsFilter?.let { this.tagsFilter = it }
            filterMode?.let { this.filterMode = it }
        }
    }

    /**
     * A null dateId is passed on as -1 in the view model calls below.
     */
    private var dateId: Int? by FragmentExtras()
    private var stageId: Int? by FragmentExtras()
    private var tagsFilter: String? by FragmentExtras()
    private var filterMode: String? by FragmentExtras()

    private lateinit var binding: LineupFragmentDayBinding
    private lateinit var sharedViewModel: LineupViewModel

    val currentStageId: Int
        get() {
            // Before the view is bound there is no pager, so this reports -1, the same value as
            // the all-stages page.
            if (!::binding.isInitialized) { return -1 }

            // Maps the pager's current position back to a stage id; this relies on the adapter
            // installed in onViewCreated being a LineupStageAdapter.
            return (binding.pager.adapter as LineupStageAdapter).findIdForIndex(binding.pager.currentItem)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtained through ViewModelSingleton for the host activity rather than for this fragment
        // alone.
        sharedViewModel = ViewModelSingleton.get(requireActivity(), LineupViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = LineupFragmentDayBinding.bind(view)

        val layoutDirection = view.context.resources.configuration.layoutDirection
        // The layout direction is read once here and handed to every adapter built by this
        // observer.
        sharedViewModel.getStages(dateId ?: -1, tagsFilter, filterMode).observe(viewLifecycleOwner, { stages ->
            val adapter = LineupStageAdapter(requireActivity(), stages!!, layoutDirection)
            binding.pager.adapter = adapter
            binding.tabs.setupWithViewPager(binding.pager)

            // In right-to-left layouts the pager starts on the last index, so with 4 stages it
            // opens at item 3.
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.pager.currentItem = adapter.count - 1
            }
            binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    adapter.findIdForIndex(position)
                }
            })

            // A matching stage id overrides that start page; when the adapter reports -1, the
            // start page is left as it was.
            val stageIndex = adapter.findIndexForId(stageId)
            if (stageIndex != -1) {
                binding.pager.currentItem = stageIndex
            }

            // Hide the tabs when there are fewer than three pages
            binding.tabs.isVisible = binding.pager.adapter!!.count >= 3

            sharedViewModel.advancedFilterState.observe(viewLifecycleOwner, { filter ->
                if (sharedViewModel.hasLineup(dateId ?: -1, tagsFilter, filterMode)) {
                    binding.emptyContainer.isVisible = false
                    binding.pager.isVisible = true
                } else {
                    // An active filter switches the empty state to the results-empty strings
                    // instead of the plain empty-lineup strings.
                    if (sharedViewModel.isFilterActive()) {
                        binding.emptyTitle.setText(com.briterio.base.R.string.lineup_results_empty_title)
                        binding.emptyBody.setText(com.briterio.base.R.string.lineup_results_empty_body)
                    } else {
                        binding.emptyTitle.setText(com.briterio.base.R.string.lineup_empty_title)
                        binding.emptyBody.setText(com.briterio.base.R.string.lineup_empty_body)
                    }

                    binding.emptyContainer.isVisible = true
                    binding.pager.isVisible = false
                }
            })
        })
    }

    override fun onDestroy() {
        // The reset runs before super.onDestroy.
        sharedViewModel.reset()
        super.onDestroy()
    }
}
