/*
 * Shows the monthly-installment options for a checkout payment and records the one the user picks.
 * onCreate reads the launch extras and then loads one of two installment lists: origin 13 first
 * fetches purchase details and then the Telmex list, and any other origin fetches the credit-card
 * list. Both responses go through validateMensualidades, which fills the list, or goes straight to
 * payment confirmation when the list is empty. Tapping a row logs an analytics event, sends the
 * choice through the matching view-model call and, on a 200, opens confirmation. Every network
 * path sends 401 to the session-closed screen and any other failure to the generic error screen.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaMensualidadesBinding
import com.melvirel.claroshop.models.CajaDetalleCompraModel
import com.melvirel.claroshop.models.MesualidadesModel
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.PaypalSelectedMesModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.adapters.CajaListMensualidadesListAdapter
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaTarjetaCreditoViewModel
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

/**
 * Injection is done through the generated Hilt base class, so the view models below are created by
 * Hilt-aware factories.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CajaMensualidadesActivity : Hilt_CajaMensualidadesActivity() {

    private lateinit var binding: ActivityCajaMensualidadesBinding
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    /**
     * Rows in list order. The item-click handler indexes this list by position, so it must always
     * hold the same list the adapter was built from, which setMensualidades guarantees by
     * assigning both together.
     */
    var meses: ArrayList<MesualidadesModel> = ArrayList()
    /**
     * Origin code from the launch intent, 0 when the extra is absent. 13 selects the Telmex flow,
     * 10 sets isClickYRecoge, and every other value follows the credit-card flow.
     */
    private var viewComing = 0
    /**
     * Not used for any decision here; it is only forwarded unchanged to the confirmation screen.
     */
    var isClickYRecoge = false
    private val vmCajaMain: CajaMainViewModel by viewModels()
    private lateinit var card: ModelCreditCard
    private val vmTC: CajaTarjetaCreditoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaMensualidadesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getDataIntent must run before init, because init branches on viewComing and the
        // confirmation calls later read card.
        getDataIntent()
        initToolbar()
        init()
    }

    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        // The card extra is required: a missing one yields null and the non-null cast fails when
        // the screen is created.
        card = intent.getSerializableExtra("card") as ModelCreditCard
        if (viewComing == 10) {
            isClickYRecoge = true
        }
    }

    fun initToolbar() {
        binding.toolbar.tvTitle.text = "Meses disponibles"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    fun init() {
        // The dialog is built here, before any selection can happen, because the selection
        // observers show and dismiss it.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initListeners()

        // Only the Telmex origin needs purchase details before its list. Every other origin
        // requests the credit-card list directly.
        if (viewComing == 13) {
            detalleCompra()
        } else {
            getMensualidadesTC()
        }
    }

    fun initListeners() {
        // The position i indexes meses directly, which matches the adapter rows one to one.
        binding.listView.setOnItemClickListener { parent, view, i, id ->
            tagueo(meses[i].mensualidad)
            if (viewComing == 13) {
                selectMensualidadTelmex(meses[i].mensualidad)
            } else {
                selectMensualidad(meses[i].mensualidad, meses[i].pago)
            }
        }
    }

    //SOLO APLICA PARA TELMEX
    fun detalleCompra() {
        // A 200 with null data does nothing, so the screen keeps its loading layout. LOADING and
        // other statuses fall into the empty branch.
        vmCajaMain.detalleCompra().observe(this, Observer { it ->
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> {
                            it.data?.let { data ->
                                primerCompraTelmex(data)
                            }
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    //SOLO APLICA PARA TELMEX
    private fun primerCompraTelmex(model: CajaDetalleCompraModel) {
        // Compared with true so that a null primeraCompra counts as not being a first purchase.
        if (model.primeraCompra == true) {
            Dialogos.dialogTelmexPrimerCompra(this, model.primeraCompraProcentaje)
        }
        // The list request is made right after showing the dialog, without waiting for it to
        // close, and also when no dialog is shown.
        getMensualidadesTelmex()
    }

    //SOLO APLICA PARA TELMEX
    private fun getMensualidadesTelmex() {
        // Same status handling as detalleCompra, but a 200 body is read as text, parsed to JSON
        // and handed to validateMensualidades.
        vmCajaMain.getMensualidadesTelmex().observe(this, Observer { it ->
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> {
                            it.data?.let { data ->
                                validateMensualidades(convertToObject(data.string()))
                            }
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    fun getMensualidadesTC() {
        // Credit-card counterpart of getMensualidadesTelmex, with the same status handling and the
        // same route into validateMensualidades.
        vmTC.getMensualidadesTC().observe(this, Observer { it ->
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> {
                            it.data?.let { data ->
                                validateMensualidades(convertToObject(data.string()))
                            }
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Each tap creates and observes a new LiveData. LOADING shows the dialog, and SUCCESS or ERROR
     * dismiss it before routing, so the dialog never stays up after a final result.
     */
    fun selectMensualidad(mes: String, pago: Double) {
        vmTC.setMensualidadTC(mes, pago).observe(this, Observer { it ->
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    when (it.code) {
                        200 -> {
                            // Confirmation gets an empty string and a fresh
                            // PaypalSelectedMesModel, since this is not a PayPal choice.
                            Router.goConfirmarPago(
                                this,
                                validateViewComing(),
                                "",
                                card,
                                isClickYRecoge,
                                PaypalSelectedMesModel(),
                                true
                            )
                        }
                        else -> Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when (it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Telmex version of selectMensualidad. Only the month is sent, because the Telmex call takes
     * no payment amount.
     */
    fun selectMensualidadTelmex(mes: String) {
        vmTC.setMensualidadTelmex(mes).observe(this, Observer { it ->
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    when (it.code) {
                        200 -> {
                            Router.goConfirmarPago(
                                this,
                                validateViewComing(),
                                "",
                                card,
                                isClickYRecoge,
                                PaypalSelectedMesModel(),
                                true
                            )
                        }
                        else -> Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    when (it.code) {
                        401 -> {
                            Router.goCajaSesionClose(this)
                        }
                        else -> {
                            Router.goGeneralError(this, true, true)
                        }
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Expects a "data" array in the response. getJSONArray throws if the key is missing or is not
     * an array. For example, {"data":[]} skips the list and confirms with no installment chosen.
     */
    fun validateMensualidades(data: JSONObject) {
        if (data.getJSONArray("data").length() > 0) {
            // Swaps the loading layout for the main layout only when there are rows to show.
            binding.lyLoading.visibility = View.GONE
            binding.lyMain.visibility = View.VISIBLE

            val mensualidades: JSONArray = data.getJSONArray("data")
            setMensualidades(mensualidades)
        } else {
            Router.goConfirmarPago(
                this,
                validateViewComing(),
                "",
                card,
                isClickYRecoge,
                PaypalSelectedMesModel(),
                true
            )
        }
    }

    fun setMensualidades(mensualidades: JSONArray) {
        // A new list replaces the old one, so a repeated response never adds duplicate rows.
        meses = ArrayList()
        // Each element needs a "mensualidad" and a numeric "pago". For example,
        // {"mensualidad":"6","pago":250.5} becomes MesualidadesModel("6", 250.5). A missing key
        // throws a JSONException.
        for (i in 0 until mensualidades.length()) {
            val jsonObject = mensualidades.getJSONObject(i)
            val mensualidad = jsonObject.getString("mensualidad")
            val pago = jsonObject.getDouble("pago")

            val model = MesualidadesModel(mensualidad, pago)
            meses.add(model)
        }

        val adapter = CajaListMensualidadesListAdapter(this, meses)
        binding.listView.adapter = adapter
    }

    // Telmex payments keep their origin; everything else confirms as a credit card payment
    fun validateViewComing(): Int {
        // For example, 13 returns 13, while 10 or 0 both return 6.
        return if (viewComing != 13) 6 else viewComing
    }

    private fun tagueo(mensualidad: String) {
        // The bundle key names the flow and its value is the chosen month, both logged under the
        // "compra" event.
        val value =
            if (viewComing == 13) "pago_telmex_meses" else "pago_tdc_meses"
        val bundle = Bundle()
        bundle.putString(value, mensualidad)
        TagueoModel.tagueoAnalitycs(this, "compra", bundle)
    }
}
