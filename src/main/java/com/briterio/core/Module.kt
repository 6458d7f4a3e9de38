/*
 * Maps a search link to the search screen, with the options bundle plus the link's query
 * parameters as its arguments. Any other host yields null.
 */
package com.briterio.core

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.search.view.SearchFragment

class Module : IModule {

    /** "search?term=…&context=…" opens the search screen. */
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "search" -> SearchFragment()
        else -> null
    }?.apply { arguments = (options ?: Bundle()).apply { loadUriQueryParams(uri) } }
}
