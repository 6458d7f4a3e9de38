/*
 * Lists the stored tickets in a LinearLayout and keeps the list current. Once the view exists, a
 * receiver is subscribed to TicketDataProvider, and each notification rebuilds every row from the
 * database. preDestroyView unsubscribes it, because showTickets calls requireView, which throws
 * when the fragment has no view.
 */
package com.briterio.ticketscanner.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.briterio.base.model.provider.DataProviders
import com.briterio.base.view.CoreFragment
import com.briterio.ticketscanner.R
import com.briterio.ticketscanner.repository.TicketDataProvider

/** The user's stored tickets: title, holder and code of each. */
class TicketFragment : CoreFragment(R.layout.ticket_fragment) {

    private val ticketDataProvider by lazy { DataProviders.from(this).get(TicketDataProvider::class.java) }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = showTickets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A nav_title argument overrides the default tickets title.
        view.findViewById<TextView>(R.id.txt_toolbar_title).text = arguments?.getString("nav_title") ?: getString(R.string.tickets_title)
        ticketDataProvider.subscribe(receiver)
        showTickets()
    }

    override fun preDestroyView() {
        ticketDataProvider.unsubscribe(receiver)
    }

    private fun showTickets() {
        val list = requireView().findViewById<LinearLayout>(R.id.ticketList)
        val tickets = ticketDataProvider.tickets
        // Clearing first means each call rebuilds all rows, so removed tickets do not linger.
        list.removeAllViews()
        for (ticket in tickets) {
            // With attachToRoot false, list only supplies layout params; addView below inserts the
            // row.
            val row = layoutInflater.inflate(R.layout.ticket_li_item, list, false)
            row.findViewById<TextView>(R.id.txtTitle).text = ticket.title
            row.findViewById<TextView>(R.id.txtHolder).text = ticket.holder
            row.findViewById<TextView>(R.id.txtCode).text = ticket.code
            list.addView(row)
        }
        // The empty text shows only when there are zero tickets.
        requireView().findViewById<View>(R.id.txtEmpty).isVisible = tickets.isEmpty()
    }
}
