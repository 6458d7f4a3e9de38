/*
 * Drives the profile form through the intake activity and through the profile deep link, then
 * checks what ProfileIdentityProvider stores. In the intake, a valid form stores the identity and
 * moves on to the interests page. An invalid or blank email there shows the error and stores
 * nothing. The profile page opened by its link accepts a blank email and stores it as null.
 */
package com.briterio.identityproviders

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.identityProvider.profile.R
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.interests.model.Interest
import com.briterio.interests.view.InterestsIntakeFragment
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileIntakeTest {

    /**
     * A getter, so each access reads the provider again and sees its current identity; the !!
     * fails the test if no provider is registered.
     */
    private val profile get() = IdentityProviderManager.get(ProfileIdentityProvider::class)!!

    private fun View.field(id: Int) = findViewById<EditText>(id)
    private fun View.error() = findViewById<View>(R.id.errorEmailValidation).visibility

    /**
     * Fills the three inputs on the activity's decor view and returns that view, so buttons can be
     * found on it afterwards.
     */
    private fun Activity.fill(first: String, last: String, email: String) = window.decorView.apply {
        field(R.id.inputFirstName).setText(first)
        field(R.id.inputLastName).setText(last)
        field(R.id.inputEmail).setText(email)
    }

    @Test
    fun storesAValidProfileAndTheNextPageFollows() {
        // An interest is stored in the global database before the intake opens, for the interests
        // page that is expected to follow.
        DatabaseStorage.getDatabase(TestApp.app, "global", null).getRepository(Interest::class.java)
            .addOrUpdate(Interest().apply { id = "r"; name = "Rock" })
        val intake = TestApp.intake()
        // The empty last name is expected to be stored as null, not as an empty string.
        val form = intake.fill("Ann", "", "ann@example.com")
        // After this click, the stored identity is expected to have emailMarketingOptIn set to
        // true.
        form.findViewById<View>(R.id.btnPrivacyCheckbox).performClick()
        form.findViewById<View>(R.id.btnAccept).performClick()
        TestApp.idle()

        val identity = profile.identity!!
        assertEquals(listOf("Ann", null, "ann@example.com", true),
            listOf(identity.firstName, identity.lastName, identity.email, identity.emailMarketingOptIn))
        assertTrue(profile.isIntakeShown)
        assertTrue(intake.supportFragmentManager.fragments.single() is InterestsIntakeFragment)
    }

    @Test
    fun anInvalidEmailShowsTheErrorAndStoresNothing() {
        val intake = TestApp.intake()
        val form = intake.fill("Ann", "Lee", "ann@")
        val email = form.field(R.id.inputEmail)
        email.requestFocus()
        // While focused, the email field's parent has this colour as its background; the error
        // stays hidden until focus leaves the field.
        assertEquals(0xFFFCE4EC.toInt(), ((email.parent as View).background as ColorDrawable).color)
        assertEquals(View.GONE, form.error())
        // leaving the field checks it
        form.field(R.id.inputFirstName).requestFocus()
        assertEquals(View.VISIBLE, form.error())

        form.findViewById<View>(R.id.btnAccept).performClick()
        assertNull(profile.identity)
        assertFalse(intake.isFinishing)
    }

    @Test
    fun aBlankEmailIsRefusedInTheIntakeAndPassesOnItsOwnLink() {
        val intake = TestApp.intake()
        intake.fill("Ann", "Lee", "").findViewById<View>(R.id.btnAccept).performClick()
        assertNull(profile.identity)
        assertEquals(View.VISIBLE, intake.window.decorView.error())

        // A stored opt-in of true is expected to show up as a selected privacy box on the linked
        // page.
        profile.storeProfile("Ann", "Lee", "ann@example.com", true)
        val form = TestApp.open("briterio://profile")!!.requireView()
        assertEquals("ann@example.com", form.field(R.id.inputEmail).text.toString())
        assertTrue(form.findViewById<View>(R.id.btnPrivacyCheckbox).isSelected)
        // Clearing the email on the linked page stores a null email and keeps the other fields.
        form.field(R.id.inputEmail).setText("")
        form.findViewById<View>(R.id.btnAccept).performClick()
        assertNull(profile.identity!!.email)
        assertEquals("Lee", profile.identity!!.lastName)
    }
}
