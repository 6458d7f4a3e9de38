package com.briterio.stages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briterio.base.R
import com.briterio.performers.model.database.entity.Stage
import com.briterio.test.TestApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun scratch() {
        TestApp.store(Stage().apply { id = 1; name = "A"; priority = 1 }, Stage().apply { id = 2; name = "B"; priority = 2 })
        val f = TestApp.open("briterio://stages")!!
        val rv = f.requireView().findViewById<RecyclerView>(R.id.listview)
        println("DBG adapter=${rv.adapter} count=${rv.adapter?.itemCount} lm=${rv.layoutManager} attached=${rv.isAttachedToWindow} w=${rv.width} h=${rv.height} vis=${rv.visibility} children=${rv.childCount}")
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 5000)
        println("DBG after w=${rv.width} h=${rv.height} children=${rv.childCount} h0=${rv.findViewHolderForAdapterPosition(0)} ")
        println("DBG root=${f.requireView().width}x${f.requireView().height}")
    }
}
