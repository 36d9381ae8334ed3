package com.telrofen.welcome_sdk.data.local

/** The credentials of the running onboarding session: the API key, the session id and its token. */
object SessionStorage {
    private var key: String? = null
    private var sessionId: String? = null
    private var token: String? = null

    @JvmStatic
    fun storedKey(): String? = key

    @JvmStatic
    fun saveKey(value: String?) {
        key = value
    }

    @JvmStatic
    fun sessionId(): String? = sessionId

    @JvmStatic
    fun saveSessionId(value: String?) {
        sessionId = value
    }

    @JvmStatic
    fun token(): String? = token

    @JvmStatic
    fun saveToken(value: String?) {
        token = value
    }
}
