/*
 * Stores an interest as an ORM entity through InterestsRepository. getId returns the string
 * primary key, so lookups use the id as given.
 */
package com.briterio.interests.model

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.Entity
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.model.Image
import com.briterio.interests.repository.InterestsRepository

/** A subject the user can like in the intake; kept in the "global" database. */
@Entity(repositoryClass = InterestsRepository::class)
class Interest : BaseEntity {
    /**
     * Empty by default. ApiInterest.toInterest sets it, and uses the empty string when the API
     * item has no id.
     */
    @PrimaryKey @Column @JvmField var id: String = ""
    @Column @JvmField var name: String? = null
    @Column @JvmField var summary: String? = null
    @Column @JvmField var image: Image? = null
    @Column @JvmField var priority: Int? = null

    override fun getId() = id
}
