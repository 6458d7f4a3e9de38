/*
 * Keeps albums in the edition database. sync replaces them with the API's "albums" list, and
 * searchAlbums queries the stored rows by name.
 */
package com.briterio.albums.model.provider

import co.novemberfive.android.collections.collections.observable.CursorCollection
import com.briterio.albums.model.entity.Album
import com.briterio.base.model.provider.DBDataProvider

class AlbumDataProvider : DBDataProvider() {

    fun sync() {
        syncList(Album::class.java, "albums")
    }

    fun searchAlbums(query: String): CursorCollection<Album> = database.getRepository(Album::class.java).search("name", query)
}
