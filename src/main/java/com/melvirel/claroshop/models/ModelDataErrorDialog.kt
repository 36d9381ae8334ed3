/*
 * Carries an id and two optional messages used to build an error dialog.
 */
package com.melvirel.claroshop.models

data class ModelDataErrorDialog(
    var idShow: Int = 0,
    var mensaje1: String? = "",
    var mensaje2: String? = "",
) :java.io.Serializable
