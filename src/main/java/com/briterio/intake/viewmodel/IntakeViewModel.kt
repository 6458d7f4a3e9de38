/*
 * Decides which intake pages a start needs, from module presence, the profile provider's flag, the
 * interests module's preferences and the stored interests.
 */
package com.briterio.intake.viewmodel

import android.content.Context
import com.briterio.base.CoreApp
import com.briterio.base.IModule
import com.briterio.base.Modules
import com.briterio.base.model.provider.DataProviders
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.ProfileIdentityProvider
import com.briterio.identityproviders.view.ProfileIntakeFragment
import com.briterio.intake.IntakeFragment
import com.briterio.interests.provider.InterestsDataProvider
import com.briterio.interests.view.InterestsIntakeFragment

/** Which intake pages a start must show. */
object IntakeViewModel {

    /**
     * Builds the whole page list only to test whether it is empty, so it reads preferences and
     * interests on each call.
     */
    fun shouldShowIntake(context: Context) = intakePages(context).isNotEmpty()

    /** The profile page until it was shown; the interests page until seen, when there are interests. */
    fun intakePages(context: Context): List<Class<out IntakeFragment>> {
        val app = CoreApp.from(context)
        // The check is == false rather than a negation, so a null provider means the profile page
        // is not shown.
        val profile = app.hasModule(Modules.PROFILE) &&
            IdentityProviderManager.get(ProfileIdentityProvider::class)?.isIntakeShown == false
        // If the module or its preferences are missing, the chain gives null, and null == false is
        // false, so the interests page is skipped.
        val interests = app.getModuleFeature(Modules.INTERESTS, IModule::class.java)
            ?.getModuleSharedPrefs(context)?.getBoolean("Intake.Seen", false) == false &&
            DataProviders.from(context).get(InterestsDataProvider::class.java).interests.isNotEmpty()
        // The order is fixed, profile before interests. IntakeActivity shows the pages in list
        // order.
        return listOfNotNull(
            ProfileIntakeFragment::class.java.takeIf { profile },
            InterestsIntakeFragment::class.java.takeIf { interests }
        )
    }
}
