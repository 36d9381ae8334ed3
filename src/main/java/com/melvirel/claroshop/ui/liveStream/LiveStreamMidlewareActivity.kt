/*
 * Reads a Base64-encoded JSON "hash" from the launching intent, but only after an SSO token
 * refresh succeeds. It then turns the hash's products into a cart payload and either opens a
 * product detail or adds the items to the cart. onCreate shows the loading dialog and starts
 * ssoRefresh, and its success callback calls readHash. readHash builds the cart array and a
 * referral object. setCarrito posts the cart, and only when that succeeds does setTagueoReferido
 * post the referral object. Either outcome of the referral post opens the cart, while parse
 * errors, cart errors and refresh failures send the user home with a cleared stack.
 */
package com.melvirel.claroshop.ui.liveStream

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Base64
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class LiveStreamMidlewareActivity : Hilt_LiveStreamMidlewareActivity(), SSOUtils.SsoRefreshViewAction {

    private lateinit var ssoUtils: SSOUtils
    @Inject
    lateinit var apiRepository: ApiRepository
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val vm: LiveStreamViewModel by viewModels()
    private lateinit var loading: AlertDialog
    /**
     * Counts failed SSO refreshes, so the refresh runs at most four times: the first call plus
     * three retries.
     */
    private var countErrorRefreshToken = 0

    /**
     * Holds the flag of the most recent product that has a "variante" key; a product without that
     * key leaves the flag unchanged.
     */
    private var isVariant = false
    private var hash = ""
    /**
     * Stays -1 only until onCreate, because the intent default is 10; the value 20 makes a variant
     * product redirect to the detail screen.
     */
    private var viewComing = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_afiliados_midleware)

        // Recuperar el hash desde el Intent
        hash = intent.getStringExtra("hash") ?: ""
        viewComing = intent.getIntExtra("viewComing", 10)

        loading = Dialogos.showLoading(this@LiveStreamMidlewareActivity)

        ssoUtils = SSOUtils(
            context = this,
            preferencesManager = preferencesManager,
            api = apiRepository
        )
        // The network callbacks below dismiss the dialog, so it stays visible across the refresh,
        // cart and referral calls.
        loading.show()
        // readHash is reached only from onSuccesSsoRefreshViewAction, so the hash is parsed only
        // after the token refresh succeeds.
        ssoUtils.ssoRefresh(this)
    }

    fun readHash() {
        val objCarrito = JSONObject()
        objCarrito.put("user_id", preferencesManager.getStringPrefVal("idUser"))
        objCarrito.put("email", preferencesManager.getStringPrefVal("email"))
        objCarrito.put("tienda_id", 2468)


        try {
            //decode base64
            val decodeBase64 = Base64.getDecoder().decode(hash)

            val jDecode = String(decodeBase64)

            val jObject = JSONObject(jDecode)

            // getString returns the value's text form, so "products" may hold either a JSON array
            // or a string containing one; it is parsed again here.
            val products = JSONArray(jObject.getString("products"))
            val dataArray = JSONArray()
            var tag = "clarolive"
            var idProducto = ""
            // Iterar los productos para obtener los datos
            for (i in 0 until products.length()) {
                val dataObject = JSONObject()

                // Obtener atributos desde el objeto decodificado en Base64
                val product = products.getJSONObject(i) // Cada objeto del array products
                // Overwritten on each pass, so after the loop this holds the id of the last
                // product processed, which the detail route and the analytics use.
                idProducto = product.getString("product_id")
                // isNull is true both for a missing key and for JSON null, and either case gives
                // "0".
                val idSku = if (!product.isNull("children_sku")) {
                    product.getString("children_sku")
                } else {
                    "0"
                }
                // getString throws when quantity or id_cart is missing, which aborts the whole
                // hash and sends the user home.
                val cantidad = product.getString("quantity")
                val idCart = product.getString("id_cart")
                val productTag = if (product.has("tag")) {
                    product.getString("tag")
                } else {
                    ""
                }

                // Tag no existe, lo reemplazo por idCart; si tampoco hay idCart se conserva el anterior
                if (productTag == "") {
                    // The tag carries over between products: if product 1 has no tag and id_cart
                    // "A", tag becomes "A"; if product 2 then has both empty, tag stays "A".
                    if (idCart != "") {
                        tag = idCart
                    }
                } else {
                    tag = productTag
                }

                if (product.has("variante")) {
                    isVariant = product.getInt("variante") == 1
                    if (isVariant) {
                        if (viewComing == 20) {
                            // Stops before this product is added, so idProducto is the first
                            // variant's id when coming from view 20.
                            break
                        }
                    }
                }

                // Crear un objeto para el Array que se utiliza
                dataObject.put("csId", idProducto)
                dataObject.put("childrenSku", idSku)
                dataObject.put("quantity", cantidad)
                dataObject.put("indentifier", idCart)
                dataObject.put("tag", tag)

                dataArray.put(dataObject)
            }

            if (isVariant && viewComing == 20) {
                Router.goDetalle(this, idProducto)
                finish()
            } else {
                // Creación del objeto para enviar a la API
                objCarrito.put("products", products)
                // Only the tag left after the loop becomes the source.
                objCarrito.put("source", tag)

                // Mandar el tagueo a analítica
                val datosTagueo = Bundle()
                datosTagueo.putString("campania", tag)
                datosTagueo.putBoolean("isLogin", true)
                datosTagueo.putString("id_producto", idProducto)
                TagueoModel.tagueoAnalitycs(this, "cs_whatsapp", datosTagueo)

                // The referral post runs only after the cart post succeeds.
                setCarrito(dataArray, objCarrito)
            }
        } catch (e: Throwable) {
            // Any decoding, JSON or missing-key error lands here.
            Router.goHome(this, clearStack = true, finish = true)
        }
    }

    fun setCarrito(data: JSONArray, objCarrito: JSONObject) {
        vm.setCarrito(data).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    // Other statuses are ignored, so the dialog stays up until SUCCESS or ERROR
                    // arrives.
                    setTagueoReferido(objCarrito)
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goHome(this@LiveStreamMidlewareActivity, clearStack = true, finish = true)
                }
                else -> {}
            }
        }
    }

    fun setTagueoReferido(objCarrito: JSONObject) {
        vm.setReferidoTagueo(objCarrito).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    Router.goCarrito(this@LiveStreamMidlewareActivity, true)
                }
                // A failed referral post still opens the cart, which the earlier call already
                // updated.
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goCarrito(this@LiveStreamMidlewareActivity, true)
                }
                else -> {}
            }
        }
    }

    override fun onSuccesSsoRefreshViewAction() {
        readHash()
    }

    override fun onFailSsoRefreshViewAction(code: Int) {
        // Failures with the count at 0, 1 or 2 retry; the fourth failure, seen with the count at
        // 3, goes home.
        if (countErrorRefreshToken < 3) {
            countErrorRefreshToken++

            ssoUtils.ssoRefresh(this)
        } else {
            loading.dismiss()
            Router.goHome(this@LiveStreamMidlewareActivity, clearStack = true, finish = true)
        }
    }

    /**
     * A 401 goes home at once, with no retry.
     */
    override fun on401SsoRefreshViewAction() {
        loading.dismiss()
        Router.goHome(this@LiveStreamMidlewareActivity, clearStack = true, finish = true)
    }
}
