/*
 * sync hands DynamicMap and the key "maps" to syncList. getMap looks a single map up by its string
 * id in the DynamicMap repository.
 */
package com.briterio.fullmap.model.provider

import com.briterio.base.model.provider.DBDataProvider
import com.briterio.fullmap.model.repository.DynamicMap

/** The maps of the edition. */
class MapOptionsProvider : DBDataProvider() {

    fun sync() {
        syncList(DynamicMap::class.java, "maps")
    }

    fun getMap(mapId: String): DynamicMap? = database.getRepository(DynamicMap::class.java).find(mapId)
}
