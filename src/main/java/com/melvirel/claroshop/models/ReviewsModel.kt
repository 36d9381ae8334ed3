/*
 * Serializable review summary: score and total_reviews both default to zero.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

data class ReviewsModel(
    val score: Float = 0f,
    val total_reviews: Int = 0
): Serializable
