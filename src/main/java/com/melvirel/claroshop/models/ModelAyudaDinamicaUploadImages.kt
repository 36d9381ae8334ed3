/*
 * Mutable name, file and orientation strings plus a wasUpload flag starting false.
 */
package com.melvirel.claroshop.models

data class ModelAyudaDinamicaUploadImages(
    var name: String = "",
    var file: String = "",
    var orientation: String = "",
    var wasUpload: Boolean = false
)
