/*
 * Serializable store record whose id, name and logo default to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class store(
    val id: Int=0,
    val name: String="",
    val logo: String=""
): Serializable{

}
