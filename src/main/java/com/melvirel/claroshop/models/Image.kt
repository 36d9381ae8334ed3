/*
 * An image url paired with an integer order, serializable with Java serialization.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Image(
    val order : Int,
    val url : String
) : Serializable
