/*
 * Each getter reads one attribute from a style resource through a shared helper. The helper gets a
 * one-entry TypedArray, runs the getter's own read at index 0 and recycles the array before
 * returning.
 */
package com.briterio.base.util

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/** Reads one attribute's value from a style; the default when the style does not set it. */
object StyleUtil {

    fun getColorFromStyle(context: Context, @StyleRes style: Int, @AttrRes attr: Int, default: Int): Int =
        read(context, style, attr) { it.getColor(0, default) }

    fun getDrawableFromStyle(context: Context, @StyleRes style: Int, @AttrRes attr: Int): Drawable? =
        read(context, style, attr) { it.getDrawable(0) }

    fun getStringFromStyle(context: Context, @StyleRes style: Int, @AttrRes attr: Int): String? =
        read(context, style, attr) { it.getString(0) }

    fun getDimenFromStyle(context: Context, @StyleRes style: Int, @AttrRes attr: Int, default: Int): Int =
        read(context, style, attr) { it.getDimensionPixelSize(0, default) }

    fun getIntFromStyle(context: Context, @StyleRes style: Int, @AttrRes attr: Int, default: Int): Int =
        read(context, style, attr) { it.getInt(0, default) }

    /**
     * The array holds only attr, so index 0 in every getter is that attribute. The lambda is
     * inlined, so each typed read runs inside this try.
     */
    private inline fun <T> read(context: Context, style: Int, attr: Int, get: (TypedArray) -> T): T {
        val values = context.obtainStyledAttributes(style, intArrayOf(attr))
        try {
            return get(values)
        } finally {
            // Recycling in finally returns the TypedArray even when the read throws.
            values.recycle()
        }
    }
}
