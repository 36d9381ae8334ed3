/*
 * Decides what a customer can do about one product of an order: it is sent to cancellation,
 * refused with a dialog, or shown so the customer can go on to the detail screen. onCreate reads
 * the intent extras and shows a loading dialog. It then makes sure a token is stored in shared
 * preferences, fetching one through ViewModelAyuda when none is stored or a retry is forced. With
 * a token, getOrderDetail finds the matching order and product, and handleResponseDetailProduct
 * checks label type, order status, elapsed days and category. A 401 from the detail call fetches a
 * fresh token and repeats the lookup.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaReasonBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamica
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAyudaDinamica
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class AyudaDinamicaReasonActivity : Hilt_AyudaDinamicaReasonActivity() {

  /**
   * Inflated lazily on first access, which is the setContentView call in onCreate.
   */
  private val binding by lazy { ActivityAyudaDinamicaReasonBinding.inflate(layoutInflater) }
  private val vmHelp: ViewModelAyuda by viewModels()

  /**
   * These five hold the intent extras. A missing string extra becomes the text "null", because
   * toString on a null String gives that text.
   */
  private var nameProduct = ""
  private var urlImageProduct = ""
  private var orderNumber = ""
  private var orderStatus = ""
  private var idProduct = ""

  @Inject
  lateinit var preferencesManager: SharedPreferencesManager
  private lateinit var loading: AlertDialog
  /**
   * Stays null until a product passes every check in handleResponseDetailProduct; it is what the
   * proceed button sends on.
   */
  private var modelProduct: ModelAyudaDinamicaProducts? = null
  private var price = 0.0
  private var paymentMethod = -1

  /**
   * The order matters. setDatas needs the extras first, and initObservers uses the lateinit
   * loading dialog, which initUi creates.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    getExtras()
    initUi()
    initObservers()
    initListeners()
  }

  private fun getExtras() {
    try {
      nameProduct = intent.getStringExtra("nameProduct").toString()
      urlImageProduct = intent.getStringExtra("urlImageProduct").toString()
      orderNumber = intent.getStringExtra("orderNumber").toString()
      orderStatus = intent.getStringExtra("orderStatus").toString()
      idProduct = intent.getStringExtra("idProduct").toString()

      price = intent.getDoubleExtra("price", 0.0)
      // The key is read exactly as spelled here, so the sending screen must use the same spelling.
      paymentMethod = intent.getIntExtra("pyamentMethod", -1)
      Log.d("DATOS_Price",price.toString())
      Log.d("DATOS_Payment",paymentMethod.toString())
      Log.d("DATOS_status",orderStatus)

  } catch (e: Exception) {
    e.printStackTrace()
    FirebaseCrashlytics.getInstance().recordException(e)
  }
}

  private fun initUi() {
    // Shown at once and kept up until the token or detail request resolves. It is dismissed
    // straight away only when a stored token skips the token request.
    loading = Dialogos.showLoading(this)
    loading.show()
    initToolbar()
    setDatas()
  }

  private fun setDatas() {
    Glide
      .with(this)
      .load(urlImageProduct)
      .into(binding.imvProduct)
    // The product name is rendered as HTML, so markup in it is formatted rather than shown as
    // text.
    binding.tvNameProduct.text = Html.fromHtml(nameProduct, Html.FROM_HTML_MODE_LEGACY)
  }

  /**
   * With makeRequest false, a stored non-empty token skips the network and goes straight to
   * getOrderDetail. Passing true forces a new token even when one is stored.
   */
  private fun initObservers(makeRequest: Boolean = false) {
    val existsToken = preferencesManager.getStringPrefVal("tokenAyudaDinamica")
    if (existsToken.isNullOrEmpty() || makeRequest) {
      vmHelp.getAccessToken().observe(this) { response ->
        when (response.status) {
          NetworkResponse.Status.LOADING -> {
            loading.show()
          }
          NetworkResponse.Status.SUCCESS -> {
            loading.dismiss()
            try {
              val json = JSONObject(response.data?.string())
              if (json.has("access_token")) {
                // The token is saved both in preferences, for later screens, and in the view
                // model, before the detail request that needs it.
                preferencesManager.setStringPrefVal("tokenAyudaDinamica", json.getString("access_token"))
                vmHelp.saveTokenAyudaDinamica(json.getString("access_token"))
                getOrderDetail()
              } else {
                // A response without access_token, or one that cannot be parsed, closes the screen
                // without showing the error screen.
                finish()
              }
            } catch (e: Exception) {
              finish()
            }
          }
          NetworkResponse.Status.ERROR -> {
            loading.dismiss()
            Router.goGeneralError(this, doNotClearStack = true, finish = true)
          }
          else -> {
          }
        }
      }
      return
    }
    loading.dismiss()
    getOrderDetail()
  }

  private fun getOrderDetail() {
    vmHelp.getOrderDetail(orderNumber, idProduct).observe(this) { responseDetailOrder ->
      when (responseDetailOrder.status) {
        NetworkResponse.Status.LOADING -> {
          loading.show()
        }
        NetworkResponse.Status.SUCCESS -> {
          loading.dismiss()
          try {
            val json = Gson()
            val modelDetail: ModelAyudaDinamica = json.fromJson(
              responseDetailOrder?.data?.string(),
              ModelAyudaDinamica::class.java,
            )
            // Each failed step below, from this one to a missing product, sends the user to the
            // general error screen.
            if (modelDetail.success == true && modelDetail.detail.size.orZero() > 0) {
              // The match is a substring test, so order number "123" also matches a name such as
              // "#12345"; the first match in list order wins.
              val modelOrder = modelDetail.detail.firstOrNull { model ->
                model.name.toString().contains(orderNumber)
              }
              if (modelOrder != null && modelOrder.products.size.orZero() > 0) {
                // Products are matched by relationId against the idProduct extra, again taking the
                // first match.
                val modelProduct = modelOrder.products.firstOrNull { model -> model.relationId == idProduct }
                if (modelProduct != null) {
                  handleResponseDetailProduct(modelProduct)
                } else {
                  Router.goGeneralError(this, doNotClearStack = true, finish = true)
                }
              } else {
                Router.goGeneralError(this, doNotClearStack = true, finish = true)
              }
            } else {
              Router.goGeneralError(this, doNotClearStack = true, finish = true)
            }
          } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            Router.goGeneralError(this, doNotClearStack = true, finish = true)
          }
        }
        NetworkResponse.Status.ERROR -> {
          loading.dismiss()
          // Expired token: request a new one and retry
          if (responseDetailOrder.code == 401) {
            // This asks for a new token; on success it calls getOrderDetail again with the new
            // token.
            initObservers(true)
          } else {
            Router.goGeneralError(this, doNotClearStack = true, finish = true)
          }
        }
        else -> {
        }
      }
    }
  }

  private fun handleResponseDetailProduct(product: ModelAyudaDinamicaProducts) {
    // Stays -1 when elapsedTime is not a number
    var days = -1
    try {
      days = product.elapsedTime.toString().toInt()
    } catch (e: Exception) {
    }
    // True for either "manual" or "automatica". With null validations or a null label type,
    // toString gives "null", so it is false.
    val isManual = product.validations?.shippingLabelType.toString() == "manual"
      || product.validations?.shippingLabelType.toString() == "automatica"
    // A labelled product on an order whose status is not "entregado" (case-insensitive) goes to
    // cancellation with hasGuide true.
    if (isManual && orderStatus.lowercase() != "entregado") {
      RouterAyudaDinamica.goToCancelacion(
        this,
        orderNumber = orderNumber,
        orderStatus = orderStatus,
        idRelationProduct = idProduct,
        paymentMethod = paymentMethod,
        urlImageProduct = urlImageProduct,
        nameProduct = nameProduct,
        hasGuide = isManual,
      )
      return
    }
    // Any other label goes to cancellation with hasGuide false. Past this point, the order is
    // delivered and has a manual or automatic label.
    if ((product.validations?.shippingLabelType.toString() != "manual") && (product.validations?.shippingLabelType.toString() != "automatica")) {
      RouterAyudaDinamica.goToCancelacion(
        this,
        orderNumber = orderNumber,
        orderStatus = orderStatus,
        idRelationProduct = idProduct,
        paymentMethod = paymentMethod,
        urlImageProduct = urlImageProduct,
        nameProduct = nameProduct,
        hasGuide = false,
      )
      return
    }
    // Returns are allowed from day 0 through day 30 inclusive. For example, 30 passes, while 31 or
    // the -1 from an unparseable elapsedTime shows the expired dialog.
    if (days !in 0..30) {
      Dialogos.showDialogAyudaDinamica(
        activity = this@AyudaDinamicaReasonActivity,
        actionToShow = 2,
        title = "Lo sentimos, tiempo para devolución finalizado",
        body = "",
        buttonText = "",
        {
          finish()
        },
        {
          finish()
        },
      )
      return
    }
    // A null validations or null category counts as not eligible, as does false.
    if (product.validations?.category != true) {
      Dialogos.showDialogAyudaDinamica(
        activity = this@AyudaDinamicaReasonActivity,
        actionToShow = 3,
        title = "Este artículo no es elegible para devolución",
        body = "",
        buttonText = "",
        {
          finish()
        },
        {
          finish()
        },
      )
      return
    }

    // The screen's own extras are copied onto the product so the detail screen gets them within
    // the single product extra.
    product.price = price
    product.paymentMethod = paymentMethod
    product.orderNumber = orderNumber

    modelProduct = product

    // The content layout is revealed only here, after all checks pass.
    binding.lyContent.show()
  }

  private fun initListeners() {
    binding.btnProced.setOnClickListener {
      val intent =
        Intent(this@AyudaDinamicaReasonActivity, AyudaDinamicaDetailActivity::class.java).apply {
          // The cast relies on the product model being Serializable; if no product has passed the
          // checks yet, the extra is null.
          putExtra("product", modelProduct as Serializable?)
        }
      startActivity(intent)
    }
    binding.tvNeedHelp.setOnClickListener {
      RouterAyudaDinamica.goLandingAyuda(this, "https://help.example/necesitas-ayuda/FAQDevolucion")
    }
    // Back always closes this screen, without returning to any earlier step of the flow.
    onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          finish()
        }
      },
    )
  }

  private fun initToolbar() {
    binding.toolbarAyudaReason.toolbar.title = "¿Cómo podemos ayudarte?"
    binding.toolbarAyudaReason.toolbar.setTitleTextAppearance(
      this,
      R.style.Toolbar_TitleBold,
    )
    binding.toolbarAyudaReason.toolbar.setNavigationOnClickListener {
      // Going through the dispatcher runs the back callback above, so toolbar navigation also just
      // finishes.
      onBackPressedDispatcher.onBackPressed()
    }
  }
}
