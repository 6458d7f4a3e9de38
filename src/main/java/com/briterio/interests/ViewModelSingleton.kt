package com.briterio.interests

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

object ViewModelSingleton {

    fun <T : InterestsViewModel> get(activity: FragmentActivity, clazz: Class<T>): T {
        // Builds the view model through the application-scoped factory, so it receives the
        // Application.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application).create(clazz)
    }
}
