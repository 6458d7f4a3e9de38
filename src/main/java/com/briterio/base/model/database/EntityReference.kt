package com.briterio.base.model.database

import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.CoreApp

/** A stored entity named by its id, looked up in the current edition's database when asked for. */
class EntityReference<T : BaseEntity>(private val entityClass: Class<T>, private val id: String?) {

    fun get(): T? = id?.let { DatabaseStorage.get(CoreApp.getInstance()).getRepository(entityClass).find(it) }
}
