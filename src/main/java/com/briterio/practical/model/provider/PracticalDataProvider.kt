/*
 * sync stores the list named "practicals" as Practical rows, and search matches the query against
 * their name column.
 */
package com.briterio.practical.model.provider

import co.novemberfive.android.collections.collections.observable.CursorCollection
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.practical.model.entity.Practical

class PracticalDataProvider : DBDataProvider() {

    fun sync() {
        syncList(Practical::class.java, "practicals")
    }

    fun search(query: String): CursorCollection<Practical> = database.getRepository(Practical::class.java).search("name", query)
}
