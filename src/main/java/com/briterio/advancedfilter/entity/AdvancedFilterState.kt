/*
 * Immutable snapshot of the advanced filter choices; the defaults mean favorites off and no tags,
 * stages or categories selected.
 */
package com.briterio.advancedfilter.entity

import com.briterio.performers.model.database.entity.Stage
import com.briterio.pois.model.database.entity.Category
import com.briterio.tags.entity.Tag

data class AdvancedFilterState(
    val favoritesOnly: Boolean = false,
    val tags: List<Tag> = emptyList(),
    val stages: List<Stage> = emptyList(),
    val categories: List<Category> = emptyList()
)
