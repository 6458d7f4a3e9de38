package com.briterio.pois.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import co.novemberfive.android.collections.bindable.view.IBindableView

import com.briterio.fullmap.model.repository.DynamicMap
import com.briterio.pois.model.database.entity.Poi

/** A view of one POI, shown on [map]. */
abstract class AbstractPoiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IBindableView<Poi> {

    /** The map of the POIs; null when it is unknown. */
    var map: DynamicMap? = null
}
