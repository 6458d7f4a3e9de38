package com.briterio.feed

import android.content.Intent
import android.text.Spanned
import android.text.format.DateUtils.HOUR_IN_MILLIS
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import co.novemberfive.android.ui.text.InstagramHandleSpan
import co.novemberfive.android.ui.text.InstagramTagSpan
import com.briterio.base.model.api.Api
import com.briterio.base.model.model.Image
import com.briterio.base.view.HomeActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class FeedCardsTest {

    private val parent get() = FrameLayout(TestApp.app)

    private fun started(): Intent = shadowOf(TestApp.app).nextStartedActivity

    private fun Spanned.spans(type: Class<*>) = getSpans(0, length, type).map { subSequence(getSpanStart(it), getSpanEnd(it)).toString() }

    @Test
    fun instagramCardBindsHandleHashtagsAndVideo() {
        TestApp.store(Edition().apply { id = Api.edition(TestApp.app); links = EditionLinks().apply { instagram_user = "briterio" } })
        val holder = InstagramCardViewHolder.from(parent)
        holder.onBind(Card().apply {
            start_date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(System.currentTimeMillis() - 2 * HOUR_IN_MILLIS))
            body = "Nice #summer-fest! #sun"
            card_overview_image = Image().apply { url = "http://127.0.0.1:1/post.jpg" }
            instagram_type = "video"; instagram_video_uri = "http://127.0.0.1:1/post.mp4"; instagram_aspectratio = 2f
            link = ItemLink().apply { url = "https://example.com/post" }
        })
        val b = FeedCardInstagramBinding.bind(holder.itemView)
        assertEquals("2 hours ago", b.txtTime.text.toString())
        val body = b.txtBody.text as Spanned
        assertEquals("briterio Nice #summer-fest! #sun", body.toString())
        assertEquals(listOf("briterio"), body.spans(InstagramHandleSpan::class.java))
        assertEquals(listOf("#summer-fest", "#sun"), body.spans(InstagramTagSpan::class.java))
        body.getSpans(0, body.length, InstagramTagSpan::class.java)[1].onClick(b.txtBody)
        assertEquals("com.instagram.android https://www.instagram.com/explore/tags/sun", started().run { "$`package` $data" })

        // the image keeps the post's aspect ratio; a tap plays the video
        assertTrue(b.imgImageBody.isVisible && b.imgBtnPlay.isVisible)
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY), 0)
        assertEquals(b.imgImageBody.measuredWidth / 2, b.imgImageBody.measuredHeight)
        b.imgImageBody.performClick()
        assertEquals("http://127.0.0.1:1/post.mp4 video/*", started().run { "$data $type" })

        holder.itemView.performClick()
        assertEquals("https://example.com/post", started().dataString)
    }

    @Test
    fun instagramPhotoWithoutEditionHandle() {
        val holder = InstagramCardViewHolder.from(parent)
        val card = Card().apply { body = "#a"; card_overview_image = Image().apply { url = "http://127.0.0.1:1/p.jpg" }; instagram_type = "photo"; instagram_code = "abc" }
        holder.onBind(card)
        val b = FeedCardInstagramBinding.bind(holder.itemView)
        assertEquals("Festival #a", b.txtBody.text.toString())
        assertFalse(b.imgBtnPlay.isVisible)
        b.imgImageBody.performClick()
        assertEquals("https://instagram.com/p/abc", started().dataString)

        holder.onBind(card.apply { card_overview_image = null })
        assertFalse(b.imgImageBody.isVisible)
    }

    @Test
    fun promoCardShowsItsImageOnceLoadedAndOpensItsLink() {
        val png = File.createTempFile("promo", ".png").apply { ImageIO.write(BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", this) }
        val holder = PromoCardViewHolder.from(parent)
        val b = FeedCardPromoBinding.bind(holder.itemView)
        holder.onBind(Card().apply {
            card_detail_image = Image().apply { url = png.toURI().toString() }
            link = ItemLink().apply { internal_url = "briterio://tickets" }
        })
        assertFalse(b.content.isVisible)
        TestApp.waitFor { b.content.isVisible }
        assertTrue(b.content.isVisible && b.foregroundBorder.isVisible)

        b.content.performClick()
        started().run { assertEquals(HomeActivity::class.java.name to "briterio://tickets", component!!.className to dataString) }

        // a recycled holder hides the previous promo
        holder.onBind(Card())
        assertFalse(b.content.isVisible || b.foregroundBorder.isVisible)
    }
}
