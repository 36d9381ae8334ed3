/*
 * Serializable category with a required id and a nullable level and name.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Category(
    val id:String,
    val level:Int?,
    val name:String?) : Serializable
