package com.melvirel.claroshop.models

import org.json.JSONArray

/**
 * One category card of the search mega menu: levelHeader is its index among its siblings,
 * childrensJSONArray its subcategories and jsonCategoryAllChildren all its siblings (as JSON text).
 */
data class WidgetMegaMenuModel(
    val idCategory: Int,
    val level: Int,
    val levelHeader: Int,
    val name: String,
    val childrensJSONArray: JSONArray,
    val jsonCategoryAllChildren: String,
    val icon: String,
    var selected: Boolean
)
