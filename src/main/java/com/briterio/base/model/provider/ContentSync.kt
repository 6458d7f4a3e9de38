/*
 * Runs each content provider's sync in a fixed order on one background thread that start launches.
 * The providers come from DataProviders, so each sync fills the same shared instance that other
 * code gets from DataProviders. start returns at once without waiting for the thread. A sync that
 * throws an Exception is logged, and the syncs after it still run.
 */
package com.briterio.base.model.provider

import android.content.Context
import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.logging.LoggingService
import com.briterio.albums.model.provider.AlbumDataProvider
import com.briterio.edition.model.provider.EditionDataProvider
import com.briterio.fullmap.model.provider.MapOptionsProvider
import com.briterio.interests.provider.InterestsDataProvider
import com.briterio.notification.provider.PushNotificationDataProvider
import com.briterio.performers.model.provider.ArtistDataProvider
import com.briterio.performers.model.provider.StageDataProvider
import com.briterio.playlist.model.provider.PlaylistDataProvider
import com.briterio.pois.model.provider.PoiDataProvider
import com.briterio.sponsors.model.provider.SponsorBannerDataProvider
import com.briterio.practical.model.provider.PracticalDataProvider
import com.briterio.stagehosts.provider.StageHostDataProvider
import com.briterio.vendor.model.provider.VendorDataProvider
import kotlin.concurrent.thread

/** Brings the content in from the festival API when the app starts. */
object ContentSync {

    /**
     * Each entry is a lambda with DataProviders as its receiver, so it can call get directly. The
     * order of this list is the order of the syncs.
     */
    private val syncs = listOf<DataProviders.() -> Unit>(
        { get(EditionDataProvider::class.java).sync() }, // first: the screens start from the edition
        { get(ArtistDataProvider::class.java).sync() },
        { get(StageDataProvider::class.java).sync() },
        { get(StageHostDataProvider::class.java).sync() },
        { get(VendorDataProvider::class.java).sync() },
        { get(PoiDataProvider::class.java).sync() },
        { get(MapOptionsProvider::class.java).sync() },
        { get(PracticalDataProvider::class.java).sync() },
        { get(AlbumDataProvider::class.java).sync() },
        { get(PlaylistDataProvider::class.java).sync() },
        { get(SponsorBannerDataProvider::class.java).sync() },
        { get(PushNotificationDataProvider::class.java).sync() },
        { get(InterestsDataProvider::class.java).sync() }
    )

    /** Syncs every content provider in turn on a background thread; a failure is logged and the next goes on. */
    fun start(context: Context) {
        // Taken on the calling thread. It keeps only the application context, so the thread holds
        // no reference to an activity.
        val dataProviders = DataProviders.from(context)
        // The syncs run one after another on this thread, never in parallel.
        thread(name = "ContentSync") {
            for (sync in syncs) {
                try {
                    // Calls the lambda with dataProviders as its receiver.
                    dataProviders.sync()
                } catch (e: Exception) {
                    // An Error is not caught, so it ends the loop. Here `this` is the ContentSync
                    // object, which is passed as the source of the log entry.
                    ServiceProvider.get(LoggingService::class.java).log(this, e)
                }
            }
        }
    }
}
