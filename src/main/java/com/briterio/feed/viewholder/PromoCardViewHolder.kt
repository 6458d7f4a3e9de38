/*
 * Binds a promo card that shows only a detail image. Each bind hides the image and border, clears
 * the old bitmap and cancels any pending Picasso request, then shows both only when the new image
 * loads. After a successful load, the border is sized to the image's height on the next frame.
 * Tapping the image tracks the click and opens the card's URI through the base class.
 */
package com.briterio.feed.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.ui.util.setHeight
import com.briterio.cards.model.database.entity.Card
import com.briterio.feed.R
import com.briterio.feed.databinding.FeedCardPromoBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class PromoCardViewHolder(itemView: View) : CardViewHolder(itemView), View.OnClickListener
{
	companion object
	{
		@JvmStatic
		fun from(parent: ViewGroup): PromoCardViewHolder {
			val v = LayoutInflater.from(parent.context).inflate(R.layout.feed_card_promo, parent, false)
			return PromoCardViewHolder(v)
		}
	}

	private var binding: FeedCardPromoBinding = FeedCardPromoBinding.bind(itemView)

	init {
		binding.content.setOnClickListener(this)
		// Clips drawing to the view's outline.
		binding.content.clipToOutline = true
	}

	override fun onBind(card: Card) {
		super.setCard(card)

		binding.content.visibility = View.GONE
		binding.foregroundBorder.visibility = View.GONE
		binding.content.setImageBitmap(null)
		// Cancelling stops a slow load started for a previously bound card from landing in this
		// reused view.
		Picasso.get().cancelRequest(binding.content)

		val imgUrl: String? = card.card_detail_image?.getUrl(ScreenUtils.getWidthPx(itemView.context))
		if (imgUrl != null) {
			Picasso.get().load(imgUrl).into(binding.content, object : Callback {
				override fun onSuccess() {
					binding.content.visibility = View.VISIBLE
					binding.foregroundBorder.visibility = View.VISIBLE

					binding.content.post {
						// Posting waits for layout, so the height reflects the loaded image.
						binding.foregroundBorder.setHeight(binding.content.height)
					}
				}

				// On a failed load, or with no URL at all, the card stays hidden.
				override fun onError(e: Exception) {}
			})
		}
	}

	override fun onClick(v: View) {
		trackOnClick()

		val card = getCard()
		if(card != null) {
			openUri(v.context, card)
		}
	}

	override fun supportsOpeningInWebview(uri: String?): Boolean {
		return true
	}
}
