/*
 * Maps the URI hosts schedule and schedulelist to their fragments. It passes them the options plus
 * the URI's query parameters as arguments, with the day id and orientation converted to typed
 * values.
 */
package com.briterio.schedule

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.schedule.presentation.ScheduleFragment
import com.briterio.schedule.schedulelist.ScheduleListFragment

class Module : IModule {
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "schedule" -> ScheduleFragment()
        "schedulelist" -> ScheduleListFragment()
        else -> null
    }?.apply {
        // A non-null options Bundle is itself changed and becomes the fragment's arguments.
        arguments = (options ?: Bundle()).apply {
            // Query values arrive as strings. A day id of "3" becomes the int 3, while "abc" fails
            // toIntOrNull and stays a string.
            loadUriQueryParams(uri)
            // the fragments read these with getInt / getBoolean
            getString(ScheduleFragment.KEY_DAY_ID)?.toIntOrNull()?.let { putInt(ScheduleFragment.KEY_DAY_ID, it) }
            // toBoolean is true only for "true", ignoring case. Any other value, such as "1",
            // stores false.
            getString(ScheduleFragment.KEY_IS_HORIZONTAL)?.let { putBoolean(ScheduleFragment.KEY_IS_HORIZONTAL, it.toBoolean()) }
        }
    }
}
