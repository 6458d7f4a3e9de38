package com.briterio.tags.repository

import co.novemberfive.android.orm.base.BaseDatabaseManager
import co.novemberfive.android.orm.base.BaseRepository
import co.novemberfive.android.orm.util.Order
import co.novemberfive.android.orm.util.OrderBy
import com.briterio.base.CoreApp
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag

class TagRepository(dbm: BaseDatabaseManager?) : BaseRepository<Tag>(dbm!!) {

    init {
        // the queries below read the link table, which exists once its repository does
        this.dbm.getRepository(EntityTagLink::class.java)
    }

    /** The tags linked to at least one entity. */
    fun findActiveTags(): List<Tag> = linked("SELECT tag_id FROM EntityTagLink")

    fun findLinkedTags(entityType: String, entityId: String): List<Tag> =
        linked("SELECT tag_id FROM EntityTagLink WHERE entity_type = ? AND entity_id = ?", entityType, entityId)

    private fun linked(tagIds: String, vararg args: Any): List<Tag> =
        select().where("id IN ($tagIds)", *args)
            .orderBy(OrderBy.create("priority", Order.ASC), OrderBy.create("name", Order.ASC)).all()
}

/** The tags linked to the entity of [entityType] with [entityId] in the current edition. */
fun tagsLinkedTo(entityType: String, entityId: String): List<Tag> =
    (DatabaseStorage.get(CoreApp.getInstance()).getRepository(Tag::class.java) as TagRepository)
        .findLinkedTags(entityType, entityId)
