package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The service's confirmation that the documents were signed. */
class ExitConfirmationBean(val success: Boolean) {

    companion object {
        fun fromResponse(body: ResponseBody): ExitConfirmationBean =
            ExitConfirmationBean(JSONObject(body.string()).optBoolean("success", true))
    }
}
