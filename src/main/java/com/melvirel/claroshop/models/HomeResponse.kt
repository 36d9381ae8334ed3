/*
 * Wraps HomeData, and uses a default HomeData when none is given.
 */
package com.melvirel.claroshop.models

data class HomeResponse(
    val data: HomeData = HomeData()
)
