/*
 * A list row for one vendor. It does the same work as the grid cell: it creates its binding after
 * inflation, shows the trimmed name, loads an image sized to the laid-out width with a fallback
 * drawable, and binds the favourite button.
 */
package com.briterio.vendors.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import co.novemberfive.android.collections.bindable.view.IBindableView
import co.novemberfive.android.ui.util.afterLayout

import com.briterio.base.R
import com.briterio.vendor.model.entity.Vendor
import com.briterio.vendors.databinding.VendorListItemViewBinding
import com.squareup.picasso.Picasso

class VendorListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBindableView<Vendor> {

    lateinit var binding: VendorListItemViewBinding
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding exists only from this point, so bind must not be called earlier.
        binding = VendorListItemViewBinding.bind(this)
    }

    override fun bind(model: Vendor) {

        binding.txtTitle.text = model.name?.trim()

        // Receiver is this view once it has been laid out, so width is known
        this.afterLayout {

            // The view's width is read inside the layout callback, so it is non-zero when the URL
            // is chosen. A missing image or URL falls back to the default drawable.
            val url = model.image?.getUrl(width)
            if (url == null) {
                Picasso.get()
                    .load(R.drawable.img_thumbs_artist_big)
                    .into(binding.imgVendor)
            } else {
                // Stops an older pending request for this ImageView, so a slow earlier load cannot
                // overwrite the new vendor's image.
                Picasso.get().cancelRequest(binding.imgVendor)

                Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.img_thumbs_artist_big)
                    .error(R.drawable.img_thumbs_artist_big)
                    .into(binding.imgVendor)
            }
        }

        // Shown and bound on every bind. The Photo icon is applied after the state load.
        binding.btnFavorite.visibility = View.VISIBLE
        binding.btnFavorite.bind(model)
        binding.btnFavorite.setType(FavoriteVendorButton.Type.Photo)
    }
}
