package com.briterio.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.briterio.base.model.provider.DataProviders
import com.briterio.edition.model.provider.EditionDataProvider

/**
 * Picks one of the current edition's days; adapter item i is entries[i]. It is hidden when there
 * is no choice to make, so the toolbar title can show instead.
 */
class DaySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSpinner(context, attrs) {

    val entries: List<EditionDateEntry> =
        DataProviders.from(context).get(EditionDataProvider::class.java).dates.map { EditionDateEntry(it) }

    init {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, entries).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        if (entries.size < 2) visibility = GONE
    }
}
