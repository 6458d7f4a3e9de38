/*
 * Names the three kinds of filter sheet section: stages, categories and tags.
 */
package com.briterio.advancedfilter.entity

enum class SectionType {
    Stage, Category, Tag
}
