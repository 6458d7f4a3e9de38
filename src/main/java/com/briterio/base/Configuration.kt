package com.briterio.base

/** How the app lays out its content grids. */
data class Configuration(
    val itemStyle: GridStyle,
    val lineupStyle: GridStyle,
    val exploreLineupStyle: GridStyle
)

/** A grid: its span count, the spans of its header and of each item, and the item height. */
data class GridStyle(val totalSpan: Int, val headerSpan: Int, val itemSpan: Int, val heightDp: Float)
