/*
 * Shows the first step of cancelling an order: a summary of the products involved, a cancel button
 * and a help link. Order data arrives as intent extras in getExtras, then initUi takes one of two
 * paths. A single product id shows the product from its extras, or jumps to a web landing page
 * when the order is not delivered and has a guide. Several ids trigger a fetch of the whole order
 * through PedidosViewModel; loadData parses it into arrayProduct and showImagesProduct picks a
 * layout by product count. Back navigation, from the system or the toolbar, always returns to the
 * orders list with the stack cleared.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCancelacionReasonBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.PedidoProductModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCancelacion
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosViewModel
import com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels.ViewModelCancel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CancelacionReasonActivity : Hilt_CancelacionReasonActivity() {

    /**
     * Inflated on first access, which happens in onCreate through setContentView, so every later
     * binding use sees the same view tree.
     */
    private val binding by lazy { ActivityCancelacionReasonBinding.inflate(layoutInflater) }
    private var loading: AlertDialog? = null
    private var orderNumber = ""
    private var orderStatus = ""
    private var paymentMethod = -1
    private var hasGuide = false
    /**
     * Nullable because getStringArrayListExtra returns null when the extra is absent.
     */
    private var listIdProducts: ArrayList<String>? = arrayListOf()
    private var idsRelationToSend = ""
    private var urlImageProduct = ""
    private var nameProduct = ""
    /**
     * Filled only by loadData, one entry per product in the fetched order, and read by
     * showImagesProduct.
     */
    private var arrayProduct = arrayListOf<PedidoProductModel>()
    private val vmPedidos: PedidosViewModel by viewModels()
    private val vmCancel: ViewModelCancel by viewModels()

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * getExtras must run before initUi, because initUi chooses its path from idsRelationToSend,
     * orderStatus and hasGuide.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras(){
        try {
            // A missing string extra gives null, and toString turns that into the text "null"
            // rather than an empty string.
            orderNumber = intent.getStringExtra("orderNumber").toString()
            orderStatus = intent.getStringExtra("orderStatus").toString()
            paymentMethod = intent.getIntExtra("pyamentMethod",-1)
            listIdProducts = intent.getStringArrayListExtra("listIdProducts")
            // Joins the ids with pipes, e.g. ["101","102"] becomes "101|102". A missing list
            // yields "null", which has no pipe and so takes the single-product path.
            idsRelationToSend = listIdProducts?.joinToString(separator = "|").toString()
            urlImageProduct = intent.getStringExtra("urlImageProduct").toString()
            nameProduct = intent.getStringExtra("nameProduct").toString()
            hasGuide = intent.getBooleanExtra("hasGuide",false)
            // Any exception while reading extras is logged and reported to Crashlytics, and the
            // fields keep their defaults.
            Log.d("DATOS_Payment", paymentMethod.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initUi(){
        loading = Dialogos.showLoading(this)
        initToolbar()
        // A pipe means at least two ids, e.g. "101|102", so the full order is fetched. A single id
        // such as "101" uses the extras directly.
        if(idsRelationToSend.contains("|")) getAllProducts() else checkDecisionToGo()
    }

    private fun initToolbar(){
        binding.toolbarCancelReason.toolbar.title = "¿Cómo podemos ayudarte?"
        binding.toolbarCancelReason.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
        binding.toolbarCancelReason.toolbar.setNavigationOnClickListener {
            // Sends the toolbar arrow through the dispatcher, so it reaches the same callback as
            // the system back button.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Observes the order request and switches the loading dialog on and off with the response
     * status. Any error status leaves this screen for the general error page.
     */
    private fun getAllProducts() {
        vmPedidos.getPedido(orderNumber).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading?.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading?.dismiss()
                    // Only a 200 body is parsed; any other code dismisses the dialog and loads
                    // nothing.
                    if (it.code == 200) {
                        it.data?.let {
                            val response = convertToObject(it.string())
                            try {
                                loadData(response.getJSONObject("data"))
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading?.dismiss()
                    Router.goGeneralError(this, true, true)
                }
            }
        }
    }
    @Throws(JSONException::class)
    fun loadData(objPedido: JSONObject) {
        // Uses the object under key "0" when the response has one; otherwise the data object
        // itself holds the products array.
        var objProducts =
            if (objPedido.has("0")) objPedido.getJSONObject("0") else objPedido
        val products = objProducts.getJSONArray("products")
        for (j in 0 until products.length()) {
            val objProduct = products.getJSONObject(j)
            val id = objProduct.getString("id")
            val name = objProduct.getString("name")
            val status = objProduct.getString("status")
            // Treats a non-array "images" value, such as an object or string, as having no images.
            // A missing key still throws from the indexed get.
            val images = if (objProduct["images"] is JSONArray)
                objProduct.getJSONArray("images")
            else
                JSONArray()
            val total = objProduct.getString("total")
            val quantity = objProduct.getString("quantity")

            // Only the first image's url is used, and an empty string is stored when there are
            // none.
            var img =  if (images.length() >= 1)
                images.getJSONObject(0).getString("url")
            else
                ""


            val product = PedidoProductModel(
                idProducto = id,
                name = name,
                img = img,
                price = total.toDouble(),
                status = status,
                quantity = quantity
            )
            arrayProduct.add(product)
        }
        // The content layout is revealed only after every product has been parsed.
        showImagesProduct()
        binding.lyContent.show()
    }

    private fun showImagesProduct(){
        with(binding){
            // Chooses a layout by product count. One product shows the single card with its name,
            // and two fill only the top row. Three or four fill the grid, and more than four show
            // three images plus a counter.
            when(arrayProduct.size){
                1 ->{
                    cvUniqueProduct.show()
                    cvMultiProduct.show(false)
                    loadImage(imvProduct,arrayProduct[0].img)
                    tvNameProduct.text = Html.fromHtml(arrayProduct[0].name, Html.FROM_HTML_MODE_LEGACY)
                }
                2 ->{
                    cvUniqueProduct.show(false)
                    cvMultiProduct.show()
                    lyImageTop.show()
                    lyImageBottom.show(false)
                    loadImage(imvProduct1,arrayProduct[0].img)
                    loadImage(imvProduct2,arrayProduct[1].img)
                }
                3 ->{
                    cvUniqueProduct.show(false)
                    cvMultiProduct.show()
                    lyImageTop.show()
                    lyImageBottom.show()
                    imvProduct4.show(false)
                    lyMoreImages.show(false)
                    loadImage(imvProduct1,arrayProduct[0].img)
                    loadImage(imvProduct2,arrayProduct[1].img)
                    loadImage(imvProduct3,arrayProduct[2].img)
                }
                4 ->{
                    cvUniqueProduct.show(false)
                    cvMultiProduct.show()
                    lyImageTop.show()
                    lyImageBottom.show()
                    imvProduct4.show()
                    lyMoreImages.show(false)
                    loadImage(imvProduct1,arrayProduct[0].img)
                    loadImage(imvProduct2,arrayProduct[1].img)
                    loadImage(imvProduct3,arrayProduct[2].img)
                    loadImage(imvProduct4,arrayProduct[3].img)
                }
                else ->{
                    cvUniqueProduct.show(false)
                    cvMultiProduct.show()
                    lyImageTop.show()
                    lyImageBottom.show()
                    imvProduct4.show(false)
                    lyMoreImages.show()
                    loadImage(imvProduct1,arrayProduct[0].img)
                    loadImage(imvProduct2,arrayProduct[1].img)
                    loadImage(imvProduct3,arrayProduct[2].img)
                    // Counts the products not pictured, e.g. 6 products show "+3".
                    tvMoreImages.text = "+${arrayProduct.size-3}"
                }
            }
        }
    }

    /*  Status que se validan para mostrar la landing web
    * Mostrar landing cuando:
    *  1) No es estatus entregado y si tiene la guía
    * */
    private fun checkDecisionToGo(){
        // Compares case-insensitively. A status of "Enviado" with hasGuide true opens the landing
        // page, while "Entregado" always shows the product card.
        if(orderStatus.lowercase() != "entregado" && hasGuide){
            RouterCancelacion.goLandingCancel(this,"https://tienda.example/necesitas-ayuda/FAQCancelaciones2",true)
        }else{
            // In this path the image and name come from the extras, since no order fetch is made.
            binding.cvUniqueProduct.show()
            binding.cvMultiProduct.show(false)
            loadImage(binding.imvProduct,urlImageProduct)
            binding.tvNameProduct.text = Html.fromHtml(nameProduct, Html.FROM_HTML_MODE_LEGACY)
            binding.lyContent.show()
        }
    }

    /**
     * Loads the url with Glide; on failure it puts the noimage drawable in place.
     */
    private fun loadImage(imageView: ImageView, urlImage:String){
        Glide.with(this)
            .load(urlImage)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    imageView.setImageDrawable(ResourcesCompat.getDrawable(
                        resources,R.drawable.noimage,null
                    ))
                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // error handling to the target.
                    return true
                }
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the loaded drawable on the view as usual.
                    return false
                }
            }).into(imageView)
    }

    private fun initListeners(){
        // Passes the pipe-joined ids on, so the next screen receives every selected product.
        binding.btnCancel.setOnClickListener {RouterCancelacion.goToReasonDetail(this,orderNumber,orderStatus,paymentMethod,idsRelationToSend)}
        binding.tvNeedHelp.setOnClickListener {
            // Orders pending authorization or payment get one help page, and all other statuses
            // get another.
            if(orderStatus.lowercase() == "pendiente de autorizar" || orderStatus.lowercase() == "pendiente de pago" )
                RouterCancelacion.goLandingCancel(this,"https://tienda.example/necesitas-ayuda/FAQCancelaciones1")
            else
                RouterCancelacion.goLandingCancel(this,"https://tienda.example/necesitas-ayuda/FAQCancelaciones3")
        }
        // Replaces the default back behaviour: instead of returning to the previous screen, it
        // opens the orders list, finishes this activity and clears the stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Router.goPedidos(this@CancelacionReasonActivity, finish = true, clearStack = true)
            }
        })
    }

}
