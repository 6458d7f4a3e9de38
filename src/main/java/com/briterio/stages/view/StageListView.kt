/*
 * A vertical RecyclerView of stages. setCollection installs a new adapter over the given list, and
 * each row shows a stage's name and its linked tags.
 */
package com.briterio.stages.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briterio.base.view.TagsFlowLayout
import com.briterio.performers.model.database.entity.Stage
import com.briterio.stages.R

/** The stages screen's list: one row per stage with its name and tags. */
class StageListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Without a layout manager, a RecyclerView lays out no rows.
     */
    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setCollection(stages: List<Stage>) {
        // Each call swaps in a fresh adapter, so the list redraws from the new stages without any
        // notify call.
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = stages.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : ViewHolder(LayoutInflater.from(context).inflate(R.layout.stage_list_item, parent, false)) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // The anonymous ViewHolder keeps no view references, so both views are looked up
                // by id on every bind.
                holder.itemView.findViewById<TextView>(R.id.txt_title).text = stages[position].name
                holder.itemView.findViewById<TagsFlowLayout>(R.id.tagsFlowLayout).bind(stages[position].linkedTags, false)
            }
        }
    }
}
