package com.briterio.pois.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import co.novemberfive.android.ui.util.afterLayout

import com.briterio.base.R
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.squareup.picasso.Picasso

/** Shows a POI's name, its [category] and, when the layout has img_poi, its list background image. */
open class PoiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractPoiView(context, attrs) {

    /** Set before bind. */
    var category: Category? = null

    override fun bind(model: Poi) {
        findViewById<TextView>(R.id.txt_name).text = model.name
        findViewById<TextView>(R.id.txt_body).text = category?.name

        findViewById<ImageView>(R.id.img_poi)?.afterLayout {
            // the URL depends on the laid-out width
            Picasso.get().load(model.list_background_image?.firstOrNull()?.getUrl(width)).into(this)
        }
    }
}
