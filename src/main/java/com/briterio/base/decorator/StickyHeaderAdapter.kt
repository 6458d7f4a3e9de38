package com.briterio.base.decorator

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** An adapter that can give the section header of any item, so it can be drawn stuck on top. */
interface StickyHeaderAdapter<VH : RecyclerView.ViewHolder> {

    fun getHeaderPositionForItem(itemPosition: Int): Int

    fun onBindHeaderViewHolder(holder: VH, headerPosition: Int)

    fun onCreateHeaderViewHolder(parent: ViewGroup): VH
}
