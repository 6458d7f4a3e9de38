package com.briterio.schedule.view.scheduleview

import android.graphics.Rect
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays item i out at places[i] (px from the padded top-left corner) and scrolls both ways. An item
 * pinned on an axis keeps its place on that axis while the grid scrolls. Later items are drawn on
 * top of earlier ones.
 */
class ScheduleLayoutManager : RecyclerView.LayoutManager(), IScheduleLayoutManager {

    class Place(val rect: Rect, val pinX: Boolean = false, val pinY: Boolean = false)

    var places: List<Place> = emptyList()

    override var scrollX = 0
        private set
    override var scrollY = 0
        private set

    /** Scrolls to ([x], [y]) at the next layout, kept within the content. */
    fun scrollTo(x: Int, y: Int) {
        scrollX = x
        scrollY = y
        requestLayout()
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    override fun canScrollVertically() = true

    private fun maxScrollX() = maxOf(0, (places.maxOfOrNull { it.rect.right } ?: 0) + paddingLeft + paddingRight - width)

    private fun maxScrollY() = maxOf(0, (places.maxOfOrNull { it.rect.bottom } ?: 0) + paddingTop + paddingBottom - height)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        scrollX = scrollX.coerceIn(0, maxScrollX())
        scrollY = scrollY.coerceIn(0, maxScrollY())
        fill(recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val old = scrollX
        scrollX = (scrollX + dx).coerceIn(0, maxScrollX())
        fill(recycler, state)
        return scrollX - old
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val old = scrollY
        scrollY = (scrollY + dy).coerceIn(0, maxScrollY())
        fill(recycler, state)
        return scrollY - old
    }

    /** Lays out the items that show in the viewport; the others go back to the pool. */
    private fun fill(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        for (i in 0 until minOf(places.size, state.itemCount)) {
            val place = places[i]
            val r = Rect(place.rect)
            r.offset(paddingLeft - if (place.pinX) 0 else scrollX, paddingTop - if (place.pinY) 0 else scrollY)
            if (!r.intersects(0, 0, width, height)) continue
            val view = recycler.getViewForPosition(i)
            addView(view)
            view.measure(
                MeasureSpec.makeMeasureSpec(r.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(r.height(), MeasureSpec.EXACTLY)
            )
            layoutDecorated(view, r.left, r.top, r.right, r.bottom)
        }
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }
}
