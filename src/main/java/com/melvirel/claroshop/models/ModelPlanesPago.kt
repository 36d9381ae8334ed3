/*
 * Wraps a list of payment plans together with a codMen string, both defaulting to empty.
 */
package com.melvirel.claroshop.models

import java.io.Serializable
import java.util.ArrayList

data class ModelPlanesPago(
    var payplans: ArrayList<ModelPlanPago> = ArrayList(),
    val codMen: String = ""
) : Serializable
