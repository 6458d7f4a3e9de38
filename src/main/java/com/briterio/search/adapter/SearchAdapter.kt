/*
 * Builds one flat RecyclerView list out of up to seven separately loaded search result
 * collections, one section per entity kind. Each add method swaps in its collection and redraws
 * everything. getItemCount sums all section sizes. getItemViewType and onBindViewHolder walk
 * viewTypeOrder, adding up section sizes to find which section a flat position falls in and its
 * offset inside that section. setContext reorders the sections so the kind matching the caller's
 * context comes first, and close releases every collection that was set.
 */
package com.briterio.search.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.novemberfive.android.collections.collections.observable.CursorCollection

import com.briterio.albums.model.entity.Album
import com.briterio.base.model.model.MusicPlaylist
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Stage
import com.briterio.pois.model.database.entity.Poi
import com.briterio.practical.model.entity.Practical
import com.briterio.search.viewholder.AlbumViewHolder
import com.briterio.search.viewholder.ArtistViewHolder
import com.briterio.search.viewholder.PlaylistViewHolder
import com.briterio.search.viewholder.PoiViewHolder
import com.briterio.search.viewholder.PracticalViewHolder
import com.briterio.search.viewholder.StageViewHolder
import com.briterio.search.viewholder.VendorViewHolder
import com.briterio.vendor.model.entity.Vendor

class SearchAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes shared by onCreateViewHolder, getItemViewType and setContext. TYPE_CARD and
     * TYPE_NOTIFICATION are only accepted by setContext and have no section of their own.
     * TYPE_UNKNOWN is what getItemViewType returns for positions past every section.
     */
    companion object {
        const val TYPE_UNKNOWN = -1
        const val TYPE_ARTIST = 0
        const val TYPE_POI = 1
        const val TYPE_PRACTICAL = 2
        const val TYPE_PLAYLIST = 3
        const val TYPE_ALBUM = 4
        const val TYPE_STAGE = 5
        const val TYPE_CARD = 6
        const val TYPE_NOTIFICATION = 7
        const val TYPE_VENDOR = 8
    }

    /**
     * Each collection stays null until its add method is called, and a null collection counts as
     * zero rows in every size calculation.
     */
    private var mArtists: CursorCollection<Artist>? = null
    private var mPois: CursorCollection<Poi>? = null
    private var mPractical: CursorCollection<Practical>? = null
    private var mPlaylists: CursorCollection<MusicPlaylist>? = null
    private var mAlbums: CursorCollection<Album>? = null
    private var mStages: CursorCollection<Stage>? = null
    private var mVendors: CursorCollection<Vendor>? = null

    // Order in which the result sections are laid out in the list
    var viewTypeOrder: List<Int> =
        listOf(TYPE_ARTIST, TYPE_STAGE, TYPE_POI, TYPE_PRACTICAL, TYPE_PLAYLIST, TYPE_ALBUM, TYPE_VENDOR)

    /**
     * Codes without a case, including TYPE_UNKNOWN, fall through to a PracticalViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ARTIST -> ArtistViewHolder.from(parent.context, parent)
            TYPE_POI -> PoiViewHolder.from(parent.context, parent)
            TYPE_PRACTICAL -> PracticalViewHolder.from(parent.context, parent)
            TYPE_PLAYLIST -> PlaylistViewHolder.from(parent.context, parent)
            TYPE_ALBUM -> AlbumViewHolder.from(parent.context, parent)
            TYPE_STAGE -> StageViewHolder.from(parent.context, parent)
            TYPE_VENDOR -> VendorViewHolder.from(parent.context, parent)
            else -> PracticalViewHolder.from(parent.context, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Example with the default order, 3 artists and 2 stages, binding position 4: the artist
        // section ends at 3, so start becomes 3. The stage section ends at 5, so position 4 binds
        // mStages item 4 - 3 = 1.
        var start = 0
        for (viewType in viewTypeOrder) {
            // Codes with no backing collection are skipped without moving start, so they take up
            // no rows.
            val count = when (viewType) {
                TYPE_ARTIST -> (mArtists?.size() ?: 0)
                TYPE_POI -> (mPois?.size() ?: 0)
                TYPE_PRACTICAL -> (mPractical?.size() ?: 0)
                TYPE_PLAYLIST -> (mPlaylists?.size() ?: 0)
                TYPE_ALBUM -> (mAlbums?.size() ?: 0)
                TYPE_STAGE -> (mStages?.size() ?: 0)
                TYPE_VENDOR -> (mVendors?.size() ?: 0)
                else -> continue
            }
            val end = start + count
            // Positions before start were already claimed by earlier sections, so the first
            // section whose end passes the position owns it.
            if (position < end ) {
                when(viewType) {
                    // The collection cannot be null here, because a null collection gives a zero
                    // count, which never satisfies position < end. The is check binds only when
                    // the holder kind matches the section and otherwise leaves the holder as it
                    // is.
                    TYPE_ARTIST -> if (holder is ArtistViewHolder) holder.bind(mArtists!!.getItem(position - start)!!)
                    TYPE_POI -> if (holder is PoiViewHolder) holder.bind(mPois!!.getItem(position - start)!!)
                    TYPE_PRACTICAL -> if (holder is PracticalViewHolder) holder.bind(mPractical!!.getItem(position - start)!!)
                    TYPE_PLAYLIST -> if (holder is PlaylistViewHolder) holder.bind(mPlaylists!!.getItem(position - start)!!)
                    TYPE_ALBUM -> if (holder is AlbumViewHolder) holder.bind(mAlbums!!.getItem(position - start)!!)
                    TYPE_STAGE -> if (holder is StageViewHolder) holder.bind(mStages!!.getItem(position - start)!!)
                    TYPE_VENDOR -> if (holder is VendorViewHolder) holder.bind(mVendors!!.getItem(position - start)!!)
                }
                // Stops at the first owning section so that later sections are never bound to this
                // row.
                break
            }
            start = end
        }
    }

    /**
     * Repeats the section walk in onBindViewHolder, so a change to how one method counts or orders
     * sections must be made in the other too, or rows would get holders of the wrong kind.
     */
    override fun getItemViewType(position: Int): Int {
        var start = 0
        for (viewType in viewTypeOrder) {
            val count = when (viewType) {
                TYPE_ARTIST -> (mArtists?.size() ?: 0)
                TYPE_POI -> (mPois?.size() ?: 0)
                TYPE_PRACTICAL -> (mPractical?.size() ?: 0)
                TYPE_PLAYLIST -> (mPlaylists?.size() ?: 0)
                TYPE_ALBUM -> (mAlbums?.size() ?: 0)
                TYPE_STAGE -> (mStages?.size() ?: 0)
                TYPE_VENDOR -> (mVendors?.size() ?: 0)
                else -> continue
            }
            val end = start + count
            if (position < end ) {
                return viewType
            }
            start = end
        }
        // Reached only when position is at or beyond the sum of all section sizes.
        return TYPE_UNKNOWN
    }

    /**
     * Ignores viewTypeOrder. Every order list set in this class names all seven kinds, so this
     * total equals the rows the section walk can reach.
     */
    override fun getItemCount(): Int {
        return (mArtists?.size() ?: 0) +
                (mPois?.size() ?: 0) +
                (mPractical?.size() ?: 0) +
                (mPlaylists?.size() ?: 0) +
                (mAlbums?.size() ?: 0) +
                (mStages?.size() ?: 0) +
                (mVendors?.size() ?: 0 )

    }

    /**
     * Any code without a case leaves the current order unchanged. No notify call follows, so the
     * new order appears only once the list next rebinds, for example after an add method.
     */
    fun setContext(type : Int) {
        when(type) {
            TYPE_ARTIST -> viewTypeOrder =  listOf(TYPE_ARTIST, TYPE_PLAYLIST, TYPE_STAGE, TYPE_POI, TYPE_VENDOR, TYPE_PRACTICAL,  TYPE_ALBUM)
            TYPE_PRACTICAL -> viewTypeOrder =  listOf(TYPE_PRACTICAL, TYPE_ARTIST, TYPE_STAGE, TYPE_POI, TYPE_VENDOR, TYPE_PLAYLIST,  TYPE_ALBUM)
            TYPE_STAGE -> viewTypeOrder =  listOf(TYPE_STAGE, TYPE_POI, TYPE_VENDOR, TYPE_ARTIST, TYPE_PLAYLIST, TYPE_PRACTICAL,  TYPE_ALBUM)
            TYPE_POI -> viewTypeOrder =  listOf(TYPE_POI, TYPE_VENDOR, TYPE_STAGE, TYPE_PRACTICAL, TYPE_ARTIST, TYPE_PLAYLIST,  TYPE_ALBUM)
            TYPE_VENDOR -> viewTypeOrder =  listOf(TYPE_VENDOR, TYPE_POI, TYPE_STAGE, TYPE_PRACTICAL, TYPE_ARTIST, TYPE_PLAYLIST,  TYPE_ALBUM)
            TYPE_ALBUM -> viewTypeOrder =  listOf(TYPE_ALBUM, TYPE_PLAYLIST, TYPE_ARTIST, TYPE_STAGE, TYPE_PRACTICAL, TYPE_POI,  TYPE_VENDOR)
            // Card and notification contexts both put practical results first.
            TYPE_CARD, TYPE_NOTIFICATION-> viewTypeOrder =  listOf(TYPE_PRACTICAL, TYPE_ARTIST, TYPE_STAGE, TYPE_POI, TYPE_PLAYLIST, TYPE_ALBUM,  TYPE_VENDOR)
        }
    }

    /**
     * Replaces any earlier artist collection rather than merging into it, and redraws the whole
     * list because every section laid out after this one may shift.
     */
    fun addArtistResults(results: CursorCollection<Artist>) {
        mArtists = results
        notifyDataSetChanged()
    }


    fun addPoiResults(results: CursorCollection<Poi>) {
        mPois = results
        notifyDataSetChanged()
    }

    fun addPracticalResults(results: CursorCollection<Practical>) {
        mPractical = results
        notifyDataSetChanged()
    }


    fun addPlaylistResults(playlists: CursorCollection<MusicPlaylist>) {
        mPlaylists = playlists
        notifyDataSetChanged()
    }

    fun addAlbumResults(albums: CursorCollection<Album>) {
        mAlbums = albums
        notifyDataSetChanged()
    }

    fun addStageResults(stages: CursorCollection<Stage>) {
        mStages = stages
        notifyDataSetChanged()
    }

    fun addVendorResults(vendors: CursorCollection<Vendor>) {
        mVendors = vendors
        notifyDataSetChanged()
    }


    /**
     * Closes every collection that has been set. The fields keep their references afterward, so
     * the adapter still reports their sizes.
     */
    fun close() {
        mArtists?.close()
        mPois?.close()
        mPractical?.close()
        mPlaylists?.close()
        mAlbums?.close()
        mStages?.close()
        mVendors?.close()
    }

}
