/*
 * Exercises the interests page both as the intake step after the profile and as its own page
 * opened from a link. Before each test, a local API serves three interests, which are synced into
 * InterestsDataProvider. Likes toggle on screen but reach FavoritesDataProvider only on Save. Both
 * Save and Skip set the module's Intake.Seen flag, which reads false when unset.
 */
package com.briterio.interests

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briterio.base.IModule
import com.briterio.base.Modules
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.HomeActivity
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.identityproviders.ProfileIdentityProvider
import com.briterio.interests.provider.InterestsDataProvider
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterestsIntakeTest {

    private val app get() = TestApp.app
    private val favorites get() = DataProviders.from(app).get(FavoritesDataProvider::class.java)
    private val seen
        get() = app.getModuleFeature(Modules.INTERESTS, IModule::class.java)!!.getModuleSharedPrefs(app)!!
            .getBoolean("Intake.Seen", false)

    /** Three interests come from the API; the profile page was done before. */
    @Before
    fun interests() {
        // The rows below are expected after the header in the order Food, Jazz, Rock.
        val api = TestApp.startApi(mapOf("festivals/festival/editions/2026/interests" to
            """[{"id":"r","name":"Rock","priority":2},{"id":"j","name":"Jazz","priority":1},{"id":"f","name":"Food","priority":1}]"""))
        DataProviders.from(app).get(InterestsDataProvider::class.java).sync()
        // The API is stopped once the sync returns, so the tests work from the stored interests.
        api.stop()
        IdentityProviderManager.get(ProfileIdentityProvider::class)!!.setIntakeShown()
    }

    /** The header row, then one row per interest, laid out anew (no change animations, which add rows). */
    private fun RecyclerView.rows(): List<View> {
        itemAnimator = null
        val size = View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY)
        measure(size, size)
        layout(0, 0, 1500, 1500)
        return children.toList()
    }

    /**
     * Drops the header row, giving one flag per interest in row order: Food, Jazz, Rock.
     */
    private fun RecyclerView.liked() = rows().drop(1).map { it.findViewById<View>(R.id.favoriteBtn).isSelected }

    @Test
    fun selectsOneAllOrNoneAndSavesTheLikes() {
        val intake = TestApp.intake()
        // The toolbar is hidden in the intake but shown on the page opened by its own link, as the
        // last test checks.
        assertEquals(View.GONE, intake.findViewById<View>(R.id.toolbar).visibility)
        val list = intake.findViewById<RecyclerView>(R.id.listview)
        assertEquals(listOf("All interests", "Food", "Jazz", "Rock"),
            list.rows().map { it.findViewById<TextView>(R.id.interestTitle).text.toString() })

        // Index 2 is Jazz (header, Food, Jazz); tapping the whole row toggles its like.
        list.rows()[2].performClick()
        assertEquals(listOf(false, true, false), list.liked())
        // The header's button likes every interest when not all are liked, and clears them all
        // when they are, as the next steps show.
        list.rows()[0].findViewById<View>(R.id.favoriteBtn).performClick()
        assertEquals(listOf(true, true, true), list.liked())
        assertEquals(com.briterio.base.R.drawable.icon_fav_interest_all_active,
            shadowOf(list.rows()[0].findViewById<ImageView>(R.id.favoriteBtn).drawable).createdFromResId)
        list.rows()[0].findViewById<View>(R.id.favoriteBtn).performClick()
        assertEquals(listOf(false, false, false), list.liked())
        // Liking Rock changes only the screen; the provider stays empty until Save.
        list.rows()[3].findViewById<View>(R.id.favoriteBtn).performClick()
        assertEquals(emptyList<String>(), favorites.likedInterestIds)

        intake.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(listOf("r"), favorites.likedInterestIds)
        assertTrue(seen)
        // Saving from the intake is expected to start HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(intake).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectionOutlivesARecreatedIntake() {
        TestApp.intake().findViewById<RecyclerView>(R.id.listview).rows()[2].performClick()
        // The Jazz like was never saved, yet it is expected to survive the recreated activity.
        TestApp.controller.recreate()
        TestApp.idle()
        assertEquals(listOf(false, true, false), TestApp.controller.get().findViewById<RecyclerView>(R.id.listview).liked())
    }

    @Test
    fun skipStoresNothing() {
        val intake = TestApp.intake()
        // Food is liked on screen; Skip then discards it but still sets the flag and finishes the
        // intake.
        intake.findViewById<RecyclerView>(R.id.listview).rows()[1].performClick()
        intake.findViewById<View>(R.id.btnSkip).performClick()
        assertEquals(emptyList<String>(), favorites.likedInterestIds)
        assertTrue(seen)
        assertTrue(intake.isFinishing)
    }

    @Test
    fun onItsOwnLinkStartsFromTheStoredLikes() {
        // Stored likes preselect their rows on the linked page; saving adds Rock (row 3) to Jazz,
        // and a set is compared because the order is not asserted.
        favorites.likedInterestIds = listOf("j")
        val page = TestApp.open("briterio://interests")!!.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.toolbar).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.btnSkip).visibility)
        val list = page.findViewById<RecyclerView>(R.id.listview)
        assertEquals(listOf(false, true, false), list.liked())
        list.rows()[3].performClick()
        page.findViewById<View>(R.id.btnSave).performClick()
        assertEquals(setOf("j", "r"), favorites.likedInterestIds.toSet())
    }
}
