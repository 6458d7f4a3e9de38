/*
 * A search-result row for a stage. The subtitle is set to the stage type label once, at
 * construction, and each bind passes only the stage's name to show.
 */
package com.briterio.search.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.briterio.base.R
import com.briterio.performers.model.database.entity.Stage

class StageViewHolder(itemView: View) : ResultViewHolder(itemView) {

    init {
        subtitle.setText(R.string.search_item_type_stage)
    }

    fun bind(stage: Stage) = show(stage.name, null)

    companion object {
        fun from(context: Context, parentView: ViewGroup) = StageViewHolder(inflate(context, parentView))
    }
}
