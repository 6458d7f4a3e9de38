/*
 * Launches the app under Robolectric against a local FestivalApiServer and prints each screen it
 * reaches. The server's URL goes into the "settings" preferences, the ContentSync threads are
 * waited for, and then SplashActivity is built with an optional link from app.link. After that,
 * follow runs the main looper and moves on to each activity that was started. show prints the
 * activity's visible fragments and texts and saves a numbered screenshot. Each view id in app.tap
 * is then clicked in turn, and the next screen is followed and shown the same way.
 */
package com.briterio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briterio.base.model.provider.ContentSync
import com.briterio.splash.SplashActivity
import festivalapi.FestivalApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device does, under Robolectric (not a test; see the README):
 * `mvn -q test -Dtest=AppStart [-Dapp.link=briterio://…] [-Dapp.data=folder] [-Dapp.tap=id,id]`.
 * Prints each screen a user would see and saves it as target/app-start-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Numbers the screenshots; it is increased before each save, so the first file is
     * app-start-1.png.
     */
    private var screen = 0

    @Test
    fun start() {
        // app.data picks the folder the server reads from, and stubs/data is used when it is
        // unset.
        val server = FestivalApiServer(File(System.getProperty("app.data") ?: "stubs/data"), 0).start()
        val app = RuntimeEnvironment.getApplication()
        // commit writes before it returns, so the sync started below already reads both new URLs.
        app.getSharedPreferences("settings", 0).edit()
            .putString("api_base_url", server.url + "api/")
            .putString("function_api_url", server.url + "functions/")
            .commit()
        // the start-up sync, run again now that the setting points at the stand-in
        syncDone()
        ContentSync.start(app)
        // The second wait makes sure the splash starts only after the fresh sync has finished.
        syncDone()

        val intent = Intent(Intent.ACTION_MAIN)
        // An empty app.link counts as no link, so "-Dapp.link=" launches the app plainly.
        System.getProperty("app.link")?.takeIf { it.isNotEmpty() }?.let { intent.data = Uri.parse(it) }
        // follow lets the splash's timer run, so the screen shown first is whatever the splash
        // ends on.
        var activity: Activity = follow(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get())
        show(activity)
        // app.tap is split on commas, blank entries are dropped and names are trimmed; for example
        // "a, ,b" taps a and then b.
        for (name in System.getProperty("app.tap").orEmpty().split(',').filter { it.isNotBlank() }) {
            // The name is resolved as an id resource of the app's package, so it must match the id
            // used in the layout.
            val view = activity.findViewById<View>(activity.resources.getIdentifier(name.trim(), "id", activity.packageName))
            println("> tap $name" + if (view == null) ": no such view on this screen" else "")
            // A view that is not found is only reported, and the screen is still followed and
            // shown again.
            view?.performClick()
            activity = follow(activity)
            show(activity)
        }
        server.stop()
    }

    /**
     * Joins every live thread named ContentSync, and returns at once when there is none.
     */
    private fun syncDone() = Thread.getAllStackTraces().keys.filter { it.name == "ContentSync" }.forEach { it.join() }

    /** Lets the app's timers and background work run, following the activities it starts. */
    private fun follow(start: Activity): Activity {
        // Stops only when the current activity starts nothing more; each started activity becomes
        // the next one followed.
        var activity = start
        while (true) {
            // Each round advances the main looper's clock by 40 × 100 ms = 4 s, with short real
            // sleeps that give background threads time to post their results.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(5)
            }
            // The started intent is reused to build the next activity, so its data and extras
            // reach it.
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
    }

    /**
     * Prints the activity name, its visible fragments and its texts, then tries to save a PNG of
     * the whole window.
     */
    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filter { it.isVisible }
            ?.forEach { println("   fragment ${it.javaClass.simpleName}") }
        printTexts(activity.window.decorView, "   ")
        val root = activity.window.decorView
        try {
            // A view that was never laid out has size 0, and createBitmap rejects sizes of 0, so
            // each side is raised to at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/app-start-${++screen}.png").absoluteFile
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot $file")
        } catch (e: Throwable) {
            println("   no screenshot: $e")
        }
    }

    /**
     * Walks the tree depth first with one indent for every level, skipping any view that is not
     * shown together with its whole subtree.
     */
    private fun printTexts(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            // Only positive ids are looked up, and an id without a resource name is printed
            // without a [name] prefix.
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            println("$indent${id?.let { "[$it] " }.orEmpty()}${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
