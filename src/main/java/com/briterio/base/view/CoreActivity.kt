package com.briterio.base.view

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities. */
open class CoreActivity : AppCompatActivity()
