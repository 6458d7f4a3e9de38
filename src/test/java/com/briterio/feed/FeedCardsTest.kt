package com.briterio.feed

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.core.view.isVisible
import co.novemberfive.android.ui.text.InstagramHandleSpan
import co.novemberfive.android.ui.text.InstagramTagSpan
import com.briterio.base.model.api.Api
import com.briterio.base.model.model.Image
import com.briterio.cards.model.database.entity.Card
import com.briterio.edition.model.database.entity.Edition
import com.briterio.edition.model.database.entity.EditionLinks
import com.briterio.edition.model.database.entity.ItemLink
import com.briterio.feed.databinding.FeedCardInstagramBinding
import com.briterio.feed.databinding.FeedCardPromoBinding
import com.briterio.feed.viewholder.InstagramCardViewHolder
import com.briterio.feed.viewholder.PromoCardViewHolder
import com.briterio.test.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FeedCardsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun instagramCardBindsHandleHashtagsAndImage() {
        TestApp.store(Edition().apply { id = Api.edition(activity); links = EditionLinks().apply { instagram_user = "briterio" } })
        val holder = InstagramCardViewHolder.from(FrameLayout(activity))
        val card = Card().apply {
            body = "Nice #summer-fest! #sun"; card_overview_image = Image().apply { url = "http://127.0.0.1:1/p.jpg" }
            instagram_type = "photo"; instagram_code = "abc"; instagram_aspectratio = 2f
        }
        holder.onBind(card)
        val b = FeedCardInstagramBinding.bind(holder.itemView)
        val body = b.txtBody.text as Spanned
        fun spans(type: Class<*>) = body.getSpans(0, body.length, type).map { body.substring(body.getSpanStart(it), body.getSpanEnd(it)) }
        assertEquals("briterio Nice #summer-fest! #sun", body.toString())
        assertEquals(listOf("briterio"), spans(InstagramHandleSpan::class.java))
        assertEquals(listOf("#summer-fest", "#sun"), spans(InstagramTagSpan::class.java))
        body.getSpans(0, body.length, InstagramTagSpan::class.java)[1].onClick(b.txtBody)
        assertEquals("com.instagram.android https://www.instagram.com/explore/tags/sun", started().run { "$`package` $data" })

        // the image keeps the post's aspect ratio; a tap opens the post, or plays a video
        holder.itemView.measure(MeasureSpec.makeMeasureSpec(440, MeasureSpec.EXACTLY), 0)
        assertEquals(b.imgImageBody.measuredWidth / 2, b.imgImageBody.measuredHeight)
        assertFalse(b.imgBtnPlay.isVisible)
        b.imgImageBody.performClick()
        assertEquals("https://instagram.com/p/abc", started().dataString)
        holder.onBind(card.apply { instagram_type = "video"; instagram_video_uri = "http://127.0.0.1:1/v.mp4" })
        assertTrue(b.imgBtnPlay.isVisible)
        b.imgImageBody.performClick()
        assertEquals("http://127.0.0.1:1/v.mp4 video/*", started().run { "$data $type" })
    }

    @Test
    fun promoCardShowsItsImageOnceLoadedAndOpensItsLink() {
        val png = File.createTempFile("promo", ".png").apply { ImageIO.write(BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", this) }
        val holder = PromoCardViewHolder.from(FrameLayout(activity))
        val b = FeedCardPromoBinding.bind(holder.itemView)
        holder.onBind(Card().apply {
            card_detail_image = Image().apply { url = png.toURI().toString() }
            link = ItemLink().apply { internal_url = "briterio://tickets" }
        })
        assertFalse(b.content.isVisible)
        // Picasso hands its results over in batches, after a delay on the paused clock
        TestApp.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); b.content.isVisible }
        assertTrue(b.foregroundBorder.isVisible)
        b.content.performClick()
        assertEquals("briterio://tickets", started().dataString)

        // a recycled holder hides the previous promo
        holder.onBind(Card())
        assertFalse(b.content.isVisible || b.foregroundBorder.isVisible)
    }
}
