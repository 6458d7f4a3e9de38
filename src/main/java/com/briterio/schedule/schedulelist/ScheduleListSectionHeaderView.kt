package com.briterio.schedule.schedulelist

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import co.novemberfive.android.collections.bindable.view.IBindableView

/** The header of a group of the schedule list: its hour, or "Now" / "Upcoming". */
class ScheduleListSectionHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), IBindableView<ScheduleListDayFragment.ScheduleListGroup> {

    override fun bind(model: ScheduleListDayFragment.ScheduleListGroup) {
        text = model.timeLabel
    }
}
