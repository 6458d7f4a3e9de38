/*
 * Shows performances in a grid whose total span and per-item spans come from the app
 * configuration, and opens an artist screen when an item is tapped. init sets up the grid, the
 * slide-in animation and the bottom inset padding at construction. setCollection must then be
 * called to attach a LiveData list: it wraps the list in a bindable adapter that sizes each row
 * and passes the stage flag to item views. The same LiveData is kept so onItemClicked can find the
 * tapped performance by position and open its uri, with a shared-element transition when the
 * context is an Activity.
 */
package com.briterio.lineup.performance.view

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.collections.bindable.adapters.BindableRecycleViewAdapter
import com.briterio.base.ConfigurationProvider
import com.briterio.base.CoreApp
import com.briterio.base.model.provider.DataProviders
import com.briterio.core.LiveDataObservable
import com.briterio.lineup.R
import com.briterio.performers.model.database.entity.Performance
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator

class PerformanceLineupView : RecyclerView, BindableRecycleViewAdapter.ItemClickListener {

    /**
     * Property initializers run before the secondary constructor bodies, so this is set by the
     * time init reads the span values.
     */
    val config = DataProviders.from(context).get(ConfigurationProvider::class.java).configuration

    private var mLayoutManager: GridLayoutManager? = null
    private var mAdapter: BindableRecycleViewAdapter<Performance>? = null
    private var collection: LiveData<List<Performance>>? = null
    /**
     * Returns the field set by init, so callers get a GridLayoutManager without a cast.
     */
    override fun getLayoutManager(): GridLayoutManager? = mLayoutManager

    /**
     * Stays true until setCollection supplies a value; item views read it only when the adapter
     * creates them.
     */
    private var showStages = true

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Lets items scroll through the padding area, including the bottom inset padding added
        // below.
        clipToPadding = false

        mLayoutManager = GridLayoutManager(context, config.lineupStyle.totalSpan).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, with totalSpan 3, headerSpan 3 and itemSpan 1, the first row is
                // full width and later rows hold three items.
                override fun getSpanSize(position: Int): Int =
                    when {
                        // The first item is the header
                        position == 0 -> config.lineupStyle.headerSpan
                        // Item normal size
                        else -> config.lineupStyle.itemSpan
                    }
            }
        }

        setLayoutManager(mLayoutManager)

        itemAnimator = SlideInDownAnimator()

        // Adding the bottom system window inset to the initial bottom padding
        Insetter.setOnApplyInsetsListener(this, object : OnApplyInsetsListener {
            override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
                // Starts from the padding recorded before any inset was applied, so repeated inset
                // passes don't add up: an initial 16px bottom padding with a 48px inset always
                // gives 64px.
                setPadding(paddingLeft, paddingTop, paddingRight,
                        insets.systemWindowInsetBottom + initialState.paddings.bottom)
            }
        })
        // Requests an inset dispatch so the padding is applied without waiting for the next inset
        // change.
        requestApplyInsets()
    }

    /**
     * Each call builds a new adapter, and item views created earlier keep the showStages value
     * they were given.
     */
    fun setCollection(collection: LiveData<List<Performance>>, showStages: Boolean) {
        this.collection = collection
        this.showStages = showStages

        mAdapter = object : BindableRecycleViewAdapter<Performance>(
                context,
                R.layout.lineup_day_performance_listitem,
                LiveDataObservable(collection)) {

            override fun onCreateView(viewType: Int, inflater: LayoutInflater, viewGroup: ViewGroup): View {
                val view = super.onCreateView(viewType, inflater, viewGroup)

                // Reads the configuration again through DataProviders rather than through the
                // config field.
                val itemStyle = DataProviders.from(context).get(ConfigurationProvider::class.java).configuration.itemStyle
                // Every row gets the same fixed height: itemStyle.heightDp converted to pixels and
                // truncated to an Int.
                view.layoutParams = view.layoutParams.apply {
                    // Computing the item height in pixel according to global config
                    this.height = ScreenUtils.dp2px(context, itemStyle.heightDp).toInt()
                }

                // Passing the stage visibility to the item view
                (view as? PerformanceGridItemView)?.let {
                    // Views of any other type are left unchanged.
                    it.showStages = showStages
                }
                return view
            }

        }.apply {
            // Sends taps to onItemClicked below.
            setItemClickListener(this@PerformanceLineupView)
        }

        adapter = mAdapter
    }

    override fun onItemClicked(view: Any, position: Int) {
        // Clicks whose view isn't a PerformanceGridItemView are ignored.
        val itemView = view as? PerformanceGridItemView ?: return

        // Navigating to the artist view through the application uri

        // Retrieving the application
        val app = CoreApp.from(context)

        // Scene transitions need an Activity. In any other context the options stay null, and the
        // uri opens with a null bundle.
        val options = if (context is Activity) {
            val scene = Pair<View, String>(itemView, "artistview")
            // With a favorite button, both the item and the button are shared. Otherwise only the
            // item is shared.
            if (itemView.binding.btnFavorite != null) {
                val favorite = Pair<View, String>(itemView.binding.btnFavorite, "favoritebutton")
                ActivityOptions.makeSceneTransitionAnimation(context as Activity, scene, favorite)
            } else {
                ActivityOptions.makeSceneTransitionAnimation(context as Activity, scene)
            }
        } else null


        // Getting the correct performance using position
        val performance: Performance? = collection?.value?.get(position)

        // The uri of the view (using performance artist if found)
        performance?.let {
            // The position indexes straight into the current LiveData value. With no collection
            // set or a null value, nothing opens. The uri carries the artist id in the path, plus
            // the performance id, a tracking source and a menu flag as params.
            val uri = app.uriBuilder.setPath("artists/${performance.artist_id}")
                    .setParam("tracking", "lineup")
                    .setParam("performanceId", performance.id.toString())
                    .setParam("keep_current_menu_selection", "true")
                    .build()
            app.open(context, uri, options?.toBundle())
        }
    }
}
