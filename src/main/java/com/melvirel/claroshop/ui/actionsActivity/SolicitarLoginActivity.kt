/*
 * Shows a screen that asks the user to log in, driven by a Base64 "hash" extra that carries
 * product JSON. On creation it reads the extras and sets up the loading dialog and back handling.
 * It then decodes the hash into a tracking payload and an analytics event, and sends that payload
 * through the view model, showing the dialog while the request is loading. Any failure to read or
 * parse the hash, and every back action, sends the user home with the back stack cleared. Logging
 * in passes the untouched hash and the caller's view code on to the SSO login route.
 */
package com.melvirel.claroshop.ui.actionsActivity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivitySolicitarLoginBinding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.actionsActivity.viewModels.ActionsActivityViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Base64
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class SolicitarLoginActivity : Hilt_SolicitarLoginActivity() {
    private val binding by lazy { ActivitySolicitarLoginBinding.inflate(layoutInflater) }
    private val vm: ActionsActivityViewModel by viewModels()

    private var hash: String = ""
    /**
     * Code of the screen that opened this one, later passed on to login; it holds -1 only until
     * getExtras replaces it, and becomes 10 when the extra is absent.
     */
    private var viewComing: Int = -1
    private lateinit var loading: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
    }

    private fun getExtras() {
        try {
            // toString turns a missing extra into the text "null" instead of failing here, so a
            // bad hash is only caught later by readHash.
            hash = intent.getStringExtra("hash").toString()
            viewComing = intent.getIntExtra("viewComing", 10)
        } catch (e: Exception) {
            Router.goHome(this, clearStack = true, finish = true)
        }
    }

    private fun initUi() {
        // Created before setTagueo runs, because the response observer there shows and dismisses
        // this lateinit dialog.
        loading = Dialogos.showLoading(this)
        binding.imvClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The close icon dispatches a back press so it reaches this callback too; both leave for
        // home with a cleared stack rather than returning to the previous screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Router.goHome(this@SolicitarLoginActivity, clearStack = true, finish = true)
            }
        })
        setTagueo()
    }


    fun setTagueo() {
        val objCarrito = JSONObject().apply {
            put("user_id","0001")
            put("email", "contacto@tienda.example")
            put("tienda_id", 2468)
        }

        // readHash has to run first: it adds "products" and "source" to the payload before the
        // payload is handed to the view model.
        readHash(objCarrito)
        vm.setReferidoTagueo(objCarrito).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                }

                else -> {}
            }
        }
    }

    fun readHash(objCarrito: JSONObject) {
        try {
            // Decodificar el hash Base64
            val decodedBytes = Base64.getDecoder().decode(hash)
            val decodedString = String(decodedBytes, Charsets.UTF_8)
            // The decoded text must be a JSON object whose "products" field is a string that
            // itself holds a JSON array; the parse or getString throws otherwise.
            val jsonObject = JSONObject(decodedString)

            // Extraer y convertir el campo "products" en un array de JSON
            val productsArray = JSONArray(jsonObject.getString("products"))//obtener array

            // Inicializar la variable para el tag final
            var finalTag = "clarolive"
            var pId = ""
            for (i in 0 until productsArray.length()) {
                val productObject = productsArray.getJSONObject(i)

                // Obtener `product_id`, `id_cart` y `tag`
                 pId = productObject.getString("product_id")
                val idCart = productObject.getString("id_cart")
                val tag = if (productObject.has("tag")) productObject.getString("tag") else ""

                // Reemplazar campaña según las reglas indicadas
                finalTag = when {
                    tag != "" -> tag // Si existe un "tag", se reemplaza el campo campaña
                    idCart != "" -> idCart // Si no existe "tag" pero existe "id_cart", se usa `id_cart`
                    else -> finalTag // Si no hay ninguno de los anteriores, se conserva el valor actual
                }
            }
            objCarrito.put("products",productsArray)
            objCarrito.put("source", finalTag)


           val bundle = Bundle()
            bundle.putString("campania",finalTag)
            bundle.putBoolean("isLogin",false)
            bundle.putString("id_producto",pId)
            TagueoModel.tagueoAnalitycs(
                context = this,
                event = "cs_whatsapp",
                bundle = bundle
            )

        } catch (_: Throwable) {
            // Any decode, parse or missing-field error abandons the screen for home.
            Router.goHome(this, clearStack = true, finish = true)
        }
    }

    fun goLogin(view: View) {
        // Forwards the original still-encoded hash, not the parsed payload.
        return Router.goSSOLoginViewComing(
            this,
            viewComing,
            genericValue = hash
        )
    }

}
