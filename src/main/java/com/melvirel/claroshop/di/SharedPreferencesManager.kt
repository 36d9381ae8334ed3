/*
 * Wraps the injected SharedPreferences with typed getters and setters; the getters fall back to 0,
 * 0.0, false or an empty string when a key is absent. It also has shortcuts for the access_token,
 * refresh_token, idUser and t1_android keys. Every setter calls commit, so the write finishes on
 * the calling thread before it returns. isLogin counts any non-empty access_token as a session,
 * and clearData removes every key, which ends that session.
 */
package com.melvirel.claroshop.di

import android.content.SharedPreferences

import javax.inject.Inject

class SharedPreferencesManager @Inject constructor(private val preferences: SharedPreferences){
    fun setStringPrefVal(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Checks contains first, so a missing key gives "". A key that holds a non-string type makes
     * getString throw ClassCastException.
     */
    fun getStringPrefVal(key: String): String {
        return if(preferences.contains(key)) {
            "${preferences.getString(key, "")}"
        }else
            ""
    }

    fun setIntPrefVal(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun getIntPrefVal(key: String): Int {
        return if(preferences.contains(key))
            preferences.getInt(key, 0)
        else
            0
    }

    fun setBooleanPrefVal(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    fun getBooleanPrefVal(key: String): Boolean {
        return if(preferences.contains(key))
            preferences.getBoolean(key, false)
        else
            false
    }

    // Doubles and longs are stored as strings
    fun setDoublePrefVal(key: String, value: Double) {
        val editor = preferences.edit()
        editor.putString(key, value.toString())
        editor.commit()
    }

    fun setLongPrefVal(key: String, value: Long) {
        val editor = preferences.edit()
        editor.putString(key, value.toString())
        editor.commit()
    }

    fun getDoublePrefVal(key: String): Double {
        return if(preferences.contains(key)) {
            "${preferences.getString(key, "0.0")}".toDouble()
        }else{
            0.0
        }
    }

    fun getLongPrefVal(key: String): Long {
        var data : String? = "0"
        if(preferences.contains(key)){
            // The catch handles a key stored as another type. toLongOrNull then turns unparsable
            // text into 0, so "4.2" gives 0 while "42" gives 42.
            try {
                data = preferences.getString(key, null)
            } catch ( _: Exception){
                data = "0"
            }
        }
        return data?.toLongOrNull() ?: 0L
    }

    fun clearData(){
        preferences.edit().clear().commit()
    }

    fun getAccessToken() : String{
        return "${preferences.getString("access_token","")}"
    }

    fun getIdUser() : String{
        return "${preferences.getString("idUser","")}"
    }

    // The same two values read as properties (preferencesManager.accessToken, .idUser).
    @get:JvmName("accessTokenValue")
    val accessToken: String get() = getAccessToken()

    @get:JvmName("idUserValue")
    val idUser: String get() = getIdUser()

    fun getTokenT1() : String{
        return "${preferences.getString("t1_android","")}"
    }

    fun saveTokensSSO(accessToken : String, refreshToken: String){
        setStringPrefVal("access_token", accessToken)
        setStringPrefVal("refresh_token", refreshToken)
    }

    fun isLogin() : Boolean{
        return preferences.getString("access_token","") != ""
    }
}
