package com.briterio.ticketscanner.repository

import androidx.appcompat.app.AppCompatActivity
import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.logging.LoggingService
import com.briterio.base.model.api.Api
import com.briterio.base.model.provider.DBDataProvider
import com.briterio.ticketscanner.model.api.TicketService
import com.briterio.ticketscanner.model.entity.Ticket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The user's tickets: added through the festival API, kept in the edition's database. */
class TicketDataProvider : DBDataProvider() {

    private val repository get() = database.getRepository(Ticket::class.java)

    val tickets: List<Ticket> get() = repository.select().all()

    /**
     * Sends [queryParams] to the festival API, which adds the ticket, stores the ticket it answers
     * and tells the subscribers. [callback] runs on the main thread, unless [activity] is destroyed
     * by then, with the ticket, or with the error's message and the error. [code] is not read (the
     * caller passes null).
     */
    fun addTicket(activity: AppCompatActivity?, code: String?, queryParams: Map<String, String?>,
                  callback: (ticket: Ticket?, error: String?, exception: Throwable?) -> Unit) {
        val service = Api.createRestAdapterBuilder(context).build().create(TicketService::class.java)
        val festival = Api.festival(context)
        val edition = Api.edition(context)
        CoroutineScope(Dispatchers.IO).launch {
            val result = runCatching {
                service.addTicket(festival, edition, queryParams).also {
                    repository.addOrUpdate(it)
                    notifyChanged()
                }
            }
            val e = result.exceptionOrNull()
            withContext(Dispatchers.Main) {
                if (activity?.isDestroyed != true) callback(result.getOrNull(), e?.let { it.localizedMessage ?: it.toString() }, e)
            }
        }
    }

    /** Replaces the stored tickets with the API's list, in the background; a failure is logged. */
    fun fetchUserTickets() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncList(Ticket::class.java, "tickets")
            } catch (e: Exception) {
                ServiceProvider.get(LoggingService::class.java).log(this@TicketDataProvider, e)
            }
        }
    }
}
