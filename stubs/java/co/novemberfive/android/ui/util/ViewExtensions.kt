// Stand-in for the private co.novemberfive UI library: View extensions.
package co.novemberfive.android.ui.util

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Runs block once after the next layout, or at once when the view is laid out and no layout is pending. */
inline fun <T : View> T.afterLayout(crossinline block: T.() -> Unit) {
    if (isLaidOut && !isLayoutRequested) return block()
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/** A null margin keeps the current one. */
fun View.setMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

fun View.setWidth(width: Int) {
    layoutParams = (layoutParams ?: return).also { it.width = width }
}

fun View.setHeight(height: Int) {
    layoutParams = (layoutParams ?: return).also { it.height = height }
}

fun View.getParentView(): View? = parent as? View
