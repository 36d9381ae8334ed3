/*
 * Backs a search screen with three sources: a repository autocomplete request rerun whenever the
 * term in buscador changes, an Algolia hits searcher wired to a search box, and a search history
 * stored as a JSON array string under the "historial" preference. The history helpers rewrite that
 * string and turn its entries into BuscadorModel lists.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName
import com.algolia.search.model.search.Query
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiAnteaterRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.BuscadorModel
import com.melvirel.claroshop.utils.Utils

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class BuscadorViewModel @Inject constructor(
    private val api: ApiAnteaterRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
    ): ViewModel() {

    //Término de búsqueda para la ruta de buscador/autocompletar
    val buscador = MutableLiveData<String>()

    //Petición a la ruta de buscador/autocompletar
    //Se ejecuta cada vez que cambia el término de búsqueda
    val responseBuscador: LiveData<NetworkResponse<ResponseBody>> = buscador.switchMap { word ->
        dataAccess {
            // switchMap drops the previous term's request LiveData, so observers only see the
            // response for the latest term.
            api.getBuscador("autocompletar?cliente=claro",word)
        }
    }

    /**
     * Limits each Algolia request to 10 hits.
     */
    val query = Query(
        hitsPerPage = 10
    )
    val searcher = HitsSearcher(
        applicationID = ApplicationID("YOUR_ALGOLIA_APP_ID"),
        apiKey =  APIKey("YOUR_ALGOLIA_API_KEY"),
        indexName = IndexName("claroshop_query_suggestions"),
        query = query
    )
    /**
     * The connector links the search box to the searcher, and the handler keeps that link so
     * onCleared can clear it.
     */
    val searchBox = SearchBoxConnector(searcher)
    val connection = ConnectionHandler(searchBox)

    /**
     * Appends to the given list and returns that same list; position is the entry's index in data,
     * not in the resulting list.
     */
    fun createModelHistorial(dataModel: ArrayList<BuscadorModel>, data: JSONArray): ArrayList<BuscadorModel> {
        for (index in 0 until data.length()){
            val item = data.getJSONObject(index)
            dataModel.add(
                BuscadorModel(
                    title = item.getString("search"),
                    position = index
                )
            )
        }
        return dataModel
    }

    fun createModelData(suggestions: JSONArray): ArrayList<BuscadorModel> {
        return createModel(arrayListOf(), suggestions)
    }

    /**
     * Only items whose clase is word_item become models, so the result can be shorter than the
     * array; the HTML-stripped nombre fills two model fields.
     */
    private fun createModel(
        dataModel: ArrayList<BuscadorModel>,
        array: JSONArray,
    ): ArrayList<BuscadorModel> {
        repeat(array.length()){ pos ->
            val item = array.getJSONObject(pos)
            val nombre   = item.getString("nombre")
            val s = Utils.removeHtml(nombre)
            val clase   = item.getString("clase")
            val obj = BuscadorModel("", 0, s, clase, false, s)
            if (clase == "word_item"){
                dataModel.add(obj)
            }
        }
        return dataModel
    }

    /**
     * Moves search to the front of the history by putting it first and then copying at most 29 old
     * entries, skipping any equal to search, so the result holds at most 30. Example: stored [a,
     * b, c] with search b gives [b, a, c].
     */
    fun ordenarHistorial(search: String){
        val historialNuevo = JSONArray()
        val obj = JSONObject()
        obj.put("search", search)
        historialNuevo.put(obj)
        val data = sharedPreferencesManager.getStringPrefVal("historial")
        // An empty preference means no history yet.
        val historial = if (data == "") JSONArray() else JSONArray(data)
        for (index in 0 until (if (historial.length()<=29) historial.length() else 29) ){
            val item = historial.getJSONObject(index)
            val search1 = item.getString("search")
            if (search1 != search){
                historialNuevo.put(item)
            }
        }
        sharedPreferencesManager.setStringPrefVal("historial", historialNuevo.toString())
    }

    /**
     * There is no empty-string check here, so the preference must already hold a JSON array or
     * JSONArray throws; a position outside the array removes nothing but still rewrites the list.
     */
    fun eliminarHisotiral(position: Int): ArrayList<BuscadorModel>{
        val data = sharedPreferencesManager.getStringPrefVal("historial")
        val historial = JSONArray(data)
        val dataModel = arrayListOf<BuscadorModel>()
        val arrayEnviar = JSONArray()
        // Entries past index 29 are dropped on rewrite. Returned positions match the rewritten
        // array: removing 1 from three entries gives positions 0 and 1.
        for (index in 0 until (if (historial.length()<=30) historial.length() else 30) ){
            val item = historial.getJSONObject(index)
            if (index!=position){
                dataModel.add(
                    BuscadorModel(
                        title = item.getString("search"),
                        position = dataModel.size
                    )
                )
                arrayEnviar.put(item)
            }
        }
        sharedPreferencesManager.setStringPrefVal("historial",arrayEnviar.toString())
        return dataModel
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending searcher requests and disconnects the search box once the ViewModel is
        // destroyed.
        searcher.cancel()
        connection.clear()
    }
}
