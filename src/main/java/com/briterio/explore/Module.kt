/*
 * Turns an in-app link whose host is "explore" into an ExploreFragment and returns null for any
 * other host. The fragment's arguments hold the caller's options, whatever loadUriQueryParams adds
 * from the URI, and the map id taken from the path.
 */
package com.briterio.explore

import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.explore.view.ExploreFragment

class Module : IModule {

    /** "explore/{mapId}" shows the POI categories of that map. */
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "explore" -> ExploreFragment()
        else -> null
    }?.apply {
        // The caller's own options Bundle becomes the arguments, not a copy, so later changes to
        // it reach the fragment.
        arguments = (options ?: Bundle()).apply {
            loadUriQueryParams(uri)
            // For explore/42 the map id is "42". It is put last, so it replaces any value of that
            // key already in the bundle. With no path segment, no map id is set.
            uri.pathSegments.firstOrNull()?.let { putString(ExploreFragment.ARG_MAP_ID, it) }
        }
    }
}
