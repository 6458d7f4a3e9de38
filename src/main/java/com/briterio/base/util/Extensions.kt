package com.briterio.base.util

import android.net.Uri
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
