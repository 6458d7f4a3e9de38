package com.briterio.advancedfilter.entity

import com.briterio.performers.model.database.entity.Stage
import com.briterio.pois.model.database.entity.Category
import com.briterio.tags.entity.Tag

/** One row of the filter sheet that can be selected. */
sealed class FilterItem {
    data class StageItem(val stage: Stage) : FilterItem()
    data class CategoryItem(val category: Category) : FilterItem()
    data class TagItem(val tag: Tag) : FilterItem()
}
