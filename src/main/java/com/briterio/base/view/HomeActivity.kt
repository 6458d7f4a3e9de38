/*
 * Builds the bottom bar from the current edition's menu items, skipping items of disabled modules,
 * and rebuilds it on each edition broadcast. A link from the starting or new intent goes to
 * CoreApp. When there is no link, or CoreApp does not open it, the first menu item's link runs
 * instead. Screens enter the content container through showFragment.
 */
package com.briterio.base.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.briterio.base.CoreApp
import com.briterio.base.Modules
import com.briterio.base.R
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.provider.EditionDataProvider

/**
 * The home screen: shows the opened screens above a bottom bar of the edition's menu items.
 */
class HomeActivity : CoreActivity() {

    private val editionDataProvider by lazy { DataProviders.from(this).get(EditionDataProvider::class.java) }
    private lateinit var bottomBar: LinearLayout

    private val editionUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showMenu()
            // the edition may arrive after the start: then its first item opens
            if (supportFragmentManager.findFragmentById(R.id.content) == null) openFirstMenuItem()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_activity)
        bottomBar = findViewById(R.id.bottomBar)
        showMenu()
        editionDataProvider.subscribe(editionUpdateReceiver)
        // Skipped on recreation, so the restored fragment and back stack stay instead of the link
        // opening again.
        if (savedInstanceState == null) openLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openLink(intent)
    }

    override fun onDestroy() {
        // Unsubscribed before super so the receiver stops rebuilding the bar of a destroyed
        // activity.
        editionDataProvider.unsubscribe(editionUpdateReceiver)
        super.onDestroy()
    }

    private fun openLink(intent: Intent) {
        val link = intent.data
        if (link == null || !CoreApp.from(this).open(this, link, intent.extras)) openFirstMenuItem()
    }

    private val menuItems
        get() = editionDataProvider.edition?.menu_items.orEmpty().filter { !Modules.moduleIsDisabled(it) }

    private fun showMenu() {
        bottomBar.removeAllViews()
        for (item in menuItems) {
            val button = layoutInflater.inflate(R.layout.home_menu_item, bottomBar, false) as TextView
            button.text = item.title
            button.setOnClickListener {
                // The whole back stack is cleared first, so only the base screen is left in
                // content. showFragment then pushes the item's screen onto the stack above it.
                supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                item.link?.executeAction(this)
            }
            bottomBar.addView(button)
        }
    }

    private fun openFirstMenuItem() {
        menuItems.firstOrNull()?.link?.executeAction(this)
    }

    /** Shows [fragment]; back returns to the screen shown before. */
    fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.content, fragment)
        // The first screen is kept off the back stack, so back from it leaves the activity rather
        // than showing an empty container.
        if (supportFragmentManager.findFragmentById(R.id.content) != null) transaction.addToBackStack(null)
        transaction.commit()
        // Runs the commit now, so the next findFragmentById(R.id.content) already sees this
        // fragment.
        supportFragmentManager.executePendingTransactions()
    }

    /** Slides the bottom bar, with its background, out of sight ([hide]) or back. */
    fun animateBottomView(hide: Boolean, durationMs: Int) {
        // Moves the bar's parent so its background slides too. Hiding shifts it down by its own
        // height.
        val bar = bottomBar.parent as View
        bar.animate().translationY(if (hide) bar.height.toFloat() else 0f).setDuration(durationMs.toLong()).start()
    }
}
