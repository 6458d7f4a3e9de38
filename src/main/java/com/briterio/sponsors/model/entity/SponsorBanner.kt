package com.briterio.sponsors.model.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import com.briterio.edition.model.database.entity.ItemLink

/**
 * A sponsor's banner for the screens that show banner [id], on one day when [date_id] is set.
 * The id has no primary key: one banner id may have a row per day.
 */
class SponsorBanner : BaseEntity {
    @Column
    @JvmField
    var id: String? = null

    @Column
    @JvmField
    var date_id: Int? = null

    @Column
    @JvmField
    var image: Image? = null

    @Column
    @JvmField
    var link: ItemLink? = null

    override fun getId() = id.toString()
}
