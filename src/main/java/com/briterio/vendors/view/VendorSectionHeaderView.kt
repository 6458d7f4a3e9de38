/*
 * A section header that shows a bound string in its txt_title view.
 */
package com.briterio.vendors.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import co.novemberfive.android.collections.bindable.view.IBindableView

import com.briterio.vendors.R

class VendorSectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBindableView<String> {

    private var mTxtHeader: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Looked up once after inflation. If the layout has no such view, the field stays null and
        // bind leaves the header unchanged.
        mTxtHeader = findViewById(R.id.txt_title)
    }

    override fun bind(model: String) {
        mTxtHeader?.text = model
    }
}
