package com.briterio.profile

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.identityproviders.view.ProfileIntakeFragment

/** Opens the profile form on its own; being loaded puts the profile page in the intake. */
class Module : IModule {
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? = when (uri.host) {
        "profile" -> ProfileIntakeFragment()
        else -> null
    }?.apply { arguments = (options ?: Bundle()).apply { loadUriQueryParams(uri) } }
}
