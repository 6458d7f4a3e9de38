/*
 * Registers the ticket module: it refreshes the user's tickets on login state changes and routes
 * "tickets" URIs to a ticket fragment. An "/add" URI carrying query parameters first hands them to
 * the data provider to add a ticket. Other "tickets" URIs get a fragment whose arguments hold the
 * options plus the URI's query parameters. onCreate sets the lateinit provider, so it must run
 * before open.
 */
package com.briterio.ticketscanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.briterio.base.IModule
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.util.loadUriQueryParams
import com.briterio.base.view.CoreFragment
import com.briterio.identityprovider.IdentityProviderManager
import com.briterio.ticketscanner.repository.TicketDataProvider
import com.briterio.ticketscanner.view.TicketFragment

class Module : IModule {

    /**
     * Registered in onCreate only after ticketDataProvider is assigned, so onReceive can use it.
     */
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            ticketDataProvider.fetchUserTickets()
        }
    }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        ticketDataProvider = DataProviders.from(context).get(TicketDataProvider::class.java)
        IdentityProviderManager.registerLoginStateChanged(context, receiver)
    }

    private lateinit var ticketDataProvider: TicketDataProvider

    override fun open(context: Context, uri: Uri, options: Bundle?): CoreFragment? {

        if (uri.host == "tickets" && uri.path == "/add") {
            // Pairs each query parameter name with its first value, e.g. "?code=A1" gives code ->
            // "A1"; no parameters gives an empty map.
            val parametersMap = uri.queryParameterNames.map { it to uri.getQueryParameter(it) }
                .takeIf { it.isNotEmpty() }
                ?.let { hashMapOf(*it.toTypedArray()) }
                ?: hashMapOf()

            // An "/add" URI without parameters falls through to the generic "tickets" branch
            // below.
            if (parametersMap.isNotEmpty()) {
                addTicket(context, parametersMap)
                return TicketFragment()
            }
        }

        if (uri.host == "tickets") {
            return TicketFragment().apply {
                // The caller's options become the arguments, or a new Bundle when options is null.
                arguments = options ?: Bundle()
                arguments?.loadUriQueryParams(uri)
            }
        }

        // Any other host is handled by the IModule default.
        return super.open(context, uri, options)
    }

    /**
     * A context that is not an AppCompatActivity is passed on as null; open uses the defaults, so
     * any error is shown as a long toast.
     */
    private fun addTicket(context: Context, queryMap: HashMap<String, String?>?, openDetails: Boolean = true, silentFail: Boolean = false) {
        ticketDataProvider.addTicket(
            context as? AppCompatActivity,
            null,
            queryParams = queryMap ?: HashMap()
        ) { _, error, _ ->
            if (error != null && !silentFail) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
