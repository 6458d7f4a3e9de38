package com.briterio.base.model.provider

import co.novemberfive.android.orm.base.BaseDatabaseManager
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.api.Api
import com.briterio.base.model.api.ContentService
import com.briterio.base.model.database.DatabaseStorage
import retrofit2.Call

/**
 * A provider whose content lives in the database and is synced from the festival API.
 */
abstract class DBDataProvider : DataProvider() {

    /** The current edition's database. */
    val database: BaseDatabaseManager get() = DatabaseStorage.get(context)

    /**
     * Replaces the stored rows of [entityClass] with the list the API gives for [key], then tells
     * the subscribers. Throws when the API cannot be read.
     */
    protected fun <T : BaseEntity> syncList(entityClass: Class<T>, key: String) {
        val json = Api.createRestAdapterBuilder(context).build().create(ContentService::class.java)
            .list(Api.festival(context), Api.edition(context), key).fetch()
        database.replaceAll(entityClass, json.map { Api.getGson().fromJson(it, entityClass) })
        notifyChanged()
    }
}

/** The body of the API's answer; throws when the API cannot be read. */
fun <T> Call<T>.fetch(): T = execute().let { it.body() ?: throw IllegalStateException("${request().url()}: HTTP ${it.code()}") }

/** Replaces the stored rows of [entityClass] with [items], in one transaction. */
fun <T : BaseEntity> BaseDatabaseManager.replaceAll(entityClass: Class<T>, items: List<T>) {
    val repository = getRepository(entityClass)
    database.beginTransaction()
    try {
        repository.deleteAll()
        repository.addOrUpdate(items)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }
}
