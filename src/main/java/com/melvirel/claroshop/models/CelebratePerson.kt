/*
 * Mutable, serializable record of a person's label id, names and responsible flag.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class CelebratePerson(
    var label_id: String = "",
    var name: String = "",
    var last_name:String = "",
    var is_responsable: Boolean = false
):Serializable
