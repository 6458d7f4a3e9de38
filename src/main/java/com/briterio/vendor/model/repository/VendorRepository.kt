/*
 * Vendor's repository, adding nothing to BaseRepository; a null dbm throws at construction.
 */
package com.briterio.vendor.model.repository

import co.novemberfive.android.orm.base.BaseDatabaseManager
import co.novemberfive.android.orm.base.BaseRepository
import com.briterio.vendor.model.entity.Vendor

class VendorRepository(dbm: BaseDatabaseManager?) : BaseRepository<Vendor>(dbm!!)
