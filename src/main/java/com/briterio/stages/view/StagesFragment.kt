/*
 * Lists stages in a screen whose title, filter, mode and sponsor banner come from fragment
 * arguments, with a toolbar for the advanced filter and search. The stage list, filter state and
 * stage tags all come from a StagesViewModel obtained through ViewModelSingleton for the activity.
 * The AdvancedFilterFragment opened from the toolbar receives only that view model's class name,
 * so it can reach the same instance and its filters. The screen reacts only through LiveData
 * observers tied to the view lifecycle: they switch between list and empty view, swap the filter
 * icon, and hide the filter button when there are no tags.
 */
package com.briterio.stages.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.LiveData

import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.R
import com.briterio.base.analytics.Analytics
import com.briterio.base.view.CoreFragment
import com.briterio.performers.model.database.entity.Stage
import com.briterio.stages.databinding.StagesFragmentBinding
import com.briterio.stages.viewmodel.StagesViewModel
import com.briterio.tags.entity.Tag

import dev.chrisbanes.insetter.Insetter

class StagesFragment : CoreFragment(com.briterio.stages.R.layout.stages_fragment) {

    private lateinit var sharedViewModel: StagesViewModel
    private lateinit var binding: StagesFragmentBinding

    private lateinit var menuItem: MenuItem

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSearchContext("stage")

        binding = StagesFragmentBinding.bind(view)
        this.sharedViewModel = ViewModelSingleton.get(
            requireActivity(),
            StagesViewModel::class.java
        )

        // Both menus go into the same toolbar, and this fragment's onMenuItemClick handles their
        // clicks.
        binding.toolbar.inflateMenu(R.menu.advanced_filter_menu)
        binding.toolbar.inflateMenu(R.menu.search_menu)
        binding.toolbar.setOnMenuItemClickListener(this)

        // Title (set in nav menu)
        binding.txtToolbarTitle.text = arguments?.getString("nav_title")
            ?: getString(R.string.stages_title)

        // List of stages
        val stages: LiveData<List<Stage>> = sharedViewModel.getStages(
            arguments?.getString("filter"),
            arguments?.getString("mode")
        )
        // Each emission is assumed non-null. When the list is empty and no filter is active, the
        // empty view keeps the texts from its layout; otherwise it shows the filter-specific
        // texts.
        stages.observe(viewLifecycleOwner) { list ->
            val notEmpty = list!!.isNotEmpty()
            binding.listview.visibility = if (notEmpty) View.VISIBLE else View.GONE
            binding.emptyView.visibility = if (!notEmpty) View.VISIBLE else View.GONE
            if (notEmpty) {
                binding.listview.setCollection(list)
            } else if (sharedViewModel.isFilterActive()) {
                binding.emptyTitle.setText(R.string.stages_results_empty_title)
                binding.emptyBody.setText(R.string.stages_results_empty_body)
            }
        }

        // Banner
        binding.sponsorBannerView.bind(arguments?.getString("banner_id"))

        // Toolbar and insets
        binding.toolbar.setFitsSystemWindows(false)

        // This is captured once, before any insets arrive, so each inset pass adds to the original
        // padding instead of stacking. For example, 16 px plus a 48 px inset gives 64 px on every
        // pass, never 112.
        val listPadBottom = binding.listview.paddingBottom
        Insetter.setOnApplyInsetsListener(view) { _, insets, _ ->
            binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
            binding.listview.updatePadding(bottom = listPadBottom + insets.systemWindowInsetBottom)
        }

        // The filter menu item is stored here for the tag observer below. Its icon follows
        // isFilterActive() rather than the emitted state value.
        sharedViewModel.advancedFilterState.observe(viewLifecycleOwner) { state ->
            menuItem = binding.toolbar.menu.findItem(R.id.btn_reorder)
            if (sharedViewModel.isFilterActive()) {
                menuItem.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ico_filter_active)
            } else {
                menuItem.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ico_filter)
            }
        }

        val stagesTags: LiveData<List<Tag>> = sharedViewModel.stagesTags
        stagesTags.observe(viewLifecycleOwner) {
            // The filter button is hidden when there are no tags to filter stages by.
            menuItem.isVisible = it!!.isNotEmpty()
        }
    }

    override fun onDestroy() {
        // The view model is shared through ViewModelSingleton, so its state is reset when this
        // fragment is destroyed (when it was fetched: that happens with the view).
        if (::sharedViewModel.isInitialized) sharedViewModel.reset()
        super.onDestroy()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Opens the filter dialog, passing the class name so it can find the shared view model.
        // Any other item falls through to CoreFragment.
        if (item.itemId == R.id.btn_reorder) {
            AdvancedFilterFragment().apply {
                arguments = Bundle().apply {
                    putString(AdvancedFilterFragment.ARG_VIEWMODEL, StagesViewModel::class.java.name)
                }
            }.show(parentFragmentManager, null)
            return true
        }
        return super.onMenuItemClick(item)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to this screen from the background is tracked as
        // another view.
        Analytics.getAnalytics().trackStagesView()
    }
}
