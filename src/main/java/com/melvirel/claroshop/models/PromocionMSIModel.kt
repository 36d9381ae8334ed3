/*
 * Groups MSI promotion entries under a name with a preset default.
 */
package com.melvirel.claroshop.models

data class PromocionMSIModel(
    val nombre: String = "Meses sin intereses Sanborns",
    val msi: List<PromocionesMSIModel> = emptyList()
)
