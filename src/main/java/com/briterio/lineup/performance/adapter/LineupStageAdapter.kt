/*
 * Pager adapter with one PerformanceLineupView page per stage, plus an "all stages" page. In LTR
 * the "all stages" page is position 0 and the stages follow at an offset of 1. In RTL the stage
 * copy is reversed, the offset is 0 and "all stages" is the last position. itemOffset and
 * isFirstItem convert between pager positions and stage indices for every lookup. Each page gets
 * its data from the shared LineupViewModel.
 */
package com.briterio.lineup.performance.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.lineup.R
import com.briterio.lineup.performance.view.PerformanceLineupView
import com.briterio.lineup.performance.viewmodel.LineupViewModel
import com.briterio.performers.model.database.entity.Stage
import java.util.Collections

class LineupStageAdapter(context: FragmentActivity, stages: List<Stage>, private val layoutDirection: Int) : PagerAdapter() {

    private val lineupViewModel = ViewModelSingleton.get(context, LineupViewModel::class.java)

    private val context: Context = context.applicationContext
    private var stages: List<Stage>

    private val mSkipLineupStageSeparation: Boolean

    init {
        this.stages = stages.toMutableList()
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // This reverses its own copy (the caller's list may be handed to the next adapter too),
            // so in RTL the stages read right to left.
            Collections.reverse(this.stages)
        }
        mSkipLineupStageSeparation = "true" == this.context.resources.getString(R.string.skipLineupStageSeparation)
    }

    /**
     * Returns the pager position of the stage with this id, for example LTR stages [7, 9] with id
     * 9 gives 2. Returns -1 for a null or unknown id.
     */
    fun findIndexForId(id: Int?): Int {
        if (id != null) {
            stages.forEachIndexed { index, s ->
                if (id == s.id) {
                    return index + itemOffset // in LTR the tab "all stages" is position 0
                }
            }
        }
        return -1
    }

    fun findIdForIndex(index: Int): Int {
        return if (isFirstItem(index)) -1 else stages[index - itemOffset].id // -1 => Tab "all stages"
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = PerformanceLineupView(container.context)

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.addView(view, params)

        // The "all stages" page passes a null stage id to getStageData; the other pages pass their
        // stage id as a string.
        val stageId: String? =
            if (isFirstItem(position)) null else stages[position - itemOffset].id.toString()
        view.setCollection(
            lineupViewModel.getStageData(stageId),
            isFirstItem(position)
        )

        return view
    }

    private fun isFirstItem(position: Int): Boolean {
        return if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // RTL example: with 3 stages the count is 4, so position 3 is "all stages" and
            // positions 0 to 2 are stages[0] to stages[2].
            position == count - 1
        } else {
            position == 0
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        val rawCount = stages.size
        // With a single stage, or when the resource flag is "true", there is only page 0, and
        // isFirstItem treats it as the "all stages" page in both directions.
        return if (rawCount == 1 || mSkipLineupStageSeparation) 1 else rawCount + 1 // +1 => Tab "all stages"
    }

    val rawCount: Int
        get() = stages.size

    fun getItem(index: Int): Stage? {
        // Takes an index into the stored, possibly reversed stage list, not a pager position.
        return if (index in 0 until rawCount) stages[index] else null
    }

    override fun getPageTitle(position: Int): String {
        return if (isFirstItem(position)) context.resources.getString(com.briterio.base.R.string.lineup_tab_all_stages) else stages[position - itemOffset]?.name ?: "   "
    }

    val itemOffset: Int
        get() = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) 0 else 1
}
