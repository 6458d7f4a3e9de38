/*
 * Shows the launch screen and then moves on to the intake screen or the home screen, passing along
 * the launching intent's data and extras. The background is the current edition's splash image, or
 * else its parent edition's, loaded from a local file. If that file is missing, a bundled
 * background is shown instead. While the activity is started it listens for edition updates, so a
 * branded image that was missing at creation can still appear. onStop removes that listener and
 * cancels the timer, so a stopped screen never navigates on its own.
 */
package com.briterio.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.appcompat.widget.AppCompatImageView

import co.novemberfive.android.application.util.ScreenUtils

import com.briterio.R
import com.briterio.base.CoreApp
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.CoreActivity
import com.briterio.edition.model.database.entity.getSplashBgFile
import com.briterio.edition.model.provider.EditionDataProvider
import com.briterio.intake.view.IntakeActivity
import com.briterio.intake.viewmodel.IntakeViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Activity presenting the launch screen before moving on to the intake or home screen
 */
class SplashActivity : CoreActivity() {

    /**
     * Resolved on first use, which is the image load in onCreate, once the activity has a context.
     */
    private val dataProvider: EditionDataProvider by lazy {
        DataProviders.from(this).get(EditionDataProvider::class.java)
    }

    // This timer is used to determine the time the splash is shown
    private val splashDurationTimer = object : CountDownTimer(3000, 3000) {
        override fun onFinish() {
            startNextActivity()
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Retries only until a branded image has loaded; after that, update broadcasts leave the shown
     * image alone.
     */
    private val editionUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!brandedSplashShown) {
                loadBrandedSplashImage()
            }
        }
    }

    private var brandedSplashShown = false

    // ---------------------------------------------------------------------------------------------
    //  Activity Lifecycle Callbacks
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)

        loadBrandedSplashImage()
    }

    override fun onStart() {
        super.onStart()

        dataProvider.subscribe(editionUpdateReceiver)

        // A launch carrying a data URI, such as a deep link, skips the wait and moves on at once.
        if (intent.data != null) {
            startNextActivity()
        } else {
            splashDurationTimer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        dataProvider.unsubscribe(editionUpdateReceiver)
        splashDurationTimer.cancel()
    }

    // ---------------------------------------------------------------------------------------------
    //  Private Methods
    // ---------------------------------------------------------------------------------------------

    private fun loadBrandedSplashImage() {
        val edition = dataProvider.edition
        val parentEdition = dataProvider.parentEdition
        val w = ScreenUtils.getWidthPx(this)
        // The image is requested at the full screen width. If neither the edition nor its parent
        // has a splash image, url stays null.
        var url = edition?.splash_image?.getUrl(w)
        if (url == null) {
            url = parentEdition?.splash_image?.getUrl(w)
        }
        // With no edition, bgFile is null. In that case, or when the file does not exist, the
        // bundled background is used and brandedSplashShown stays false, so a later edition update
        // tries again.
        val bgFile = edition?.getSplashBgFile(this, url)
        val imgSplash: AppCompatImageView = findViewById(R.id.imgSplash)
        if (bgFile != null && bgFile.exists()) {
            Picasso.get().load(bgFile).noFade().into(imgSplash, object : Callback {
                override fun onSuccess() {
                    brandedSplashShown = true
                    // noFade turned off Picasso's own fade, so the image starts transparent and
                    // fades in over 400 ms.
                    imgSplash.alpha = 0f
                    imgSplash.animate().setDuration(400).alpha(1f).start()
                }
                // On failure the flag stays false, so the next edition update retries the load.
                override fun onError(e: Exception?) {}
            })
        } else {
            imgSplash.setImageResource(com.briterio.base.R.drawable.bg_splash)
        }
    }

    /**
     * Start either the one of the next Activity: Intake/Home
     */
    private fun startNextActivity() {
        // Both branches copy the intent's data and extras. Finishing keeps the splash out of the
        // back stack.
        if (IntakeViewModel.shouldShowIntake(this)) {
            // new Intent for the target activity, carrying over data and extras of the current one
            val intent = Intent(this, IntakeActivity::class.java)
            intent.data = getIntent().data
            intent.putExtras(getIntent())
            // start target activity and finish this one
            startActivity(intent)
            finish()
        }
        else {
            // new Intent for the target activity, carrying over data and extras of the current one
            val intent = Intent(this, CoreApp.from(this).homeActivityClass)
            intent.putExtras(getIntent())
            intent.data = getIntent().data
            startActivity(intent)
            finish()
        }
    }
}
