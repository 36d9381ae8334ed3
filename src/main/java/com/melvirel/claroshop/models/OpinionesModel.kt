package com.melvirel.claroshop.models

import java.io.Serializable

import org.json.JSONArray

/**
 * The images default is evaluated per construction, giving each instance its own array. The vote
 * counts and the voteUp/voteDown flags change as the user votes on a review.
 */
data class OpinionesModel(val idReview: Int = 0, val score: Int = 0, val title: String = "", val content: String = "", var votes_up: Int = 0, var votes_down: Int = 0, val user: String = "", val fecha: String = "", val  images: JSONArray = JSONArray(), var voteUp: Boolean = false, var voteDown: Boolean = false): Serializable
