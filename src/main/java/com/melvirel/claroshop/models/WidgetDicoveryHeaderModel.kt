package com.melvirel.claroshop.models

/**
 * One tab of the home's discovery header. position starts at 1; selected marks the tab shown.
 */
data class WidgetDicoveryHeaderModel(
    var title: String,
    var icon: String,
    var position: Int,
    var selected: Boolean
)
