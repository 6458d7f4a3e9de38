package com.briterio.edition.model.database.entity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.briterio.base.CoreApp

/** A link of the content: to a screen of the app ([internal_url], like "briterio://lineup") or to the web ([url]). */
class ItemLink {
    @JvmField var internal_url: String? = null
    @JvmField var url: String? = null

    fun executeAction(context: Context) {
        val internal = internal_url
        val external = url
        if (internal != null) {
            CoreApp.from(context).open(context, Uri.parse(internal))
        } else if (external != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(external)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
