/*
 * Shows a searchable list of the stores where a returned product can be dropped off. onCreate
 * picks the brand from the product's originStore and starts getTiendas, which observes the view
 * model's request. While loading it shows a dialog; on success it parses the "data" array into
 * vm.modelData and draws the stores; on error it opens the general error screen. Each change in
 * the search field redraws the list through showTiendas, which rebuilds lyTienda from
 * vm.modelData, and addTienda inflates one row per store.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaStoresBinding
import com.melvirel.claroshop.databinding.WidgetLocalizadorTiendaBinding
import com.melvirel.claroshop.models.LocalizadorTiendaModel
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.viewModels.LocalizadorTiendasViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint

/**
 * The stores where the returned product (the "product" extra) can be dropped off: Sanborns stores
 * when it was sold by Sanborns (store 3496), Sears stores otherwise. The search field filters them
 * by name, state, town or postal code.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AyudaDinamicaStoresActivity : Hilt_AyudaDinamicaStoresActivity() {

    private val vm: LocalizadorTiendasViewModel by viewModels()
    private val binding by lazy { ActivityAyudaDinamicaStoresBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate before getTiendas runs, so the LOADING branch always has a dialog to
     * show.
     */
    private lateinit var loading: AlertDialog
    private var isSears = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loading = Dialogos.showLoading(this)
        val product = intent.getSerializableExtra("product") as? ModelAyudaDinamicaProducts
        // Any value other than ID_SANBORNS keeps isSears true, and that includes a null product
        // when the extra is missing or of another type. originStore is compared through toString,
        // so both the number 3496 and the text "3496" match.
        isSears = product?.originStore?.toString() != ID_SANBORNS
        binding.toolbarMapStores.title.text = "Tiendas"
        binding.toolbarMapStores.close.setOnClickListener { finish() }
        binding.ubicacion.setOnClickListener {
            val brand = if (isSears) "Sears" else "Sanborns"
            // Opens a map app with a search for the brand name; geo:0,0 leaves the location to the
            // map app.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$brand")))
        }
        // The search text is trimmed and lowercased here, and showTiendas lowercases each field,
        // so case is ignored: typing " Centro " finds a store whose suburb is "CENTRO".
        UtilsFunctions.onChange(binding.buscador) { showTiendas(it.trim().lowercase()) }
        getTiendas()
    }

    private fun getTiendas() {
        vm.getTiendas(isSears).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // A body with no "data" array, or one that fails to parse, throws into the
                        // catch below. The catch logs the error to Crashlytics and leaves the list
                        // as it was, without opening the error screen.
                        vm.arrayTiendas = convertToObject(it.data?.string()).getJSONArray("data")
                        vm.createLocalizadorTiendasModel()
                        // Draws every store. Text already in the search field takes effect only on
                        // its next change.
                        showTiendas("")
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true)
                }
            }
        }
    }

    private fun showTiendas(filter: String) {
        // Clearing first makes each call a full redraw, so repeated keystrokes never add duplicate
        // rows.
        binding.lyTienda.removeAllViews()
        vm.modelData.filter {
            // An empty filter keeps every store. Otherwise a store stays when any of these five
            // fields contains the filter as a substring; for example, the filter "0600" keeps zip
            // code "06000".
            filter.isEmpty() || listOf(it.name, it.state, it.province, it.suburb, it.zipCode)
                .any { field -> field.lowercase().contains(filter) }
        }.forEach { addTienda(it) }
    }

    private fun addTienda(tienda: LocalizadorTiendaModel) {
        // attachToRoot is false so the row takes lyTienda's layout params; addView at the end
        // attaches it.
        val row = WidgetLocalizadorTiendaBinding.inflate(layoutInflater, binding.lyTienda, false)
        row.title.text = tienda.name
        row.dir.text = "${tienda.street} ${tienda.number} ${tienda.suburb} ${tienda.state}, CP ${tienda.zipCode}"
        row.horario.text = "Horario ${tienda.schedule}"
        row.telefono.text = "Telefono ${tienda.ladaPhone}${tienda.numberPhone}"
        // The radio and pick-up views of the shared row layout are hidden on this list.
        row.radio.visibility = View.GONE
        row.recoger.visibility = View.GONE
        row.btnLlegar.setOnClickListener { Router.goToGoogleMaps(this, tienda.latitude, tienda.longitude) }
        // Area code and number are joined with no separator, the same text that telefono shows.
        row.btnLlamar.setOnClickListener { Router.goToActionDial(this, "${tienda.ladaPhone}${tienda.numberPhone}") }
        binding.lyTienda.addView(row.root)
    }

    companion object {
        const val ID_SANBORNS = "3496"
    }
}
