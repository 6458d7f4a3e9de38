/*
 * Shows the POI categories of one map as swipeable tabs, with a first-run tutorial, toolbar
 * actions and an empty state. onCreate obtains the ExploreViewModel, which onViewCreated needs and
 * onDestroy resets. When a map id argument is present, onViewCreated binds a CategoryAdapter to
 * the view model's category stream, reversing the order for right-to-left layouts, and watches the
 * filter state to swap the filter icon. Menu clicks either open the interactive map through the
 * app's URI builder or show the advanced filter sheet for the same view-model class.
 */
package com.briterio.explore.view

import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.viewpager.widget.ViewPager

import co.novemberfive.android.ui.util.setMargin

import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.CoreApp
import com.briterio.base.Modules
import com.briterio.base.analytics.Analytics
import com.briterio.base.analytics.BriterioAnalytics
import com.briterio.base.view.CoreFragment
import com.briterio.core.viewBinding
import com.briterio.explore.R
import com.briterio.explore.adapter.CategoryAdapter
import com.briterio.explore.databinding.ExploreActivityListBinding
import com.briterio.explore.viewmodel.ExploreViewModel

import dev.chrisbanes.insetter.Insetter

import com.briterio.base.R as BaseR

class ExploreFragment : CoreFragment(R.layout.explore_activity_list) {

    companion object {
        const val ARG_MAP_ID = "Arguments.MapId"
        private const val TUTORIAL_EXPLORE = "TUTORIAL_EXPLORE"
    }

    private val binding by viewBinding(ExploreActivityListBinding::bind)

    internal lateinit var viewModel: ExploreViewModel

    /**
     * Builds the four tutorial pages as title and body pairs, in display order, from shared string
     * resources.
     */
    fun getTutorialExplorePages(): Array<Pair<CharSequence?, CharSequence?>> {
        val pages: MutableList<Pair<CharSequence?, CharSequence?>> = ArrayList()
        pages.add(
            Pair.create(
                getString(BaseR.string.pois_tutorial_title_1),
                getString(BaseR.string.pois_tutorial_body_1),
            )
        )
        pages.add(
            Pair.create(
                getString(BaseR.string.pois_tutorial_title_2),
                getString(BaseR.string.pois_tutorial_body_2),
            )
        )
        pages.add(
            Pair.create(
                getString(BaseR.string.pois_tutorial_title_3),
                getString(BaseR.string.pois_tutorial_body_3),
            )
        )
        pages.add(
            Pair.create(
                getString(BaseR.string.pois_tutorial_title_4),
                getString(BaseR.string.pois_tutorial_body_4),
            )
        )
        return pages.toTypedArray()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This has to run before onViewCreated, which reads viewModel unconditionally; otherwise
        // the lateinit access would throw.
        viewModel = ViewModelSingleton.get(requireActivity(), ExploreViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSearchContext("poi")

        // Set toolbar title
        binding.txtToolbarTitle.text =
            arguments?.getString("nav_title") ?: getString(BaseR.string.pois_title)

        // Setup toolbar
        binding.toolbar.inflateMenu(BaseR.menu.advanced_filter_menu)
        // Menus are inflated in order: the filter items first, then search, and the full-map item
        // only when that module is installed.
        binding.toolbar.inflateMenu(BaseR.menu.search_menu)
        if (CoreApp.from(view.context).hasModule(Modules.FULLMAP)) {
            binding.toolbar.inflateMenu(R.menu.explore_menu_fullmap)
        }
        // Clicks are handled by onMenuItemClick below.
        binding.toolbar.setOnMenuItemClickListener(this)

        // Setup tutorial view
        binding.tutorialView.showTutorialIfNecessary(
            TUTORIAL_EXPLORE, *getTutorialExplorePages()
        )
        // Tracked only if the tutorial view is visible after the call.
        if (binding.tutorialView.visibility == View.VISIBLE) {
            Analytics.getAnalytics()
                .trackTutorialView(BriterioAnalytics.TutorialViewScreenName.POI_LIST)
        }

        // In right-to-left layouts the tabs are listed reversed and the pager starts on the last
        // page, so the first category still sits at the starting edge.
        val isRTL =
            resources.configuration.layoutDirection == android.util.LayoutDirection.RTL

        (arguments?.getString(ARG_MAP_ID))?.let { mapId ->
            // Setup tab controller
            val adapter = CategoryAdapter(mapId, viewModel)
            // Everything below, including the insets and filter-state handling, runs only when a
            // map id argument is supplied.
            binding.pager.adapter = adapter

            // The flag persists across emissions, so the initial page and the page listener are
            // set up only on the first list.
            var firstLoad = true
            val categoriesLiveData = viewModel.loadCategories(mapId)
            categoriesLiveData.observe(viewLifecycleOwner, {
                var categories = it

                if (isRTL) {
                    categories = categories.reversed()
                }

                // The setter calls notifyDataSetChanged, which rebuilds all pages.
                adapter.categories = categories
                if (firstLoad) {
                    // Example: with 3 categories in RTL, the original first category ends up at
                    // index 2, which becomes the current page.
                    binding.pager.currentItem = (if (isRTL) adapter.count - 1 else 0)
                    firstLoad = false

                    // Setup reporting, once: the listener outlives each emission
                    binding.pager.addOnPageChangeListener(
                        object : ViewPager.SimpleOnPageChangeListener() {
                            // position indexes the adapter's current list, so in RTL it follows
                            // the reversed order.
                            override fun onPageSelected(position: Int) {
                                Analytics.getAnalytics()
                                    .trackPoiCategory(mapId, adapter.getItem(position).name)
                            }
                        }
                    )
                }

                // Toggle UI visibility
                binding.pager.visibility =
                    if (categories.isNotEmpty()) View.VISIBLE else View.GONE
                // The tab strip shows only for two or more categories; a single category appears
                // as a lone page with no tabs.
                binding.tabs.visibility =
                    if (adapter.count >= 2) View.VISIBLE else View.GONE
                binding.tabContainer.visibility =
                    if (categories.isNotEmpty()) View.VISIBLE else View.GONE

                if (categories.isNotEmpty()) {
                    // Re-run on each non-empty emission so the tab titles follow the rebuilt
                    // pages.
                    binding.tabs.setupWithViewPager(binding.pager)
                    binding.emptyContainer.visibility = View.GONE
                } else {
                    // An active filter gets the no-results text; without one, the general no-POIs
                    // text is shown.
                    if (viewModel.isFilterActive()) {
                        binding.emptyTitle.setText(BaseR.string.pois_results_empty_title)
                        binding.emptyBody.setText(BaseR.string.pois_results_empty_body)
                    } else {
                        binding.emptyTitle.setText(BaseR.string.pois_empty_title)
                        binding.emptyBody.setText(BaseR.string.pois_empty_body)
                    }

                    binding.emptyContainer.visibility = View.VISIBLE
                }

            })

            // Apply window insets
            Insetter.setOnApplyInsetsListener(view) { v, insets, initialState ->
                binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
                // The bottom inset goes to the tutorial margin and the pager padding, and the top
                // inset pads the toolbar.
                binding.tutorialView.setMargin(bottom = insets.systemWindowInsetBottom)
                binding.pager.updatePadding(bottom = insets.systemWindowInsetBottom)
            }

            // Observe advanced filter state
            viewModel.advancedFilterState.observe(viewLifecycleOwner) {
                // The icon is chosen from isFilterActive on each filter-state change.
                val reorderButton = binding.toolbar.menu.findItem(BaseR.id.btn_reorder)

                if (viewModel.isFilterActive()) {
                    reorderButton.icon = ContextCompat.getDrawable(
                        requireContext(),
                        BaseR.drawable.ico_filter_active
                    )
                } else {
                    reorderButton.icon = ContextCompat.getDrawable(
                        requireContext(),
                        BaseR.drawable.ico_filter
                    )
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // With no attached context, the click falls back to the superclass.
        val context = context ?: return super.onMenuItemClick(item)
        return if (item.itemId == R.id.btn_fullmap &&
            CoreApp.from(context).hasModule(Modules.FULLMAP)
        ) {
            val coreApp = CoreApp.from(context)

            val mapId = arguments?.getString(ARG_MAP_ID)
            // Example: map id m1 gives the path interactivemap/m1, and no map id gives
            // interactivemap.
            var mapIdPart = ""
            mapId?.let {
                mapIdPart = "/$it"
            }

            val uri =
                coreApp.uriBuilder.setPath("interactivemap" + mapIdPart)
                    .build()
            coreApp.open(context, uri)
            true
        } else if (item.itemId == BaseR.id.btn_reorder) {
            // The sheet gets the view-model class name as an argument, not an instance.
            AdvancedFilterFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        AdvancedFilterFragment.ARG_VIEWMODEL,
                        ExploreViewModel::class.java.name
                    )
                }
            }.show(parentFragmentManager, null)
            true
        } else {
            super.onMenuItemClick(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // This runs on fragment destruction, not on view destruction, so view-model state survives
        // the view being re-created.
        viewModel.reset()
    }
}
