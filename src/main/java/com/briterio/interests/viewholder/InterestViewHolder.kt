/*
 * Fills one list row from an Interest: the title, a subtitle that is hidden when the summary is
 * null or empty, the favorite button's state, and a thumbnail loaded with Picasso. newInstance
 * inflates the row layout and wraps it, and bind is then called again each time the holder is
 * reused for another item.
 */
package com.briterio.interests.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.novemberfive.android.application.util.ScreenUtils
import co.novemberfive.android.ui.util.onClick
import com.briterio.interests.FavoriteInterestButton
import com.briterio.interests.R
import com.briterio.interests.databinding.InterestLiItemBinding
import com.briterio.interests.model.Interest
import com.squareup.picasso.Picasso

class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = InterestLiItemBinding.bind(itemView)
    val favoriteInterestButton: FavoriteInterestButton = itemView.findViewById(R.id.favoriteBtn)

    fun bind(model: Interest) {

        binding.interestTitle.text = model.name
        binding.interestSubtitle.text = model.summary
        binding.interestSubtitle.visibility = if (model.summary.isNullOrEmpty()) View.GONE else View.VISIBLE
        favoriteInterestButton.bind(model)

        // The image URL is requested for a 72dp square in pixels (for example, 216 px at density
        // 3), and it is null when the interest has no image.
        val url = model.image?.getUrl(ScreenUtils.dp2px(itemView.context, 72f).toInt())

        binding.imgThumbnail.isVisible = url != null
        if (url != null) {
            Picasso
                .get()
                .load(url)
                .fit()
                .centerInside()
                .into(binding.imgThumbnail)
        } else {
            // Because holders are recycled, a pending load started for an earlier item is
            // cancelled, and resource 0 clears its bitmap so the old picture cannot appear on this
            // row.
            Picasso
                .get()
                .cancelRequest(binding.imgThumbnail)
            binding.imgThumbnail.setImageResource(0)
        }

        // Tapping anywhere on the item toggles the favorite button
        binding.interestItemContainer.onClick {
            binding.favoriteBtn.onClick(itemView)
        }

    }

    companion object {
        fun newInstance(parent: ViewGroup): InterestViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.interest_li_item, parent, false)
            return InterestViewHolder(view)
        }
    }
}
