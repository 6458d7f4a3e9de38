package com.briterio.vendors.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briterio.advancedfilter.AdvanceFilterViewModel
import com.briterio.base.model.provider.DataProviders
import com.briterio.vendor.model.entity.Vendor
import com.briterio.vendor.model.provider.VendorDataProvider

class VendorViewModel(app: Application) : AdvanceFilterViewModel(app) {

    private val vendorDataProvider = DataProviders.from(app).get(VendorDataProvider::class.java)

    private val _vendorList = MutableLiveData<List<Vendor>>()

    /** The fetched vendors that pass the current filter. */
    private val vendorList = MediatorLiveData<List<Vendor>>().apply {
        addSource(_vendorList) { value = filterVendors(it) }
    }

    init {
        // Re-emit the current vendors so the filter is applied again
        _advancedFilterState.observeForever { _vendorList.value = _vendorList.value }
    }

    fun getLineupVendors(tagsFilter: String?, filterMode: String?): LiveData<List<Vendor>> {
        val vendors = vendorDataProvider.getAllVendors(tagsFilter, filterMode)
        _vendorList.value = vendors

        // Vendors share tags, so each is offered once
        setFilterData(context, FilterContext.Vendor, vendors.flatMap { it.linkedTags }.distinctBy { it.id })

        return vendorList
    }
}
