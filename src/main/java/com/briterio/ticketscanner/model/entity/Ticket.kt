/*
 * An ORM row for one ticket, keyed by its string id. TicketDataProvider stores the API's answer
 * here, and TicketFragment shows its title, holder and code.
 */
package com.briterio.ticketscanner.model.entity

import co.novemberfive.android.orm.annotation.Column
import co.novemberfive.android.orm.annotation.PrimaryKey
import co.novemberfive.android.orm.base.BaseEntity

/** A ticket the user added to the app. */
class Ticket : BaseEntity {
    @PrimaryKey @Column @JvmField var id: String? = null
    @Column @JvmField var title: String? = null
    @Column @JvmField var holder: String? = null
    @Column @JvmField var code: String? = null

    override fun getId() = id.toString()
}
