/*
 * Gives typed access to stored Loyalty rows. Construction throws if the database manager is null,
 * and loyalty returns the first selected row.
 */
package com.briterio.loyalty.model.repository

import co.novemberfive.android.orm.base.BaseDatabaseManager
import co.novemberfive.android.orm.base.BaseRepository

import com.briterio.loyalty.model.entity.Loyalty

class LoyaltyRepository(dbm: BaseDatabaseManager?) : BaseRepository<Loyalty>(dbm!!)
{
    val loyalty: Loyalty?
        get() = select().first()
}
