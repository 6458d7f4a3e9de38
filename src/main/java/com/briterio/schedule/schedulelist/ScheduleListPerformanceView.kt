/*
 * Shows one performance as a single text view. The artist name is on the first line, followed by
 * the stage name and the performance time, all read from the performance the model carries.
 */
package com.briterio.schedule.schedulelist

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import co.novemberfive.android.collections.bindable.view.IBindableView
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.provider.EditionDataProvider
import com.briterio.performers.view.ArtistViewPerformanceData
import com.briterio.performers.view.timeText

/** A performance of the schedule list: the artist, then the stage and the time (in the edition's zone). */
class ScheduleListPerformanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), IBindableView<ArtistViewPerformanceData> {

    override fun bind(model: ArtistViewPerformanceData) {
        val performance = model.performance
        // The zone comes from the edition's first date. It is null when there are no dates and
        // goes to timeText as it is.
        val zone = DataProviders.from(context).get(EditionDataProvider::class.java).dates.firstOrNull()?.time_zone
        // An artist or stage that get() can't provide shows as an empty name, so the line keeps
        // its separator and time.
        text = "${performance.artist.get()?.name.orEmpty()}\n${performance.stage.get()?.name.orEmpty()} · ${performance.timeText(context, zone)}"
    }
}
