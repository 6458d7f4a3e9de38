package com.briterio.fullmap.presenter

import android.content.Context
import android.util.SparseArray

import com.briterio.base.model.provider.DataProviders
import com.briterio.fullmap.model.repository.DynamicMap
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.briterio.pois.model.database.entity.UserPoi
import com.briterio.pois.model.provider.PoiDataProvider
import com.briterio.tags.entity.Tag

import java.util.Objects

/** Holds the full map's item type, [MapPoi]; the map screen a presenter would drive is not in this tree. */
class MapPresenter {

    /** A POI or one of the user's pins on the map; equal to another for the same POI or pin. */
    class MapPoi private constructor(
        private val poiId: Int?,
        private val userPoiId: String?,
        val category: Category?,
        val linkedTags: List<Tag>?
    ) {
        /** Null for a user's pin, which cannot be bookmarked. */
        fun getPoiId(): Int? = poiId

        override fun equals(other: Any?) = other is MapPoi && other.poiId == poiId && other.userPoiId == userPoiId

        override fun hashCode() = Objects.hash(poiId, userPoiId)

        companion object {
            /** Null for a POI without coordinates, which has no place on [map]. */
            fun from(context: Context, poi: Poi, categories: SparseArray<Category>, map: DynamicMap?): MapPoi? {
                if (poi.latitude == null || poi.longitude == null) return null
                // categories holds the map's own; one of another map comes from the provider
                val category = poi.category_id.toIntOrNull()?.let { categories[it] }
                    ?: DataProviders.from(context).get(PoiDataProvider::class.java).findCategoryById(poi.category_id)
                return MapPoi(poi.id, null, category, poi.linkedTags)
            }

            /** A pin has no category and no tags. */
            fun from(context: Context, userPoi: UserPoi) = MapPoi(null, userPoi.id, null, null)
        }
    }
}
