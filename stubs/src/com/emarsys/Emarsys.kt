// Stand-in for the Emarsys SDK (not served by any registry): marketing push and recommendation service; calls succeed and report nothing.
package com.emarsys

import com.emarsys.config.EmarsysConfig
import com.emarsys.predict.PredictApi
import com.emarsys.push.PushApi

object Emarsys {

    @JvmStatic
    val push = PushApi()

    @JvmStatic
    val predict = PredictApi()

    /** The same as [push], for the callers that write getPush(). */
    @JvmName("pushApi")
    fun getPush(): PushApi = push

    /** The same as [predict], for the callers that write getPredict(). */
    @JvmName("predictApi")
    fun getPredict(): PredictApi = predict

    @JvmStatic
    fun setup(config: EmarsysConfig) {
    }

    @JvmStatic
    fun setContact(contactFieldValue: String) {
    }

    @JvmStatic
    fun setContact(contactFieldId: Int, contactFieldValue: String) {
    }

    @JvmStatic
    fun clearContact() {
    }
}
