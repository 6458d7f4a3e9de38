package com.briterio.identityproviders

import android.content.Context
import com.briterio.base.CoreApp
import com.briterio.base.model.api.Api
import com.briterio.identityprovider.IdentityProviderManager

/** The identity the user gives in the profile form, kept on the device. */
class ProfileIdentityProvider {

    class Identity(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val emailMarketingOptIn: Boolean
    )

    private val context: Context get() = CoreApp.getInstance()
    private val prefs get() = context.getSharedPreferences("ProfileIdentityProvider", Context.MODE_PRIVATE)

    val identity: Identity?
        get() = prefs.getString("identity", null)?.let { Api.getGson().fromJson(it, Identity::class.java) }

    val isIntakeShown: Boolean get() = prefs.getBoolean("intakeShown", false)

    fun setIntakeShown() {
        prefs.edit().putBoolean("intakeShown", true).apply()
    }

    /** Stores the identity and tells the app that the login state changed. */
    fun storeProfile(firstName: String?, lastName: String?, email: String?, emailMarketingOptIn: Boolean) {
        prefs.edit().putString("identity", Api.getGson().toJson(Identity(firstName, lastName, email, emailMarketingOptIn))).apply()
        IdentityProviderManager.notifyLoginStateChanged(context)
    }
}
