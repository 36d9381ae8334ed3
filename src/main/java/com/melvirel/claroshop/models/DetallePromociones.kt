/*
 * Wraps promotion details as string keys mapping to lists of untyped maps.
 */
package com.melvirel.claroshop.models

data class DetallePromociones(
    val data: HashMap<String, List<HashMap<String,Any>>>
)
