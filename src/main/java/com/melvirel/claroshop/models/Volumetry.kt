/*
 * Holds a variation's four physical measures as whole numbers, with no units fixed here.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class Volumetry(
    val deep: Int,
    val height: Int,
    val weight: Int,
    val width: Int
): Serializable
