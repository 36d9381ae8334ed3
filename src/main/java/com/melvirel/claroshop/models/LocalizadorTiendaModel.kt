/*
 * Holds one store location's address, phone, coordinates and schedule, with latitude and longitude
 * kept as strings; Serializable allows Java serialization.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Every field has a default, and only isActive can change after construction.
 */
data class LocalizadorTiendaModel(
    val id: String = "",
    val name: String = "",
    val number: String = "",
    val street: String = "",
    val zipCode: String = "",
    val suburb: String = "",
    val province: String = "",
    val state: String = "",
    val ladaPhone: String = "",
    val numberPhone: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val status: Boolean = false,
    val schedule: String = "",
    var isActive: Boolean = false,
    val viwType: Int =1
) : Serializable
