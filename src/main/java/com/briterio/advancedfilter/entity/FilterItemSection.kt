package com.briterio.advancedfilter.entity

/** A collapsible group of the filter sheet: a header over its items. */
data class FilterItemSection(
    val type: SectionType,
    val sectionHeader: String,
    val items: List<FilterItem>
)
