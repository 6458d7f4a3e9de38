/*
 * Keeps one lazily created instance per provider class and wraps the app broadcast for login-state
 * changes. Registering and notifying use the same action string, so receivers registered here hear
 * notifyLoginStateChanged.
 */
package com.briterio.identityprovider

import android.content.BroadcastReceiver
import android.content.Context
import com.briterio.base.util.registerAppReceiver
import com.briterio.base.util.sendAppBroadcast
import kotlin.reflect.KClass

/** The identity providers of the app, one of each, and the broadcast of login-state changes. */
object IdentityProviderManager {

    private const val ACTION_LOGIN_STATE_CHANGED = "IdentityProviderManager.LoginStateChanged"

    private val providers = mutableMapOf<KClass<*>, Any>()

    fun <T : Any> get(providerClass: KClass<T>): T? = synchronized(providers) {
        // The first call for a class creates it through its public no-argument constructor.
        // getOrPut runs under the lock, so later calls, from any thread, get that same instance.
        providerClass.java.cast(providers.getOrPut(providerClass) { providerClass.java.newInstance() })
    }

    fun registerLoginStateChanged(context: Context, receiver: BroadcastReceiver) {
        context.registerAppReceiver(receiver, ACTION_LOGIN_STATE_CHANGED)
    }

    fun notifyLoginStateChanged(context: Context) {
        context.sendAppBroadcast(ACTION_LOGIN_STATE_CHANGED)
    }
}
