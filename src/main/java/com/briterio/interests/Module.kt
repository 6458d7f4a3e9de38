/*
 * The host "interests" gets a new InterestsIntakeFragment, and any other host gets null. Its
 * arguments are the caller's own options bundle, or a new one, after loadUriQueryParams.
 */
package com.briterio.interests

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.interests.view.InterestsIntakeFragment

/** Opens the interests page on its own; its preferences hold "Intake.Seen". */
class Module : IModule {
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "interests" -> InterestsIntakeFragment()
        else -> null
    }?.apply { arguments = (options ?: Bundle()).apply { loadUriQueryParams(uri) } }
}
