package com.briterio.base.presenter

/** Drives a view; the view attaches itself and detaches with null. */
abstract class Presenter<V> {

    private var view: V? = null

    fun attachView(view: V?) {
        this.view = view
        if (view != null) onViewAttached(view)
    }

    open fun onViewAttached(view: V) {}

    fun getView(): V? = view
}
