package com.briterio.sponsors.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.novemberfive.android.application.util.ScreenUtils
import com.briterio.base.model.provider.DataProviders
import com.briterio.sponsors.model.provider.SponsorBannerDataProvider
import com.squareup.picasso.Picasso

/** A sponsor's banner; a tap follows its link. Hidden when there is no banner to show. */
class SponsorBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    init {
        adjustViewBounds = true
        visibility = GONE
    }

    /** Shows banner [bannerId]: the one of day [dateId] when there is one, else the one without a day. */
    fun bind(bannerId: String?, dateId: Int? = null) {
        val banner = bannerId?.let { DataProviders.from(context).get(SponsorBannerDataProvider::class.java).find(it, dateId) }
        val url = banner?.image?.getUrl(ScreenUtils.getWidthPx(context))
        if (banner == null || url == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        Picasso.get().load(url).into(this)
        setOnClickListener { banner.link?.executeAction(context) }
    }
}
