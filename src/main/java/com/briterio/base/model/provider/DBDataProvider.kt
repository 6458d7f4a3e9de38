package com.briterio.base.model.provider

import co.novemberfive.android.orm.base.BaseDatabaseManager
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.base.model.api.Api
import com.briterio.base.model.api.ContentService
import com.briterio.base.model.database.DatabaseStorage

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
    protected fun <T : BaseEntity> syncList(entityClass: Class<T>, key: String, database: BaseDatabaseManager = this.database): List<T> {
        val response = Api.createRestAdapterBuilder(context).build().create(ContentService::class.java)
            .list(Api.festival(context), Api.edition(context), key).execute()
        val json = response.body() ?: throw IllegalStateException("$key: HTTP ${response.code()}")
        val items = json.map { Api.getGson().fromJson(it, entityClass) }
        val repository = database.getRepository(entityClass)
        database.database.beginTransaction()
        try {
            repository.deleteAll()
            repository.addOrUpdate(items)
            database.database.setTransactionSuccessful()
        } finally {
            database.database.endTransaction()
        }
        notifyChanged()
        return items
    }
}
