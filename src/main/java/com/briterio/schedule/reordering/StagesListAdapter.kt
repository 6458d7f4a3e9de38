package com.briterio.schedule.reordering

import com.briterio.performers.model.database.entity.Stage

/** The stages list the user reorders; the schedule screens listen for the new order. */
class StagesListAdapter {

    interface OnStageReorderedListener {
        fun onOrderedStageListChanged(stages: List<Stage>)
    }
}
