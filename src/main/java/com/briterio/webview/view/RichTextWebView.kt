package com.briterio.webview.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** Shows a piece of HTML text; hidden when there is none. */
class RichTextWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    fun bind(html: String) {
        if (html.isBlank()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
