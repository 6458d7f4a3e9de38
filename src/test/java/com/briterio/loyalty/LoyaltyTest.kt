/*
 * Opens the loyalty card "gold" by deep link against a local API, then checks its texts and code
 * image. serve starts a fresh API for each card, with the code type and hide flag spliced into the
 * JSON. The image's proportions show which code was drawn: square for qr, and three times as wide
 * as high for ean13.
 */
package com.briterio.loyalty

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.view.isVisible
import com.briterio.loyalty.databinding.LoyaltyFragmentBinding
import com.briterio.loyalty.model.entity.Loyalty
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    private fun serve(codeType: String, hidden: Boolean = false) = TestApp.startApi(mapOf(
        "festivals/festival/editions/2026/loyalty/gold" to """{"id":"gold","title":"Gold card","description":"Member",
            "subtitle":"5901234123457","code":"5901234123457","code_type":"$codeType","hide_code":$hidden}"""))

    /** Opens the card and waits for it, and for its code unless that is hidden. */
    private fun open(): LoyaltyFragmentBinding {
        val binding = LoyaltyFragmentBinding.bind(TestApp.open("briterio://loyalty/gold")!!.requireView())
        // Waits until the loader hides and either a code image is set or the code view is hidden.
        TestApp.waitFor { !binding.loader.isVisible && (binding.imgBarcode.drawable != null || !binding.imgBarcode.isVisible) }
        return binding
    }

    private val LoyaltyFragmentBinding.code: Bitmap get() = (imgBarcode.drawable as BitmapDrawable).bitmap

    @Test
    fun showsTheCardWithACodePerType() {
        serve("qr")
        val qr = open()
        assertEquals("Gold card", qr.textTitle.text.toString())
        assertEquals("Member", qr.descriptionTitle.text.toString())
        assertEquals("5901234123457", qr.textSubtitle.text.toString())
        assertEquals(qr.code.width, qr.code.height)

        serve("ean13")
        val ean = open()
        // For ean13, the bitmap is expected to be three times as wide as it is high.
        assertEquals(ean.code.width / 3, ean.code.height)

        serve("QR") // not a type's name: drawn as qr
        val other = open()
        assertEquals(other.code.width, other.code.height)
    }

    @Test
    fun hiddenCodeIsNotShown() {
        serve("qr", hidden = true)
        val binding = open()
        assertFalse(binding.imgBarcode.isVisible)
        assertFalse(binding.textSubtitle.isVisible)
    }

    @Test
    fun apiFailureShowsTheStoredCard() {
        // The API is started with no routes; the stored gold card is expected even though another
        // card is stored too.
        TestApp.startApi()
        TestApp.store(Loyalty().apply { id = "silver"; title = "Other card"; codeHidden = true },
            Loyalty().apply { id = "gold"; title = "Stored card"; codeHidden = true })
        assertEquals("Stored card", open().textTitle.text.toString())
    }
}
