package com.briterio.sponsors.model.provider

import co.novemberfive.android.orm.util.Order
import co.novemberfive.android.orm.util.OrderBy
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.sponsors.model.entity.SponsorBanner

class SponsorBannerDataProvider : DBDataProvider() {

    fun sync() {
        syncList(SponsorBanner::class.java, "sponsor_banners")
    }

    /** Banner [id] of day [dateId] when there is one, else its banner without a day. */
    fun find(id: String, dateId: Int?): SponsorBanner? =
        database.getRepository(SponsorBanner::class.java).select()
            .where("id = ? AND (date_id = ? OR date_id IS NULL)", id, dateId)
            // NULLs sort first, so DESC puts the banner of that day before the one without a day
            .orderBy(OrderBy.create("date_id", Order.DESC))
            .first()
}
