package com.briterio.base

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import com.briterio.base.view.CoreFragment

/**
 * A feature of the app, loaded by CoreApp as `<codename>.Module`. It may answer in-app links with
 * the screen that shows them.
 */
interface IModule {

    fun onCreate(context: Context) {}

    /** The screen for [uri], or null when the link is not this module's. */
    fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = null

    /** The module's own preferences. */
    fun getModuleSharedPrefs(ctx: Context): SharedPreferences? =
        ctx.getSharedPreferences(javaClass.name, Context.MODE_PRIVATE)
}
