/*
 * Shows one vendor in a search result list, using the shared result row layout with the vendor
 * type label as subtitle. Each bind fills in the name, loads the vendor image with Picasso and
 * makes a tap open the vendor's page with search tracking.
 */
package com.briterio.search.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briterio.base.CoreApp
import com.briterio.base.R
import com.briterio.vendor.model.entity.Vendor
import com.squareup.picasso.Picasso

class VendorViewHolder(itemView: View) : ResultViewHolder(itemView) {

    init {
        subtitle.setText(R.string.search_item_type_vendor)
    }

    fun bind(vendor: Vendor) {
        this.title.setText(vendor.name)

        // A vendor with no image, or an image that yields no URL, gets the bundled placeholder
        // below.
        val url = vendor.image?.getUrl(imgWidth)

        val placeholder: Int = R.drawable.img_thumbs_artist_big
        if (url == null) {
            Picasso.get().load(placeholder).into(icon)
        } else {
            // Drops any load still pending on this recycled icon, so an earlier vendor's image
            // cannot land over this one.
            Picasso.get().cancelRequest(icon)
            Picasso.get().load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(icon)
        }

        // The listener is replaced on every bind, so a tap always opens the vendor bound last; id
        // 42 gives path "vendors/42".
        itemView.setOnClickListener {
            CoreApp.from(it.context).open(
                it.context,
                CoreApp.from(it.context).uriBuilder
                    .setPath("vendors/" + vendor.id)
                    .setParam("tracking", "search")
                    .build()
            )
        }
    }

    companion object {
        fun from(context: Context, parentView: ViewGroup): VendorViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.search_li_result, parentView, false)
            return VendorViewHolder(view)
        }
    }
}
