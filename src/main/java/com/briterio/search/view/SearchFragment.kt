/*
 * A search screen whose toolbar SearchView passes each trimmed query to a presenter held in the
 * companion object, so every instance shares it. Results come back through the add…Results
 * methods, which append one cursor-backed group to a SearchAdapter and then call checkEmptyState
 * to choose between a prompt, a "no results" message and the list. clearResults closes the current
 * adapter and builds an empty one, so a new search never shows old groups. Active tags are shown
 * as chips that fill in and submit the query. onViewCreated must bind the views and attach the
 * presenter before any results arrive, because the result methods dereference the list and adapter
 * with !!.
 */
package com.briterio.search.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.collections.collections.observable.CursorCollection
import com.briterio.albums.model.entity.Album
import com.briterio.base.R
import com.briterio.base.analytics.Analytics
import com.briterio.base.databinding.SearchActivitySearchBinding
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.base.model.model.MusicPlaylist
import com.briterio.base.util.StyleUtil
import com.briterio.base.view.CoreFragment
import com.briterio.base.view.TagsFlowLayout
import com.briterio.performers.model.database.entity.Artist
import com.briterio.performers.model.database.entity.Stage
import com.briterio.pois.model.database.entity.Poi
import com.briterio.practical.model.entity.Practical
import com.briterio.search.adapter.SearchAdapter
import com.briterio.search.presenter.SearchPresenter
import com.briterio.tags.entity.EntityTagLink
import com.briterio.tags.entity.Tag
import com.briterio.tags.repository.TagRepository
import com.briterio.vendor.model.entity.Vendor
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener

class SearchFragment : CoreFragment(R.layout.search_activity_search) {

    private lateinit var binding: SearchActivitySearchBinding

    /**
     * View references stay null until onViewCreated assigns them; clearResults checks mSearchView
     * to tell whether that has happened yet.
     */
    private var mSearchView: SearchView? = null
    private var mRootView: View? = null
    private var listResults: RecyclerView? = null
    private var mAdapter: SearchAdapter? = null
    private var emptyContainer: View? = null
    private var mTxtEmptyTitle: TextView? = null
    private var mTxtEmptyDescription: TextView? = null
    private var mTagsFlowLayout: TagsFlowLayout? = null
    private var searchResultsTitleContainer: ViewGroup? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SearchActivitySearchBinding.bind(view)
        mRootView = binding.rootView
        binding.toolbar.inflateMenu(R.menu.search_activity_menu)
        binding.toolbar.setOnMenuItemClickListener(this)
        val searchItem = binding.toolbar.menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        mSearchView = searchView
        searchView.queryHint = getString(R.string.search_title)
        // Setting isIconified to false opens the field straight away instead of showing only the
        // search icon.
        searchView.isIconified = false
        val context = requireContext()
        val textColor =
            StyleUtil.getColorFromStyle(context, R.style.search_searchfield_title, android.R.attr.textColor, Color.WHITE)
        // The text field and close button are SearchView internals looked up by their AppCompat
        // ids, so each lookup is null-checked before it is tinted.
        val textView = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        if (textView != null) {
            textView.setTextColor(textColor)
        }
        val closeButton = searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        if (closeButton != null) {
            closeButton.setColorFilter(textColor)
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Analytics.getAnalytics().trackSearchStart(query)
                // Returning false leaves the SearchView's default submit handling in place; the
                // query already reached the presenter through onQueryTextChange.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The raw text is stored in the companion-level searchQuery, which every instance
                // shares.
                searchQuery = newText
                // The trim drops every character up to and including space, so "  rock\n" reaches
                // the presenter as "rock".
                mSearchPresenter.onQueryChanged(newText.trim { it <= ' ' })

                return true
            }
        })
        searchView.setOnCloseListener {
            clearResults()
            // Returning false lets the SearchView run its own close behaviour after the results
            // are cleared.
            false
        }
        val args = arguments
        if (args != null) {
            val queryString = args.getString(EXTRA_QUERY)

            if (queryString != null) {
                // Because the text listener is already registered, setQuery fires
                // onQueryTextChange, which sends this query to the presenter before attachView
                // runs; the query is sent again further down with the extra true argument.
                searchView.setQuery(queryString, false)
            }
        }
        listResults = binding.listResults
        emptyContainer = binding.emptyContainer
        mTxtEmptyTitle = binding.txtEmptyTitle
        mTxtEmptyDescription = binding.txtEmptyDescription
        mTagsFlowLayout = binding.searchTags
        searchResultsTitleContainer = binding.searchResultsTitleContainer
        // A vertical LinearLayoutManager is set before any adapter is swapped in by clearResults.
        listResults!!.layoutManager = LinearLayoutManager(context)
        mSearchPresenter.attachView(this)
        // clearResults creates the first, empty adapter and shows the empty state, so the add
        // methods and checkEmptyState always find an adapter.
        clearResults()
        Analytics.getAnalytics().trackSearchView()

        val tagRepository = DatabaseStorage.get(requireContext()).getRepository(Tag::class.java) as TagRepository
        DatabaseStorage.get(requireContext()).getRepository(EntityTagLink::class.java)

        // The chips show findActiveTags; tapping one tracks a search and submits that tag's name
        // as the query.
        val tags = tagRepository.findActiveTags()
        mTagsFlowLayout?.setOnClick { tag: Tag ->

            Analytics.getAnalytics().trackSearchStart(tag.name ?: "")
            mSearchView?.setQuery(tag.name, true)

        }
        mTagsFlowLayout?.bind(tags, true)
        checkEmptyState()
        val queryString = arguments?.getString(EXTRA_QUERY)
        if (queryString != null) {
            mSearchPresenter.onQueryChanged(queryString, true)
        }
        // System window insets are split: the top inset pads the toolbar and the bottom inset pads
        // the content container.
        Insetter.setOnApplyInsetsListener(view, OnApplyInsetsListener { _, insets, _ ->
            binding.toolbar.updatePadding(top = insets.systemWindowInsetTop)
            binding.contentContainer.updatePadding(bottom = insets.systemWindowInsetBottom)
        })
    }


    override fun onDestroy() {
        // The shared presenter may already serve a newer search screen: only this one detaches.
        if (mSearchPresenter.getView() === this) mSearchPresenter.attachView(null)
        // The adapter is closed here as well, so it is released even when no new search replaced
        // it.
        closeAdapter()
        super.onDestroy()
    }

    /**
     * Does nothing if an adapter already exists. Otherwise it creates one and maps the
     * EXTRA_CONTEXT argument to an adapter type; for example "vendor" becomes TYPE_VENDOR, while a
     * missing or unrecognised value gives TYPE_UNKNOWN.
     */
    private fun ensureAdapterCreated() {
        if (mAdapter != null) {
            return
        }
        mAdapter = SearchAdapter()
        mAdapter?.setContext(
            when (arguments?.getString(EXTRA_CONTEXT)) {
                CONTEXT_ALBUM -> SearchAdapter.TYPE_ALBUM
                CONTEXT_ARTIST -> SearchAdapter.TYPE_ARTIST
                CONTEXT_VENDOR -> SearchAdapter.TYPE_VENDOR
                CONTEXT_PRACTICAL -> SearchAdapter.TYPE_PRACTICAL
                CONTEXT_POI -> SearchAdapter.TYPE_POI
                CONTEXT_STAGE -> SearchAdapter.TYPE_STAGE
                CONTEXT_PLAYLIST -> SearchAdapter.TYPE_PLAYLIST
                CONTEXT_NOTIFICATION -> SearchAdapter.TYPE_NOTIFICATION
                CONTEXT_CARD -> SearchAdapter.TYPE_CARD
                else -> SearchAdapter.TYPE_UNKNOWN
            }

        )

        // With false, swapAdapter does not remove and recycle the existing item views while the
        // new adapter is installed.
        listResults!!.swapAdapter(mAdapter, false)
    }

    /**
     * Nulling the field after close is what makes the next ensureAdapterCreated build a new
     * adapter instead of reusing the closed one.
     */
    private fun closeAdapter() {
        if (mAdapter != null) {
            mAdapter!!.close()
            mAdapter = null
        }
    }

    /**
     * Closing before creating guarantees the new adapter starts empty. The view changes run only
     * once mSearchView is set, which happens in onViewCreated.
     */
    fun clearResults() {
        closeAdapter()
        ensureAdapterCreated()
        if (mSearchView != null) {
            // Showing the empty state view for the search
            emptyContainer?.visibility = View.VISIBLE
            listResults?.visibility = View.GONE
            searchResultsTitleContainer?.visibility = View.GONE
            checkEmptyState()
        }
    }

    /**
     * Needs a non-null adapter and bound views. With zero items and a non-empty query it shows the
     * "no results" text, and with an empty query it shows the start-searching text; in both cases
     * the list and its title are hidden. With one or more items it hides the empty container and
     * shows the list and title.
     */
    private fun checkEmptyState() {
        if (mAdapter!!.itemCount == 0) {
            if (mSearchView != null && mSearchView!!.query.toString().isNotEmpty()) {
                mTxtEmptyTitle!!.setText(R.string.search_results_empty_title)
                mTxtEmptyDescription!!.setText(R.string.search_results_empty_body)
                listResults!!.visibility = View.GONE
                searchResultsTitleContainer?.visibility = View.GONE
            } else {
                mTxtEmptyTitle!!.setText(R.string.search_empty_title)
                mTxtEmptyDescription!!.setText(R.string.search_empty_body)
                listResults!!.visibility = View.GONE
                searchResultsTitleContainer?.visibility = View.GONE
            }

        } else {
            emptyContainer?.visibility = View.GONE
            listResults!!.visibility = View.VISIBLE
            searchResultsTitleContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Every add method follows the same three steps: make sure an adapter exists, append one
     * result group, then recheck the empty state so the list appears as soon as any group has
     * rows.
     */
    fun addArtistResults(results: CursorCollection<Artist>) {
        ensureAdapterCreated()
        mAdapter!!.addArtistResults(results)
        checkEmptyState()
    }

    fun addPoiResults(results: CursorCollection<Poi>) {
        ensureAdapterCreated()
        mAdapter!!.addPoiResults(results)
        checkEmptyState()
    }

    fun addPracticalResults(results: CursorCollection<Practical>) {
        ensureAdapterCreated()
        mAdapter!!.addPracticalResults(results)
        checkEmptyState()
    }

    fun addPlaylistsResult(playLists: CursorCollection<MusicPlaylist>) {
        ensureAdapterCreated()
        mAdapter!!.addPlaylistResults(playLists)
        checkEmptyState()
    }

    fun addAlbumsResult(albums: CursorCollection<Album>) {
        ensureAdapterCreated()
        mAdapter!!.addAlbumResults(albums)
        checkEmptyState()
    }

    fun addStagesResult(stages: CursorCollection<Stage>) {
        ensureAdapterCreated()
        mAdapter!!.addStageResults(stages)
        checkEmptyState()
    }

    fun addVendorResults(vendors: CursorCollection<Vendor>) {
        ensureAdapterCreated()
        mAdapter!!.addVendorResults(vendors)
        checkEmptyState()
    }

    /**
     * Argument keys and EXTRA_CONTEXT values, read in onViewCreated and ensureAdapterCreated.
     */
    companion object {
        const val EXTRA_QUERY = "term"
        const val EXTRA_CONTEXT = "context"
        const val CONTEXT_POI = "poi"
        const val CONTEXT_STAGE = "stage"
        const val CONTEXT_ARTIST = "artist"
        const val CONTEXT_NOTIFICATION = "notification"
        const val CONTEXT_PLAYLIST = "playlist"
        const val CONTEXT_ALBUM = "album"
        const val CONTEXT_PRACTICAL = "practical"
        const val CONTEXT_VENDOR = "vendor"
        const val CONTEXT_CARD = "card"

        /**
         * Holds the last raw query text typed into any instance. clearResults does not reset it.
         */
        internal var searchQuery: String? = null
        /**
         * One presenter is held in the companion object, so every instance of this fragment shares
         * it; onDestroy detaches it with attachView(null) while it still holds that instance.
         */
        private val mSearchPresenter = SearchPresenter()

    }
}
