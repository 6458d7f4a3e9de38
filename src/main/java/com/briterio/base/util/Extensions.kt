package com.briterio.base.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Puts each query parameter of [uri] in this bundle as a String extra. */
fun Bundle.loadUriQueryParams(uri: Uri) {
    for (name in uri.queryParameterNames) {
        putString(name, uri.getQueryParameter(name))
    }
}

/** The height of the navigation bar at the bottom, in px. */
fun WindowInsetsCompat.getNavBottomCompat(): Int = getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

/** A short pop of [view]: it grows when selected, shrinks when deselected, then settles back. */
fun runSelectedScaleAnimation(view: View, selected: Boolean) {
    val scale = if (selected) 1.3f else 0.8f
    view.animate().scaleX(scale).scaleY(scale).setDuration(100).withEndAction {
        view.animate().scaleX(1f).scaleY(1f).setDuration(100)
    }
}

/** Registers [receiver] for the app's own broadcasts of [action]. */
fun Context.registerAppReceiver(receiver: BroadcastReceiver, action: String) {
    val filter = IntentFilter(action)
    if (Build.VERSION.SDK_INT >= 33) applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    else applicationContext.registerReceiver(receiver, filter)
}

/** Broadcasts [action] to the app's own receivers. */
fun Context.sendAppBroadcast(action: String) {
    applicationContext.sendBroadcast(Intent(action).setPackage(packageName))
}
