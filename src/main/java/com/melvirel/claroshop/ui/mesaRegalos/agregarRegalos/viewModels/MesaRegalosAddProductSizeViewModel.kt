/*
 * Loads a product's detail through the repository, wrapped by dataAccess as LiveData, and works on
 * its color and size JSON. cleanArraySizeColor keeps only in-stock colors and sizes. drawColores
 * reads sizeColor, so sizeColor must be set before it is called. It appends to arrayColores and
 * arrayTallas without clearing them, so repeated calls add duplicate entries, but it resets
 * colorPosition each time.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelDetalle

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class MesaRegalosAddProductSizeViewModel @Inject constructor(private val api: ApiRepository, private val sharedPreferencesManager: SharedPreferencesManager) : ViewModel(){

    /**
     * Index into sizeColor that drawColores picks; it stays 0 when no entry has positive stock.
     */
    var colorPosition = 0
    var sizeColor = JSONArray()
    var arrayColores = ArrayList<String>()
    var arrayTallas = ArrayList<JSONArray>()
    var childrenSku = "0"

    fun getProduct(idProducto: String): LiveData<NetworkResponse<ModelDetalle>>{
        return dataAccess {
            // The product id is appended directly to the endpoint path.
            api.getDetalle ("app/v1/product/"+idProducto)
        }
    }

    // Deja solo los colores (y sus tallas) que tienen stock
    fun cleanArraySizeColor(colors: JSONArray): JSONArray {
        val colorFiltrado = JSONArray()

        try {
            for (i in 0 until colors.length()) {
                val colorObj = JSONObject()
                val color = colors.getJSONObject(i).getString("color")

                // A color with a "sizes" key is rebuilt with only its sizes whose stock is above
                // 0, and is dropped if none remain. A color without the key is kept whole when its
                // own stock is above 0. For example, sizes with stock [0, 3] keep one size, and
                // [0, 0] drops the color.
                if (colors.getJSONObject(i).has("sizes")) {
                    val tallas = colors.getJSONObject(i).getJSONArray("sizes")
                    var cont = false
                    val tallaFiltrada = JSONArray()

                    if (tallas.length() > 0) {
                        for (j in 0 until tallas.length()) {
                            if (tallas.getJSONObject(j).getInt("stock") > 0) {
                                tallaFiltrada.put(tallas.getJSONObject(j))
                                cont = true
                            }
                        }
                        if (cont) {
                            colorObj.put("color", color)
                            colorObj.put("sizes", tallaFiltrada)
                            colorFiltrado.put(colorObj)
                        }
                    }
                } else {
                    if (colors.getJSONObject(i).getInt("stock") > 0) {
                        colorFiltrado.put(colors.getJSONObject(i))
                    }
                }
            }
            return colorFiltrado

        } catch (e: Throwable) {

        }
        return colorFiltrado
    }

    // Llena los colores y tallas y selecciona el color con mayor stock
    @Throws(JSONException::class)
    fun drawColores() {

        var cantidad = 0

        // This becomes true only if the first entry has sizes; from then on, color-level "stock"
        // is ignored for every entry.
        var vTienetallas = false
        colorPosition = 0

        for (i in 0 until sizeColor.length()) {
            val sc = sizeColor.getJSONObject(i)
            val color = sc.getString("color")
            var tallas: JSONArray? = null
            if (sc.has("sizes")) {
                tallas = sc.getJSONArray("sizes")
            }
            // Every color is added here, but arrayTallas gets only the colors that have sizes, so
            // the two lists' indexes can differ.
            arrayColores.add(color)
            if (tallas != null) {
                for (j in 0 until tallas!!.length()) {
                    val cant = tallas!!.getJSONObject(j).getInt("stock")
                    // The strict comparison keeps the earliest maximum: stock 5 in color 0 and
                    // stock 5 in color 2 selects color 0.
                    if (cant > cantidad) {
                        colorPosition = i
                        cantidad = cant
                    }
                }
                arrayTallas.add(tallas!!)
                if (i == 0) {
                    vTienetallas = true
                }
            }
            if (sc.has("stock")) {
                if (!vTienetallas) {
                    if (sc.getInt("stock") > cantidad) {
                        cantidad = sc.getInt("stock")
                        colorPosition = i
                    }
                }
            }
        }
    }
}
