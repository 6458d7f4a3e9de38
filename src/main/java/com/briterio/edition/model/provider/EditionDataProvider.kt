/*
 * Reads the current edition, its parent and its days from the database and refreshes them from the
 * content API. sync fetches the edition, its parent when there is one, and the embedded days, then
 * writes them and syncs tags and tag links. It downloads the splash image when it is not stored
 * yet, and only then calls notifyChanged.
 */
package com.briterio.edition.model.provider

import co.novemberfive.android.application.util.ScreenUtils
import com.briterio.base.model.api.Api
import com.briterio.base.model.api.ContentService
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.model.provider.fetch
import com.briterio.base.model.provider.replaceAll
import com.briterio.edition.model.database.entity.Edition
import com.briterio.edition.model.database.entity.EditionDate
import com.briterio.edition.model.database.entity.getSplashBgFile
import com.briterio.edition.model.database.entity.splashFile
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.provider.ArtistDataProvider
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import java.io.File
import java.net.URL

/** The current edition, its parent edition and its days. */
class EditionDataProvider : DBDataProvider() {

    class CalendarData(val performances: List<Performance>)

    private val editions get() = database.getRepository(Edition::class.java)
    private val editionDates get() = database.getRepository(EditionDate::class.java)

    /**
     * Read from the database on every access, by the edition id Api gives for this context.
     */
    val edition: Edition? get() = editions.find(Api.edition(context))

    val parentEdition: Edition? get() = edition?.parent_id?.let { editions.find(it) }

    /** The days of the edition, by start. */
    val dates: List<EditionDate> get() = editionDates.select().all().sortedBy { it.startMillis }

    fun findEditionDate(id: String): EditionDate? = editionDates.find(id)

    /** The performances of the day [dateId], by start. */
    fun getCalendarData(dateId: Int) =
        CalendarData(DataProviders.from(context).get(ArtistDataProvider::class.java).getLineup(dateId, null, null))

    /**
     * Stores the edition object with its days ("dates"), its parent edition, the edition's tags and
     * their links, and downloads the splash image.
     */
    fun sync() {
        val service = Api.createRestAdapterBuilder(context).build().create(ContentService::class.java)
        val festival = Api.festival(context)
        val json = service.edition(festival, Api.edition(context)).fetch()
        val edition = Api.getGson().fromJson(json, Edition::class.java)
        val parent = edition.parent_id?.let { Api.getGson().fromJson(service.edition(festival, it).fetch(), Edition::class.java) }
        // The days come from the edition JSON itself. A missing dates array gives an empty list.
        val dates = json.getAsJsonArray("dates")?.map { Api.getGson().fromJson(it, EditionDate::class.java) }.orEmpty()

        editions.addOrUpdate(listOfNotNull(edition, parent))
        database.replaceAll(EditionDate::class.java, dates)
        syncList(Tag::class.java, "tags")
        syncList(EntityTagLink::class.java, "entity_tag_links")

        // the image SplashActivity asks for: the edition's, else the parent's
        val width = ScreenUtils.getWidthPx(context)
        val url = edition.splash_image?.getUrl(width) ?: parent?.splash_image?.getUrl(width)
        // Skips the download when a file for this url exists. The file name hashes the url, so a
        // new url downloads again.
        if (url != null && edition.getSplashBgFile(context, url) == null) {
            val file = edition.splashFile(context, url)
            // Written to a .part file and renamed when complete, so getSplashBgFile, which only
            // checks that the file exists, never finds a half-written image.
            val part = File(file.path + ".part")
            file.parentFile?.mkdirs()
            URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
            part.renameTo(file)
        }
        // Called after every write, so listeners read the finished state.
        notifyChanged()
    }
}
