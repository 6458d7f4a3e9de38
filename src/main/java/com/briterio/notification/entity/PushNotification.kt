package com.briterio.notification.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import com.briterio.edition.model.database.entity.ItemLink
import com.google.gson.annotations.SerializedName

/** A message sent to the festival's visitors. */
class PushNotification : BaseEntity {
    @PrimaryKey @Column @JvmField var id: String = ""
    @Column @JvmField var title: String? = null
    @Column @JvmField var body: String? = null
    /** ISO 8601. */
    @SerializedName("sent_time") @Column @JvmField var sentTime: String? = null
    @Column @JvmField var image: Image? = null
    @Column @JvmField var link: ItemLink? = null
    /** Kept on the device: true until the user opened it. */
    @Column @JvmField var isUnread: Boolean = true

    override fun getId() = id
}
