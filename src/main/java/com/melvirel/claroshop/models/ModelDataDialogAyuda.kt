/*
 * Carries the id, texts and centering flag used to build a help dialog.
 */
package com.melvirel.claroshop.models

data class ModelDataDialogAyuda(
    val idShow: Int,
    val title: String,
    val body: String,
    val buttonText: String,
    val centerText: Boolean
):java.io.Serializable
