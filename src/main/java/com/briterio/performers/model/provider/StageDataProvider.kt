/*
 * Reads stages from the local database after sync stores the list named "stages". getAllStages
 * sorts in the query, by priority and then name, and applies the tag filter afterwards to each
 * stage's linkedTags.
 */
package com.briterio.performers.model.provider

import co.novemberfive.android.collections.collections.observable.CursorCollection
import co.novemberfive.android.orm.util.Order
import co.novemberfive.android.orm.util.OrderBy
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.performers.model.database.entity.Stage
import com.briterio.tags.filterByTags

class StageDataProvider : DBDataProvider() {

    private val stages get() = database.getRepository(Stage::class.java)

    fun sync() {
        syncList(Stage::class.java, "stages")
    }

    /** The stages by priority, then name. */
    fun getAllStages(tagsFilter: String?, filterMode: String?): List<Stage> =
        stages.select().orderBy(OrderBy.create("priority", Order.ASC), OrderBy.create("name", Order.ASC)).all()
            .filterByTags(tagsFilter, filterMode) { it.linkedTags }

    /**
     * Matches the query against the name column of the stored stages.
     */
    fun searchStages(query: String): CursorCollection<Stage> = stages.search("name", query)
}
