/*
 * Shows one day's performances in a lineup list alongside a horizontal filter strip of time
 * markers, with an empty-state message when the day has none. The fragment reads the day id and
 * filter arguments in onCreate, then observes the shared CalendarViewModel's data for that day
 * once the view exists. Each emission either fills the lineup or shows the empty state, and
 * rebuilds the filter strip when it has items. The filter strip and the lineup stay in step both
 * ways: picking a marker scrolls the lineup, and dragging the lineup scrolls the strip.
 */
package com.briterio.calendar.presentation

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.ui.util.setHeight
import co.novemberfive.android.ui.util.setWidth
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.view.CoreFragment
import com.briterio.calendar.databinding.CalendarFragmentDayBinding
import com.briterio.calendar.viewmodel.CalendarViewModel
import com.briterio.edition.model.database.entity.EditionDate

class CalendarDayFragment : CoreFragment(com.briterio.calendar.R.layout.calendar_fragment_day) {
  private lateinit var viewModel: CalendarViewModel
  private lateinit var binding: CalendarFragmentDayBinding
  private var dateId: Int = 0
  private var filter: String? = null
  private var filterMode: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSearchContext("artist")
    viewModel = ViewModelSingleton.get(requireActivity(), CalendarViewModel::class.java)
    // Falls back to -1 when there are no arguments or no id key, and that value is passed to
    // loadCalendarData unchanged.
    dateId = arguments?.getInt(ARG_ID, -1) ?: -1
    filter = arguments?.getString(ARG_FILTER)
    filterMode = arguments?.getString(ARG_FILTER_MODE)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = CalendarFragmentDayBinding.bind(view)

    // The observer is bound to viewLifecycleOwner, so it stops delivering once the view is
    // destroyed and the binding is no longer touched.
    viewModel.loadCalendarData(dateId, filter, filterMode).observe(viewLifecycleOwner) { data ->
      val hasPerformances = data.performances.isNotEmpty()
      if (hasPerformances) {
        binding.emptyContainer.isVisible = false
        binding.lineupView.isVisible = true
        binding.lineupView.setCollection(data.performances, data.editionDate)
      } else {
        // The empty-state wording depends on whether a filter is active, so "no results for this
        // filter" is told apart from "nothing scheduled".
        if (viewModel.isFilterActive()) {
          binding.emptyTitle.setText(com.briterio.base.R.string.calendar_results_empty_title)
          binding.emptyBody.setText(com.briterio.base.R.string.calendar_results_empty_body)
        } else {
          binding.emptyTitle.setText(com.briterio.base.R.string.calendar_empty_title)
          binding.emptyBody.setText(com.briterio.base.R.string.calendar_empty_body)
        }
        binding.emptyContainer.isVisible = true
        binding.lineupView.isVisible = false
      }

      val hasFilterItems = data.filterItems.isNotEmpty()
      if (hasFilterItems) {
        initializeFilterView(data.filterItems)
      }
      // The filter strip and its highlight circle are shown or hidden together, following whether
      // this emission has any filter items.
      binding.filterView.isVisible = hasFilterItems
      binding.selectedCircleView.isVisible = hasFilterItems
    }
  }

  private fun initializeFilterView(filterItems: List<CalendarViewModel.CalendarFilterItem>) {
    binding.filterView.bind(filterItems)
    binding.filterView.setOnItemSelected { item, location, large ->
      if (large) {
        scrollToTimestamp(item.timestamp)
      }

      // The highlight is at least as wide as it is tall; for a 40x30 location it becomes 40 wide
      // and 30 high.
      binding.selectedCircleView.setWidth(location.width().coerceAtLeast(location.height()))
      val height = location.height()
      val offset = (height - binding.selectedCircleView.height) / 2
      binding.selectedCircleView.setHeight(location.height())
      binding.selectedCircleView.translationY = (location.top - binding.selectedCircleView.top + offset).toFloat()
    }

    binding.selectedCircleView.clipToOutline = true
    // Clipping to an oval outline draws the highlight as a circle or ellipse that fits the view's
    // current bounds.
    binding.selectedCircleView.outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
      }
    }

    binding.lineupView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      private var isDragging: Boolean = false

      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
          RecyclerView.SCROLL_STATE_IDLE -> {
            isDragging = false
          }
          RecyclerView.SCROLL_STATE_DRAGGING -> {
            isDragging = true
          }
        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only user drags move the filter strip, so smooth scrolls started by scrollToTimestamp do
        // not feed back into the strip.
        if (!isDragging) return

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstPosition == RecyclerView.NO_POSITION) return

        val performance = binding.lineupView.collection?.get(firstPosition)

        if (performance != null) {
          // Last filter item that starts at or before the first visible performance
          var filterIndex = -1
          // Walks the items backwards from the end, so the first match is the latest one. With
          // timestamps [10, 20, 30] and a start of 25, previous() returns 30 (no match), then 20
          // (match), and nextIndex() then reports 1, the index of 20.
          val iterator = filterItems.listIterator(filterItems.size)
          while (iterator.hasPrevious()) {
            if (iterator.previous().timestamp <= performance.startMillis) {
              filterIndex = iterator.nextIndex()
              break
            }
          }

          if (filterIndex >= 0) binding.filterView.smoothScrollToPosition(filterIndex)
        }
      }
    })
  }

  override fun preDestroyView() {
    super.preDestroyView()
    // The item-selected callback is cleared before the view goes away, so it can no longer reach
    // the binding.
    binding.filterView.setOnItemSelected(null)
  }

  private fun scrollToTimestamp(timestamp: Long) {
    val collection = binding.lineupView.collection
    if (collection != null) {
      // Finds the first performance starting at or after the timestamp. With starts [10, 20, 30]
      // and a timestamp of 15, the target is index 1. When no performance qualifies, the result is
      // -1 and nothing scrolls.
      val targetIndex = collection.indices.firstOrNull {
        val performance = binding.lineupView.collection?.get(it)
        performance != null && performance.startMillis >= timestamp
      } ?: -1
      if (targetIndex >= 0) {
        // Stops any fling that is running, so it cannot fight the new smooth scroll.
        binding.lineupView.stopScroll()
        binding.lineupView.smoothScrollToPosition(targetIndex)
      }
    }
  }

  companion object {
    private const val ARG_FILTER = "filter"
    private const val ARG_FILTER_MODE = "mode"
    const val ARG_ID = "id"

    /**
     * Generates Java overloads for the default filter arguments, so Java callers can pass only the
     * date.
     */
    @JvmOverloads
    fun forDate(date: EditionDate, filter: String? = null, filterMode: String? = null): CalendarDayFragment {
      val fragment = CalendarDayFragment()
      fragment.arguments = bundleOf(
        ARG_ID to date.id,
        ARG_FILTER to filter,
        ARG_FILTER_MODE to filterMode
      )
      return fragment
    }
  }
}
