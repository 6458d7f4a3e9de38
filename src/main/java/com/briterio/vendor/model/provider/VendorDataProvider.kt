/*
 * Syncs vendors and reads them from the database through the Vendor repository. getAllVendors
 * sorts by name in SQL, then filters by tags in memory. That filter reads each vendor's
 * linkedTags, one query per vendor, and only runs when a filter is given.
 */
package com.briterio.vendor.model.provider

import co.novemberfive.android.collections.collections.observable.CursorCollection
import co.novemberfive.android.orm.util.Order
import co.novemberfive.android.orm.util.OrderBy
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.tags.filterByTags
import com.briterio.vendor.model.entity.Vendor

class VendorDataProvider : DBDataProvider() {

    /**
     * A getter, so the repository is fetched from the database on each use rather than held.
     */
    private val vendors get() = database.getRepository(Vendor::class.java)

    fun sync() {
        syncList(Vendor::class.java, "vendors")
    }

    fun find(vendorId: String): Vendor? = vendors.find(vendorId)

    /** The vendors by name. */
    fun getAllVendors(tagsFilter: String?, filterMode: String?): List<Vendor> =
        vendors.select().orderBy(OrderBy.create("name", Order.ASC)).all().filterByTags(tagsFilter, filterMode) { it.linkedTags }

    fun search(query: String): CursorCollection<Vendor> = vendors.search("name", query)
}
