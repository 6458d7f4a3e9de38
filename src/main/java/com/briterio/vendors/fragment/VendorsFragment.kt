/*
 * Shows the lineup vendors as a list or grid, with a toolbar offering an advanced filter and
 * search. onViewCreated binds the layout, gets the VendorViewModel from ViewModelSingleton for the
 * activity, and applies the title and banner arguments. It then starts loading and watches the
 * filter state to swap the filter icon. Each collection update decides whether the vendor view or
 * the empty container is shown. The filter button opens AdvancedFilterFragment on the same view
 * model type, and onDestroy resets that view model.
 */
package com.briterio.vendors.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.briterio.advancedfilter.AdvancedFilterFragment
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.analytics.Analytics
import com.briterio.base.view.CoreFragment
import com.briterio.vendors.R
import com.briterio.vendors.databinding.VendorsFragmentBinding
import com.briterio.vendors.view.VendorView
import com.briterio.vendors.viewmodel.VendorViewModel
import dev.chrisbanes.insetter.Insetter
import com.briterio.base.R as BaseR

class VendorsFragment : CoreFragment(R.layout.vendors_fragment) {
    /**
     * Set in onViewCreated, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VendorsFragmentBinding

    private lateinit var sharedViewModel: VendorViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSearchContext("vendor")

        this.binding = VendorsFragmentBinding.bind(view)

        // Fetched before loadData and the filter observer, since both read it.
        this.sharedViewModel = ViewModelSingleton.get(
            requireActivity(),
            VendorViewModel::class.java
        )

        // Watch for window inset changes (mostly top inset for status bar)
        Insetter.setOnApplyInsetsListener(view) { _, insets, _ ->
            binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
        }
        // Requests insets now so the listener also runs for the current insets, not only for later
        // changes.
        view.requestApplyInsets()


        // Falls back to the base page title when the nav_title argument or the arguments bundle is
        // missing.
        this.binding.txtToolbarTitle.text = this.arguments?.getString("nav_title") ?: getString(BaseR.string.artists_page_title)
        this.binding.sponsorBannerView.bind(this.arguments?.getString("banner_id"))

        // Runs only after binding and sharedViewModel are set, because the observer uses both.
        this.loadData()

       // Menu
        this.binding.toolbar.inflateMenu(BaseR.menu.advanced_filter_menu)
        this.binding.toolbar.inflateMenu(BaseR.menu.search_menu)
        // Clicks on items from both menus come to onMenuItemClick below.
        this.binding.toolbar.setOnMenuItemClickListener(this)

        // The emitted state is not read; the icon is chosen by isFilterActive at the time of each
        // emission.
        this.sharedViewModel.advancedFilterState.observe(viewLifecycleOwner) { state ->
            binding.toolbar.menu.findItem(BaseR.id.btn_reorder).also { item ->
                if(sharedViewModel.isFilterActive()) {
                    item.icon = ContextCompat.getDrawable(
                        requireContext(),
                        BaseR.drawable.ico_filter_active
                    )
                }
                else {
                    item.icon = ContextCompat.getDrawable(
                        requireContext(),
                        BaseR.drawable.ico_filter
                    )
                }
            }
        }
    }

    private fun loadData() {
        // The filter and mode arguments may be null and are passed on as they are; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        this.sharedViewModel.getLineupVendors(this.arguments?.getString("filter"), this.arguments?.getString("mode")).observe(viewLifecycleOwner) { collection ->

            val listType = this.arguments?.getString(PARAM_LIST_TYPE)?.let { VendorView.ListType.from(it) }
                ?: VendorView.ListType.Grid

            this.binding.exploreVendor.setCollection(collection, listType)

            if(collection.isEmpty()) {

                // With an active filter, the empty state explains that no results matched rather
                // than that there are no vendors.
                if(this.sharedViewModel.isFilterActive()) {
                    this.binding.emptyTitle.setText(BaseR.string.vendors_results_empty_title)
                    this.binding.emptyBody.setText(BaseR.string.vendors_results_empty_body)
                }
                else {
                    this.binding.emptyTitle.setText(BaseR.string.vendors_empty_title)
                    this.binding.emptyBody.setText(BaseR.string.vendors_empty_body)
                }
            }

            // These two lines keep exactly one of the empty container and the vendor view visible.
            this.binding.emptyContainer.isVisible = collection.isEmpty()

            this.binding.exploreVendor.isVisible = !collection.isEmpty()
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
       return when (item.itemId) {

            BaseR.id.btn_reorder -> {
                // The dialog gets the VendorViewModel class name under ARG_VIEWMODEL, so it works on
                // the same view model type.
                AdvancedFilterFragment().also { fragment -> fragment.arguments = bundleOf(AdvancedFilterFragment.ARG_VIEWMODEL to VendorViewModel::class.java.name) }.show(parentFragmentManager, null)
                // Returning true marks the click as handled, so it is not passed on further.
                true
            }

            else -> super.onMenuItemClick(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // Tracked on every start, so returning to this screen counts as a new view.
        Analytics.getAnalytics().trackVendorsView()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy. sharedViewModel comes from ViewModelSingleton for the
        // activity, not from this fragment, so its state is cleared here (when it was fetched:
        // that happens with the view).
        if (::sharedViewModel.isInitialized) this.sharedViewModel.reset()

        super.onDestroy()
    }

    companion object {

        /**
         * Argument key read in loadData to choose the vendor list layout.
         */
        const val PARAM_LIST_TYPE = "VendorsFragment.ListType"
    }
}
