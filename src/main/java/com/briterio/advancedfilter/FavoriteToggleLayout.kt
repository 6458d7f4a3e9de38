/*
 * Hosts a favorites switch and keeps it in step with the view model's showFavoritesOnly live data
 * in both directions. User toggles reach setShowFavoritesOnly through onCheckedChanged, and
 * emitted values set the switch through favoritesOnlyObserver. onFinishInflate must run before
 * setViewModel, because it creates the binding and tints the switch. The observer is added with
 * observeForever, so it is added in setViewModel and onAttachedToWindow and removed on detach or
 * when the view model is replaced.
 */
package com.briterio.advancedfilter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.briterio.base.R
import com.briterio.base.databinding.FavoriteToggleBinding
import com.briterio.base.util.StyleUtil

class FavoriteToggleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs), OnCheckedChangeListener {


    private lateinit var advanceFilterViewModel: AdvanceFilterViewModel

    private lateinit var binding: FavoriteToggleBinding

    /**
     * Comparing first stops a loop: setting isChecked fires onCheckedChanged, which writes the
     * same value back to the view model, and the repeated emission then changes nothing.
     */
    private val favoritesOnlyObserver = Observer<Boolean> { favoritesOnly ->
        if (binding.btnfavoritesToggle.isChecked != favoritesOnly) {
            binding.btnfavoritesToggle.isChecked = favoritesOnly
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = FavoriteToggleBinding.bind(this)

        // Index 0 is the unchecked tint and index 1 the checked tint, matching the order of states
        // below.
        val trackColors = intArrayOf(
            StyleUtil.getColorFromStyle(
                context,
                R.style.settings_switch_off_tint,
                android.R.attr.background,
                resources.getColor(R.color.main_brand_color)
            ),
            StyleUtil.getColorFromStyle(
                context,
                R.style.settings_switch_tint,
                android.R.attr.background,
                resources.getColor(R.color.main_brand_color)
            )
        )

        // Same thumb color for both unchecked and checked states
        val thumbColor = StyleUtil.getColorFromStyle(
            context,
            R.style.settings_switch_button,
            android.R.attr.background,
            resources.getColor(R.color.main_brand_color)
        )
        val thumbColors = intArrayOf(thumbColor, thumbColor)

        // A minus sign on an attribute means the state must be absent, so the first entry matches
        // an unchecked switch.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        binding.btnfavoritesToggle.thumbTintList = ColorStateList(states, thumbColors);
        binding.btnfavoritesToggle.trackTintList = ColorStateList(states, trackColors);
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        advanceFilterViewModel.setShowFavoritesOnly(isChecked)
    }

    fun setViewModel(viewModel: AdvanceFilterViewModel) {
        // One observer, on the current view model only
        if (::advanceFilterViewModel.isInitialized) advanceFilterViewModel.showFavoritesOnly.removeObserver(favoritesOnlyObserver)
        this.advanceFilterViewModel = viewModel
        // The listener is removed while observing starts because observeForever can deliver the
        // current value at once, and that write to the switch must not be sent back to the view
        // model.
        binding.btnfavoritesToggle.setOnCheckedChangeListener(null)
        advanceFilterViewModel.showFavoritesOnly.observeForever(favoritesOnlyObserver)
        binding.btnfavoritesToggle.setOnCheckedChangeListener(this)
    }

    // The view model outlives the sheet: it is observed only while this view is attached.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (::advanceFilterViewModel.isInitialized) advanceFilterViewModel.showFavoritesOnly.observeForever(favoritesOnlyObserver)
    }

    override fun onDetachedFromWindow() {
        if (::advanceFilterViewModel.isInitialized) advanceFilterViewModel.showFavoritesOnly.removeObserver(favoritesOnlyObserver)
        super.onDetachedFromWindow()
    }
}
