/*
 * Groups best-plan promotion entries under a name with a preset default.
 */
package com.melvirel.claroshop.models

data class PromocionMejorPlanModel(
    val nombre: String = "Mejor Plan Sanborns",
    val mejorPlan: List<PromocionesMejorPlanModel> = emptyList()
)
