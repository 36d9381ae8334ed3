/*
 * Response envelope with status, HTTP code, time fields and card info data, all mutable.
 */
package com.melvirel.claroshop.models

data class ModelCardInfoResponse(
    var status: String = "",
    var data:  ModelCreditoDataCardInfo = ModelCreditoDataCardInfo(),
    var http_code: Int = 0,
    var datetime: String = "",
    var timestamp: Int = 0
)
