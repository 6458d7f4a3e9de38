package com.briterio.stagehosts.provider

import com.briterio.base.model.provider.DBDataProvider
import com.briterio.edition.model.database.entity.isoTimeIn
import com.briterio.stagehosts.entity.StageHost

class StageHostDataProvider : DBDataProvider() {

    fun sync() {
        syncList(StageHost::class.java, "stagehosts")
    }

    /** The stage hosts starting from [start] (included) to [end] (excluded), both ISO 8601. */
    fun getStageHosts(start: String, end: String): List<StageHost> =
        database.getRepository(StageHost::class.java).select().all().filter { isoTimeIn(it.start_time, start, end) }
}
