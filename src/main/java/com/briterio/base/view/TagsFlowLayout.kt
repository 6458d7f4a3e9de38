/*
 * Shows tag chips as TextViews in wrapping rows. bind replaces every chip. onMeasure and onLayout
 * share one arrange pass: the first only computes the height, the second also places each child.
 */
package com.briterio.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import co.novemberfive.android.application.util.ScreenUtils
import com.briterio.base.R
import com.briterio.tags.entity.Tag
import kotlin.math.max

/** Tag chips in rows that wrap at the view's width. */
class TagsFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * 8dp in pixels. It is the gap between chips and rows and the chip corner radius, and it pads
     * each chip (half of it vertically).
     */
    private val spacing = ScreenUtils.dp2px(context, 8f).toInt()
    private var onClick: ((Tag) -> Unit)? = null

    /** Called with the tapped tag, for tags bound as clickable. */
    fun setOnClick(listener: (Tag) -> Unit) {
        onClick = listener
    }

    fun bind(tags: List<Tag>, clickable: Boolean) {
        removeAllViews()
        for (tag in tags) {
            addView(TextView(context).apply {
                text = tag.name
                setTextColor(Color.WHITE)
                background = GradientDrawable().apply {
                    cornerRadius = spacing.toFloat()
                    setColor(ContextCompat.getColor(context, R.color.main_brand_color))
                }
                setPadding(spacing, spacing / 2, spacing, spacing / 2)
                // onClick is read at tap time, so setOnClick works before or after bind.
                if (clickable) setOnClickListener { onClick?.invoke(tag) }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width comes straight from the spec. Height is what the rows need, bounded by the spec
        // through resolveSize.
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        arrange(r - l, true)
    }

    /** Places the chips left to right, starting a new row when one does not fit; returns the height used. */
    private fun arrange(width: Int, layout: Boolean): Int {
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (child in children) {
            // x > paddingLeft puts a chip wider than the row on a row of its own. Example: width
            // 300, no padding, spacing 20, chips 120 wide. x runs 0, then 140, then 280 + 120 >
            // 300, so the third chip wraps.
            if (x > paddingLeft && x + child.measuredWidth > width - paddingRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            if (layout) child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = max(rowHeight, child.measuredHeight)
        }
        // With no chips this is only the vertical padding.
        return y + rowHeight + paddingBottom
    }
}
