/*
 * Checks the notification detail screen reached by deep link. One test stores a notification,
 * opens its link and expects the stored title and body, a relative date, no image, the stored copy
 * no longer unread, and a link button that leads to the ticket screen. The other opens an id that
 * matches nothing stored and expects the screen to fill itself from the link's query parameters
 * instead.
 */
package com.briterio.notificationcenter

import android.net.Uri
import androidx.core.view.isVisible
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.database.entity.ItemLink
import com.briterio.notification.entity.PushNotification
import com.briterio.notification.provider.PushNotificationDataProvider
import com.briterio.notificationcenter.databinding.NotificationcenterFragmentDetailBinding
import com.briterio.test.TestApp
import com.briterio.ticketscanner.view.TicketFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NotificationDetailTest {

    /**
     * Binds the detail layout to the view of the fragment that TestApp.open leaves in the content
     * container; the !! fails the test if none is shown.
     */
    private fun open(link: String) = NotificationcenterFragmentDetailBinding.bind(TestApp.open(link)!!.requireView())

    @Test
    fun showsTheStoredNotificationAndMarksItRead() {
        TestApp.store(PushNotification().apply {
            id = "n1"; title = "Doors open"; body = "Welcome!"
            // Formats the current time with an offset, so the screen's relative date comes out as
            // "just now".
            sentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date())
            link = ItemLink().apply { internal_url = "briterio://tickets" }
        })
        val binding = open("briterio://notifications/n1")
        assertEquals("Doors open", binding.txtTitle.text.toString())
        assertEquals("Welcome!", binding.txtBody.text.toString())
        assertEquals("just now", binding.txtDate.text.toString())
        assertFalse(binding.imgNotification.isVisible)
        assertFalse(DataProviders.from(TestApp.app).get(PushNotificationDataProvider::class.java).findById("n1")!!.isUnread)

        binding.btnOpenLink.performClick()
        assertTrue(TestApp.shown() is TicketFragment)
    }

    @Test
    fun unknownIdShowsTheLaunchFields() {
        val link = Uri.encode("""{"internal_url":"briterio://tickets"}""")
        // The image value decodes to "{broken", which does not parse, yet the screen must still
        // bind the other fields and keep the image hidden.
        val binding = open("briterio://notifications/n9?id=n9&title=Hello&body=World&link=$link&image=%7Bbroken")
        assertEquals("Hello", binding.txtTitle.text.toString())
        assertEquals("World", binding.txtBody.text.toString())
        assertTrue(binding.btnOpenLink.isVisible)
        assertFalse(binding.imgNotification.isVisible)
    }
}
