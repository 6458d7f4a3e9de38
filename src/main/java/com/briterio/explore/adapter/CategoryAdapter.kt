/*
 * Supplies a ViewPager with one full-size CategoryView per category, filling each page from the
 * ExploreViewModel with that category's POIs, its map when the category has a map id, and the
 * category itself. Assigning categories notifies the pager of the change, and each page object is
 * the view itself, which isViewFromObject and destroyItem rely on.
 */
package com.briterio.explore.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.briterio.explore.view.CategoryView
import com.briterio.explore.viewmodel.ExploreViewModel
import com.briterio.pois.model.database.entity.Category

class CategoryAdapter(
    private val mapId: String,
    private val viewModel: ExploreViewModel
) : PagerAdapter() {

    var categories: List<Category> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getItem(position: Int): Category = categories[position]

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = CategoryView(collection.context)
        val category = categories[position]
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        collection.addView(view, params)

        view.setCollection(viewModel.getPoisForCategory(category.id.toString()))
        // A category with no map id passes null to the view.
        view.setMap(category.mapId?.let { viewModel.getMap(it) })
        view.setCategory(category)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = categories.size
    override fun getPageTitle(position: Int) = categories[position].name

    /**
     * POSITION_NONE makes the pager rebuild every page after each change, so no page keeps showing
     * a category from an earlier list.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any) = view === obj
}
