/*
 * Keeps an in-memory set of selected interest ids. isSelected, selectInterest and deSelectInterest
 * read and change it, and each change recomputes allInterestsSelected. saveSelection writes the
 * set back as the liked interests.
 */
package com.briterio.interests

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briterio.base.model.provider.DataProviders
import com.briterio.interests.model.Interest
import com.briterio.interests.provider.InterestsDataProvider
import com.briterio.performers.model.provider.FavoritesDataProvider

/** The interests the user selects in the intake, starting from the liked ones; saved on demand. */
class InterestsViewModel(app: Application) : AndroidViewModel(app) {

    private val favoritesDataProvider = DataProviders.from(app).get(FavoritesDataProvider::class.java)
    /**
     * The interest ids are read once, when the view model is created. Later changes to the
     * interests do not reach this list.
     */
    private val interestIds = DataProviders.from(app).get(InterestsDataProvider::class.java).interests.map { it.id }
    /**
     * A copy of the liked ids, so selecting and deselecting stay local until saveSelection.
     */
    private val selectedIds = favoritesDataProvider.likedInterestIds.toMutableSet()

    /**
     * containsAll of an empty list is true, so with no interests this starts as true.
     */
    private val _allInterestsSelected = MutableLiveData(selectedIds.containsAll(interestIds))
    val allInterestsSelected: LiveData<Boolean> = _allInterestsSelected

    fun isSelected(interest: Interest) = interest.id in selectedIds

    fun selectInterest(interest: Interest) {
        selectedIds.add(interest.id)
        changed()
    }

    fun deSelectInterest(interest: Interest) {
        selectedIds.remove(interest.id)
        changed()
    }

    private fun changed() {
        _allInterestsSelected.value = selectedIds.containsAll(interestIds)
    }

    /** Stores the selection as the liked interests. */
    fun saveSelection() {
        // Overwrites the liked ids with the whole selection, in the set's iteration order.
        favoritesDataProvider.likedInterestIds = selectedIds.toList()
    }
}
