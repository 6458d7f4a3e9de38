/*
 * Maps the host "stages" to a new StagesFragment and any other host to null. The fragment's
 * arguments are options itself, or a new Bundle, after loadUriQueryParams(uri) runs on it.
 */
package com.briterio.stages

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.stages.view.StagesFragment

class Module : IModule {
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "stages" -> StagesFragment()
        else -> null
    }?.apply { arguments = (options ?: Bundle()).apply { loadUriQueryParams(uri) } }
}
