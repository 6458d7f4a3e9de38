package com.briterio.intake.view

import android.content.Intent
import android.os.Bundle
import com.briterio.base.CoreApp
import com.briterio.base.R
import com.briterio.base.view.CoreActivity
import com.briterio.intake.viewmodel.IntakeViewModel

/**
 * Shows the intake pages that still need showing, one after the other, then goes on to the home
 * screen with the launch's link.
 */
class IntakeActivity : CoreActivity() {

    private val pages by lazy { IntakeViewModel.intakePages(this) }
    private var page = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.intake_activity)
        showNextPage()
    }

    fun showNextPage() {
        page++
        if (page < pages.size) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.intakeContainer, pages[page].newInstance())
                .commit()
        } else {
            startActivity(Intent(this, CoreApp.from(this).homeActivityClass).setData(intent.data).putExtras(intent))
            finish()
        }
    }
}
