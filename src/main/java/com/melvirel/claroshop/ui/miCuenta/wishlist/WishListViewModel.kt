/*
 * Wraps three wish-list and cart requests to ApiRepository so the UI can observe each result as
 * LiveData of NetworkResponse. Each method hands its request to dataAccess and returns what
 * dataAccess yields. Each request carries a Bearer header built from the "access_token"
 * preference. The calls are independent and share no state beyond the injected repository and
 * preferences.
 */
package com.melvirel.claroshop.ui.miCuenta.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class WishListViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    fun getWishList(): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            // The query-string token comes from getAccessToken(), which is a different getter from
            // the one that builds the header.
            val url =
                "app/v1/wish-list?token=${sharedPreferencesManager.getAccessToken()}"
            val token = "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            api.get(url = url, accessToken = token)
        }
    }

    fun deleteProductWishList(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            // The caller's JSONObject becomes the DELETE body, so it must name the product to
            // remove.
            val requestBody = obj.createRequestBody()
            val url =
                "app/v1/wish-list"
            val token = "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            api.delete(url = url, requestBody = requestBody, accessToken = token)
        }
    }

    fun addToCart(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            val requestBody = obj.createRequestBody()
            val url =
                "cart/api/v1?hidrate=true"
            val token = "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}"
            api.post(url = url, requestBody = requestBody, accessToken = token)
        }
    }
}
