/*
 * Turns gift-table search fields into relative GET paths and runs them through dataAccess on
 * ApiRepository.simpleGet, exposing the response as LiveData. The UI sets the four public fields
 * first; buscarMesa then builds the URL from them at call time. getEventos fetches the list of
 * event types without any parameters.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager

import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

import javax.inject.Inject

import okhttp3.ResponseBody

@HiltViewModel
class MesaRegalosBuscadorViewModel @Inject constructor (
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
): ViewModel() {

    /**
     * An empty string means that filter is left out of the query.
     */
    var eventoNumber = ""
    var nombreFestejados = ""
    var fecha = ""
    var eventoSelected = ""

    fun getEventos(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.simpleGet("gift-table/v1/event")
    }

    @Throws(URISyntaxException::class)
    fun buscarMesa(): LiveData<NetworkResponse<ResponseBody>> {
        val parametros = createUrlBuscador()

        return dataAccess {
            api.simpleGet(parametros)
        }
    }

    @Throws(URISyntaxException::class)
    fun createUrlBuscador(): String {

        var url = "gift-table/v1/gift-table"

        // Example: eventoNumber "123" with the other fields empty gives
        // "gift-table/v1/gift-table?gifttable_id=123".
        if(eventoNumber != ""){
            url = returnUrlQuery(url, "gifttable_id=$eventoNumber").toString()
        }

        if(nombreFestejados != ""){
            // Names use percent-encoding, so "Ana Luis" becomes celebrate_name=Ana%20Luis, joined
            // with & when a query already exists.
            url = appendEncodedQuery(url, "celebrate_name", nombreFestejados)
        }

        if(fecha != ""){
            url = returnUrlQuery(url, "gifttable_date=$fecha").toString()
        }

        if(eventoSelected != ""){
            url = returnUrlQuery(url, "type_id=$eventoSelected").toString()
        }
        return url

    }

    @Throws (URISyntaxException::class)
    /**
     * Keeps any existing raw query and lets the multi-argument URI constructor quote the new part.
     * It joins the two with & and rebuilds the URI from the scheme, authority and path, then adds
     * back any fragment. For these relative paths the scheme and authority are null, so the base
     * is just the path: "…gift-table?gifttable_id=1" plus "type_id=2" gives
     * "…gift-table?gifttable_id=1&type_id=2".
     */
    fun returnUrlQuery(uri: String, appendQuery: String): URI {
        val parsedUri = URI(uri)

        val oldQuery = parsedUri.rawQuery
        val quotedQuery = URI(null, null, null, appendQuery, null).rawQuery

        val newQuery =  if (oldQuery != null ) "$oldQuery&$quotedQuery" else quotedQuery

        val base = URI(parsedUri.scheme, parsedUri.authority, parsedUri.path, null, null).toString()
        return  URI(base + "?" + newQuery + (parsedUri.rawFragment?.let { "#$it" } ?: ""))

    }

    private fun appendEncodedQuery(uri: String, name: String, value: String): String {
        // URLEncoder writes spaces as "+", which is swapped for %20; a literal plus in the value
        // is already encoded as %2B, so the replace does not touch it.
        val encoded = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
        return if (URI(uri).rawQuery != null) "$uri&$name=$encoded" else "$uri?$name=$encoded"
    }


}
