/*
 * Binds an Instagram-style feed card: a relative time, a tappable handle, a description whose
 * hashtags become styled tappable spans, and an optional image that opens a video or the post when
 * tapped. onBind builds one spannable body from the handle and the description, using applyStyle
 * for styling and openInstagram as the shared click target for the handle, the tags and the photo.
 * A foreground border view is kept at the content's height, set after the first layout and again
 * after each bind, because binding changes that height. Taps elsewhere on the card go through
 * onClick to the base class's openUri.
 */
package com.briterio.feed.viewholder

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.ui.util.afterLayout
import co.novemberfive.android.ui.util.setHeight
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.util.StyleUtil
import com.briterio.cards.model.database.entity.Card
import com.briterio.core.date.DateRes
import com.briterio.core.date.formatter.formatRelative
import com.briterio.core.date.isoStringToCalendar
import com.briterio.edition.model.provider.EditionDataProvider
import com.briterio.feed.R
import com.briterio.feed.databinding.FeedCardInstagramBinding
import com.squareup.picasso.Picasso
import java.util.regex.Matcher
import java.util.regex.Pattern

class InstagramCardViewHolder(itemView: View) : CardViewHolder(itemView), View.OnClickListener
{
	private var binding: FeedCardInstagramBinding

	companion object
	{
		@JvmStatic
		fun from(parent: ViewGroup): InstagramCardViewHolder {
			val v = LayoutInflater.from(parent.context).inflate(R.layout.feed_card_instagram, parent, false)
			return InstagramCardViewHolder(v)
		}
	}

	init {
		binding = FeedCardInstagramBinding.bind(itemView)
		itemView.setOnClickListener(this)

		// Set the foreground border height as soon as the layout happens
		itemView.afterLayout {
			binding.foregroundBorder.setHeight(binding.content.height)
		}
	}

	override fun onBind(card: Card) {
		super.setCard(card)
		val context = itemView.context

		binding.txtTime.text = DateRes.InstagramCard.formatRelative(
			context,
			card.start_date.isoStringToCalendar()
		)

		val edition = DataProviders.from(context).get(EditionDataProvider::class.java).edition
		// The handle comes from the edition links only when instagram_user is non-empty; otherwise
		// the app name is used, so the handle span below always covers some text.
		val instagramHandle: String = if (edition?.links != null && !TextUtils.isEmpty(edition.links!!.instagram_user))
			edition.links!!.instagram_user!!
		else
			context.getString(com.briterio.base.R.string.applicationName)

		val description = card.body ?: ""

		val body = co.novemberfive.android.ui.text.SpannableStringBuilder(context, instagramHandle)
		// The span covers exactly the handle, from 0 to its length, and a tap opens that handle's
		// profile page.
		body.setSpan(object : co.novemberfive.android.ui.text.InstagramHandleSpan(instagramHandle) {
			override fun onClickHandle(instagramHandle: String?) {
				openInstagram(Uri.parse("https://www.instagram.com/$instagramHandle"), context)
			}
		}, 0, instagramHandle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		applyStyle(context, body, com.briterio.base.R.style.cards_instagram_handle, 0, instagramHandle.length)
		// This separates the handle from the description before the description is appended.
		body.appendPaddingDp(8)

		// Handling descriptions
		val instagramDescription = co.novemberfive.android.ui.text.SpannableStringBuilder(context, description)
		// Matches '#' followed by letters, digits, underscores or hyphens; for "Hi #tag_1!" this
		// gives start 3, end 9, and hashTag "tag_1" once substring(1) drops the '#'.
		val matcher: Matcher = Pattern.compile("#([A-Za-z0-9_-]+)").matcher(description)
		while (matcher.find()) {
			val start = matcher.start()
			val end = matcher.end()
			val hashTag = matcher.group().substring(1)

			// These offsets are relative to the description alone, which is why tags are styled in
			// this separate builder before it is appended after the handle.
			applyStyle(context, instagramDescription, com.briterio.base.R.style.cards_instagram_tags, start, end)
			instagramDescription.underline(start, end)
			instagramDescription.setSpan(object : co.novemberfive.android.ui.text.InstagramTagSpan(hashTag) {
				override fun onClickHash(instagramHash: String?) {
					openInstagram(Uri.parse("https://www.instagram.com/explore/tags/$hashTag"), context)
				}
			}, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}

		body.append(instagramDescription)
		// The clickable spans only respond to taps in the TextView with a LinkMovementMethod set.
		this.binding.txtBody.movementMethod = LinkMovementMethod()
		this.binding.txtBody.text = body.build()

		val imageUrl = card.card_overview_image?.getUrl(ScreenUtils.getWidthPx(context))
		if (imageUrl != null) {
			// The aspect ratio is applied and a relayout requested before Picasso fills the image,
			// so the view is sized for this card.
			binding.imgImageBody.setAspectRatio(card.instagram_aspectratio)
			binding.root.requestLayout()

			binding.imgImageBody.visibility = View.VISIBLE
			Picasso.get().load(imageUrl).into(binding.imgImageBody)

			// if video
			if (TextUtils.equals("video", card.instagram_type) && !TextUtils.isEmpty(card.instagram_video_uri)) {
				// The card is treated as a video only when its type is "video" and a video URI is
				// present; a video-typed card without a URI takes the photo branch.
				binding.imgBtnPlay.visibility = View.VISIBLE
				binding.imgImageBody.setOnClickListener { v ->
					val intent = Intent(Intent.ACTION_VIEW)
					intent.setDataAndType(Uri.parse(card.instagram_video_uri), "video/*")
					v.context.startActivity(intent)
				}
			}
			// if photo
			else {
				// Visibility is set in every branch because the same views may have been bound to
				// another card before.
				binding.imgBtnPlay.visibility = View.GONE
				binding.imgImageBody.setOnClickListener { v ->
					openInstagram(Uri.parse("https://instagram.com/p/${card.instagram_code}"), context)
				}
			}
		}
		else {
			binding.imgImageBody.visibility = View.GONE
			binding.imgBtnPlay.visibility = View.GONE
		}

		// Let's make sure the height is correct on the next frame
		binding.content.post {
			binding.foregroundBorder.setHeight(binding.content.height)
		}
	}

	// Tries the Instagram app first by package. If no activity handles that, the same URI is sent
	// without a package, so a browser or another handler can open it.
	protected fun openInstagram(uri: Uri, context: Context) {
		val intent = Intent(Intent.ACTION_VIEW, uri)
		intent.setPackage("com.instagram.android")

		try {
			context.startActivity(intent)
		}
		catch (e: ActivityNotFoundException) {
			context.startActivity(Intent(Intent.ACTION_VIEW, uri))
		}

	}

	override fun supportsOpeningInWebview(uri: String?): Boolean {
		return false
	}

	// Falls back to 12dp text size and white as the colour when the style does not define them.
	private fun applyStyle(context: Context, spannable: co.novemberfive.android.ui.text.SpannableStringBuilder, @StyleRes styleResId: Int, start: Int, end: Int) {
		val typeface = StyleUtil.getStringFromStyle(context, styleResId, co.novemberfive.android.library.ui.R.attr.typeface)
		val textSize = StyleUtil.getDimenFromStyle(context, styleResId, android.R.attr.textSize, ScreenUtils.dp2px(context, 12f).toInt())
		val textColor = StyleUtil.getColorFromStyle(context, styleResId, android.R.attr.textColor, Color.WHITE)
		// Only a stored value of -1 counts as all-caps; a missing attribute yields the default 0.
		val capitalize = StyleUtil.getIntFromStyle(context, styleResId, android.R.attr.textAllCaps, 0) == -1

		spannable.textSize(0, textSize, start, end)
		spannable.color(textColor, start, end)

		// toUpperCase acts on the whole builder, so it runs only when the range spans it all. For
		// the handle, end equals the handle length, which is the builder's full length before
		// padding is added, so the handle can be upper-cased.
		if (capitalize && start == 0 && (end == -1 || end == spannable.build().length)) {
			spannable.toUpperCase()
		}

		if (typeface != null) {
			spannable.setTypeface(typeface, start, end)
		}
	}

	// Does nothing beyond tracking when no card is bound.
	override fun onClick(v: View) {
		trackOnClick()

		val card = getCard()
		if(card != null) {
			openUri(v.context, card)
		}
	}
}
