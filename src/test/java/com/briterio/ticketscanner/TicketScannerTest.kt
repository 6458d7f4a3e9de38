/*
 * Tests the ticket screen: adding a ticket by link through the local API server, an API failure,
 * and a refetch when the login state changes. listed reads every text of each ticket row, so one
 * ticket gives three entries: title, holder and code.
 */
package com.briterio.ticketscanner

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.briterio.identityproviders.ProfileIdentityProvider
import com.briterio.test.TestApp
import com.briterio.ticketscanner.model.entity.Ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TicketScannerTest {

    private val view get() = TestApp.shown()!!.requireView()

    /** Title, holder and code of each listed ticket. */
    private fun listed() = view.findViewById<LinearLayout>(R.id.ticketList).children
        .flatMap { (it as ViewGroup).children }.map { (it as TextView).text.toString() }.toList()

    @Test
    fun addLinkAddsTheTicketThroughTheApi() {
        TestApp.startApi()
        TestApp.store(Ticket().apply { id = "earlier"; title = "Friday"; holder = "Ann"; code = "F-1" })
        TestApp.open("briterio://tickets/add?title=Weekend&holder=Bob&code=W-2")
        // The add goes through the API in the background; six texts means both tickets are listed.
        TestApp.waitFor { listed().size == 6 }
        assertEquals(listOf("Friday", "Ann", "F-1", "Weekend", "Bob", "W-2"), listed())
        assertFalse(view.findViewById<TextView>(R.id.txtEmpty).isVisible)
    }

    @Test
    fun apiErrorShowsAToast() {
        // The app is pointed at a server that is stopped at once, so the add request fails.
        TestApp.startApi().stop()
        TestApp.open("briterio://tickets/add?title=Weekend")
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertTrue(view.findViewById<TextView>(R.id.txtEmpty).isVisible)
    }

    @Test
    fun loginStateChangeRefetchesTheTickets() {
        TestApp.startApi(mapOf("festivals/festival/editions/2026/tickets" to
            """[{"id":"7","title":"Sunday","holder":"Cy","code":"S-7"}]"""))
        TestApp.open("briterio://tickets")
        // Before a profile is stored, the served ticket is not listed.
        assertEquals(emptyList<String>(), listed())
        // Storing a profile changes the login state; the screen must fetch again and list the
        // served ticket.
        ProfileIdentityProvider().storeProfile("Cy", null, null, false)
        TestApp.waitFor { listed().isNotEmpty() }
        assertEquals(listOf("Sunday", "Cy", "S-7"), listed())
    }
}
