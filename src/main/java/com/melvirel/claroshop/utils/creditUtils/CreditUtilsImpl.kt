/*
 * Makes credit-related HTTP calls through ApiRepository and stores credit flags in shared
 * preferences. Each network method reads the stored access_token and prefixes it with Bearer. It
 * then wraps the repository call in dataAccess, which yields a LiveData of NetworkResponse for the
 * caller to observe. Both fields are set by field injection, so they must be injected before any
 * method runs. setValuesForWidgetHome turns string flags from a JSON object into stored booleans
 * and an int.
 */
package com.melvirel.claroshop.utils.creditUtils

import androidx.lifecycle.LiveData

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class CreditUtilsImpl @Inject constructor(): ICreditUtils {
    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun getListCredit(): LiveData<NetworkResponse<ResponseBody>> {
        // Written when the method is called, before dataAccess is even created, so it records the
        // request time rather than the time of a successful reply.
        preferencesManager.setStringPrefVal(
            "timestamp_getList",
            System.currentTimeMillis().toString()
        )
        return dataAccess {
            // The token is read inside the dataAccess block, not before it.
            val token = "Bearer ${preferencesManager.getStringPrefVal(
                "access_token"
            )}"
            apiRepository.get(
                url = "https://csapi.claroshop.com/credito-sears/v1/cards-claro-shop",
                accessToken = token
            )
        }
    }

    override fun getCreditResume(cardEnding: String, noInternet: String) = dataAccess {
        // cardEnding and noInternet are placed into the path and query exactly as given, with no
        // URL encoding.
        val url = "https://csapi.claroshop.com/credito-sears/v1/cards/${cardEnding}?NoInternet=${noInternet}"
        val token = "Bearer ${preferencesManager.getStringPrefVal(
            "access_token"
        )}"
        // This call uses getCreditoResumeUtils instead of get. Its result type is what gives this
        // method the List<ModelCreditUtils> response declared in ICreditUtils.
        apiRepository.getCreditoResumeUtils(
            url = url,
            accessToken = token
        )
    }

    override fun getValidateCreditAccept() = dataAccess {
        // This is a relative path, unlike the full URLs elsewhere here. The access token is sent
        // twice: as the token query parameter and in the Bearer header.
        val validateUrl = "app/v1/claroshop-credit?token=${
        preferencesManager.getStringPrefVal(
            "access_token"
        )}"
        val headerWithOut = "Bearer ${preferencesManager.getStringPrefVal(
            "access_token"
        )}"
        apiRepository.get(
            url =  validateUrl,
            accessToken = headerWithOut
        )
    }

    override fun getClaroScore(telefono: String, typeValidation: Int): LiveData<NetworkResponse<ResponseBody>> {
        // The body is built at call time from stored profile values. Preference changes made after
        // the call therefore do not reach the request.
        val jsonObjectConstructor = JSONObject()
        jsonObjectConstructor.put(
            "externalId",
            preferencesManager.getStringPrefVal(
                "idUser"
            )
        )
        jsonObjectConstructor.put(
            "nombre", preferencesManager.getStringPrefVal(
                "name"
            )
        )
        jsonObjectConstructor.put(
            "apellido_paterno", preferencesManager.getStringPrefVal(
                "last_name"
            )
        )
        jsonObjectConstructor.put(
            "apellido_materno", preferencesManager.getStringPrefVal(
                "second_last_name"
            )
        )
        jsonObjectConstructor.put(
            "email", preferencesManager.getStringPrefVal(
                "email"
            )
        )
        jsonObjectConstructor.put("telefono", telefono)
        jsonObjectConstructor.put("TipoValidacion", typeValidation)
        // Only validation type 1 adds a codPromo key, with no promo code in it; every other type
        // omits the key entirely.
        if (typeValidation == 1) {
            jsonObjectConstructor.put("codPromo", "")
        }
        return dataAccess {
            val url = "https://csapi.claroshop.com/sol-claro/solicitudes-claro/v1/evaluacion-claroscore"
            val token =
                "Bearer ${preferencesManager.getStringPrefVal("access_token")}"
            apiRepository.post(
                url = url,
                accessToken = token,
                requestBody = jsonObjectConstructor.createRequestBody()
            )
        }
    }

    override fun setCreditAvailable(creditAvailable: Double){
        preferencesManager.setDoublePrefVal(
            "credit_available",
            creditAvailable
        )
    }

    /**
     * Returns whatever getDoublePrefVal yields for the key, including its default when
     * setCreditAvailable was never called.
     */
    override fun getCreditAvailable() = preferencesManager.getDoublePrefVal(
        "credit_available"
    )

    @Throws(JSONException::class)
    override fun setValuesForWidgetHome(jsonDatas: JSONObject){
        // Each flag is written only when its key is present, so a missing key leaves the earlier
        // stored value unchanged. Any value other than si, compared case-insensitively, stores
        // false; for example, "SI" stores true and "no" stores false.
        if (jsonDatas.has("soli_incompleta")) {
            if (jsonDatas.getString("soli_incompleta").lowercase() == "si") {
                preferencesManager.setBooleanPrefVal(
                    "creditRequestIncomplete",
                    true
                )
            } else {
                preferencesManager.setBooleanPrefVal(
                    "creditRequestIncomplete",
                    false
                )
            }
        }
        if (jsonDatas.has("lista_negra")) {
            if (jsonDatas.getString("lista_negra").lowercase() == "si") {
                preferencesManager.setBooleanPrefVal(
                    "creditBlackList",
                    true
                )
            } else {
                preferencesManager.setBooleanPrefVal(
                    "creditBlackList",
                    false
                )
            }
        }
        if (jsonDatas.has("dias_abandono_solicitud")) {
            try {
                // For example, "15" stores 15. A non-numeric value such as "abc" makes toInt
                // throw; the catch below then stores 0 and reports the exception to Crashlytics.
                val days = jsonDatas.getString("dias_abandono_solicitud").toString().toInt()
                preferencesManager.setIntPrefVal("daysLastRequest", days)
            } catch (e: Exception) {
                preferencesManager.setIntPrefVal("daysLastRequest", 0)
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
