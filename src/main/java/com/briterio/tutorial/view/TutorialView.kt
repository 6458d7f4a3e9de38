package com.briterio.tutorial.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Pair
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.novemberfive.android.application.util.ScreenUtils
import com.briterio.base.R

/**
 * First-run help over a screen: its (title, body) pages one at a time, the first time for a key.
 * Closing it after the last page stores the key, so it does not show again.
 */
class TutorialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val body = TextView(context)
    private val button = Button(context)
    private var pages: Array<out Pair<out CharSequence?, out CharSequence?>> = emptyArray()
    private var page = 0
    private var key = ""

    private val prefs get() = context.getSharedPreferences("tutorials", Context.MODE_PRIVATE)

    init {
        orientation = VERTICAL
        visibility = GONE
        // Taps on the tutorial must not reach the screen below it.
        isClickable = true
        val padding = ScreenUtils.dp2px(context, 16f).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(ContextCompat.getColor(context, R.color.tutorial_background))
        title.setTextColor(Color.WHITE)
        title.textSize = 18f
        title.typeface = Typeface.DEFAULT_BOLD
        body.setTextColor(Color.WHITE)
        addView(title)
        addView(body)
        addView(button)
        button.setOnClickListener { showPage(page + 1) }
    }

    /** Shows [pages] from the first, unless the tutorial of [key] was closed before. */
    fun showTutorialIfNecessary(key: String, vararg pages: Pair<out CharSequence?, out CharSequence?>) {
        if (pages.isEmpty() || prefs.getBoolean(key, false)) {
            visibility = GONE
            return
        }
        this.key = key
        this.pages = pages
        showPage(0)
    }

    private fun showPage(index: Int) {
        if (index >= pages.size) {
            prefs.edit().putBoolean(key, true).apply()
            visibility = GONE
            return
        }
        page = index
        title.text = pages[index].first
        body.text = pages[index].second
        button.setText(if (index == pages.size - 1) R.string.tutorial_btn_close else R.string.tutorial_btn_next)
        visibility = VISIBLE
    }
}
