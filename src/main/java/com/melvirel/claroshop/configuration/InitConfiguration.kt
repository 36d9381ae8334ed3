package com.melvirel.claroshop.configuration

import com.melvirel.claroshop.di.SharedPreferencesManager
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's settings from the configuration service (management/configuration), kept in the
 * preferences under the names the screens read them by. A setting that the response leaves out
 * keeps its stored value.
 */
class InitConfiguration {

    /**
     * Runs on every start, before the configuration arrives: counts the start and gives the
     * settings that have never been stored their default value.
     */
    fun firstLoad(preferencesManager: SharedPreferencesManager) {
        preferencesManager.setIntPrefVal("timesOpenApp", preferencesManager.getIntPrefVal("timesOpenApp") + 1)
        if (preferencesManager.getDoublePrefVal("min_shipping_price") == 0.0) {
            preferencesManager.setDoublePrefVal("min_shipping_price", DEFAULT_MIN_SHIPPING_PRICE)
        }
    }

    @Throws(JSONException::class)
    fun initConfig(preferencesManager: SharedPreferencesManager, data: JSONObject) {
        for (key in DOUBLE_KEYS) {
            if (data.has(key)) preferencesManager.setDoublePrefVal(key, data.getDouble(key))
        }
        for (key in BOOLEAN_KEYS) {
            if (data.has(key)) preferencesManager.setBooleanPrefVal(key, data.getBoolean(key))
        }
        for (key in STRING_KEYS) {
            if (data.has(key)) preferencesManager.setStringPrefVal(key, data.getString(key))
        }
    }

    companion object {
        const val DEFAULT_MIN_SHIPPING_PRICE = 299.0

        /** Latest published app version, minimum amounts and prices. */
        val DOUBLE_KEYS = listOf("appVersion", "min_shipping_price", "min_cs", "pop_cshop")

        /** Features switched on or off from the server. */
        val BOOLEAN_KEYS = listOf("emarsysOn", "telmex", "credito_cs", "blog_active", "clara", "status_livestream")

        /** Texts, links, contact data and the payment gateway's key. */
        val STRING_KEYS = listOf(
            "url_oferta", "url_blog", "url_livestream", "video_telmex", "textClara", "t1_android",
            "contacto_mail", "contacto_whats", "contacto_hour", "contacto_call_center", "contacto_interior_republic"
        )
    }
}
