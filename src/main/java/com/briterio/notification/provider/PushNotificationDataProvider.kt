/*
 * Keeps the notifications' read flag, which the device alone sets, across syncs.
 */
package com.briterio.notification.provider

import com.briterio.base.model.provider.DBDataProvider
import com.briterio.notification.entity.PushNotification

class PushNotificationDataProvider : DBDataProvider() {

    private val notifications get() = database.getRepository(PushNotification::class.java)

    /** Replaces the notifications with the API's; the ones read stay read. */
    fun sync() {
        // Read ids are collected before syncList replaces the rows.
        val readIds = notifications.select().where("isUnread = 0").all().map { it.id }
        syncList(PushNotification::class.java, "notifications")
        // Ids that the new list no longer holds drop out, because find gives null for them.
        markRead(readIds.mapNotNull { notifications.find(it) })
    }

    fun findById(id: String?): PushNotification? = id?.let { notifications.find(it) }

    fun markAsRead(notification: PushNotification) {
        // Only this public path calls notifyChanged itself; sync's re-marking does not.
        markRead(listOf(notification))
        notifyChanged()
    }

    private fun markRead(read: List<PushNotification>) {
        read.forEach { it.isUnread = false }
        notifications.addOrUpdate(read)
    }
}
