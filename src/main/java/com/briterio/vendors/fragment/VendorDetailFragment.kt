/*
 * Shows one vendor's details, found by the "vendorId" argument through the vendor data provider,
 * and fades the toolbar as the user scrolls past a header image. onViewCreated binds the views,
 * pads them for system insets and picks one of two modes. In image mode the toolbar starts
 * transparent and a scroll listener is attached. In plain mode the toolbar is opaque and its title
 * is shown. onScrollChanged switches the toolbar state when the scroll crosses a threshold, and
 * mToolbarTransparent keeps the animations from repeating on every scroll event.
 */
package com.briterio.vendors.fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ScrollView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import co.novemberfive.android.ui.widget.NoveScrollView

import com.briterio.base.analytics.Analytics
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.CoreFragment
import com.briterio.vendor.model.entity.Vendor
import com.briterio.vendor.model.provider.VendorDataProvider
import com.briterio.vendors.R
import com.briterio.vendors.databinding.VendorDetailFragmentBinding
import com.briterio.vendors.view.FavoriteVendorButton

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState

class VendorDetailFragment : CoreFragment(R.layout.vendor_detail_fragment), NoveScrollView.OnScrollChangedListener {

    /**
     * Current toolbar state, so the fade animations start only when the scroll crosses the
     * threshold.
     */
    private var mToolbarTransparent = true
    /**
     * Zero means not yet measured. It is set on the first scroll, after layout has given the views
     * their heights. For example, a 600 px header and a 150 px toolbar give 450.
     */
    private var mToolbarAlphaThreshold = 0
    /**
     * The toolbar background, whose alpha is set directly and animated later: 0 is transparent and
     * 255 is opaque.
     */
    private var mActionBarBackgroundDrawable: Drawable? = null
    private lateinit var binding: VendorDetailFragmentBinding
    private var mVendor: Vendor? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = VendorDetailFragmentBinding.bind(view)

        // Pad the content for the bottom system inset and the toolbar for the top one
        Insetter.setOnApplyInsetsListener(binding.container, object : OnApplyInsetsListener {
            override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
                val contentContainer = binding.contentContainer
                contentContainer.setPadding(
                    contentContainer.paddingLeft,
                    contentContainer.paddingTop,
                    contentContainer.paddingRight,
                    insets.systemWindowInsetBottom
                )
                val toolbar = binding.toolbar
                toolbar.setPadding(
                    toolbar.paddingLeft,
                    insets.systemWindowInsetTop,
                    toolbar.paddingRight,
                    toolbar.paddingBottom
                )
            }
        })

        // A missing argument becomes an empty id.
        val vendorId = arguments?.getString("vendorId").orEmpty()
        
        mVendor = DataProviders.from(this)[VendorDataProvider::class.java].find(vendorId)
        // If no vendor is found, nothing below is bound, and onResume sends no tracking because
        // mVendor stays null.
        val vendor = mVendor ?: return
            

        binding.tagsFlowLayout.bind(vendor.linkedTags, false)
        binding.viewVendor.btnFavoriteVendor.bind(vendor, false)
        binding.viewVendor.btnFavoriteVendor.setType(FavoriteVendorButton.Type.Photo)

        mActionBarBackgroundDrawable = binding.toolbar.background
        // The toolbar starts fully transparent, and plain mode below makes it opaque. The !!
        // throws if the toolbar has no background.
        mActionBarBackgroundDrawable!!.alpha = 0

        // Show image?
        if(vendor.shouldShowImageOnDetail) {
            binding.viewVendor.vendordetailview.bind(vendor)
            binding.viewVendor.vendordetailview.txtTitle.text = vendor.name?.trim() ?: ""

            binding.viewVendor.vendordetailview.visibility = View.VISIBLE
            binding.txtToolbarTitle.alpha = 0f
            // Only image mode listens for scrolls, so the toolbar fade happens only when there is
            // a header to scroll past.
            binding.container.setOnScrollChangedListener(this)
        }
        else{
            binding.txtToolbarTitle.text = vendor.name?.trim()
            binding.txtToolbarTitle.alpha = 1f
            binding.viewVendor.vendordetailview.visibility = View.GONE
            binding.container.setOnScrollChangedListener(null)

            mActionBarBackgroundDrawable?.alpha = 255
        }
        
        // The title is set in both modes. In image mode it stays hidden at alpha 0 until the
        // scroll reaches the threshold.
        binding.txtToolbarTitle.text = vendor.name?.trim()
        binding.webViewBiography.bind(vendor.biography ?: "")
        // The biography heading depends on the web view's visibility as left by its bind call.
        binding.headerBiography.visibility = if (vendor.show_section_titles && binding.webViewBiography.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        // Null or empty links hide the socials heading, whatever show_section_titles says.
        if (vendor.links?.asList().isNullOrEmpty()) {
            binding.headerSocials.visibility = View.GONE
        }
        else {
            binding.headerSocials.visibility = if(vendor.show_section_titles) View.VISIBLE else View.GONE
        }
    }
    
    override fun onResume() {
        super.onResume()

        // Tracking view
        mVendor?.let { vendor ->
            Analytics.getAnalytics().trackVendorDetailView(vendor.name ?: "", vendor.id.toString())
        }
    }
    
    override fun onScrollChanged(who: ScrollView, l: Int, t: Int, oldl: Int, oldt: Int) {

        if(mToolbarAlphaThreshold == 0)
            mToolbarAlphaThreshold = binding.viewVendor.vendordetailview.height - binding.toolbar.height

        // This is true only when the scroll position and the stored state disagree. With a
        // threshold of 450, t=500 while transparent goes opaque, and t=300 while opaque goes
        // transparent.
        if(t >= mToolbarAlphaThreshold && mToolbarTransparent || t < mToolbarAlphaThreshold && !mToolbarTransparent){

            if(t >= mToolbarAlphaThreshold) {

                mToolbarTransparent = false

                // Clears the header's transition name while it is covered. The other branch
                // restores "artistview".
                ViewCompat.setTransitionName(binding.viewVendor.vendordetailview, null)

                binding.txtToolbarTitle.animate().alpha(1f).duration = 250

                // Fades the background to opaque over the same 250 ms as the title.
                ObjectAnimator.ofPropertyValuesHolder(
                    mActionBarBackgroundDrawable,
                    PropertyValuesHolder.ofInt("alpha", 255)
                )
                .setDuration(250)
                .start()
            }
            else{

                mToolbarTransparent = true

                ViewCompat.setTransitionName(binding.viewVendor.vendordetailview, "artistview")

                binding.txtToolbarTitle.animate().alpha(0f).duration = 250

                // Fades the background back to transparent as the header scrolls into view again.
                ObjectAnimator.ofPropertyValuesHolder(
                    mActionBarBackgroundDrawable,
                    PropertyValuesHolder.ofInt("alpha", 0)
                )
                .setDuration(250)
                .start()
            }
        }
    }
}
