/*
 * Uploads each image in the list not yet marked as uploaded as photo evidence for relationId, one
 * call after another, and returns only those the server confirmed. Confirmed images are also
 * flagged in place, so a second call with the same list skips them and only retries the rest.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaUploadImages
import com.google.gson.Gson
import okhttp3.ResponseBody

suspend fun uploadImageHelperDeferredBody(
    arrayListImageProduct: ArrayList<ModelAyudaDinamicaUploadImages>,
    model: Pedidosv2ViewModel,
    relationId: String
): ArrayList<ModelAyudaDinamicaUploadImages> {
    val imagesUploaded: ArrayList<ModelAyudaDinamicaUploadImages> = arrayListOf()
    arrayListImageProduct.forEach { images->
        if (!images.wasUpload){
            val response = model.ayudaDinamicaImpl.sendPhotoEvidence(
                images.orientation, images.file, relationId)
            if (response.status === NetworkResponse.Status.SUCCESS){
                // A null body gives a null string, which Gson turns into a null model that the
                // safe call below treats as not confirmed.
                val resultUploadImagesJSON: String? = (response.data as ResponseBody?)?.string()
                val modelAyudaDinamicaGenericResponse = Gson().fromJson(resultUploadImagesJSON, ModelAyudaDinamicaGenericResponse::class.java)
                // Only a body with success true counts.
                if (modelAyudaDinamicaGenericResponse?.success == true){
                    images.wasUpload = true
                    imagesUploaded.add(images)
                }
            }
        }
    }
    return imagesUploaded
}
