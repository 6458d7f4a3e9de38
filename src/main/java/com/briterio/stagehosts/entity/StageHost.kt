/*
 * An ORM-mapped row keyed by its integer id. The start and end times stay ISO 8601 text, which
 * StageHostDataProvider filters through isoTimeIn.
 */
package com.briterio.stagehosts.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity

/** Who hosts the stage [stage_id] from [start_time] to [end_time] (ISO 8601). */
class StageHost : BaseEntity {
    @PrimaryKey @Column @JvmField var id: Int = 0
    @Column @JvmField var stage_id: Int? = null
    @Column @JvmField var name: String? = null
    @Column @JvmField var start_time: String? = null
    @Column @JvmField var end_time: String? = null

    override fun getId() = id.toString()
}
