/*
 * Shows one Performance in the list item through a binding made once inflation finishes. Artist
 * and stage names come from the performance's references, and the time comes from timeText. When
 * the layout has a favorite button, it shows and toggles the bookmark kept by
 * FavoritesDataProvider.
 */
package com.briterio.lineup.performance.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import co.novemberfive.android.collections.bindable.view.IBindableView
import com.briterio.base.model.provider.DataProviders
import com.briterio.lineup.databinding.LineupDayPerformanceListitemBinding
import com.briterio.performers.model.database.entity.Performance
import com.briterio.performers.model.provider.FavoritesDataProvider
import com.briterio.performers.view.timeText

/** A performance of the lineup grid: artist, start and end time, stage, and its bookmark button. */
class PerformanceGridItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IBindableView<Performance> {

    /**
     * Set only in onFinishInflate, so the view must come from XML inflation; calling bind before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LineupDayPerformanceListitemBinding
        private set

    /** Whether the stage is shown: only on the page of all stages. */
    var showStages = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = LineupDayPerformanceListitemBinding.bind(this)
    }

    override fun bind(model: Performance) {
        binding.txtTitle.text = model.artist.get()?.name
        binding.txtTime.text = model.timeText(context)
        binding.txtStage.isVisible = showStages
        binding.txtStage.text = model.stage.get()?.name

        binding.btnFavorite?.let { button ->
            val favorites = DataProviders.from(context).get(FavoritesDataProvider::class.java)
            // Set on every bind, so a view bound again shows the new performance's state, and the
            // listener below replaces the previous one.
            button.isSelected = model.id in favorites.bookmarkedPerformanceIds
            button.setOnClickListener {
                // The state flips before it is saved: an unselected button becomes selected and
                // saves true.
                button.isSelected = !button.isSelected
                favorites.setBookmarkedPerformance(model.id, button.isSelected)
            }
        }
    }
}
