/*
 * Loads and posts gift-table reviews through the API repository, and converts between JSON and
 * review models. Each network call is wrapped in dataAccess, which exposes the result as LiveData
 * of NetworkResponse. A caller typically parses the review array from opiniones with
 * opinionesModel. To send a review, it builds a body with createObjectSendReview and passes that
 * to addReview.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.OpinionesModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class MesaRegalosOpinionesViewModel @Inject constructor(private val api : ApiRepository, private val sharedPreferencesManager: SharedPreferencesManager) : ViewModel(){
    /**
     * This is a custom getter, so every read runs dataAccess again and returns a new LiveData with
     * a new request; read it once per observer.
     */
    val opiniones: LiveData<NetworkResponse<ResponseBody>> get() = dataAccess {
        api.simpleGet("gift-table/v1/review?page=1&size=10&orderBy=ASC&page_num=1&order_by=ASC&items_per_page=100&view_all=false")
    }

    /**
     * The request body is whatever JSONObject the caller passes, usually the one from
     * createObjectSendReview.
     */
    fun addReview(obj : JSONObject) : LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.simplePost("gift-table/v1/review", createRequestBody(obj))
    }

    @Throws(JSONException::class)
    fun opinionesModel(array : JSONArray) : List<OpinionesModel>{
        val list = arrayListOf<OpinionesModel>()
        for (i in 0 until array.length()){
            val obj = array.getJSONObject(i)
            var images = JSONArray()
            val id = obj.getInt("id")
            val rating = obj.getInt("rating")
            val title = obj.getString("title")
            val desc = obj.getString("review")
            val customerName = obj.getString("customer_name")
            val dateCreated = obj.getString("date_created")
            // images_data is the only optional key; without it the model gets an empty JSONArray.
            if (obj.has("images_data")){
                images=obj.getJSONArray("images_data")
            }
            // The two middle integer arguments are always passed as 0 here.
            val opMRModel = OpinionesModel(id, rating, title, desc, 0,0, customerName, dateCreated, images)
            list.add(opMRModel)
        }
        return list
    }

    @Throws(JSONException::class)
    fun createObjectSendReview(title : String, desc : String, rating : Int, recommendation : String) : JSONObject {
        // Joins name, last_name and second_last_name from preferences, in that order, with single
        // spaces.
        val customerName = "${sharedPreferencesManager.getStringPrefVal("name")} ${sharedPreferencesManager.getStringPrefVal("last_name")} ${sharedPreferencesManager.getStringPrefVal("second_last_name")}"
        val obj = JSONObject().apply {
            put("customer_id", sharedPreferencesManager.getStringPrefVal("idUser"))
            put("customer_name", customerName)
            put("customer_email", sharedPreferencesManager.getStringPrefVal("email"))
            put("rating", rating)
            put("title", title)
            put("review", desc)
            put("rating_recommendation", recommendation)
        }
        return obj
    }
}
