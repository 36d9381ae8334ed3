/*
 * Shows one detail section of a product (payment methods, bank or store-credit monthly-payment
 * rows, specifications, or a variant of the promotion rows), chosen by an integer intent extra.
 * onCreate inflates the view binding and then calls init, which copies the intent extras into
 * fields, runs one builder for the chosen section and sets the toolbar title. Each builder reveals
 * a container that already exists in the layout and appends rows inflated from small widget
 * bindings. The remaining public methods take a View and open other screens through Router, some
 * of them using the injected preferences manager.
 */
package com.melvirel.claroshop.ui.detalle.promociones

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityDetalleFormasPagoBinding
import com.melvirel.claroshop.databinding.WidgetFormaPagoVerticalBinding
import com.melvirel.claroshop.databinding.WidgetPromocionesItemBinding
import com.melvirel.claroshop.databinding.WidgetTitlePromotionBinding
import com.melvirel.claroshop.databinding.WidgetViewLineBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.PaymentMethods
import com.melvirel.claroshop.models.Promotion
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.promocionHeader
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.detalle.functionsDetalle.Companion.drawCreditoRevolvente
import com.melvirel.claroshop.ui.detalle.functionsDetalle.Companion.drawMSISears
import com.melvirel.claroshop.ui.detalle.functionsDetalle.Companion.drawMejorPlan
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class DetalleFormasPagoActivity: Hilt_DetalleFormasPagoActivity() {
    private lateinit var binding: ActivityDetalleFormasPagoBinding
    /**
     * Selects the section to build. It holds one of the companion constants, and any other value,
     * including the default 0, builds the payment-method grid.
     */
    private var viewComing = 0
    private var promocionesSears = arrayOf<promocionHeader>()
    private var promocionesBancarias = arrayOf<Promotion>()
    private var listEspecs = arrayListOf<SimpleListModel>()
    private var formasPago = arrayListOf<PaymentMethods>()
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Values expected in the viewComing extra. Each one maps to one branch of the when in init.
     */
    companion object{
        const val VIEW_COMING_FORMAS_PAGO = 0
        const val VIEW_COMING_PROMOCIONES_SEARS = 1
        const val VIEW_COMING_PROMOCIONES_BANCARIAS = 2
        const val VIEW_COMING_ESPECIFICACIONES = 3
        const val VIEW_COMING_TELMEX = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetalleFormasPagoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init() {
        // The four getSerializableExtra casts below target non-null types, so each extra must be
        // present. A missing extra yields null and the cast throws before any view is built.
        viewComing = intent.getIntExtra("viewComing", 0)
        promocionesSears = intent.getSerializableExtra("promocionesSears") as Array<promocionHeader>
        promocionesBancarias = intent.getSerializableExtra("promocionesBancarias") as Array<Promotion>
        listEspecs = intent.getSerializableExtra("especificaciones") as ArrayList<SimpleListModel>
        formasPago = intent.getSerializableExtra("formasPago") as ArrayList<PaymentMethods>

        //title
        var title = ""

        // Three branches share createPromocionesBancarias, so they draw the same monthly rows and
        // differ only in the guideline text, the extra header or panel they reveal, and the title.
        when(viewComing) {
            VIEW_COMING_PROMOCIONES_SEARS -> {
                createPromocionesBancarias()
                lineamientos("Consultar más de crédito Claroshop")
                title = "Crédito Claroshop"
            }
            VIEW_COMING_PROMOCIONES_BANCARIAS -> {
                createPromocionesBancarias()
                lineamientos("Consultar lineamentos")
                binding.lyCardsHeader.show()
                title = "Promociones Bancarias"
            }
            VIEW_COMING_ESPECIFICACIONES -> {
                createEspecificaciones()
                title = "Especificaciones"
            }
            // This branch shows no guideline text, so clickLineamientos has nothing to open from
            // here.
            VIEW_COMING_TELMEX -> {
                createPromocionesBancarias()
                binding.lyTelmex.visibility = View.VISIBLE

                title = "Promociones Telmex"
            }
            else -> {
                loadFormasPago()
                title = "Formas de pago"
            }
        }
        // The title is assigned in every branch, including the default one, so the toolbar never
        // keeps its empty initial value.
        binding.toolbarPromocionesDetalle.toolbar.setTitle(title)
        binding.toolbarPromocionesDetalle.toolbar.setNavigationOnClickListener {
            finish();
        }
    }

    /**
     * Sets the guideline label and makes it visible. clickLineamientos later picks the page that
     * tapping it opens.
     */
    fun lineamientos(title: String) {
        binding.lineamientos.text = title
        binding.lineamientos.visibility = View.VISIBLE
    }

    /**
     * Shows the shipping-cost note under the promotion rows. The leading asterisk matches the
     * asterisk that createPromocionesBancarias appends to each monthly row. The cast assumes the
     * application object is a BaseApplication.
     */
    fun envio() {
        binding.envio.visibility = View.VISIBLE
        var costoEnvio = (application as BaseApplication).getCostoEnvio()

        binding.envio.text = "*Más costos de envío en pedidos menores a " + Utils.numberFormat(costoEnvio)
    }


    /**
     * Adds one vertical tile per payment method to the grid, in list order, each with its name and
     * a logo loaded asynchronously by Glide. An empty list leaves the grid visible but empty.
     */
    fun loadFormasPago() {
        binding.titleFormasPago.visibility = View.VISIBLE
        binding.gridLayout.visibility = View.VISIBLE

        val size = formasPago.size
        for (i in 0 until size) {
            // This local binding shadows the activity's field, which is why the grid below is
            // reached through this.binding.
            val binding = WidgetFormaPagoVerticalBinding.inflate(layoutInflater)
            val formaPago = formasPago[i]
            val name = formaPago.name
            val urlLogo = formaPago.urlLogo
            Glide.with(this).load(urlLogo).into(binding.img)
            binding.title.text = name

            this.binding.gridLayout.addView(binding.root)
        }
    }

    /**
     * Sorts the store-credit promotions into three JSON arrays by their payment_method code, then
     * draws them in a fixed order: revolving-credit rows, then one titled block of interest-free
     * rows with a divider, then best-plan rows.
     */
    private fun createPromocionesSears() {
        binding.lyPromocionesSears.visibility = View.VISIBLE

        //Antes de crear view, generamos agrupación de metodosPago por Promociones
        val gson = Gson()
        var paymentMethod_promotionsObj: JSONObject
        var best_planesArray_promotionsObj: JSONArray?
        val context: Context = this
        val lyBase: LinearLayout = LinearLayout(context)
        lyBase.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lyBase.orientation = LinearLayout.VERTICAL

        //Arreglo para Sears en cuotasSinIntereses
        val sears_mesesSinIntereses = JSONArray()
        //Arreglo para Sears en mejoresPlanes
        val sears_mejoresPlanes = JSONArray()
        //Arreglo para Sears en creditoRevolvente
        val sears_creditoRevolvente = JSONArray()

        if (promocionesSears != null){
            for (header in promocionesSears) {
                // Each header is serialized with Gson and re-parsed as a JSONObject so the nested
                // promotion fields can be read by key. Headers without a promotion or
                // payment_method key are skipped.
                val promotion = JSONObject(gson.toJson(header).toString())

                if (promotion.has("promotion")) {
                    paymentMethod_promotionsObj = promotion.getJSONObject("promotion")
                    if (paymentMethod_promotionsObj.has("payment_method")) {
                        when (paymentMethod_promotionsObj.getInt("payment_method")) {
                            4369 -> {
                                sears_mesesSinIntereses.put(promotion)
                            }
                            // Promotions with this code are kept only when their best_plan array
                            // has at least one entry. Otherwise they are dropped, so drawMejorPlan
                            // never gets an empty plan list.
                            4368 -> {
                                //Se va si existe best_plan
                                if (paymentMethod_promotionsObj.has("best_plan")) {
                                    best_planesArray_promotionsObj = paymentMethod_promotionsObj.getJSONArray("best_plan")

                                    if (best_planesArray_promotionsObj.length()>0) {
                                        sears_mejoresPlanes.put(promotion)
                                    }
                                }
                            }
                            4379 -> {
                                sears_creditoRevolvente.put(promotion)
                            }
                            else -> {}
                        }
                    }
                }
            } //Fin For promotions

            //Sears Creedito Revolvente
            if (sears_creditoRevolvente.length() > 0) {
                // Draws one revolving-credit row per collected promotion, all under the same fixed
                // label, with each promotion's own name.
                val num_sears_creditoRevolvente = sears_creditoRevolvente.length()
                for (i in 0 until num_sears_creditoRevolvente) {
                    paymentMethod_promotionsObj =
                        sears_creditoRevolvente.getJSONObject(i).getJSONObject("promotion")
                    val promotionName = paymentMethod_promotionsObj.getString("name")
                    drawCreditoRevolvente(
                        context,
                        lyBase,
                        "Crédito Revolvente Sanborns",
                        promotionName,
                        true
                    )
                }
            }
            //Sears Meses sin intereses
            if (sears_mesesSinIntereses.length() > 0) {
                val num_sears_mesesSinIntereses = sears_mesesSinIntereses.length()
                // Ensures the bold 17sp section title is added once, before the first
                // interest-free row. For example, three matching promotions give one title, three
                // rows and one divider line.
                var title_meses = false
                for (i in 0 until num_sears_mesesSinIntereses) {
                    paymentMethod_promotionsObj = sears_mesesSinIntereses.getJSONObject(i).getJSONObject("promotion")
                    if (!title_meses) {
                        val titleNameBinding = WidgetTitlePromotionBinding.inflate(
                            LayoutInflater.from(context), null, false
                        )
                        titleNameBinding.tvTitle.text = "Meses sin intereses Sanborns"
                        titleNameBinding.tvTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP, 17F
                        )
                        titleNameBinding.tvTitle.setTypeface(titleNameBinding.tvTitle.getTypeface(), Typeface.BOLD)
                        lyBase.addView(titleNameBinding.root)
                        title_meses = true
                    }
                    val promotionName = paymentMethod_promotionsObj.getString("name")
                    drawMSISears(context, lyBase, promotionName, true)
                }

                val v = WidgetViewLineBinding.inflate(LayoutInflater.from(context), null, false)
                lyBase.addView(v.root)
            }


            //Sears Mejores planes
            if (sears_mejoresPlanes.length() > 0) {
                val num_sears_mejoresPlanes = sears_mejoresPlanes.length()
                for (i in 0 until num_sears_mejoresPlanes) {
                    paymentMethod_promotionsObj = sears_mejoresPlanes.getJSONObject(i).getJSONObject("promotion")
                    // Reading best_plan is safe to repeat here, because only promotions with a
                    // non-empty best_plan were put in this array.
                    val best_plan_spObj = paymentMethod_promotionsObj.getJSONArray("best_plan")
                    val promotionName = paymentMethod_promotionsObj.getString("name")
                    drawMejorPlan(context, lyBase, promotionName, best_plan_spObj, true)
                }
            }

            // All groups are collected in lyBase first and attached as a single child. If every
            // bucket is empty, an empty layout is still added.
            binding.lyPromocionesSears.addView(lyBase)
        }

    }

    /**
     * Only the first element of promocionesBancarias is read, so the array must have at least one
     * entry. Its monthly_payments become one row each, followed by the shipping note, which is
     * added even when there are no rows.
     */
    private fun createPromocionesBancarias() {
        binding.lyPromocionesSears.visibility = View.VISIBLE

        if (!promocionesBancarias[0].monthly_payments.isEmpty()) {
            for (i in promocionesBancarias[0].monthly_payments) {
                    val inflater = LayoutInflater.from(this)
                    val layout = WidgetPromocionesItemBinding.inflate(
                        inflater, null, false
                    )

                    // Picks singular or plural by exact string comparison. For example, months "1"
                    // gives "1 Mes de …*", while "12" with price 1500 gives "12 Meses de "
                    // followed by the formatted 1500.0 and an asterisk.
                    var leyenData = "Mes"
                    if(i.months != "1") {
                        leyenData = "Meses"
                    }

                    layout.tvMonthlyRow.text = i.months + " " + leyenData + " de " + Utils.numberFormat(i.price.toDouble()) + "*"

                    binding.lyPromocionesSears.addView(layout.root)
            }
        }
        envio()
    }

    /**
     * Renders each specification as an HTML-styled "id: title" TextView followed by a one-line
     * divider, placed directly in lyEspecificaciones.
     */
    private fun createEspecificaciones() {
        binding.lyEspecificaciones.visibility = View.VISIBLE
        val context: Context = this
        val lyBase: LinearLayout = LinearLayout(context)
        // These values are in dp and are converted by multiplying by the system density truncated
        // to Int. For example, density 2.75 becomes 2, so the 16 margin gives 32px and the line
        // gives 2px high.
        val margin8Dpx:Int = 16
        val margin1Dpx:Int = 1

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val paramsLine = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, margin1Dpx * Resources.getSystem().displayMetrics.density.toInt())

        params.setMargins(margin8Dpx * Resources.getSystem().displayMetrics.density.toInt()
            , margin8Dpx * Resources.getSystem().displayMetrics.density.toInt()
            , margin8Dpx * Resources.getSystem().displayMetrics.density.toInt()
            , margin8Dpx * Resources.getSystem().displayMetrics.density.toInt())

        lyBase.layoutParams = params
        lyBase.orientation = LinearLayout.VERTICAL

        // A null or empty list leaves the revealed container with no rows.
        if (!listEspecs.isNullOrEmpty()){

            listEspecs.forEach {
                val tv = TextView(context)
                tv.layoutParams = params
                // The inline font colors style the id and title separately. The setTextColor call
                // below applies only to text that carries no font color.
                tv.text = Html.fromHtml("<b><font color='#4a4a4a'>"+ it.id+":</font></b>   <font color='#8d8d8d'>"+ it.title+"</font>", Html.FROM_HTML_MODE_LEGACY)
                tv.setTextColor(ContextCompat.getColor(context,R.color.label_color))

                val line = View(context)
                line.layoutParams = paramsLine
                // Every TextView shares the same params instance and every divider shares
                // paramsLine, so changing one changes them all.
                line.setBackgroundColor(resources.getColor(R.color.gray))

                binding.lyEspecificaciones.addView(tv)
                binding.lyEspecificaciones.addView(line)
            }

        }
    }

    /**
     * Opens the credit screen through Router, passing the injected preferences manager. The View
     * argument is not used.
     */
    fun gocreditoTelmex(view: View){
        Router.goCreditoTelmex(this, preferencesManager)
    }

    /**
     * The landing URL comes from the video_telmex preference, and the remaining arguments are
     * passed to Router as fixed values.
     */
    fun goVideoTelmex(view: View){
        Router.goWebviewLanding(this, preferencesManager.getStringPrefVal("video_telmex"), false, 0, "", true, false)
    }

    /**
     * Uses a general promotions page by default and switches to the credit FAQ page only when the
     * screen was opened for the store-credit section.
     */
    fun clickLineamientos(view: View) {
        var url = "https://www.claroshop.com/c/claroPromo"
        if (viewComing == VIEW_COMING_PROMOCIONES_SEARS){
            url = "https://www.claroshop.com/c/faqs-credito/"
        }

        Router.goWebviewLanding(this, url)
    }

}
