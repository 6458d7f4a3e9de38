package com.briterio.cards.model.database.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import com.briterio.edition.model.database.entity.ItemLink

/** A card of the feed: a promo image or an Instagram post ([instagram_type] "photo" or "video"). */
class Card : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var start_date: String? = null
    @Column @JvmField var body: String? = null
    @Column @JvmField var card_overview_image: Image? = null
    @Column @JvmField var card_detail_image: Image? = null
    @Column @JvmField var link: ItemLink? = null
    @Column @JvmField var instagram_type: String? = null
    @Column @JvmField var instagram_code: String? = null
    @Column @JvmField var instagram_video_uri: String? = null
    /** Width / height of the post's image. */
    @Column @JvmField var instagram_aspectratio: Float = 1f

    override fun getId() = id.toString()
}
