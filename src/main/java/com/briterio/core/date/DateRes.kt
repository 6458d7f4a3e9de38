package com.briterio.core.date

/** Where a date is shown, which picks how it is written. */
enum class DateRes { Notification, InstagramCard }
