package com.melvirel.claroshop.ui.detalle

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.itemCategoria
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class DetalleProductoFragment : Fragment(), InterfaceItems,
    EmarsysLogics.EmarsysResponse,
    InterfaceDialog.InterfaceDialogSimple,
    InterfaceBottomSheetDialog,
    IControlScrollChatButton
{

    companion object {
        @JvmStatic
        fun newInstance(idProducto: String, clickInterface:InterfaceItems) =
            DetalleProductoFragment().apply {
                // Only idProducto is stored in the arguments, under the key "idProducto".
                arguments = Bundle().apply {
                    putString("idProducto", idProducto)
                }
            }
    }

    private lateinit var binding: FragmentDetalleProductoBinding
    private var isExpress = false


    var stockProduct = 0
    private var stockProductGeneral: Int = 0
    private var statusProduct: Boolean = false

    @SuppressLint("SetTextI18n")
    fun createDetalle(model: ModelDetalle) {
        try {
            producto = model.data
            vmDetalle.titleProduct = model.data.title
            vmDetalle.stBrand = model.data.brand.toString()
            validateImages(model)
            drawGarantias(JSONArray(producto.warrantyDetails))
            producto.attributes?.let { drawEspecs(it) }
            stockProductGeneral = model.data.stock
            statusProduct = model.data.status
            // stockProduct starts equal to the general stock, and later checks read stockProduct.
            stockProduct = stockProductGeneral

            binding.tvTitle.text = Html.fromHtml(vmDetalle.titleProduct, Html.FROM_HTML_MODE_LEGACY)
            binding.tvBrand.text = "MARCA ${vmDetalle.stBrand}"
            binding.tvSku.text = "SKU ${model.data.sku}"

            val price = model.data.price
            val salePrice = model.data.sale_price
            val discount = model.data.discount
            vmDetalle.salePrice = salePrice.toDouble()
            binding.tvSalePrice.text = "${Utils.numberFormatEspecial(salePrice.toDouble())}"
            binding.tvPrice.text = "${Utils.numberFormat(price.toDouble(), 0)}"
            // OR keeps the existing paint flags and adds the strike-through.
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            setLabelStoreListener(model.data.store.name,model.data.store.id)
            binding.tvDiscount.text = "-${discount}%"
            // The discount block is hidden only when both prices are equal. The struck-through
            // price is still filled in either way.
            if (price == salePrice){
                binding.lyDiscount.visibility = View.GONE
            }else{
                binding.lyDiscount.visibility = View.VISIBLE
            }

            // An empty EAN leaves the view at its layout visibility.
            if (model.data.ean != ""){
                binding.tvEan.visibility = View.VISIBLE
                binding.tvEan.text = "EAN ${model.data.ean}"
            }

            //------Validate Video-------------
            if (model.data.videos != null){
                // videos is a JSON array string. Only the first entry's "url" is used, and a
                // missing key throws JSONException.
                val dataVideos = JSONArray(model.data.videos)
                if (dataVideos.length()>0){
                    val firstVideo:JSONObject = dataVideos.getJSONObject(0)
                    val url = firstVideo.getString("url")
                    vmDetalle.urlVideo = url
                    binding.imgvideo.visibility = View.VISIBLE
                }
            }
            //region Reviews
            try {
                // Review parsing failures are logged and reported to Crashlytics, so bad review
                // data never stops the shipping, express, stock and tagging steps that follow.
                model.data.reviews?.let { revi ->
                    setReviews(JSONObject(revi))
                }
            }
            catch(e: Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            //endregion

            //region Envio Gratis Product
            if (model.data.shipping.is_free){
                binding.containerFechaEnvio.tvEnvioGratis.visibility = View.VISIBLE
            }
            //endregion

            //region Label Express
            if (model.data.features.fulfillment != null){
                isExpress = true
                binding.containerFechaEnvio.imgExpress.visibility = View.VISIBLE
            }else{
                if (model.data.features.super_express){
                    isExpress = true
                    binding.containerFechaEnvio.imgExpress.visibility = View.VISIBLE
                }
            }
            //endregion

            //region Limit Buy product if it is sold only in store
            validateStoreBuy(model.data.features.is_store_only)
            //endregion

            //region Validate Categorias de libros
            validateCategoriaLibros(model.data.categories,
                model.data.attributes,
                model.data.brand.toString())
            //endregion

            vmDetalle.createStringCategoriesPromociones(model.data.categories) //Llenamos el String de Categorias para usarlo en Promociones Bancarias
            vmDetalle.createStringCategoriesEmarsys(model.data.categories) //Llenamos el String de Categorias para usarlo en Emarsys
            vmDetalle.getNameCategory(model.data.categories) //Llenamos el String de Categorias para usarlas en Singular, Firebase, Facebook
            // trackViewItem reads vmDetalle.salePrice and vmDetalle.stCategory, so it has to stay
            // after the sale price assignment and the category calls above.
            trackViewItem(producto) //Tagueo de producto para Google, Analitycs.. Etc.
            //region si el producto esta activo y tiene stock
            if (statusProduct && stockProduct > 0){
                ultimasPiezas(stockProduct)
                createTallasYColores(JSONArray(model.data.sizeColor))
                createPromocionesBancarias() // Enviamos los datos para las Promociones Bancarias
            }else{
                setAgotado()
                //Manda llamar cuando no se mostro Promociones Bancarias
            }
            //endregion

            //-------Tagueo Nuevo-----------------------
            TagueoKeys.tagueoClick(requireContext(),"dprod_cs",TagueoModel.tagueoCustomArray(hashMapOf(
                Pair("id_producto",producto.id),
                Pair("precio",producto.sale_price),
                Pair("express",isExpress.toString()),
                Pair("stock",producto.stock.toString())
            )))

            setDesc(model)


        }catch (e:JSONException){
            // Only JSONException is rethrown. A malformed videos, sizeColor or warranty string
            // therefore aborts every step after it, unlike the reviews block, which is caught on
            // its own.
            throw e
        }
    }

    private fun setLabelStoreListener(newName: String,idStore:Int) {
        binding.tvVendidoLabel.show()
        binding.tvStore.text = newName
        binding.tvStore.setOnClickListener {
            Router.goTienda(requireContext(),idStore.toString())
        }
    }

    fun validateStoreBuy(storeBuy:Boolean){
        // A false value leaves both buttons as they are. It never re-shows them.
        if (storeBuy){
            binding.btnComprar.visibility = View.GONE
            binding.btnAgregar.visibility = View.GONE
        }
    }


    fun setDesc(model:ModelDetalle) {
        val desc = model.data.description
        // The 500-character cut is taken on the raw HTML source before Html.fromHtml runs, so the
        // visible text is usually shorter than 500 characters.
        if (desc.length.orZero()>500){
            binding.tvDesc.text = "${Html.fromHtml(desc.substring(0,500), Html.FROM_HTML_MODE_LEGACY)}..."
            binding.lyDescContinuar.visibility = View.VISIBLE
            binding.lyDescContinuar.setOnClickListener {
                // The expanded or collapsed state is kept only in the label text. Rotation 90
                // means collapsed and 270 means expanded.
                if (binding.tvDescContinuar.text == "Ver menos"){
                    binding.tvDesc.text = "${Html.fromHtml(desc.substring(0,500), Html.FROM_HTML_MODE_LEGACY)}..."
                    binding.tvDescContinuar.text = "Ver descripción completa"
                    binding.imgDescRow.rotation = 90f
                }else{
                    binding.tvDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
                    binding.tvDescContinuar.text = "Ver menos"
                    binding.imgDescRow.rotation = 270f
                }
            }
        }else{
            binding.tvDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
        }
    }


    fun validateCategoriaLibros(categorias:List<itemCategoria>,atributos: HashMap<String, Any>?,brand:String){
        val validate = arrayOf("501","504","505")
        // Only the second category (index 1) is checked, so lists with fewer than two entries
        // never show the book block.
        if (categorias.size >= 2){
            if (validate.contains(categorias[1].id)){
                showCategoriasLibros(atributos,brand)
            }
        }
    }

    fun showCategoriasLibros(atributos:HashMap<String, Any>?,brand:String){
        binding.lyLibros.visibility = View.VISIBLE
        atributos?.let{
            val data = JSONObject(it)
            // These keys spell the accent as a separate combining mark (decomposed Unicode), so
            // they only match attribute keys stored in that same form; a precomposed "á" or "ñ"
            // would never be found.
            if (data.has("no_de_pa\u0301ginas")) {
                binding.lyPaginas.visibility = View.VISIBLE
                val dataPaginas = data.getString("no_de_pa\u0301ginas")
                binding.tvPaginas.text = dataPaginas
            }
            if (data.has("an\u0303o")) {
                binding.lyPublicacion.visibility = View.VISIBLE
                val dataAno = data.getString("an\u0303o")
                binding.tvPublicacion.text = dataAno
            }
            if (data.has("idioma")) {
                binding.lyIdioma.visibility = View.VISIBLE
                val dataIdioma = data.getString("idioma")
                binding.tvIdioma.text = dataIdioma
            }
            // Dimensions are shown only when all three package measures exist. A partial set is
            // skipped.
            if (data.has("ancho_del_empaque") && data.has("alto_del_empaque") && data.has("profundo_del_empaque")) {
                binding.lyDimensiones.visibility = View.VISIBLE
                val ancho = data.getString("ancho_del_empaque")
                val alto =  data.getString("alto_del_empaque")
                val profundo = data.getString("profundo_del_empaque")
                binding.tvDimensiones.text = "$ancho x $alto x $profundo cm"
            }

            // The publisher text is set only when attributes is non-null, while lyLibros is shown
            // either way.
            binding.tvEditorial.text = brand

        }
    }


    //region Tagueo
    fun trackViewItem(producto: ItemDetalle) {
        //---Tagueo Singular Format Json -----------
        TagueoModel.singularViewItem(producto,vmDetalle.stCategory)
        //-------Tagueo Facebook-----------------------
        TagueoModel.tagueoFacebookContentView(logger,vmDetalle.idProducto,"fb_mobile_content_view",
            vmDetalle.salePrice
        )

        //region Nuevo Tagueo
        TagueoModel.tagueoAnalitycs(requireContext(),"detalle_producto",
        TagueoModel.tagueoItem(producto,vmDetalle.stCategory)
        )
        // VIEW_ITEM is sent as a cart holding a single item valued at the sale price.
        TagueoModel.tagueoAnalitycs(requireContext(),FirebaseAnalytics.Event.VIEW_ITEM,
            TagueoModel.tagueoCart(vmDetalle.salePrice.toDouble(),
                arrayOf(TagueoModel.tagueoItem(producto,vmDetalle.stCategory))))
        //endregion
    }
    //endregion
}
