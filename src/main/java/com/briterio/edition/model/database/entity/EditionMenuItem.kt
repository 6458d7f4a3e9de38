package com.briterio.edition.model.database.entity

/** An entry of the home screen's bottom bar. */
class EditionMenuItem {
    @JvmField var title: String? = null
    @JvmField var link: ItemLink? = null
}
