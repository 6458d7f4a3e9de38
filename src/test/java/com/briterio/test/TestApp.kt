package com.briterio.test

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import co.novemberfive.android.orm.base.BaseEntity
import com.briterio.advancedfilter.ViewModelSingleton
import com.briterio.base.CoreApp
import com.briterio.base.R
import com.briterio.base.model.database.DatabaseStorage
import com.briterio.base.view.HomeActivity
import com.briterio.intake.view.IntakeActivity
import festivalapi.FestivalApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Shared helpers of the tests: the app's content, its links and its screens. */
object TestApp {

    val app: CoreApp get() = RuntimeEnvironment.getApplication() as CoreApp

    lateinit var home: HomeActivity

    /** Drives the activity started last through its lifecycle. */
    lateinit var controller: ActivityController<out Activity>

    /** Waits for the start-up sync, which has no API to reach in tests, so it cannot race a test. */
    fun startupSynced() {
        Thread.getAllStackTraces().keys.filter { it.name == "ContentSync" }.forEach { it.join() }
    }

    /** Stores [entities] in the current edition's database. */
    fun store(vararg entities: BaseEntity) {
        startupSynced()
        val database = DatabaseStorage.get(app)
        entities.forEach { database.getRepository(it.javaClass).addOrUpdate(it) }
    }

    /** Starts the festival API stand-in over [files] (path to JSON) and points the app at it. */
    fun startApi(files: Map<String, String> = emptyMap()): FestivalApiServer {
        startupSynced()
        val dir = Files.createTempDirectory("api").toFile()
        files.forEach { (path, json) -> File(dir, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json) }
        val server = FestivalApiServer(dir, 0).start()
        app.getSharedPreferences("settings", 0).edit()
            .putString("api_base_url", server.url)
            .putString("function_api_url", server.url)
            .commit()
        return server
    }

    /** Opens [link] as a user's tap does (null: the home screen as a start opens it) and returns the screen shown. */
    fun open(link: String?): Fragment? {
        home = start(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, link?.let(Uri::parse)))
        return shown()
    }

    /** Starts the intake pages as a launch does. */
    fun intake() = start(IntakeActivity::class.java, null)

    private fun <T : Activity> start(activity: Class<T>, intent: Intent?): T {
        startupSynced()
        // the filter view models live for the process: each test starts with new ones
        ViewModelSingleton::class.java.getDeclaredField("storedViewModels").apply { isAccessible = true }
            .set(ViewModelSingleton, emptyMap<Any, Any>())
        // and the factory that builds them keeps the first application it was given
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
            .set(null, null)
        return Robolectric.buildActivity(activity, intent).also { controller = it }.setup().get().also { idle() }
    }

    /** Adds [fragment] to the home screen and removes it before it had a view, as a page never shown. */
    fun destroyWithoutView(fragment: Fragment) {
        val fragments = home.supportFragmentManager
        fragments.beginTransaction().add(R.id.content, fragment).setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        fragments.beginTransaction().remove(fragment).commitNow()
    }

    /** Shows [fragment] on the home screen as it is, without a link's arguments. */
    fun show(fragment: Fragment): Fragment {
        home.supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    fun shown(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.content)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work (IO coroutines, threads) finish until [done], for at most 5 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(10)
        }
    }
}
