package com.telrofen.welcome_sdk.data.local

/** The credentials the signing service is called with. */
object CipherKeys {

    @JvmStatic
    fun getToken(): String? = SessionStorage.token()
}
