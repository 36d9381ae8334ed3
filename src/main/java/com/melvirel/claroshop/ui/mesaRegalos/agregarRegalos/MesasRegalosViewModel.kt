/*
 * Holds the state and remote calls behind the screen that adds gifts to a gift table. Each request
 * method wraps a repository call in dataAccess and returns LiveData of a NetworkResponse, which
 * callers observe. Gift table and product calls go through ApiRepository, while product search
 * goes through ApiAnteaterRepository. The search query is built by createUrl from idCategory, then
 * paginStart and paginCount are appended. The mutable fields carry paging, selection and category
 * state between the screen and these calls.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiAnteaterRepository
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.WidgetMesaRegalosCarouselGridBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ImagesProductModelProducts
import com.melvirel.claroshop.models.ResponseNewApiProduct
import com.melvirel.claroshop.models.SimpleCarritoModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class MesasRegalosViewModel @Inject constructor(private val apiAnteater: ApiAnteaterRepository,
    private val api: ApiRepository,private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    /**
     * Offset and page size sent as start and num in the search query built by buscador.
     */
    var paginStart = 0
    var regalos = ArrayList<SimpleCarritoModel>()
    var itemSelectedPosition = -1
    var itemSelectedCategory = ""
    var nameCategory = ""
    var urlAnteater = ""
    var idCategory = ""
    var urlCategoria = ""
    var currentPage = 1
    var paginCount = 100
    var currentIdProducto = ""
    /**
     * Nothing here assigns it, so callers should check checkIfInitializedCurrentView before
     * reading it, since reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentView : WidgetMesaRegalosCarouselGridBinding
    var sizeProduct: MutableLiveData<String> = MutableLiveData()
    var addProducFromDetalleProducto: MutableLiveData<Boolean> = MutableLiveData()

    fun getDataMesa(id: String): LiveData<NetworkResponse<ResponseBody>> = dataAccess{
        api.simpleGet("gift-table/v1/gift-table/${id}?is_guest=false")
    }

    fun getSugerencias(idEvent: String): LiveData<NetworkResponse<ResponseBody>> = dataAccess{
        api.simpleGet("gift-table/v1/configuration-recommendation-dynamic/${idEvent}")
    }

    /**
     * This is a getter, so every read starts a new request and returns a new LiveData.
     */
    val categorias: LiveData<NetworkResponse<ResponseBody>> get() = dataAccess{
        api.simpleGet("app/ApiRest/Categorias")
    }

    /**
     * Rebuilds urlAnteater first so the current idCategory is used, and with the default fields
     * the query ends in &start=0&num=100.
     */
    val buscador: LiveData<NetworkResponse<ResponseBody>> get() {
        createUrl()
        return dataAccess {
        apiAnteater.getResultados(  "${urlAnteater}&start=${paginStart}&num=${paginCount}")
       }
    }

    /**
     * Sends the JSON object as the PATCH body, with a Bearer header built from the value stored
     * under access_token.
     */
    fun addProduct(idMesa: String,obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> = dataAccess{
       api.patch("gift-table/v1/gift-table/${idMesa}",obj.createRequestBody(),"Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
    }

    fun getProductDetail(idProduct: String): LiveData<NetworkResponse<ResponseNewApiProduct>> = dataAccess{
        api.getProductsNewApi("products/v1/products?filter_by[id]=${idProduct}")
    }

    fun getProductDetailBySKU(sku: String): LiveData<NetworkResponse<ResponseNewApiProduct>> = dataAccess{
        // Narrows the SKU lookup with a fixed seller_id filter as well as the given sku.
        api.getProductsNewApi("products/v1/products?filter_by[seller_id]=2430&filter_by[sku]=${sku}")
    }

    fun deleteRegalo(idMesa: String, idRegalo: String): LiveData<NetworkResponse<ResponseBody>> = dataAccess{
        api.delete("gift-table/v1/gift-table/${idMesa}/products?product_id=${idRegalo}")
    }

    /**
     * For idCategory 123, urlCategoria becomes &requiredobjects=categories-%3Eid%3A123 and is
     * appended to the base query. The two cleanups then remove a dot right after requiredfields=
     * and collapse each double dot into one.
     */
    fun createUrl(){
        urlCategoria = "&requiredobjects=categories-%3Eid%3A${idCategory}"
        urlAnteater =  "search?cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1.discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A100%3A2%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1${urlCategoria}"
        if(urlAnteater.contains("&requiredfields=.")){
            urlAnteater = urlAnteater.replace("&requiredfields=.","&requiredfields=")
        }
        if(urlAnteater.contains("..")){
            urlAnteater = urlAnteater.replace("..",".")
        }
    }

    fun checkIfInitializedCurrentView(): Boolean{
        return this::currentView.isInitialized
    }

    companion object {
        /**
         * Keeps only each picture's source, in the same order, so an empty list gives an empty
         * result.
         */
        fun createModelImages(pictures: List<ImagesProductModelProducts>): ArrayList<ImagesProductModel>{
            val listImages = ArrayList<ImagesProductModel>()
            pictures.forEach {
                listImages.add(ImagesProductModel(it.source))
            }
            return listImages
        }
    }
}
