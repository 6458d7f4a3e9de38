package com.briterio.base.util

/** A plain copy of a list read from the database, safe to hand on. */
fun <T> List<T>.unpackLazyList(): List<T> = toList()
