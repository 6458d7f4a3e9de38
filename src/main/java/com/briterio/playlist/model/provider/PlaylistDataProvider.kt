/*
 * sync stores the list named "playlists" as MusicPlaylist rows, and searchPlaylist matches a query
 * against their title column.
 */
package com.briterio.playlist.model.provider

import co.novemberfive.android.collections.collections.observable.CursorCollection
import com.briterio.base.model.model.MusicPlaylist
import com.briterio.base.model.provider.DBDataProvider

class PlaylistDataProvider : DBDataProvider() {

    fun sync() {
        syncList(MusicPlaylist::class.java, "playlists")
    }

    fun searchPlaylist(query: String): CursorCollection<MusicPlaylist> =
        database.getRepository(MusicPlaylist::class.java).search("title", query)
}
