/*
 * Holds a postal address as String fields that default to empty, so a no-argument instance can be
 * filled in later.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * Java serialization works here because every property is a String.
 */
data class MesaRegalosDireccion(
	var address_id : String = "",
	var name : String = "",
	var street : String = "",
	var number : String = "",
	var internal_number : String = "",
	var suburb : String = "",
	var zip_code : String = "",
	var state : String = "",
	var city : String = "",
	var town : String = "",
    var references : String = "",
	var between_streets : String = "",
	var phone : String = ""
) : Serializable
