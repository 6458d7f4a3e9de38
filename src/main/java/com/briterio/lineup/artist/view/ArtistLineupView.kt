/*
 * Shows a list of artists in one of two forms, chosen on each call to setCollection. The grid form
 * takes its column count and cell height from the configured explore lineup style. The list form
 * is a single column grouped under the upper-cased first letter of each name. Each call replaces
 * both the layout manager and the adapter. In both forms a tap opens "artists/{id}" through the
 * app's uri builder.
 */
package com.briterio.lineup.artist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.collections.bindable.adapters.BindableRecycleViewAdapter
import co.novemberfive.android.collections.bindable.adapters.grouped.BindableGroupedRecycleViewAdapter
import co.novemberfive.android.collections.bindable.adapters.grouped.Group
import co.novemberfive.android.collections.collections.observable.ArrayListObservable
import com.briterio.base.ConfigurationProvider
import com.briterio.base.CoreApp
import com.briterio.base.model.provider.DataProviders
import com.briterio.lineup.R
import com.briterio.performers.model.database.entity.Artist

/** The artists as a grid, or A–Z under letter headers; a tap opens the artist's page. */
class ArtistLineupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * from() compares raw exactly and with case, so "grid" yields Grid while "Grid" yields null.
     */
    enum class ListType(val raw: String) {
        List("list"),
        Grid("grid");

        companion object {
            /** Null for an unknown type. */
            fun from(raw: String): ListType? = values().firstOrNull { it.raw == raw }
        }
    }

    /**
     * A null list is shown as empty, and the style is read afresh on every call.
     */
    fun setCollection(artists: List<Artist>?, type: ListType) {
        val list = artists.orEmpty()
        val style = DataProviders.from(context).get(ConfigurationProvider::class.java).configuration.exploreLineupStyle
        when (type) {
            ListType.Grid -> {
                layoutManager = GridLayoutManager(context, style.totalSpan)
                adapter = object : BindableRecycleViewAdapter<Artist>(context, R.layout.lineup_artist_grid_item, ArrayListObservable(list)) {
                    override fun onCreateView(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): View =
                        super.onCreateView(viewType, inflater, parent).apply {
                            // Every cell gets the same fixed height in pixels; for example, a
                            // heightDp of 120 on a density-2 screen gives 240 px.
                            layoutParams.height = ScreenUtils.dp2px(context, style.heightDp).toInt()
                        }
                }.apply { setItemClickListener { _, position -> open(list[position]) } }
            }
            ListType.List -> {
                layoutManager = LinearLayoutManager(context)
                // The sort ignores case and treats a null name as empty, so nameless artists come
                // first. groupBy keeps that order, so the groups come out A to Z, and nameless
                // artists share one group whose letter is empty.
                val groups = list.sortedBy { it.name.orEmpty().lowercase() }
                    .groupBy { it.name?.firstOrNull()?.uppercase().orEmpty() }
                    .map { (letter, group) -> Group(letter, ArrayListObservable(group)) }
                adapter = BindableGroupedRecycleViewAdapter(context, R.layout.lineup_artist_sectionheader,
                    R.layout.lineup_artist_list_item, ArrayListObservable(groups)).apply {
                    // Positions count the grouped adapter's rows, and the safe cast ignores a tap
                    // whose position yields no Artist.
                    setItemClickListener { _, position -> (getChildItem(position) as? Artist)?.let(::open) }
                }
            }
        }
    }

    private fun open(artist: Artist) {
        val app = CoreApp.from(context)
        // The lineup Module returns null for an artists uri that has a path segment, as this one
        // does.
        app.open(context, app.uriBuilder.setPath("artists/${artist.id}").build())
    }
}
