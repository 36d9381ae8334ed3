/*
 * Carries a product's nullable catalogue and delivery flags as a serializable value.
 */
package com.melvirel.claroshop.models

import java.io.Serializable

/**
 * No field has a default, so every argument must be passed, even if null.
 */
data class Feature(
    val digital: Boolean?,
    val extendedCatalogueDays: Int?,
    val fulfillmentId: Int?,
    val isBackOrder: Boolean?,
    val isBigTicket: Boolean?,
    val isStoreOnly: Boolean?,
    val isStorePickup: Boolean?,
    val preSaleDate: Int?,
    val superExpress: Boolean?
): Serializable
