/*
 * Caches one AdvanceFilterViewModel per requested class for the whole process, so every activity
 * that asks for the same class gets the same instance.
 */
package com.briterio.advancedfilter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

object ViewModelSingleton {

    private var storedViewModels: Map<Class<*>, AdvanceFilterViewModel> = emptyMap()

    operator fun <T : AdvanceFilterViewModel> get(activity: FragmentActivity, clazz: Class<T>): T {
        if (storedViewModels.containsKey(clazz)) {
            return clazz.cast(storedViewModels[clazz])!!
        } else {
            val application = activity.application
            // The instance comes from the application factory rather than an activity's store, so
            // it is not cleared when the activity is.
            val newInstance = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(clazz)
            storedViewModels += clazz to newInstance
            return newInstance
        }
    }

}
