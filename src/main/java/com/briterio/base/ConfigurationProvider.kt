/*
 * Builds the app's grid layout configuration from integer resources, once, when the provider is
 * created.
 */
package com.briterio.base

import android.content.Context
import com.briterio.base.model.provider.DataProvider

/** The app's layout configuration, from its settings. */
class ConfigurationProvider : DataProvider() {

    /**
     * Unset until onCreate runs; reading it earlier throws.
     */
    lateinit var configuration: Configuration
        private set

    override fun onCreate(context: Context) {
        super.onCreate(context)
        val res = context.resources
        // Every grid shares this one item height.
        val itemHeight = res.getInteger(R.integer.grid_item_height_dp).toFloat()
        fun style(total: Int, header: Int, item: Int) =
            GridStyle(res.getInteger(total), res.getInteger(header), res.getInteger(item), itemHeight)
        // The item grid and the explore grid pass their total span as the header span, so their
        // headers fill a whole row.
        configuration = Configuration(
            style(R.integer.grid_total_span, R.integer.grid_total_span, R.integer.grid_item_span),
            style(R.integer.lineup_total_span, R.integer.lineup_header_span, R.integer.lineup_item_span),
            style(R.integer.explore_total_span, R.integer.explore_total_span, R.integer.explore_item_span)
        )
    }
}
