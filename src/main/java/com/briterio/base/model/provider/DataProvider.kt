package com.briterio.base.model.provider

import android.content.BroadcastReceiver
import android.content.Context
import com.briterio.base.util.registerAppReceiver
import com.briterio.base.util.sendAppBroadcast

/**
 * One app-wide source of some content, made by DataProviders. Subscribers hear about every change.
 */
abstract class DataProvider {

    lateinit var context: Context
        private set

    open fun onCreate(context: Context) {
        this.context = context
    }

    private val changedAction get() = javaClass.name

    fun subscribe(receiver: BroadcastReceiver) {
        context.registerAppReceiver(receiver, changedAction)
    }

    fun unsubscribe(receiver: BroadcastReceiver) {
        context.applicationContext.unregisterReceiver(receiver)
    }

    /** Tells the subscribers that the content changed; they hear it on the main thread. */
    fun notifyChanged() {
        context.sendAppBroadcast(changedAction)
    }
}
