package com.briterio.base.model.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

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
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(changedAction))
    }

    fun unsubscribe(receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /** Tells the subscribers that the content changed; they hear it on the main thread. */
    fun notifyChanged() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(changedAction))
    }
}
