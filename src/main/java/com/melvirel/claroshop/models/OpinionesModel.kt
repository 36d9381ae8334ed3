package com.melvirel.claroshop.models

import java.io.Serializable

import org.json.JSONArray

/**
 * The images default is evaluated per construction, giving each instance its own array.
 */
data class OpinionesModel(val idReview: Int = 0, val score: Int = 0, val title: String = "", val content: String = "", val votes_up: Int = 0, val votes_down: Int = 0, val user: String = "", val fecha: String = "", val  images: JSONArray = JSONArray()): Serializable
