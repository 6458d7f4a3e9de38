/*
 * Turns a calendar link into the calendar screen, whose arguments are the options bundle plus the
 * link's query parameters. Any other host gives null.
 */
package com.briterio.calendar

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.calendar.presentation.CalendarFragment

class Module : IModule {
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "calendar" -> CalendarFragment()
        else -> null
    }?.apply {
        // The caller's own options bundle becomes the arguments, not a copy of it.
        arguments = (options ?: Bundle()).apply {
            loadUriQueryParams(uri)
            // the fragment reads the day with getInt
            getString(CalendarFragment.KEY_DAY_ID)?.toIntOrNull()?.let { putInt(CalendarFragment.KEY_DAY_ID, it) }
        }
    }
}
