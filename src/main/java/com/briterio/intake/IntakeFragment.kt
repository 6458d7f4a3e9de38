package com.briterio.intake

import com.briterio.base.view.CoreFragment
import com.briterio.intake.view.IntakeActivity

/** A page of the intake; it also works on its own, outside IntakeActivity (a module opens it by link). */
open class IntakeFragment : CoreFragment() {

    /**
     * Goes to the next intake page, or on into the app after the last one. False outside the
     * intake, where there is no next page.
     */
    fun moveToNextPage(): Boolean {
        val intake = activity as? IntakeActivity ?: return false
        intake.showNextPage()
        return true
    }
}
