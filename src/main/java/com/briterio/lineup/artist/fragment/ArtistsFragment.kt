/*
 * Shows the artist lineup with a toolbar that holds the filter and search menus, plus an empty
 * state when there is nothing to list. The view model comes from ViewModelSingleton for the
 * activity. AdvancedFilterFragment is opened with that view model's class name. The toolbar's
 * filter icon follows advancedFilterState. loadData observes the lineup list built from the
 * fragment arguments and switches between the list and the empty texts. onDestroy resets the view
 * model.
 */
package com.briterio.lineup.artist.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.R
import com.briterio.base.analytics.Analytics
import com.briterio.base.view.CoreFragment
import com.briterio.lineup.artist.view.ArtistLineupView
import com.briterio.lineup.artist.viewmodel.ArtistViewModel
import com.briterio.lineup.databinding.LineupFragmentArtistsBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState

class ArtistsFragment : CoreFragment(com.briterio.lineup.R.layout.lineup_fragment_artists) {

    private lateinit var binding: LineupFragmentArtistsBinding
    private lateinit var sharedViewModel: ArtistViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSearchContext("artist")

        binding = LineupFragmentArtistsBinding.bind(view)

        // This must be set before loadData and the observers below, since both read it.
        sharedViewModel = ViewModelSingleton.get(requireActivity(), ArtistViewModel::class.java)

        // Only the top system-window inset is applied, as toolbar padding, and requestApplyInsets
        // asks for a dispatch so the listener runs for this view.
        Insetter.setOnApplyInsetsListener(view, object : OnApplyInsetsListener {
            override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
                binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
            }
        })
        view.requestApplyInsets()

        // A "nav_title" argument overrides the default page title.
        binding.txtToolbarTitle.text = arguments?.getString("nav_title") ?: getString(R.string.artists_page_title)
        binding.sponsorBannerView.bind(arguments?.getString("banner_id"))

        loadData()

        // Both menus are inflated into the same toolbar menu, which is why btn_reorder can be
        // found there later, and clicks go to onMenuItemClick below.
        binding.toolbar.inflateMenu(R.menu.advanced_filter_menu)
        binding.toolbar.inflateMenu(R.menu.search_menu)
        binding.toolbar.setOnMenuItemClickListener(this)

        sharedViewModel.advancedFilterState.observe(viewLifecycleOwner) {
            val btnReorder = binding.toolbar.menu.findItem(R.id.btn_reorder)
            // The icon is chosen from isFilterActive() rather than from the emitted state, and it
            // is set again on every emission.
            if(sharedViewModel.isFilterActive()){
                btnReorder.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ico_filter_active)
            } else {
                btnReorder.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ico_filter)
            }

        }

    }

    private fun loadData() {
        // Both arguments may be null, and they are passed through unchanged.
        val filter = arguments?.getString("filter")
        val mode = arguments?.getString("mode")

        sharedViewModel.getLineupArtists(filter, mode)
            .observe(viewLifecycleOwner) { collection ->
                val listType = arguments?.getString(PARAM_LIST_TYPE)?.let { ArtistLineupView.ListType.from(it) } ?: ArtistLineupView.ListType.Grid
                binding.exploreLineup.setCollection(collection, listType)
                if (collection.isNullOrEmpty()){
                    // With a filter active, an empty result gets the "no results" texts. Otherwise
                    // it gets the plain empty-lineup texts.
                    if (sharedViewModel.isFilterActive()) {
                        binding.emptyTitle.setText(R.string.artists_results_empty_title)
                        binding.emptyBody.setText(R.string.artists_results_empty_body)
                    }else{
                        binding.emptyTitle.setText(R.string.artists_empty_title)
                        binding.emptyBody.setText(R.string.artists_empty_body)
                    }

                }
                // A null collection counts as empty, and exactly one of the empty container and
                // the lineup is shown.
                binding.emptyContainer.isVisible = collection.isNullOrEmpty()
                binding.exploreLineup.isGone = collection.isNullOrEmpty()

            }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_reorder) {
            // The dialog receives only the view model's class name and is shown on the parent
            // fragment manager without a tag.
            AdvancedFilterFragment().apply {
                arguments = Bundle().apply {
                    putString(AdvancedFilterFragment.ARG_VIEWMODEL, ArtistViewModel::class.java.name)
                }
            }.show(parentFragmentManager, null)
            // Only the filter button is consumed here, and every other item, search included, goes
            // to CoreFragment.
            return true
        }
        return super.onMenuItemClick(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, so a view is tracked each time the fragment starts again, not only when
        // it is created.
        Analytics.getAnalytics().trackArtistsView()
    }

    override fun onDestroy() {
        // The view model comes from ViewModelSingleton rather than this fragment's scope, so its
        // filter state is cleared here and not left for the next screen that fetches it. It is
        // fetched with the view, so a fragment that never had one has nothing to clear.
        if (::sharedViewModel.isInitialized) sharedViewModel.reset()
        super.onDestroy()
    }

    companion object {
        const val PARAM_LIST_TYPE = "ArtistsFragment.ListType"
    }

}
