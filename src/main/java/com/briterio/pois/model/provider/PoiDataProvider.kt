/*
 * sync stores categories before POIs. Reads query the local database by map id. POIs come sorted
 * by name, while categories and user pins come unordered.
 */
package com.briterio.pois.model.provider

import co.novemberfive.android.collections.collections.observable.CursorCollection
import co.novemberfive.android.orm.util.Order
import co.novemberfive.android.orm.util.OrderBy
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.pois.model.database.entity.Category
import com.briterio.pois.model.database.entity.Poi
import com.briterio.pois.model.database.entity.UserPoi

/** The points of interest of the maps, their categories and the user's own pins. */
class PoiDataProvider : DBDataProvider() {

    private val pois get() = database.getRepository(Poi::class.java)
    private val categories get() = database.getRepository(Category::class.java)

    fun sync() {
        syncList(Category::class.java, "categories")
        syncList(Poi::class.java, "pois")
    }

    fun getPoisForMap(mapId: String): List<Poi> =
        pois.select().where("map_id = ?", mapId).orderBy(OrderBy.create("name", Order.ASC)).all()

    /**
     * User pins are read here but never written by sync.
     */
    fun listUserPoisForMap(mapId: String): List<UserPoi> =
        database.getRepository(UserPoi::class.java).select().where("map_id = ?", mapId).all()

    /**
     * Gives null for an id that is not stored.
     */
    fun findCategoryById(id: String): Category? = categories.find(id)

    /**
     * The where clause names Category's field mapId, not the JSON key map_id.
     */
    fun getAllCategories(mapId: String): List<Category> = categories.select().where("mapId = ?", mapId).all()

    fun search(query: String): CursorCollection<Poi> = pois.search("name", query)
}
