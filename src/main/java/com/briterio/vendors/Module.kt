/*
 * Routes vendor URIs to the list or detail fragment, putting the query parameters and any vendor
 * id into its arguments.
 */
package com.briterio.vendors

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.briterio.base.IModule
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.vendors.fragment.VendorDetailFragment
import com.briterio.vendors.fragment.VendorsFragment

class Module : IModule {

    /** "vendors" opens the list, "vendors/{id}" the vendor's detail. */
    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? {
        if (uri.host != "vendors") return null
        // Only the first path segment counts: "vendors/12/x" opens vendor "12", and no segment
        // opens the list.
        val vendorId = uri.pathSegments.firstOrNull()
        return (if (vendorId == null) VendorsFragment() else VendorDetailFragment()).apply {
            arguments = (options ?: Bundle()).apply {
                loadUriQueryParams(uri)
                // Put after the query parameters, so a vendorId key loaded from them is replaced.
                if (vendorId != null) putString("vendorId", vendorId)
            }
        }
    }
}
