/*
 * Wraps a set of authenticated REST calls for order cancellation, returns, refunds, photo
 * evidence, banks and app settings, and hands each raw response back to the caller as a
 * NetworkResponse. Every endpoint method reads a bearer token from shared preferences under the
 * key "tokenAyudaDinamica" and sends it in the Authorization value. When no token is stored, the
 * method first fetches one with getAccessToken. When the server answers 401, it fetches a new
 * token and retries once. The token is parsed from the token call's JSON body, saved with
 * saveTokenAyudaDinamica, then read back from preferences to build the header, so the save must
 * come before the retry. Any failure in the token step comes back as an error with code 500.
 */
package com.melvirel.claroshop.utils.ayudaDinamica

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The constructor takes no arguments and both dependencies are lateinit fields filled by the
 * injector after construction. Calling any method on an instance that was created by hand and
 * never injected throws UninitializedPropertyAccessException on the first field access.
 */
class AyudaDinamicaImpl @Inject constructor(
) : IAyudaDinamica {

    /**
     * Carries out every HTTP call here. get, post and put take the URL and the full Authorization
     * value, and postGetTokensDinamicHelp performs the token request.
     */
    @Inject lateinit var apiRepository: ApiRepository
    /**
     * Holds the state shared by all methods: the bearer token under "tokenAyudaDinamica" and the
     * user id. The class keeps no in-memory copy of the token, so each header is built from
     * whatever this store returns at that moment.
     */
    @Inject lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Performs a client-credentials token request and sends the current user id with it. It
     * returns the response untouched and neither parses nor stores the token. Each caller reads
     * the body once with string(), which in OkHttp consumes the body, pulls out "access_token" and
     * saves it.
     */
    override suspend fun getAccessToken() : NetworkResponse<out ResponseBody?> {
        return apiRepository.postGetTokensDinamicHelp(
            "https://api.shop.example/auth/oauth/client_credentials/access_token",
            "client_credentials",
            preferencesManager.getIdUser(),
            "YOUR_APP_ID"
        )
    }

    /**
     * Overwrites the single stored token. The endpoint methods read the key again right after this
     * call, so the retried request carries the new value. A token saved as an empty string counts
     * as missing on the next call and starts the token-first branch.
     */
    override fun saveTokenAyudaDinamica(tokenDinamichelp: String) {
        preferencesManager.setStringPrefVal("tokenAyudaDinamica", tokenDinamichelp)
    }

    /**
     * GETs the cancellation reasons. Worked path: with "abc" stored, the first call goes out with
     * "Bearer abc". If it returns 401, a token call follows. If its body is
     * {"access_token":"xyz"}, then "xyz" is saved and the retry goes out with "Bearer xyz". A
     * stored token can cost up to three network calls, and a missing one costs two.
     */
    override suspend fun getReasonCancellation() : NetworkResponse<out ResponseBody?> {
        // isNullOrEmpty treats both an absent preference and an empty string as no token. Either
        // case skips the first attempt and goes straight to the token-first branch below.
        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            // The header is "Bearer " followed by the stored value. For example, a stored "abc"
            // sends "Bearer abc".
            val response = apiRepository.get("https://api.shop.example/reasonsCancellation/cancel"
                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}" )

            // Only status 401 starts a token refresh. Any other code, such as 200, 403 or 500, is
            // returned to the caller unchanged by the else branch.
            if(response?.code == 401) {

                // Requests a fresh token only after the stored one was rejected. No retry goes out
                // unless this call reports SUCCESS.
                val tokenResult = getAccessToken() // get_token
                // When the token call does not report SUCCESS, the original 401 is discarded and
                // the caller receives the 500 error instead.
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        // A null data value or a body that is not a JSON object makes this line
                        // throw. The catch below turns that into the 500 error.
                        val json = JSONObject(tokenResult.data?.string())
                        // A body such as {"error":"invalid_client"} has no "access_token", so
                        // nothing is saved and no retry is made.
                        if (json.has("access_token")) {
                            // Save first, then retry. The retry's header reads the preference
                            // back, so swapping the two lines would resend the rejected token. The
                            // retry happens once, and if it also returns 401 that response goes
                            // back to the caller.
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            return apiRepository.get("https://api.shop.example/reasonsCancellation/cancel"
                                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                // The first attempt's response passes through unchanged whenever its code is not
                // 401.
                return response
            }

        }else{
            // Token-first branch: no stored token means no request is attempted until a token has
            // been fetched and saved.
            NetworkResponse.loading(null)
            val tokenResult = getAccessToken() // get_token
            // If the token call fails here, the endpoint itself is never contacted.
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    // The body is read exactly once. A null or malformed body throws and is caught
                    // below.
                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        // Saves the new token, then builds the single request from the freshly
                        // stored value. No 401 check follows, so a rejection here is returned as
                        // is.
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        return apiRepository.get("https://api.shop.example/reasonsCancellation/cancel"
                            ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    // Parse and request exceptions in the token-first path map to the same 500
                    // error as in the refresh path.
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * GETs the bank list using the same token handling as getReasonCancellation. Only the
      * endpoint differs, and no request body is involved.
      */
     override suspend fun getBanksInfo() : NetworkResponse<out ResponseBody?> {
        // A missing or empty token sends control to the token-first branch, so the bank list is
        // requested once, after a token is obtained.
        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            val response = apiRepository.get("https://api.shop.example/getBanks"
                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}" )

            // A rejected stored token leads to a token call and one retry. A non-401 failure, for
            // example a 500, is returned without touching the token.
            if(response?.code == 401) {

                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        // The token body is consumed here. Reading it again would not return the
                        // same content.
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            // The new token is persisted before the retried GET reads it for the
                            // header.
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            return apiRepository.get("https://api.shop.example/getBanks"
                                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        // Exceptions from the retried GET are also caught here and reported as
                        // code 500.
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            // With no token stored, at most two calls are made: the token request and the bank
            // request.
            NetworkResponse.loading(null)
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        // The saved value is what the following GET sends as its bearer.
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        return apiRepository.get("https://api.shop.example/getBanks"
                            ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * GETs the general app settings with the same token flow. The response body is returned raw
      * for the caller to parse.
      */
     override suspend fun getSettings() : NetworkResponse<out ResponseBody?> {
        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            // The first attempt uses the stored token. Only a 401 on this call leads to a refresh.
            val response = apiRepository.get("https://api.shop.example/getSettingsApp"
                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}" )

            if(response?.code == 401) {

                val tokenResult = getAccessToken() // get_token
                // A failed token request ends the call with the 500 error, and the settings are
                // not requested again.
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            // Store, then retry once with the header rebuilt from preferences.
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            return apiRepository.get("https://api.shop.example/getSettingsApp"
                                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        // Parse failures, a null token body and exceptions from the retry all
                        // become code 500.
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // Token-first path for the settings request, taken when the preference is null or
            // empty.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        // After saving, exactly one settings request is made, with no further 401
                        // handling.
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        return apiRepository.get("https://api.shop.example/getSettingsApp"
                            ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

    /**
     * GETs the return reasons. The flow matches getReasonCancellation, and only the last path
     * segment of the endpoint differs.
     */
    override suspend fun getReasonsReturn() : NetworkResponse<out ResponseBody?> {
        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            // The first attempt sends the stored bearer. Its result is returned unless the code is
            // 401.
            val response = apiRepository.get("https://api.shop.example/reasonsCancellation/return"
                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}" )

            if(response?.code == 401) {

                // Refresh happens only on 401 and at most once per call of this method.
                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            // The saved token feeds the retried request through a fresh preference
                            // read.
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            return apiRepository.get("https://api.shop.example/reasonsCancellation/return"
                                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                // The original response is returned for every code other than 401.
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // No stored token: fetch one first, then make a single request.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        // Save before the request, because the header reads the stored value.
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        return apiRepository.get("https://api.shop.example/reasonsCancellation/return"
                            ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * POSTs one photo as evidence. The JSON carries three string fields: "file" (the base64 text
      * passed in, unchanged), "relationId" and "orientation". The whole encoded image sits in
      * memory as part of this string.
      */
     override suspend fun sendPhotoEvidence(orientation : String, fileBase64 : String, relationId : String) : NetworkResponse<out ResponseBody?> {

        // The payload is serialized once, before the token check, so both branches and the retry
        // send byte-for-byte the same JSON.
        val json = JSONObject()
            .put("file", fileBase64)
            .put("relationId", relationId)
            .put("orientation", orientation)
            .toString()
        // toRequestBody turns the string into a body with the application/json media type. The
        // same RequestBody object is used for the first attempt and for the retry below.
        val body : RequestBody = json.toRequestBody("application/json".toMediaTypeOrNull())


        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            // The upload goes out with the stored bearer. A 401 means the full image is sent again
            // on the retry.
            val response = apiRepository.post("https://api.shop.example/saveEvidence"
                ,body, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            if(response?.code == 401) {

                val tokenResult = getAccessToken() // get_token
                // If the token call is not SUCCESS, the upload is not repeated and code 500 is
                // returned.
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        // This local json shadows the outer payload string only inside the try
                        // block. The body variable still holds the payload.
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // Reuses the body built above rather than rebuilding it, so the retry
                            // sends the same payload and media type.
                            return apiRepository.post("https://api.shop.example/saveEvidence"
                                ,body, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        // Any exception while parsing the token or re-uploading becomes code 500.
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // Without a stored token, the image is uploaded once, after the token is saved.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        // The single upload in the token-first path, carrying the freshly saved
                        // bearer.
                        return apiRepository.post("https://api.shop.example/saveEvidence"
                            ,body, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * POSTs the start of a cancellation. reasonSelected goes in as a JSON number under "reason",
      * so 3 becomes "reason":3. orderNumber, relationId, reasonDetail (under "reasonCancelDetail")
      * and type go in as strings. A "phone" field is always included.
      */
     override suspend fun initCancel(reasonSelected : Int, relationId : String, orderNumber : String, reasonDetail : String, type : String) : NetworkResponse<out ResponseBody?> {

        val jsonPayload = JSONObject()
        jsonPayload.put("orderNumber", orderNumber)
        jsonPayload.put("reason", reasonSelected)
        jsonPayload.put("relationId", relationId)
        jsonPayload.put("phone", "")
        jsonPayload.put("reasonCancelDetail", reasonDetail)
        jsonPayload.put("type", type)

        // The payload object is filled before this check. Both branches build their request bodies
        // from it.
        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            // The body is built from the JSONObject only inside this branch, after the token
            // check.
            val myCustomRequestBody = createRequestBody(jsonPayload)

            val response = apiRepository.post("https://api.shop.example/initCancel"
                ,myCustomRequestBody, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            // On 401 the cancellation is sent a second time after a token refresh. Any other
            // response from the first attempt goes straight back to the caller.
            if(response?.code == 401) {

                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // A new body is built from the same JSONObject for the retry, so both
                            // attempts carry identical fields.
                            val repeat = createRequestBody(jsonPayload)
                            return apiRepository.post("https://api.shop.example/initCancel"
                                ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        // Parse failures and exceptions from the retried POST both end as code
                        // 500.
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // Token-first path: the cancellation is posted once, after a token is saved.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        // The body is built from the payload only after the token is stored.
                        val repeat = createRequestBody(jsonPayload)
                        return apiRepository.post("https://api.shop.example/initCancel"
                            ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

    /**
     * PUTs changes to an existing cancellation. The JSON holds dataToUpdate.id under "id",
     * newReason as a number under "reason" and newReasonDetail under "reasonCancelDetail". No
     * other field of dataToUpdate is sent.
     */
    override suspend fun sendDataToUpdate(dataToUpdate : ModelAyudaDinamicaDatosInitCancel, newReason : Int, newReasonDetail : String) : NetworkResponse<out ResponseBody?> {

        val jsonPayload = JSONObject()
        jsonPayload.put("id", dataToUpdate.id)
        jsonPayload.put("reason", newReason)
        jsonPayload.put("reasonCancelDetail", newReasonDetail)

        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            val myCustomRequestBody = createRequestBody(jsonPayload)

            // This is the only method here that uses PUT. The token handling matches the POST
            // methods.
            val response = apiRepository.put("https://api.shop.example/updateCancel"
                ,myCustomRequestBody, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            // A 401 on the update triggers one refresh and one repeated PUT with a rebuilt body.
            if(response?.code == 401) {

                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // The repeated PUT gets its own body built from the same three fields.
                            val repeat = createRequestBody(jsonPayload)
                            return apiRepository.put("https://api.shop.example/updateCancel"
                                ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        // Exceptions from parsing or from the repeated PUT are reported as code
                        // 500.
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // With no token stored, the update is sent once, after fetching and saving a token.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        // The body is built just before the single PUT in this path.
                        val repeat = createRequestBody(jsonPayload)
                        return apiRepository.put("https://api.shop.example/updateCancel"
                            ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * POSTs the chosen return option. typeSelected and idCourier are written as JSON numbers
      * under "type" and "idCourier". The order number, relation id and store values are written as
      * strings.
      */
     override suspend fun checkReturnType(typeSelected : Int, relationId : String, orderNumber : String, externalStore : String, physicalStore : String, idCourier : Int) : NetworkResponse<out ResponseBody?> {

        val jsonPayload = JSONObject()
        jsonPayload.put("type", typeSelected)
        jsonPayload.put("orderNumber", orderNumber)
        // each store value is sent under its own key
        jsonPayload.put("externalStore", externalStore)
        jsonPayload.put("relationId", relationId)
        jsonPayload.put("physicalStore", physicalStore)
        jsonPayload.put("idCourier", idCourier)

        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            val myCustomRequestBody = createRequestBody(jsonPayload)

            // The first attempt posts the return choice with the stored bearer.
            val response = apiRepository.post("https://api.shop.example/returnType"
                ,myCustomRequestBody, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            if(response?.code == 401) {

                // A token is requested only after a 401 on the first attempt.
                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // The retry body comes from the same payload object, which was not
                            // changed after the first send.
                            val repeat = createRequestBody(jsonPayload)
                            return apiRepository.post("https://api.shop.example/returnType"
                                ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                // Non-401 responses, successful or not, come back to the caller as they are.
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // Token-first path: one token request, then one POST of the return choice.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        // The body is built after the token is saved, just before the single POST.
                        val repeat = createRequestBody(jsonPayload)
                        return apiRepository.post("https://api.shop.example/returnType"
                            ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * POSTs a refund request. "userId" is read from preferences when the call starts, the same id
      * getAccessToken sends. reasonCancellation goes out as a number under "reason" and
      * reasonReturn as a string under "reasonCancelDetail".
      */
     override suspend fun sendRefound(orderNumber : String, relationId : String, reasonCancellation : Int, reasonReturn : String) : NetworkResponse<out ResponseBody?> {

        val jsonPayload = JSONObject()
        jsonPayload.put("userId", preferencesManager.getIdUser())
        jsonPayload.put("orderNumber", orderNumber)
        jsonPayload.put("relationId", relationId)
        jsonPayload.put("reason", reasonCancellation)
        jsonPayload.put("reasonCancelDetail", reasonReturn)

        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            val myCustomRequestBody = createRequestBody(jsonPayload)

            // The first refund attempt uses the stored bearer and a body built from the payload.
            val response = apiRepository.post("https://api.shop.example/refund"
                ,myCustomRequestBody, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            if(response?.code == 401) {

                // A 401 here starts the refresh; the refund is posted at most twice per call.
                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // Rebuilt from the same payload, so the retry repeats the same user
                            // id, order and reason.
                            val repeat = createRequestBody(jsonPayload)
                            return apiRepository.post("https://api.shop.example/refund"
                                ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                // Any code other than 401 from the first refund attempt is passed back unchanged.
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // No stored token: obtain and save one, then post the refund once.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        // This body is built only after the new token is stored.
                        val repeat = createRequestBody(jsonPayload)
                        return apiRepository.post("https://api.shop.example/refund"
                            ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * GETs the courier settings from the settings-by-type endpoint, using the same token flow as
      * getSettings.
      */
     override suspend fun getPackages() : NetworkResponse<out ResponseBody?> {
        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            // A stored token leads to one GET. A 401 from it leads to a refresh and a second GET.
            val response = apiRepository.get("https://api.shop.example/getSettingsAppByType/couriers"
                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}" )

            if(response?.code == 401) {

                val tokenResult = getAccessToken() // get_token
                // If the token call does not report SUCCESS, the courier list is not requested
                // again.
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            // Save the token, then GET again with the header read back from
                            // preferences.
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            return apiRepository.get("https://api.shop.example/getSettingsAppByType/couriers"
                                ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // Token-first path for the courier settings, taken when the token preference is null
            // or empty.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        return apiRepository.get("https://api.shop.example/getSettingsAppByType/couriers"
                            ,"Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * POSTs a cancellation of a whole order. The payload holds the stored user id, the order
      * number, reasonCancellation as a number under "reason" and cancelDetail under
      * "reasonCancelDetail". Unlike sendCancelSingle, it has no relationId.
      */
     override suspend fun sendCancelComplet(reasonCancellation : Int, cancelDetail : String, orderNumber : String) : NetworkResponse<out ResponseBody?> {

        val jsonPayload = JSONObject()
        jsonPayload.put("userId", preferencesManager.getIdUser())
        jsonPayload.put("orderNumber", orderNumber)
        jsonPayload.put("reason", reasonCancellation)
        jsonPayload.put("reasonCancelDetail", cancelDetail)

        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            val myCustomRequestBody = createRequestBody(jsonPayload)

            // The first attempt sends the stored bearer. Only a 401 leads to a resend.
            val response = apiRepository.post("https://api.shop.example/cancelComplete"
                ,myCustomRequestBody, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            if(response?.code == 401) {

                // Refresh path for the full-order cancellation, attempted once per call.
                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // The retry carries a body rebuilt from the same four-field payload.
                            val repeat = createRequestBody(jsonPayload)
                            return apiRepository.post("https://api.shop.example/cancelComplete"
                                ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // Without a stored token, the full-order cancellation is posted once, after a token is
            // saved.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        val repeat = createRequestBody(jsonPayload)
                        return apiRepository.post("https://api.shop.example/cancelComplete"
                            ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * POSTs a cancellation for one relation within an order. The payload is the same as
      * sendCancelComplet's, plus "relationId".
      */
     override suspend fun sendCancelSingle(reasonCancellation : Int, cancelDetail : String, orderNumber : String, relationId : String) : NetworkResponse<out ResponseBody?> {

        val jsonPayload = JSONObject()
        jsonPayload.put("userId", preferencesManager.getIdUser())
        jsonPayload.put("orderNumber", orderNumber)
        jsonPayload.put("relationId", relationId)
        jsonPayload.put("reason", reasonCancellation)
        jsonPayload.put("reasonCancelDetail", cancelDetail)

        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            val myCustomRequestBody = createRequestBody(jsonPayload)

            // The first attempt uses the stored bearer. Its response is returned unless the code
            // is 401.
            val response = apiRepository.post("https://api.shop.example/cancel"
                ,myCustomRequestBody, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            if(response?.code == 401) {

                // Only a 401 triggers the token request and the single retry.
                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // Rebuilding from the same payload keeps relationId and the reason
                            // fields identical on the retry.
                            val repeat = createRequestBody(jsonPayload)
                            return apiRepository.post("https://api.shop.example/cancel"
                                ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // Token-first path: the cancellation is posted once, after the new token is stored.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        val repeat = createRequestBody(jsonPayload)
                        return apiRepository.post("https://api.shop.example/cancel"
                            ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }

     /**
      * POSTs the refund form. All six arguments are sent as strings. fullname is written under the
      * key "fullName", and the other five keep their parameter names as keys.
      */
     override suspend fun sendInfoRefound(relationId : String, fullname : String, clabe : String, bankName : String, rfc : String, curp : String) : NetworkResponse<out ResponseBody?> {

        val jsonPayload = JSONObject()
        jsonPayload.put("rfc", rfc)
        jsonPayload.put("curp", curp)
        jsonPayload.put("clabe", clabe)
        jsonPayload.put("fullName", fullname)
        jsonPayload.put("relationId", relationId)
        jsonPayload.put("bankName", bankName)

        if(!preferencesManager.getStringPrefVal("tokenAyudaDinamica").isNullOrEmpty()){

            NetworkResponse.loading(null)

            val myCustomRequestBody = createRequestBody(jsonPayload)

            // The form goes out with the stored bearer. A 401 makes it go out a second time after
            // a refresh.
            val response = apiRepository.post("https://api.shop.example/checkRefundForm"
                ,myCustomRequestBody, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

            if(response?.code == 401) {

                // The token request happens only after the first form submission was rejected with
                // 401.
                val tokenResult = getAccessToken() // get_token
                if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                    try {
                        val json = JSONObject(tokenResult.data?.string())
                        if (json.has("access_token")) {
                            saveTokenAyudaDinamica(json.getString("access_token"))
                            // The retry body is rebuilt from the same six-field payload.
                            val repeat = createRequestBody(jsonPayload)
                            return apiRepository.post("https://api.shop.example/checkRefundForm"
                                ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")

                        }else{
                            return NetworkResponse.error(500, "", null, null)
                        }
                    }catch (e:java.lang.Exception){
                        return NetworkResponse.error(500, "", null, null)
                    }
                }else{
                    return NetworkResponse.error(500, "", null, null)
                }
            }else{
                // Any non-401 outcome of the first submission is returned to the caller unchanged.
                return response
            }

        }else{
            NetworkResponse.loading(null)
            // No stored token: fetch and save one, then submit the form once.
            val tokenResult = getAccessToken() // get_token
            if(tokenResult.status == NetworkResponse.Status.SUCCESS){

                try {

                    val json = JSONObject(tokenResult.data?.string())

                    if (json.has("access_token")) {
                        saveTokenAyudaDinamica(json.getString("access_token"))
                        // The body is built after the save, and this POST's response is the
                        // method's result.
                        val repeat = createRequestBody(jsonPayload)
                        return apiRepository.post("https://api.shop.example/checkRefundForm"
                            ,repeat, "Bearer ${preferencesManager.getStringPrefVal("tokenAyudaDinamica")}")
                    }else{
                        return NetworkResponse.error(500, "", null, null)
                    }
                }catch (e:java.lang.Exception){
                    return NetworkResponse.error(500, "", null, null)
                }

            } else {
                return NetworkResponse.error(500, "", null, null)
            }
        }

    }
}
