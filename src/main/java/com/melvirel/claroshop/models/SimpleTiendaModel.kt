/*
 * Seven string fields, all defaulting to empty; unlike its sibling models it does not implement
 * Serializable.
 */
package com.melvirel.claroshop.models

data class SimpleTiendaModel(
    val id : String = "",
    val nombre : String = "",
    val tienda : String = "",
    val direccion : String = "",
    val horario : String = "",
    val lada : String = "",
    val telefono : String = "",
)
