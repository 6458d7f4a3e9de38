package com.briterio.search.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briterio.base.R
import com.briterio.base.model.model.Image
import com.squareup.picasso.Picasso

/** A search result row (layout search_li_result): title, the kind of result and an image. */
open class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.txtTitle)
    val subtitle: TextView = itemView.findViewById(R.id.txtSubtitle)
    val icon: ImageView = itemView.findViewById(R.id.imgIcon)

    /** The width of the icon, in px, that the image is requested in. */
    val imgWidth: Int = icon.layoutParams.width

    /** Shows [name] and [image] (the placeholder when it has no url). */
    protected fun show(name: String?, image: Image?) {
        title.text = name
        Picasso.get().load(image?.getUrl(imgWidth))
            .placeholder(R.drawable.img_thumbs_artist_big)
            .error(R.drawable.img_thumbs_artist_big)
            .into(icon)
    }

    companion object {
        fun inflate(context: Context, parentView: ViewGroup): View =
            LayoutInflater.from(context).inflate(R.layout.search_li_result, parentView, false)
    }
}
