package com.briterio.lineup

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.lineup.artist.fragment.ArtistsFragment
import com.briterio.lineup.performance.fragment.LineupFragment
import com.briterio.lineup.performance.fragment.LineupFragment.Companion.KEY_DAY_ID

class Module : IModule {

    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when {
        uri.host == "lineup" -> LineupFragment()
        // artists/{id} is an artist's own page, which is not in this module
        uri.host == "artists" && uri.pathSegments.isEmpty() -> ArtistsFragment()
        else -> null
    }?.apply {
        arguments = (options ?: Bundle()).apply {
            loadUriQueryParams(uri)
            // the lineup reads the day as an Int
            getString(KEY_DAY_ID)?.toIntOrNull()?.let { putInt(KEY_DAY_ID, it) }
        }
    }
}
