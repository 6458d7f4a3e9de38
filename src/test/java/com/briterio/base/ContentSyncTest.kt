/*
 * Checks content syncing against a server fed with data. The first test points api_base_url at a
 * FestivalApiServer reading stubs/data, subscribes to StageDataProvider, starts ContentSync and
 * waits until the broadcast has arrived and no ContentSync thread is left. It then checks the
 * edition's dates, the lineup and the stages. The second test serves one interests response
 * through TestApp.startApi and checks their order and the pruning of liked interest ids.
 */
package com.briterio.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.briterio.base.model.provider.ContentSync
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.provider.EditionDataProvider
import com.briterio.interests.provider.InterestsDataProvider
import com.briterio.performers.model.provider.ArtistDataProvider
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.performers.model.provider.StageDataProvider
import com.briterio.test.TestApp
import festivalapi.FestivalApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {

    private val providers get() = DataProviders.from(TestApp.app)

    @Test
    fun `the start-up sync stores the stand-in's sample festival and tells the subscribers`() {
        TestApp.startupSynced()
        val server = FestivalApiServer(File("stubs/data"), 0).start()
        // Only the API base URL is pointed at this server.
        TestApp.app.getSharedPreferences("settings", 0).edit().putString("api_base_url", server.url + "api/").commit()
        var heard = 0
        providers.get(StageDataProvider::class.java).subscribe(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { heard++ }
        })
        ContentSync.start(TestApp.app)
        // Waiting for the threads too means the data read below is complete and not partway
        // through the sync.
        TestApp.waitFor { heard > 0 && !Thread.getAllStackTraces().keys.any { it.name == "ContentSync" } }
        server.stop()

        // One sync run notifies a subscriber only once.
        assertEquals(1, heard)
        assertEquals(listOf("Friday", "Saturday"), providers.get(EditionDataProvider::class.java).dates.map { it.name })
        assertEquals(listOf(4, 1, 2, 3), providers.get(ArtistDataProvider::class.java).getLineup(1, null, null).map { it.id })
        assertEquals(listOf("Main Stage", "The Tent", "Garden"), providers.get(StageDataProvider::class.java).getAllStages(null, null).map { it.name })
    }

    @Test
    fun `the interests sync keeps them by priority then name and drops likes of interests that are gone`() {
        val favorites = providers.get(FavoritesDataProvider::class.java)
        // "gone" is not in the served list, so its like should be dropped.
        favorites.likedInterestIds = listOf("b", "gone")
        val api = TestApp.startApi(mapOf("festivals/festival/editions/2026/interests" to
            """[{"id":"c","name":"Camping","priority":2},{"id":"b","name":"Beer","priority":1},{"id":"a","name":"Art","priority":1}]"""))
        val interests = providers.get(InterestsDataProvider::class.java)
        // The checks follow right after stopping the server, so they read whatever sync had stored
        // when it returned.
        interests.sync()
        api.stop()

        assertEquals(listOf("Art", "Beer", "Camping"), interests.interests.map { it.name })
        assertEquals(listOf("b"), favorites.likedInterestIds)
    }
}
