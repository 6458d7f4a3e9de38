/*
 * Gives Interest a BaseRepository. The manager must be non-null, or !! throws
 * NullPointerException.
 */
package com.briterio.interests.repository

import co.novemberfive.android.orm.base.BaseDatabaseManager
import co.novemberfive.android.orm.base.BaseRepository
import com.briterio.interests.model.Interest

class InterestsRepository(dbm: BaseDatabaseManager?) : BaseRepository<Interest>(dbm!!)
