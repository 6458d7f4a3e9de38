package com.briterio.interests

import android.content.Context
import android.util.AttributeSet
import android.view.View
import co.novemberfive.android.ui.widget.NoveImageButton
import com.briterio.interests.model.Interest

/** Like toggle of one bound interest; selected while the view model has it selected. */
class FavoriteInterestButton(context: Context, attrs: AttributeSet) : NoveImageButton(context, attrs),
    View.OnClickListener {

    private lateinit var interestsViewModel: InterestsViewModel
    private lateinit var interest: Interest

    init {
        setOnClickListener(this)
    }

    fun setViewModel(viewModel: InterestsViewModel) {
        interestsViewModel = viewModel
    }

    fun bind(interest: Interest) {
        this.interest = interest
        isSelected = interestsViewModel.isSelected(interest)
    }

    /** Toggles the bound interest; [v] may be the row that passes the tap on. */
    override fun onClick(v: View) {
        if (isSelected) interestsViewModel.deSelectInterest(interest) else interestsViewModel.selectInterest(interest)
        isSelected = interestsViewModel.isSelected(interest)
    }
}
