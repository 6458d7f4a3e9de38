/*
 * Holds the row that carries the favourites toggle control.
 */
package com.briterio.advancedfilter.viewmodel

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.briterio.advancedfilter.FavoriteToggleLayout
import com.briterio.base.R

class FavouriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The control is exposed so the adapter can configure it.
     */
    val favoriteToggleButton: FavoriteToggleLayout = itemView.findViewById(R.id.favoritesContainer)
}
