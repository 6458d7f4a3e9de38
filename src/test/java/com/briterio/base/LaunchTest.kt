/*
 * Checks what the splash screen opens next and which modules are turned on. launch builds
 * SplashActivity with an optional link, advances the main looper's clock by the given time and
 * returns the next started intent. Without a link, the first launch reaches IntakeActivity and a
 * later one, after setIntakeShown, reaches HomeActivity with no data; with a link, the target
 * comes with no wait. The Modules checks cover modules that are disabled on this host and inputs
 * that are null or empty.
 */
package com.briterio.base

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.briterio.base.view.HomeActivity
import com.briterio.edition.model.database.entity.Edition
import com.briterio.edition.model.database.entity.EditionMenuItem
import com.briterio.edition.model.database.entity.ItemLink
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.ProfileIdentityProvider
import com.briterio.intake.view.IntakeActivity
import com.briterio.splash.SplashActivity
import com.briterio.stages.view.StagesFragment
import com.briterio.test.TestApp
import com.briterio.vendors.fragment.VendorsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Builds a menu item that holds only an internal link.
     */
    private fun menuItem(url: String) = EditionMenuItem().apply { link = ItemLink().apply { internal_url = url } }

    /** Launches the splash (with [link]) and returns the activity it starts, once [waitMs] passed. */
    private fun launch(link: String?, waitMs: Long): Intent? {
        // With no link the intent carries no data, just like a plain launch from the launcher.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN, link?.let(Uri::parse))).setup().get()
        // idleFor moves the clock ahead by waitMs and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun `the first start shows the intake after the splash, a later one the home screen's first menu item`() {
        TestApp.store(Edition().apply { id = "2026"; menu_items = listOf(menuItem("briterio://friends"), menuItem("briterio://vendors"), menuItem("briterio://stages")) })
        // Nothing is started at 2900 ms but the intake is at 3000 ms, so the splash's wait ends in
        // between.
        assertNull(launch(null, 2900))
        assertEquals(IntakeActivity::class.java.name, launch(null, 3000)!!.component!!.className)

        IdentityProviderManager.get(ProfileIdentityProvider::class)!!.setIntakeShown()
        val next = launch(null, 3000)!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertNull(next.data)
        // The friends item is left out, so the second item, vendors, is the first screen shown.
        assertTrue(TestApp.open(null) is VendorsFragment)
        // "friends" needs Google services, which this host lacks: its item is left out
        assertEquals(2, TestApp.home.findViewById<android.view.ViewGroup>(R.id.bottomBar).childCount)
    }

    @Test
    fun `a launch with a link skips the wait and reaches that screen`() {
        IdentityProviderManager.get(ProfileIdentityProvider::class)!!.setIntakeShown()
        // With a wait of 0 the next activity is already started, and the link is passed on
        // unchanged as its data.
        val next = launch("briterio://stages?nav_title=Podia", 0)!!
        assertEquals("briterio://stages?nav_title=Podia", next.dataString)
        TestApp.open(next.dataString!!)
        assertTrue(TestApp.shown() is StagesFragment)
        // A host with no screen behind it makes open return false.
        assertFalse(TestApp.app.open(TestApp.home, Uri.parse("briterio://nowhere")))
    }

    @Test
    fun `modules needing Google services are disabled on a host without them`() {
        // ENABLED_MODULES is read only after initialize.
        Modules.initialize()
        assertFalse(Modules.FRIENDFINDER in Modules.ENABLED_MODULES)
        assertTrue(Modules.moduleIsDisabled(Modules.GEO_REGIONS))
        assertFalse(Modules.moduleIsDisabled(Modules.LINEUP))
        // A null module name and a menu item with no link both count as enabled.
        assertFalse(Modules.moduleIsDisabled(null as String?))
        assertFalse(Modules.moduleIsDisabled(EditionMenuItem()))
    }
}
