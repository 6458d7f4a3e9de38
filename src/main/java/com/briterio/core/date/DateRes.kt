package com.briterio.core.date

/** Where a relative date is shown; both places write it the same way (formatRelative). */
enum class DateRes { Notification, InstagramCard }
