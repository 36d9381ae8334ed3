/*
 * Mutable, serializable id, name and value triple, each defaulting to an empty string.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class CelebratePersons(
    var id: String="",
    var name: String="",
    var value: String=""
):Serializable
