/*
 * Uses FavoritesDataProvider as the store of POI bookmarks. bind sets the selected state from
 * whether the POI's id is bookmarked, and a click flips that state and writes it back.
 */
package com.briterio.pois.view

import android.content.Context
import android.util.AttributeSet

import co.novemberfive.android.collections.bindable.view.IBindableView
import co.novemberfive.android.ui.widget.NoveImageButton

import com.briterio.base.R
import com.briterio.base.model.provider.DataProviders
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.pois.model.database.entity.Poi

/** Toggles the bookmark of the bound POI; selected while it is bookmarked. */
class BookmarkPoiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NoveImageButton(context, attrs), IBindableView<Poi> {

    private val favoritesDataProvider = DataProviders.from(context).get(FavoritesDataProvider::class.java)
    /**
     * Stays 0 until bind runs, so a click before bind writes the mark for id 0.
     */
    private var poiId = 0

    init {
        setImageResource(R.drawable.ico_favorite_artist_list)
        background = null
        setOnClickListener {
            // Selection flips first, so the stored value is the new state. The provider then
            // notifies its subscribers.
            isSelected = !isSelected
            favoritesDataProvider.setBookmarkedPoi(poiId, isSelected)
        }
    }

    override fun bind(model: Poi) {
        poiId = model.id
        isSelected = poiId in favoritesDataProvider.getBookmarkedPoiIds()
    }
}
