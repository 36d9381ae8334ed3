/*
 * Holds one department entry read by Gson from id_cat and nombre, with its subcategories nested as
 * the same type.
 */
package com.melvirel.claroshop.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DepartamentosModel(
    @SerializedName("id_cat")
    val id:String = "",
    @SerializedName("nombre")
    val name:String = "",
    val icon:String? = "",
    val visible:Int = 0,
    val subcat:List<DepartamentosModel>? = listOf(),
    var type:Int = 0
): Serializable {
}
