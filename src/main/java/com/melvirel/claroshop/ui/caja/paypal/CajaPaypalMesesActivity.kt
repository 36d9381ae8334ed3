/*
 * Lists the PayPal installment plans offered for an agreement token and sends the plan the user
 * picks back to the server. onCreate runs three steps in order: it reads the Intent extras,
 * attaches the adapter, then starts the fetch. The token has to be set before the request and the
 * adapter has to exist before rows are pushed. Rows are built from the response's
 * data.monthly_payments array. A tap comes back through itemClick, which posts the chosen plan
 * and, on success, opens payment confirmation. On either request, a 401 goes to the session-closed
 * screen and any other error goes to the general error screen.
 */
package com.melvirel.claroshop.ui.caja.paypal

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaPaypalMesesBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.PaypalMesesModel
import com.melvirel.claroshop.models.PaypalSelectedMesModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CajaPaypalMesesActivity : Hilt_CajaPaypalMesesActivity(), InterfaceItems {

    private lateinit var binding: ActivityCajaPaypalMesesBinding
    private val vmCajaMain: CajaMainViewModel by viewModels()
    /**
     * Created in init before any request starts. It is shown only while the selection request is
     * loading, and dismissed once either request succeeds or fails.
     */
    private lateinit var loading: AlertDialog
    private lateinit var mesesAdapter: CajaPaypalMesesAdapter

    private var viewComing: Int = 0
    /**
     * Its only use is the check for 10 in getDataIntent, which sets isClickYRecoge.
     */
    private var viewComingCurretActivity: Int = 0
    private var tokenAgreement = ""
    /**
     * Passed unchanged to the confirmation route when a plan is saved.
     */
    var isClickYRecoge = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCajaPaypalMesesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataIntent()
        initRecyclerView()
        init()

    }

    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        viewComingCurretActivity = intent.getIntExtra("viewComingCurretActivity", 0)
        // A missing extra leaves an empty string, and that string is still sent in the fetch and
        // copied into every plan.
        tokenAgreement = intent.getStringExtra("tokenAgreement") ?: ""

        if (viewComingCurretActivity == 10) isClickYRecoge = true
    }

    fun initRecyclerView() {
        mesesAdapter = CajaPaypalMesesAdapter(this, this)
        binding.recyclerView.adapter = mesesAdapter
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Meses disponibles"
        loading = Dialogos.showLoading(this)

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        getMensualidadesPaypal()
    }

    fun getMensualidadesPaypal() {
        // The observer is bound to this activity's lifecycle. LOADING falls into the empty branch,
        // so the dialog is not shown for this fetch.
        vmCajaMain.getMensualidadesPaypal(tokenAgreement).observe(this) {

            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // getJSONObject and getJSONArray throw JSONException if data or
                    // monthly_payments is missing.
                    it.data?.let { it1 ->
                        val res = convertToObject(it1.string())
                        val data = res.getJSONObject("data")
                        val meses = data.getJSONArray("monthly_payments")
                        createMensualidades(meses)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (it.code == 401) Router.goCajaSesionClose(this)
                    else Router.goGeneralError(this, true, true)
                }
                else -> {}
            }
        }
    }

    @Throws(JSONException::class)
    fun createMensualidades(data: JSONArray) {
        // Hides the loading layout and reveals the list once parsing begins.
        binding.lyLoading.visibility = View.GONE
        binding.lyMain.visibility = View.VISIBLE

        val list = mutableListOf<PaypalMesesModel>()
        for (i in 0 until data.length()) {
            val model = data.getJSONObject(i)

            val months = model.getInt("months")
            val payment = model.getDouble("payment")
            // Missing optional fields default to 0.0. The adapter shows the promotion only when
            // both values are above zero.
            val discount = if (model.has("discount")) model.getDouble("discount") else 0.0
            val discountPercentage = if (model.has("discount_percentage")) model.getDouble("discount_percentage") else 0.0
            // For example, months 3 with payment 100.0 and no discount fields gives a selection of
            // (3, 100.0, 0.0, 0.0, tokenAgreement).
            val model_ = PaypalSelectedMesModel(months, payment, discount, discountPercentage, tokenAgreement)

            list.add(PaypalMesesModel(months, payment, discount, discountPercentage, model_))
        }

        mesesAdapter.dataChange(list)
    }

    /**
     * The adapter puts the PaypalSelectedMesModel object itself under "model", so the cast returns
     * it directly. Gson then turns it into the request body.
     */
    fun setMensualidad(json: JSONObject) {
        val gson = Gson()
        val model = json.get("model") as PaypalSelectedMesModel
        val jsonObject = JSONObject(gson.toJson(model).toString())

        vmCajaMain.setMensualidadesPaypal(jsonObject).observe(this) {

            when (it.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // The same selection object is handed to the confirmation screen.
                    Router.goConfirmarPago(this, 9, "", ModelCreditCard(), isClickYRecoge, model)
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    if (it.code == 401) Router.goCajaSesionClose(this)
                    else Router.goGeneralError(this, true, true)
                }
            }
        }
    }

    override fun itemClick(action: String, json: JSONObject) {
        // Any other action string is ignored.
        if (action == "setMensualidadPaypal") setMensualidad(json)
    }

}
