/*
 * A RecyclerView that shows vendors either as a flat grid or as an alphabetical list with sticky
 * first-letter headers. Callers pass the vendors and a ListType to setCollection, which replaces
 * the layout manager and the adapter on each call. The view is itself the click listener for both
 * adapter kinds, and a click opens a "vendors/<id>" URI through the app. Bottom padding follows
 * the system window inset so the last rows can scroll clear of it.
 */
package com.briterio.vendors.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.collections.bindable.adapters.BindableRecycleViewAdapter
import co.novemberfive.android.collections.bindable.adapters.grouped.BindableGroupedRecycleViewAdapter
import co.novemberfive.android.collections.bindable.adapters.grouped.Group
import co.novemberfive.android.collections.bindable.view.IBindableView
import co.novemberfive.android.collections.collections.observable.ArrayListObservable
import co.novemberfive.android.collections.collections.observable.ObservableCollection
import com.briterio.base.Configuration
import com.briterio.base.ConfigurationProvider
import com.briterio.base.CoreApp
import com.briterio.base.decorator.StickyHeaderAdapter
import com.briterio.base.model.provider.DataProviders
import com.briterio.vendor.model.entity.Vendor
import com.briterio.vendors.R
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import jp.wasabeef.recyclerview.animators.SlideInDownAnimator

class VendorView : RecyclerView, BindableRecycleViewAdapter.ItemClickListener, BindableGroupedRecycleViewAdapter.ItemClickListener {
	enum class ListType(val raw: String) {
		List("list"),
		Grid("grid");

		companion object {
			/**
			 * Matches on the raw string, case-sensitively: "grid" gives Grid, while "Grid", null
			 * or any unknown value gives null.
			 */
			fun from(type: String?): ListType? {
				values().forEach {
					if (it.raw == type) return it
				}
				return null
			}
		}
	}

	val config: Configuration = DataProviders.from(context).get(ConfigurationProvider::class.java).configuration
	/**
	 * In grid mode this holds the vendors in adapter order, so a grid click position indexes it
	 * directly.
	 */
	private var vendorList: List<Vendor> = listOf()

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(context, attrs)
	}

	private fun init(context: Context, attrs: AttributeSet?) {
		// Lets rows draw into the inset padding while scrolling instead of being clipped above it.
		clipToPadding = false
		itemAnimator = SlideInDownAnimator()

		Insetter.setOnApplyInsetsListener(this, object : OnApplyInsetsListener {
			override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
				// The bottom padding is the inset plus the padding from the initial state, not the
				// current padding, so repeated inset passes do not add up; the other three sides
				// are kept.
				this@VendorView.setPadding(this@VendorView.paddingLeft, this@VendorView.paddingTop, this@VendorView.paddingRight, insets.systemWindowInsetBottom + initialState.paddings.bottom)
			}
		})
		// Asks for an inset pass so the listener above gets the current insets.
		requestApplyInsets()
	}

	fun setCollection(vendorList: List<Vendor>, type: ListType) {
		initLayoutManager(type)

		val mutableVendorList: MutableList<Vendor> = vendorList.toMutableList()

		when (type) {
			ListType.Grid -> {
				this.vendorList = mutableVendorList

				val adapter = object : BindableRecycleViewAdapter<Vendor>(context, R.layout.vendor_grid_item_view, ArrayListObservable(vendorList)) {
					override fun onCreateView(viewType: Int, inflater: LayoutInflater, viewGroup: ViewGroup): View {
						val view = super.onCreateView(viewType, inflater, viewGroup)
						// The first destructured component of the configuration gives the item
						// height in dp, which is converted to pixels so every grid cell has the
						// same fixed height.
						val (itemStyle) = DataProviders.from(context).get(ConfigurationProvider::class.java).configuration
						val height = itemStyle.heightDp

						view.layoutParams.let {
							it.height = ScreenUtils.dp2px(context, height).toInt()
							view.layoutParams = it
						}
						return view
					}
				}

				adapter.setItemClickListener(this)

				this.adapter = adapter
			}
			ListType.List -> {
				// Sorted case-insensitively, with a null name sorting as an empty string; grouped
				// clicks resolve items through the adapter and do not read this list.
				this.vendorList = mutableVendorList.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" })

				// Group vendors by the upper-cased first letter of their name
				val map = mutableMapOf<Char?, MutableList<Vendor>>()

				mutableVendorList.forEach {
					// A vendor whose name is null or empty gets the null key, and that group's
					// header text becomes "null" through toString.
					map.getOrPut(it.name?.firstOrNull()?.uppercaseChar()) { mutableListOf() }.add(it)
				}

				// Each group's vendors are sorted the same way as the list, and the groups are
				// then ordered by the text of their toString.
				val entries = map.entries.map { (key, vendors) -> Group(key.toString(), ArrayListObservable(vendors.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name ?: "" }))) }.sortedBy { it.toString() }

				val adapter = VendorListAdapter(context, ArrayListObservable(entries))
				adapter.setItemClickListener(this)
				this.adapter = adapter
			}
		}
	}

	private fun initLayoutManager(type: ListType) {
		when (type) {
			// The span count comes from the lineup style in the configuration.
			ListType.Grid -> layoutManager = GridLayoutManager(context, config.exploreLineupStyle.totalSpan)
			ListType.List -> layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		}
	}

	/**
	 * Grid clicks: the adapter list and vendorList are built from the same unsorted input, so the
	 * same position refers to the same vendor in both.
	 */
	override fun onItemClicked(view: Any, position: Int) {
		val app = CoreApp.from(context)
		val uri = app.uriBuilder.setPath("vendors/${vendorList[position].id}").build()
		app.open(context, uri)
	}

	/**
	 * Grouped clicks: getChildItem maps the flat position to an item, and only Vendor items open a
	 * page, with tracking and menu-selection parameters added.
	 */
	override fun onItemClicked(view: View, position: Int) {
		val item = (adapter as? BindableGroupedRecycleViewAdapter<*>)?.getChildItem(position)

		if (item is Vendor) {
			val app = CoreApp.from(context)
			val uri = app.uriBuilder.setPath("vendors/${item.id}").setParam("tracking", "vendors").setParam("keep_current_menu_selection", "true").build()
			app.open(context, uri)
		}
	}

	class VendorListAdapter(context: Context, groupedVendors: ObservableCollection<Group<String, ArrayListObservable<Vendor>>>)
		: BindableGroupedRecycleViewAdapter<Group<String, ArrayListObservable<Vendor>>>(context, R.layout.vendor_view_favorite_sectionheader, R.layout.vendor_list_item_view, groupedVendors), StickyHeaderAdapter<BindableGroupedRecycleViewAdapter.BindableViewHolder> {

		/**
		 * Walks back to the nearest row with view type 0, which is taken as a header. With a
		 * header at 0, rows at 1 to 3 and a header at 4, position 3 gives 0 and position 5 gives
		 * 4. If none is found, it returns 0.
		 */
		override fun getHeaderPositionForItem(itemPosition: Int): Int {
			var position = itemPosition

			while (position > -1) {
				if (getItemViewType(position) == 0)
					return position

				position -= 1
			}

			return 0
		}

		/**
		 * The header text comes from the toString of the item at the header position.
		 */
		override fun onBindHeaderViewHolder(holder: BindableGroupedRecycleViewAdapter.BindableViewHolder, headerPosition: Int) {
			(holder.itemView as? IBindableView<String>)?.bind(getChildItem(headerPosition).toString())
		}

		/**
		 * Inflates the same section header layout the adapter uses, so the sticky header looks
		 * like the inline headers.
		 */
		override fun onCreateHeaderViewHolder(parent: ViewGroup) =
			BindableGroupedRecycleViewAdapter.BindableViewHolder(LayoutInflater.from(context).inflate(R.layout.vendor_view_favorite_sectionheader, parent, false))
	}
}
