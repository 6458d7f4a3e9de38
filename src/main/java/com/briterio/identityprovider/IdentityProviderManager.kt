package com.briterio.identityprovider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.reflect.KClass

/** The identity providers of the app, one of each, and the broadcast of login-state changes. */
object IdentityProviderManager {

    private const val ACTION_LOGIN_STATE_CHANGED = "IdentityProviderManager.LoginStateChanged"

    private val providers = mutableMapOf<KClass<*>, Any>()

    fun <T : Any> get(providerClass: KClass<T>): T? = synchronized(providers) {
        providerClass.java.cast(providers.getOrPut(providerClass) { providerClass.java.newInstance() })
    }

    fun registerLoginStateChanged(context: Context, receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(ACTION_LOGIN_STATE_CHANGED))
    }

    fun notifyLoginStateChanged(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_LOGIN_STATE_CHANGED))
    }
}
