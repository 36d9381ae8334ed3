/*
 * Backs the chat screen with network calls and preference reads. chatStart and chatMessage build
 * JSON bodies from the page, the product id and stored user data, then post them with
 * api.simplePost. addToCart and getDetailProducto go through api.post and api.getDetalle instead.
 * dataAccess wraps each call into LiveData of a NetworkResponse for the screen to observe, and
 * formUrlChat builds the chat page address from a view code and stored ids.
 */
package com.melvirel.claroshop.ui.chatClara.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelDetalle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject

@HiltViewModel
class ChatClaraViewModel @Inject constructor(
    private val api: ApiRepository,
    private val preference: SharedPreferencesManager
): ViewModel(){

    /**
     * This suffix follows the stored uuid_user in every session_hash and chat URL, so a uuid of
     * abc becomes abc-ANDROID-N.
     */
    private var hashAndroid = "ANDROID-N"

    fun chatStart(page:String, idProducto:String):LiveData<NetworkResponse<ResponseBody>>{
        val json = JSONObject().apply {
            put("page", page)
            // chatMessage builds the same session_hash, so start and message requests from one
            // device send one value.
            put("session_hash", preference.getStringPrefVal("uuid_user")+"-$hashAndroid")
            put("userId", preference.getIdUser())
            put("idProducto", idProducto)
        }
        return dataAccess { api.simplePost("https://chat-api.example/dev/start",json.createRequestBody()) }
    }

    fun chatMessage(page:String, idProducto:String, message:String, threadID:String):LiveData<NetworkResponse<ResponseBody>>{
        val json = JSONObject().apply {
            put("page", page)
            put("session_hash", preference.getStringPrefVal("uuid_user")+"-$hashAndroid")
            put("userId", preference.getIdUser())
            put("id_producto", idProducto)
            put("message", message)
            put("thread_id", threadID)
            // index is the time in milliseconds, as a string, at which this body is built.
            put("index", System.currentTimeMillis().toString())
        }
        return dataAccess { api.simplePost("https://chat-api.example/dev/chat",json.createRequestBody()) }
    }

    fun addToCart(obj:JSONObject):LiveData<NetworkResponse<ResponseBody>>{
        // The stored access_token goes out as a Bearer token, and the path is relative, unlike the
        // full chat endpoints.
        return dataAccess { api.post(
            "cart/api/v1?hidrate=true",
            obj.createRequestBody(),
            "Bearer ${preference.getStringPrefVal("access_token")}",
        ) }
    }

    fun getDetailProducto(idProducto:String):LiveData<NetworkResponse<ModelDetalle>>{
        return dataAccess { api.getDetalle("app/v1/product/$idProducto") }
    }

    // viewComing: 0 home, 1 product detail, 2 orders, 3 credit
    fun formUrlChat(viewComing:Int, preference: SharedPreferencesManager, idProduct: String = ""): String{
        // Both ids come from the preference passed in as an argument, not from the injected field.
        val uuidUser = preference.getStringPrefVal("uuid_user")
        val idUser = preference.getIdUser()
        var urlComplete = ""
        // With no uuid_user the result is an empty string, and any viewComing outside 0 to 3 also
        // gives an empty string.
        if(uuidUser.isNotEmpty()){
            when(viewComing){
                0->{
                    urlComplete = "https://chat-cdn.example/chat/home/$uuidUser-$hashAndroid/"
                    if(idUser.isNotEmpty()){
                        urlComplete+="$idUser/"
                    }
                }
                2->{
                    urlComplete = "https://chat-cdn.example/chat/pedidos/$uuidUser-$hashAndroid/"
                    if(idUser.isNotEmpty()){
                        urlComplete+="$idUser/"
                    }
                }
                // Only the product view always has a user segment, using 0 when no user id is
                // stored. For example, uuid abc, no user id and idProduct 42 give the product base
                // followed by abc-ANDROID-N/0/42/.
                1->{
                    urlComplete = "https://chat-cdn.example/chat/producto/$uuidUser-$hashAndroid/"
                    if(idUser.isNotEmpty()){
                        urlComplete+="$idUser/"
                    }else {
                        urlComplete+="0/"
                    }
                    if(idProduct.isNotEmpty()){
                        urlComplete+="$idProduct/"
                    }
                }
                3->{
                    urlComplete = "https://chat-cdn.example/chat/credito/$uuidUser-$hashAndroid/"
                    if(idUser.isNotEmpty()){
                        urlComplete+="$idUser/"
                    }
                }
                else->{
                    urlComplete = ""
                }
            }
        }
        return urlComplete
    }

    /**
     * This is true only when the stored clara flag is true.
     */
    fun showClara():Boolean = if(preference.getBooleanPrefVal("clara"))true else false

    fun getTextClara():String = preference.getStringPrefVal("textClara")

}
