package com.briterio.interests

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

object ViewModelSingleton {

    fun <T : InterestsViewModel> get(activity: FragmentActivity, clazz: Class<T>): T {
        // Kept by the activity (and across its recreation); built through the application-scoped
        // factory, so it receives the Application.
        return ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)).get(clazz)
    }
}
