/*
 * Maps the "loyalty" host to a LoyaltyFragment whose arguments hold the uri's query parameters and
 * its last path segment as the loyalty id; other hosts give null.
 */
package com.briterio.loyalty

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.loyalty.view.LoyaltyFragment

/** Opens loyalty/{id}: the loyalty card [id]. */
class Module : IModule {
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "loyalty" -> LoyaltyFragment()
        else -> null
    }?.apply {
        // If the caller passes an options bundle, that bundle is filled in place.
        arguments = (options ?: Bundle()).apply {
            loadUriQueryParams(uri)
            putString(LoyaltyFragment.ARG_LOYALTY_ID, uri.lastPathSegment)
        }
    }
}
