package com.briterio.base.view

import com.briterio.edition.model.database.entity.EditionDate

/** A day of the day selector, shown by its name. */
class EditionDateEntry(val date: EditionDate) {
    override fun toString() = date.name.orEmpty()
}
