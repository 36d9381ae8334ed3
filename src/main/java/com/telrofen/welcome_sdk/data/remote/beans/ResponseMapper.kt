package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/** Reads one kind of answer of the API. */
interface ResponseMapper<T> {
    fun map(body: ResponseBody): T
}
