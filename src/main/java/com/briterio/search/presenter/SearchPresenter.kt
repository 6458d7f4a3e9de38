/*
 * Searches seven data providers for a query and shows each provider's matches in the search
 * fragment. onQueryChanged records the query and either searches at once or schedules a delayed
 * run 500 ms later, first cancelling any run still pending. When the delayed run fires, it reads
 * mLatestQuery, which holds the newest text, rather than the text it was scheduled with. The
 * providers and the Handler are set in onViewAttached, so searches depend on the view being
 * attached first.
 */
package com.briterio.search.presenter

import android.os.Handler
import android.text.TextUtils

import com.briterio.albums.model.provider.AlbumDataProvider
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.presenter.Presenter
import com.briterio.performers.model.provider.ArtistDataProvider
import com.briterio.performers.model.provider.StageDataProvider
import com.briterio.playlist.model.provider.PlaylistDataProvider
import com.briterio.pois.model.provider.PoiDataProvider
import com.briterio.practical.model.provider.PracticalDataProvider
import com.briterio.search.view.SearchFragment
import com.briterio.vendor.model.provider.VendorDataProvider

class SearchPresenter : Presenter<SearchFragment>() {

    private var mAlbumDataProvider: AlbumDataProvider? = null
    private var mArtistDataProvider: ArtistDataProvider? = null
    private var mPracticalDataProvider: PracticalDataProvider? = null
    private var mPlaylistDataProvider: PlaylistDataProvider? = null
    private var mPoiDataProvider: PoiDataProvider? = null
    private var mStageDataProvider: StageDataProvider? = null
    private var mVendorDataProvider: VendorDataProvider? = null
    /**
     * Overwritten on every query change, so the delayed runnable always sees the newest text when
     * it fires.
     */
    private var mLatestQuery: String? = null
    private var mHandler: Handler? = null

    // Runs the delayed search, only for queries of at least two characters
    private val mThrottleRunnable = Runnable {
        // Stops the run if the view has been detached during the 500 ms delay.
        getView() ?: return@Runnable
        if (!TextUtils.isEmpty(mLatestQuery) && mLatestQuery!!.length >= 2) performSearch(mLatestQuery!!)
    }

    override fun onViewAttached(view: SearchFragment) {
        super.onViewAttached(view)
        // A no-argument Handler binds to the current thread's Looper, so delayed searches run on
        // the thread that attached the view.
        mHandler = Handler()
        mArtistDataProvider = DataProviders.from(view).get(ArtistDataProvider::class.java)
        mPoiDataProvider = DataProviders.from(view).get(PoiDataProvider::class.java)
        mPracticalDataProvider = DataProviders.from(view).get(PracticalDataProvider::class.java)
        mPlaylistDataProvider = DataProviders.from(view).get(PlaylistDataProvider::class.java)
        mAlbumDataProvider = DataProviders.from(view).get(AlbumDataProvider::class.java)
        mStageDataProvider = DataProviders.from(view).get(StageDataProvider::class.java)
        mVendorDataProvider = DataProviders.from(view).get(VendorDataProvider::class.java)
    }

    fun onQueryChanged(query: String, instantSearch: Boolean = false) {
        mLatestQuery = query
        // Cancelling the pending run debounces typing: if "abc" is typed within 500 ms, only "abc"
        // is searched, once. mHandler is null until onViewAttached, so nothing is pending then.
        mHandler?.removeCallbacks(mThrottleRunnable)

        // Instant searches skip the two-character minimum, so even a one-character or empty query
        // is searched right away.
        if (instantSearch) performSearch(mLatestQuery!!)
        else mHandler?.postDelayed(mThrottleRunnable, 500)
    }

    private fun performSearch(query: String) {
        val view = getView() ?: return
        // Clearing first makes each search replace the shown results instead of adding to the
        // previous search's results.
        view.clearResults()

        // The !! calls rely on onViewAttached having set every provider.
        view.addArtistResults(mArtistDataProvider!!.search(query))
        view.addPoiResults(mPoiDataProvider!!.search(query))
        view.addPracticalResults(mPracticalDataProvider!!.search(query))
        view.addPlaylistsResult(mPlaylistDataProvider!!.searchPlaylist(query))
        view.addAlbumsResult(mAlbumDataProvider!!.searchAlbums(query))
        view.addStagesResult(mStageDataProvider!!.searchStages(query))
        view.addVendorResults(mVendorDataProvider!!.search(query))
    }
}
