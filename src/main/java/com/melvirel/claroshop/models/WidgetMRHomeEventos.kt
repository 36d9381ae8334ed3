/*
 * Wraps a list of SimpleListModel items, which defaults to a new empty list.
 */
package com.melvirel.claroshop.models

data class WidgetMRHomeEventos(val items: ArrayList<SimpleListModel> = arrayListOf())
