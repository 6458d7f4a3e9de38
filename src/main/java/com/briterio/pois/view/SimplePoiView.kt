package com.briterio.pois.view

import android.content.Context
import android.util.AttributeSet

import com.briterio.base.R
import com.briterio.pois.model.database.entity.Poi

/** A [PoiView] with a bookmark button (btn_favorite) for the POI. */
class SimplePoiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PoiView(context, attrs) {

    override fun bind(model: Poi) {
        super.bind(model)
        findViewById<BookmarkPoiButton>(R.id.btn_favorite).bind(model)
    }
}
