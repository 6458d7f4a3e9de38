package com.briterio.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import co.novemberfive.android.collections.collections.observable.ObservableCollection
import co.novemberfive.android.collections.collections.observable.ObservableCollection.OnCollectionChangedListener

/**
 * The current list of [liveData] as an observable collection. While it has listeners it observes
 * the LiveData and tells them about each new list.
 */
class LiveDataObservable<T>(private val liveData: LiveData<List<T>>) : ObservableCollection<T> {

    private val listeners = mutableListOf<OnCollectionChangedListener>()
    private val observer = Observer<List<T>> { listeners.toList().forEach { it.onCollectionChanged(this) } }

    private val items get() = liveData.value.orEmpty()

    override fun size() = items.size

    override fun get(index: Int) = items[index]

    override fun addOnCollectionChangedListener(listener: OnCollectionChangedListener) {
        if (listeners.isEmpty()) liveData.observeForever(observer)
        listeners.add(listener)
    }

    override fun removeOnCollectionChangedListener(listener: OnCollectionChangedListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) liveData.removeObserver(observer)
    }
}
