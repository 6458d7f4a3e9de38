/*
 * Shows one Artist in an item view. Each bind looks up the title and photo children by id and sets
 * the name. It then has Picasso load the photo, showing a fixed placeholder in the meantime.
 */
package com.briterio.lineup.artist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.collections.bindable.view.IBindableView
import com.briterio.lineup.R
import com.briterio.performers.model.database.entity.Artist
import com.squareup.picasso.Picasso

/** An artist of the artists screen (grid cell or list row): photo and name. */
class ArtistItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IBindableView<Artist> {

    override fun bind(model: Artist) {
        findViewById<TextView>(R.id.txt_title).text = model.name
        // The URL is requested for the full screen width in pixels, even in a grid cell; an artist
        // with no image gives a null URL.
        Picasso.get().load(model.image?.getUrl(ScreenUtils.getWidthPx(context)))
            .placeholder(R.drawable.img_thumbs_artist_big)
            .into(findViewById<ImageView>(R.id.img_artist))
    }
}
