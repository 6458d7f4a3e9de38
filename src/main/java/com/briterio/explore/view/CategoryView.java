/*
 * Shows a vertical, animated list of POIs for one category and opens a tapped POI on its map.
 * setCollection builds a new adapter on every call. The adapter picks a partner or simple row
 * layout for each item and hands the current category and map to each row view it creates. Because
 * those fields are read only when a row view is created, rows already built keep the old category
 * and map if setCategory or setMap is called later. Clicks come back to onItemClicked, which logs
 * the selection and opens a deep link to the POI.
 */
package com.briterio.explore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.novemberfive.android.collections.bindable.adapters.BindableRecycleViewAdapter;
import co.novemberfive.android.collections.collections.observable.ArrayListObservable;

import com.briterio.base.CoreApp;
import com.briterio.base.R;
import com.briterio.base.analytics.Analytics;
import com.briterio.fullmap.model.repository.DynamicMap;
import com.briterio.pois.model.database.entity.Category;
import com.briterio.pois.model.database.entity.Poi;
import com.briterio.pois.view.AbstractPoiView;
import com.briterio.pois.view.PoiView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;

public class CategoryView extends RecyclerView implements BindableRecycleViewAdapter.ItemClickListener
{
	//region FIELDS
	private Category mCategory;

	private LinearLayoutManager mLayoutManager;
	private List<Poi> mCollection;
	private BindableRecycleViewAdapter<Poi> mBindableAdapter;
	private DynamicMap mMap;
	//endregion FIELDS

	//region LIFE CYCLE
	public CategoryView (Context context)
	{
		super (context);
		init (context, null);
	}

	public CategoryView (Context context, AttributeSet attrs)
	{
		super (context, attrs);
		init (context, attrs);
	}

	private void init (Context context, AttributeSet attrs)
	{
		// The list runs top to bottom and is not reversed.
		mLayoutManager = new LinearLayoutManager (context, RecyclerView.VERTICAL, false);
		setLayoutManager (mLayoutManager);

		SlideInDownAnimator animator = new SlideInDownAnimator ();
		setItemAnimator (animator);
	}

	/**
	 * Returns the stored manager as a LinearLayoutManager, so callers need no cast.
	 */
	@Override
	public LinearLayoutManager getLayoutManager ()
	{
		return mLayoutManager;
	}

	public void setCategory (Category category)
	{
		this.mCategory = category;
	}

	public void setCollection (final List<Poi> collection)
	{
		mCollection = collection;

		mBindableAdapter = new BindableRecycleViewAdapter<Poi> (getContext ())
		{
			@Override
			protected int getLayoutIdForViewType (int viewType)
			{
				switch (viewType)
				{
					case 1:
						return R.layout.explore_view_poi_partner;
					case 0:
					default:
						return R.layout.explore_view_poi_simple;
				}
			}

			@Override
			public int getItemViewType (int position)
			{
				Poi poi = getItem (position);
				// A row gets view type 1 (the partner layout) only when its POI has at least one
				// list background image. A null POI, a null image list or an empty one gives 0,
				// the simple layout.
				if (poi == null || poi.list_background_image == null || poi.list_background_image.size () == 0)
					return 0;
				else
					return 1;
			}

			@Override
			protected View onCreateView(int viewType, LayoutInflater inflater, ViewGroup parent)
			{
				View view = super.onCreateView(viewType, inflater, parent);

				//Some views might not have one of the set- methods,
				// so use "instanceof" to check.
				if (view instanceof PoiView)
					((PoiView) view).setCategory (mCategory);

				if (view instanceof AbstractPoiView)
					((AbstractPoiView) view).setMap (mMap);

				return view;
			}
		};

		// mCollection is also used to look up clicked POIs, so a click position only maps to the
		// right POI while both lists keep the same order.
		mBindableAdapter.setCollection (new ArrayListObservable<> (mCollection));
		mBindableAdapter.setItemClickListener (this);
		setAdapter (mBindableAdapter);
	}

	public List<Poi> getCollection ()
	{
		return mCollection;
	}

	//Implements
	@Override
	public void onItemClicked(Object view, int position)
	{
		// Click sources that are not Views are ignored.
		if(!(view instanceof View))
			return;

		// mCollection is null until setCollection has been called.
		Poi poi = mCollection.get(position);

		if (poi != null)
		{
			Analytics analytics = Analytics.getAnalytics();
			// A null name is tracked as an empty string.
			analytics.trackPoiSelected(poi.name != null? poi.name : "", poi.getId());

			CoreApp coreApp = CoreApp.from(getContext());

			// For example, map_id 3 and id 42 give the path "dynamicmap/3/poi/42", with
			// keep_current_menu_selection set to true.
			coreApp.open(
					getContext(),
					coreApp.getUriBuilder()
							.setPath("dynamicmap/" + poi.map_id + "/poi/" + poi.id)
							.setParam("keep_current_menu_selection", "true")
							.build(),
					null);
		}
	}
	//endregion LIFE CYCLE

	//region PUBLIC METHODS

	public void setMap (DynamicMap map)
	{
		mMap = map;
	}

	//endregion PUBLIC METHODS
}
