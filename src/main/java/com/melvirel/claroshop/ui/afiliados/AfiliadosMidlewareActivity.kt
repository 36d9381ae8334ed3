/*
 * Turns an incoming vendor cart hash into items in the user's own cart, then opens the cart
 * screen. The hash comes from the launching intent and goes to the view model's tag request. On
 * success, the products in that response are handed to setCarrito, which makes a second request
 * that adds them to the cart. A single loading dialog covers both requests. It is dismissed on the
 * final success and on every failure, and each failure also closes the activity.
 */
package com.melvirel.claroshop.ui.afiliados

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Dialogos
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import org.json.JSONArray

@AndroidEntryPoint(AppCompatActivity::class)
class AfiliadosMidlewareActivity : Hilt_AfiliadosMidlewareActivity() {
    private val vm: AfiliadosViewModel by viewModels()
    private lateinit var loading: AlertDialog
    /**
     * If the extra is missing, this stays an empty string and the tag request is still sent with
     * it.
     */
    private var hash: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_afiliados_midleware)

        hash = intent.getStringExtra("hash") ?: ""

        // This must be assigned before setHash runs, because both observers dismiss it and a
        // lateinit read before assignment would throw.
        loading = Dialogos.showLoading(this)
        loading.show()
        setHash()
    }
    fun setHash(){
        vm.setHash(hash).observe(this){
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        it.data?.let {
                            // This expects a body shaped like {"data":{"products":[...]}}. A
                            // missing key throws JSONException, which the catch below handles.
                            val res  = it.string().convertToObject().getJSONObject("data")
                            val carrito = res.getJSONArray("products")
                            setCarrito(carrito)
                        }

                    } catch (t: Throwable) {
                        // A parse failure is logged and then handled the same way as a network
                        // error.
                        FirebaseCrashlytics.getInstance().recordException(t)
                        loading.dismiss()
                        finish()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    finish()
                }
                else -> {}
            }
        }
    }
    fun setCarrito(data: JSONArray){
        vm.setCarrito(data).observe(this){
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // The dialog is dismissed before navigation, and this activity is not finished
                    // on this path.
                    Router.goCarrito(this, true)
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    finish()
                }
                else -> {}
            }
        }
    }
}
