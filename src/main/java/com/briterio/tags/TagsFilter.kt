package com.briterio.tags

import com.briterio.tags.entity.Tag

/**
 * The "filter"/"mode" arguments of the list screens: [tagsFilter] holds comma-separated tag slugs;
 * mode "include" (the default) keeps the items linked to one of them, "exclude" drops those.
 * No filter keeps every item.
 */
fun <T> List<T>.filterByTags(tagsFilter: String?, filterMode: String?, tagsOf: (T) -> List<Tag>): List<T> {
    if (tagsFilter.isNullOrBlank()) return this
    val slugs = tagsFilter.split(',').map { it.trim() }
    val exclude = filterMode == "exclude"
    return filter { item -> tagsOf(item).any { it.slug in slugs } != exclude }
}
