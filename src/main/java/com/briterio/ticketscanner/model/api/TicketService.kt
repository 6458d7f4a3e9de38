package com.briterio.ticketscanner.model.api

import com.briterio.ticketscanner.model.entity.Ticket
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TicketService {

    /** Adds the ticket that [query] (a ticket link's query, as a JSON object) describes; answers it. */
    @POST("festivals/{festival}/editions/{edition}/tickets")
    suspend fun addTicket(@Path("festival") festival: String, @Path("edition") edition: String, @Body query: Map<String, String?>): Ticket
}
