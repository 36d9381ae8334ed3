/*
 * Shows a credit promotions screen. It reads a promotions array and a product price from the
 * launching intent, then lists the monthly payments of the first promotion. It also toggles a
 * first-purchase discount card and a monthly-payments row from values kept in shared preferences.
 * onCreate runs getExtras before initUi because the adapter and the price check both read the
 * fields that getExtras fills. When the extras are missing or cannot be cast, the list stays empty
 * and the recycler gets no adapter.
 */
package com.melvirel.claroshop.ui.detalle.promociones

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityPromocionesBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.Promotion
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.detalle.adapters.PromocionesAdapter
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt fills both injected fields during super.onCreate, so nothing may read them before that
 * call.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PromocionesActivity : Hilt_PromocionesActivity() {
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var creditUtils: ICreditUtils

    private val binding by lazy {
        ActivityPromocionesBinding.inflate(layoutInflater)
    }

    private var promocionesList: Array<Promotion> = arrayOf()
    private var productPrice: Double = 0.0
    private var adapterPromociones: PromocionesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
    }

    private fun getExtras() {
        try {
            @Suppress("UNCHECKED_CAST")
            promocionesList = intent.getSerializableExtra("promocionesBancarias") as Array<Promotion>
            productPrice = intent.getDoubleExtra("productPrice", 0.0)
        } catch (e: Exception) {
            promocionesList = arrayOf()
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        initToolbar()
        initAdapter()
        validateFirstShop()

        try {
            // The row is shown only when the price is below the stored min_shipping_price value:
            // 299.0 against 499.0 shows it, while 599.0 passes false and hides it. A failed
            // preference read also shows it.
            if (productPrice < UtilsFunctions.orZero(preferencesManager.getDoublePrefVal("min_shipping_price"))) {
                UtilsFunctions.show(binding.tvMonthlyRow)
            } else {
                UtilsFunctions.show(binding.tvMonthlyRow, false)
            }
        } catch (e: Exception) {
            UtilsFunctions.show(binding.tvMonthlyRow)
        }
    }

    private fun validateFirstShop() {
        if (!preferencesManager.getStringPrefVal("cupon_credito").isNullOrEmpty()) {
            if (preferencesManager.getStringPrefVal("cupon_credito").equals("01")) {
                // Only the exact value "01" enables the card. The stored percentage is truncated,
                // so 12.7 displays as 12, and zero or less leaves the card as the layout defines
                // it.
                val porcentajeFirstShop =
                    UtilsFunctions.orZero(preferencesManager.getDoublePrefVal("pop_cshop")).toInt()
                if (porcentajeFirstShop > 0) {
                    binding.tvDiscount.text = Html.fromHtml(
                        "<b>${porcentajeFirstShop}% de descuento</b> en tu primera compra",
                        0,
                    )
                    UtilsFunctions.show(binding.cvDiscount)
                }
            }
        }
    }

    private fun initToolbar() = binding.toolbarPromociones.toolbar.apply {
        title = "Promociones crédito Claroshop"
        setNavigationOnClickListener {
            finish()
        }
    }

    private fun initAdapter() = binding.apply {
        if (promocionesList.isNotEmpty()) {
            adapterPromociones = PromocionesAdapter()
            adapterPromociones?.submitList(promocionesList[0].monthly_payments)
            rvMensualidades.adapter = adapterPromociones
        }
    }

    /**
     * Takes a View only to match the signature of an XML onClick handler. The view is unused, and
     * routing is left to RouterCredito.
     */
    fun showBeneficios(view: View) {
        RouterCredito.validateStateCredito(this, preferencesManager)
    }
}
