package com.briterio.notificationcenter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.notificationcenter.view.NotificationDetailFragment

/**
 * Opens notifications/{id}: the stored notification [id], else the launch fields (id, title, body,
 * link, image) of the options or the query.
 */
class Module : IModule {
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "notifications" -> NotificationDetailFragment()
        else -> null
    }?.apply {
        arguments = (options ?: Bundle()).apply {
            loadUriQueryParams(uri)
            putString(NotificationDetailFragment.PARAM_ID, uri.lastPathSegment)
        }
    }
}
