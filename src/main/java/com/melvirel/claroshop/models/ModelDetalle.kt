/*
 * Wraps a single ItemDetalle in the property data, with no other state.
 */
package com.melvirel.claroshop.models

data class ModelDetalle(val data: ItemDetalle)
