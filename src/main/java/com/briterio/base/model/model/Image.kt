package com.briterio.base.model.model

/** An image of the festival content, stored in one or more widths. */
class Image {

    @JvmField
    var url: String? = null

    @JvmField
    var renditions: List<Rendition>? = null

    class Rendition {
        @JvmField
        var width: Int = 0

        @JvmField
        var url: String? = null
    }

    /** The smallest rendition at least [width] px wide, else the widest, else the plain url. */
    fun getUrl(width: Int): String? {
        val stored = renditions.orEmpty().filter { it.url != null }.sortedBy { it.width }
        return (stored.firstOrNull { it.width >= width } ?: stored.lastOrNull())?.url ?: url
    }
}
