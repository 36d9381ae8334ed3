/*
 * Gives suspend functions that each forward their arguments unchanged to one call on the injected
 * ConnectionT1Model, run inside getResult inherited from ApiResponse, so callers receive whatever
 * getResult produces rather than the connection's raw reply. The class keeps no state beyond the
 * connection model, and no method relies on another having run first; every method suspends, so
 * callers need a coroutine.
 */
package com.melvirel.claroshop.connectivity.repository

import com.melvirel.claroshop.connectivity.api.ApiResponse
import com.melvirel.claroshop.connectivity.api.ConnectionT1Model
import com.melvirel.claroshop.models.ModelCardCvv
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditoEditCard
import com.melvirel.claroshop.models.ModelCreditoPayment
import javax.inject.Inject
import okhttp3.RequestBody

class ApiT1Repository @Inject constructor(private val connectionT1Model: ConnectionT1Model):ApiResponse() {

    suspend fun getT1(url:String,token:String) = getResult {
        connectionT1Model.get(url,token)
    }

    /**
     * Unlike the Credito methods, this takes an already built okhttp3 RequestBody, so the caller
     * must serialize the payload before calling.
     */
    suspend fun putT1(url:String,requestBody:RequestBody,token: String) = getResult {
        connectionT1Model.put(url,requestBody,token)
    }

    suspend fun deleteT1(url:String,token:String) = getResult {
        connectionT1Model.deleteT1(url,token)
    }

    suspend fun getCreditoListCards(url:String,accessToken:String) = getResult {
        connectionT1Model.getCreditoListCardsT1(url,accessToken)
    }

    suspend fun putCreditoInfoCardT1(url:String, requestBody:ModelCardCvv,accessToken:String) = getResult {
        connectionT1Model.putCreditoInfoCardT1(url,requestBody,accessToken)
    }

    /**
     * Both tokenCsc and accessToken are Strings and are passed on in this order, so swapping them
     * at a call site still compiles.
     */
    suspend fun postCreditoPaymentT1(url: String,requestBody: ModelCreditoPayment, tokenCsc:String,accessToken:String) = getResult {
        connectionT1Model.postCreditoPaymentT1(url,requestBody,tokenCsc,accessToken)
    }

    suspend fun putCreditoEditCardT1(url: String,requestBody: ModelCreditoEditCard, accessToken:String) = getResult {
        connectionT1Model.putCreditoEditCardT1(url,requestBody,accessToken)
    }

    suspend fun createCardT1(url: String,requestBody: ModelCreditCard, accessToken:String) = getResult {
        connectionT1Model.createCardT1(url,requestBody,accessToken)
    }

}
