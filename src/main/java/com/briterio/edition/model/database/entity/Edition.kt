package com.briterio.edition.model.database.entity

import android.content.Context
import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import java.io.File

/** An edition of the festival: its branding and the menu of the home screen. */
class Edition : BaseEntity {
    @PrimaryKey @Column @JvmField var id: String? = null
    @Column @JvmField var parent_id: String? = null
    @Column @JvmField var splash_image: Image? = null
    @Column @JvmField var links: EditionLinks? = null
    @Column @JvmField var menu_items: List<EditionMenuItem>? = null

    override fun getId() = id.toString()
}

class EditionLinks {
    @JvmField var instagram_user: String? = null
}

/** Where the splash image of [url] is kept for this edition. */
internal fun Edition.splashFile(context: Context, url: String) =
    File(context.filesDir, "splash/$id/" + Integer.toHexString(url.hashCode()))

/** The stored splash image of [url], null when it has not been downloaded. */
fun Edition.getSplashBgFile(context: Context, url: String?): File? =
    url?.let { splashFile(context, it) }?.takeIf { it.exists() }
