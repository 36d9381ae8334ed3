/*
 * Account statement entry whose nullable fields default to zero or empty.
 */
package com.melvirel.claroshop.models

data class ModelAccountStatements(
    var id: Int? = 0,
    var monthName:String? = "",
    var monthValue:String? = "",
    var year:String? = "",
)
