/*
 * A favourite toggle for a single vendor. bind stores the vendor's id and name and reads whether
 * that vendor is favourited from FavoritesDataProvider into the view's selected flag. A click
 * writes the opposite of that flag back to the provider and sends an add or remove analytics
 * event. While the view is attached, a broadcast receiver subscribed to the provider reloads the
 * state, and setSelected may animate. Detaching unsubscribes the receiver and turns animation off
 * again.
 */
package com.briterio.vendors.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.collections.bindable.view.IBindableView
import co.novemberfive.android.ui.widget.NoveImageButton

import com.briterio.base.R
import com.briterio.base.analytics.Analytics
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.util.runSelectedScaleAnimation
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.vendor.model.entity.Vendor
import com.briterio.vendor.model.repository.VendorRepository

class FavoriteVendorButton : NoveImageButton, IBindableView<Vendor>, View.OnClickListener {
    /**
     * Gates the scale animation in setSelected. It is true between onAttachedToWindow and
     * onDetachedFromWindow, or for the length of one bind(vendor, allowAnimation) call.
     */
    private var allowAnimation = false
    private lateinit var vendorRepository: VendorRepository
    /**
     * Stays 0 until bind runs. favorite, onClick and loadFavoritedState all use it as the provider
     * key.
     */
    private var vendorId: Int = 0
    private var vendorName: String? = null
    private lateinit var favoritesDataProvider: FavoritesDataProvider

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Both constructors call this, so favoritesDataProvider is set before any bind, click or
     * attach reads it.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        setOnClickListener(this)
        minimumWidth = ScreenUtils.dp2px(context, 48f).toInt()
        minimumHeight = ScreenUtils.dp2px(context, 48f).toInt()

        background = null

        favoritesDataProvider = DataProviders.from(context).get(FavoritesDataProvider::class.java)

        vendorRepository = DatabaseStorage.get(context).getRepository(Vendor::class.java) as VendorRepository
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setType(Type.Photo)
    }

    /**
     * Overrides allowAnimation only for this one state load, then restores it. For example, a
     * detached view (false) bound with true animates if the stored state differs from the current
     * selected flag.
     */
    fun bind(vendor: Vendor, allowAnimation: Boolean) {
        val oldAllowAnimation = this.allowAnimation
        this.allowAnimation = allowAnimation

        bind(vendor)

        this.allowAnimation = oldAllowAnimation
    }

    override fun bind(vendor: Vendor) {
        this.vendorId = vendor.id
        this.vendorName = vendor.name

        loadFavoritedState()
    }

    fun setType(type: Type) {
        when (type) {
            Type.List -> setImageResource(R.drawable.ico_favorite_artist_list)
            Type.Photo -> setImageResource(R.drawable.ico_favorite_artist_photo)
            Type.TopBar -> setImageResource(R.drawable.ico_favorite_artist_topbar)
        }
    }

    fun favorite(isFavorited: Boolean) {
        favoritesDataProvider.setFavoritedVendor(vendorId, isFavorited)
    }

    private fun loadFavoritedState() {
        // Assigning isSelected goes through the setSelected override, so this is the point where
        // the animation can run.
        isSelected = favoritesDataProvider.isBookmarkedVendor(vendorId)
    }

    /**
     * Only the provider is written here. The button's selected flag changes only when
     * loadFavoritedState runs again, such as from the receiver. A null vendor name is sent to
     * analytics as an empty string.
     */
    override fun onClick(v: View) {
        val newFavoritedState = !isSelected
        favorite(newFavoritedState)
        val vendorIdString = vendorId.toString()

        if (newFavoritedState) {
            Analytics.getAnalytics().trackVendorFavouriteAdd(vendorName ?: "", vendorIdString)
        } else {
            Analytics.getAnalytics().trackVendorFavouriteRemove(vendorName ?: "", vendorIdString)
        }
    }

    enum class Type {
        List,
        Photo,
        TopBar
    }

    override fun setSelected(selected: Boolean) {
        // The check runs before super.setSelected, so isSelected still holds the old value.
        // Setting the same value again therefore never animates.
        if (allowAnimation && isSelected != selected) {
            runSelectedScaleAnimation(this, selected)
        }

        super.setSelected(selected)
    }

    /**
     * Re-reads the favourite state for the current vendorId whenever the provider delivers a
     * broadcast to this subscribed receiver.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadFavoritedState()
        }
    }


    /**
     * The order matters. The first state load happens while allowAnimation is still false, so
     * showing the initial state does not animate. Later changes do.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        favoritesDataProvider.subscribeOnVendors(receiver)

        loadFavoritedState()

        allowAnimation = true
    }

    /**
     * Unsubscribing stops broadcasts from updating a view that is no longer on screen.
     */
    override fun onDetachedFromWindow() {
        favoritesDataProvider.unsubscribe(receiver)

        super.onDetachedFromWindow()

        allowAnimation = false
    }
}
