package com.melvirel.claroshop.ui.detalle

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.databinding.WidgetDetalleReviewBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DetallePromociones
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.controlScrollChatButton.ControlScrollChatButton
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint
class DetalleProductoFragment : BottomSheetDialogFragment(), InterfaceItems,
    EmarsysLogics.EmarsysResponse, InterfaceDialog.InterfaceDialogSimple, InterfaceBottomSheetDialog, IControlScrollChatButton {
    private lateinit var binding: FragmentDetalleProductoBinding
    private var controlScrollChat: ControlScrollChatButton? = null
    private var activeButtonComparAgregar = 0
    private var timeProducer: String? = null
    private var timeSeller: String? = null
    private var cantidad = 0

    private var reviewsModel: JSONObject? = null

    companion object {
        @JvmStatic
        fun newInstance(idProducto: String, clickInterface: InterfaceItems): DetalleProductoFragment {
            val fragment = DetalleProductoFragment()
            val args = Bundle()
            // The "idProducto" key must match the key the fragment reads back.
            args.putString("idProducto", idProducto)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This uses viewLifecycleOwner, so it must run only after the view exists.
     */
    fun initObservers() {
        vmDetalle.response_detalle.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    vm.mutableLoadingshowDetalle.value = true
                }
                NetworkResponse.Status.SUCCESS -> {
                    vm.mutableLoadingshowDetalle.value = false
                        // Data that is not a ModelDetalle is ignored. Loading is still cleared and
                        // the scroll listener is still attached.
                        response.data?.let {
                            if (it is ModelDetalle){
                                createDetalle(it)
                                startTimer()
                                UtilsFunctions.show(binding.containerDetalle)
                                valdiateGetDeliveryDate()
                            }
                        }

                    controlScrollChat?.initListenerScrollView(binding.scrollView)


                }
                NetworkResponse.Status.ERROR -> {
                    Log.d("datos", "initObservers: ${response.message}")
                    vm.mutableLoadingshowDetalle.value = false
                }
            }
        }

        vmDetalle.response_promociones.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    response.data?.let {
                        val promos =  it as DetallePromociones
                        // An empty promotions list falls back to the widget call instead of hiding
                        // the section.
                        if (promos.data.isNotEmpty()) createPromociones(promos)else createPromocionesWidget(true)
                    }

                }
                NetworkResponse.Status.ERROR -> {

                    // On error the promotions section is hidden.
                    binding.lyPromociones.visibility = View.GONE

                }
                else -> {}
            }
        }

        vmDetalle.responseAddToCart.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    vm.mutableLoadingshow.value = true
                }
                NetworkResponse.Status.SUCCESS -> {
                    vm.mutableLoadingshow.value = false
                    response.data?.let {
                        val obj = it.string().convertToObject()
                        TagueoModel.singularAddToCart(cantidad,
                            vmDetalle.titleProduct,
                            vmDetalle.salePrice,
                            vmDetalle.idProducto,
                            vmDetalle.stBrand,
                            vmDetalle.stCategory)

                        // The tagging call above runs first in both branches. When the flag equals
                        // 51 the cart opens directly; any other value passes the parsed response
                        // on.
                        if (activeButtonComparAgregar == 51){
                            Router.goCarrito(requireActivity())

                        }else {

                            goDetalleAgregarACarrito(obj)

                        }


                    }
                }
                NetworkResponse.Status.ERROR -> {
                    vm.mutableLoadingshow.value = false

                }
            }
        }

        // Every cpChange emission requests the delivery date again.
        vm.cpChange.observe(viewLifecycleOwner) {
            getDeliveryDate()
        }
    }



    /**
     * The latest object is kept so both click listeners open the reviews screen with it. Nothing
     * is shown unless "total_reviews" and "score" are both present and the total is above zero.
     */
    fun setReviews(reviews: JSONObject){
        reviewsModel = reviews
        if (reviews.has("total_reviews")){
            val total = reviews.getInt("total_reviews")
            if (reviews.has("score")) {
                val promedio = reviews.getDouble("score")
                if (total > 0) {
                    binding.lyStars.visibility = View.VISIBLE
                    binding.calificacion.text = "$promedio"
                    binding.tvWidgetReviewTotalCalif.text = "$promedio"
                    binding.ratingBar.rating = promedio.toFloat()
                    binding.ratingBarWidget.rating = promedio.toFloat()
                    // With a total of 1 this reads "1 calificacion"; with 12 it reads "12
                    // calificaciones".
                    val calificacionText = if (total == 1) "calificacion" else "calificaciones"
                    binding.tvWidgetReviewPromedio.text = "$total " + calificacionText

                    setNumOpniones(total)
                    setWidgetReview(reviews)
                }
            }
        }
    }

    fun setWidgetReview(reviews: JSONObject){
        val lyOpiniones = binding.lyOpiniones
        UtilsFunctions.show(lyOpiniones)

        binding.cardRating.setOnClickListener {
            Router.goReviews(requireActivity(), producto, reviewsModel)
        }
        binding.btnVerOpiniones.setOnClickListener {
            Router.goReviews(requireActivity(), producto, reviewsModel)
        }

        // The reviews divider is hidden while the image container is visible.
        if (binding.lyContainerImages.isVisible){
            UtilsFunctions.show(binding.lineOpiniones, false)
        }


        var arrayReviews = JSONArray()
        if (reviews.has("commentaries")){
            arrayReviews = reviews.getJSONArray("commentaries")
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.lyReviews.removeAllViews()

        // At most three reviews are drawn here. The full list is reached through the reviews
        // screen.
        val length = if (arrayReviews.length() > 3) 3 else arrayReviews.length()

        // The "see opinions" button is shown only when more than three reviews exist.
        if (arrayReviews.length() > 3){
            UtilsFunctions.show(binding.btnVerOpiniones)
        }


        for (i in 0 until length) {
            // A review missing "title", "commentary" or "score" is skipped without error, and the
            // remaining reviews are still added.
            try {
                val widgetBinding = WidgetDetalleReviewBinding.inflate(LayoutInflater.from(requireContext()),null,false)
                val obj = arrayReviews.getJSONObject(i)

                val title = obj.getString("title")
                val desc = obj.getString("commentary")

                var fecha = ""
                try {
                    // For a "created_at" shaped like "YYYY-MM-DD hh:mm:ss" this builds "DD <month
                    // name> YYYY". Any parse failure leaves the date empty and the review still
                    // renders.
                    val fechaText = obj.getString("created_at").split(" ")[0].split("-")[2] + " " + Utils.getMonthString(obj.getString("created_at").split(" ")[0].split("-")[1].toInt(), true) + " " + obj.getString("created_at").split(" ")[0].split("-")[0]
                    fecha = fechaText
                }catch (e: Throwable){}

                val score = obj.getInt("score")

                widgetBinding.title.text = title
                widgetBinding.desc.text = desc
                widgetBinding.fecha.text = fecha
                widgetBinding.ratingBar.rating = score.toFloat()

                binding.lyReviews.addView(widgetBinding.root)
            }catch (error: Throwable){}
        }
    }

    fun drawGarantias(garantias: JSONArray){
        // An empty array leaves the warranty section's visibility unchanged.
        if (garantias.length() > 0){
            binding.lyWarranty.visibility = LinearLayout.VISIBLE

            // When several entries carry "manufacturer" or "seller", the last one's time is kept.
            // Times are only stored here, not drawn.
            for (i in 0 until garantias.length()) {
                val gar = garantias.getJSONObject(i)
                if (gar.has("manufacturer")){
                    val producer = gar.getJSONObject("manufacturer")
                    timeProducer = producer.getString("time")
                }
                if (gar.has("seller")){
                    val seller = gar.getJSONObject("seller")
                    timeSeller = seller.getString("time")
                }


            }

        }
    }

    fun drawEspecs(especificaciones: HashMap<String, Any?>){
        if (especificaciones.isNotEmpty()){
            vmDetalle.createModelSpecs(especificaciones)
            if (vmDetalle.listEspecs.isNotEmpty()){
                binding.lyEspecsContainer.visibility = LinearLayout.VISIBLE
                // At most five specs are drawn, and the button appears only when there are more
                // than five.
                val length = if (vmDetalle.listEspecs.count() <= 5) vmDetalle.listEspecs.count() else 5

                if (vmDetalle.listEspecs.count() > 5){
                    UtilsFunctions.show(binding.btnVerEspecificaciones, true)
                }

                // Density is truncated before multiplying, so a density of 2.75 gives 5 * 2 = 10
                // px.
                val margin = 5 * Resources.getSystem().displayMetrics.density.toInt()

                // A single params instance is shared by every row.
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,margin,0,margin)

                for (i in 0 until length) {
                    val model = vmDetalle.listEspecs[i] as SimpleListModel
                    val textView = TextView(requireContext())
                    textView.layoutParams = params
                    // The id is the bold dark label and the title is the lighter value.
                    val row = "<b><font color='#4a4a4a'>${model.id}:</font></b>   <font color='#8d8d8d'>${model.title}</font>"
                    textView.text = Html.fromHtml(row, Html.FROM_HTML_MODE_LEGACY)

                    binding.tableEspecs.addView(textView)
                }
            }

        }
    }


}
