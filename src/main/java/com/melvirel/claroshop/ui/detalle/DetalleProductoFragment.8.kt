package com.melvirel.claroshop.ui.detalle

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.FragmentDetalleProductoBinding
import com.melvirel.claroshop.databinding.WidgetTallaBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.ui.detalle.adapters.DetalleSliderAdapter
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint
class DetalleProductoFragment : Fragment(), InterfaceItems, EmarsysLogics.EmarsysResponse, InterfaceDialog.InterfaceDialogSimple, InterfaceBottomSheetDialog, IControlScrollChatButton {
    private lateinit var binding: FragmentDetalleProductoBinding

    var stockProduct = 0
    private var stockProductGeneral = 0
    private var showLoadingTalla: Boolean = false
    private var colorPositionSelected = 0
    private var colorSelected: String = ""
    private var tallaSelected: String = ""
    private var statusProduct = false
    private var positionImg = 1


    fun validateImages(model: ModelDetalle) {
        // With no images, one placeholder is shown. vmDetalle.images is left unchanged and
        // drawImages is not called.
        if (model.data.images == null) {
            val urls: ArrayList<ImagesProductModel> = ArrayList()
            urls.add(
                ImagesProductModel("https://resources.shop.example/assets/img/noImage.png","https://resources.shop.example/assets/img/noImage.png")
            )
            setAdapterImages(urls)
        } else {
            setAdapterImages(model.data.images)
            vmDetalle.images = model.data.images as ArrayList<ImagesProductModel>
            drawImages()
        }
    }

    fun setAdapterImages(images: List<ImagesProductModel>) {
        binding.slider.adapter = DetalleSliderAdapter(requireContext(), images, this)
        // Keeps every image page alive, so 5 images give a limit of 4. With a single image the
        // result is 0, which ViewPager raises to its minimum of 1.
        binding.slider.offscreenPageLimit = images.size -1
        binding.slider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // ViewPager positions start at 0, but the label counts from 1. Page 2 of 5 is
                // shown as "3 / 5".
                positionImg = position + 1
                setSpanCount(images.size, positionImg)
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Sets the label before any swipe, using the stored 1-based position.
        setSpanCount(images.size, positionImg)
        binding.tabLayoutSlider.setupWithViewPager(binding.slider, true)

        if(images.size > 1) {
            binding.tabLayoutSlider.show()
        } else {
            binding.tabLayoutSlider.show(false)
        }
    }

    private fun setSpanCount(count: Int, position: Int){
        binding.tvImages.text = "$position / $count"
    }

    /**
     * Examples: 20 shows "Últimas piezas", 7 shows "Últimas 7 piezas", 1 shows the singular text
     * and 0 marks the product sold out. Values above 30 or below 0 hide the label.
     */
    private fun ultimasPiezas(stock: Int) {
        binding.tvUltimasPiezas.visibility = View.VISIBLE
        when {
            stock in 16..30 -> binding.tvUltimasPiezas.text = "Últimas piezas"
            stock in 2..15 -> binding.tvUltimasPiezas.text = "Últimas $stock piezas"
            stock == 1 -> binding.tvUltimasPiezas.text = "Queda una pieza"
            stock == 0 -> validateAgotado()
            else -> {
                binding.tvUltimasPiezas.visibility = View.GONE
                binding.tvUltimasPiezas.text = ""
            }
        }
    }

    private fun setNumOpniones(num_opiniones: Int) {
        binding.tvNumOpiniones.text = "($num_opiniones)"
    }

    private fun createTallasYColores(data: JSONArray) {
        if (data.length() > 0) {
            vmDetalle.sizeColor = vmDetalle.cleanArraySizeColor(data)
            // When nothing is left after cleaning, the product is treated as sold out.
            if(vmDetalle.sizeColor.length() <= 0){
                validateAgotado()
            }else {
                vmDetalle.drawColores()
                setColor(vmDetalle.colorPosition)
            }
        } else {
            binding.lyColor.visibility = View.GONE
            // An empty array is stored as it is, so setColor sees length 0 and does nothing.
            vmDetalle.sizeColor = data
        }
    }

    private fun setColor(position: Int) {
        if (vmDetalle.sizeColor.length() > 0) {
            colorPositionSelected = position
            colorSelected = vmDetalle.sizeColor.getJSONObject(position).getString("color")
            binding.tvColor.text =
                Html.fromHtml("Color: <b>$colorSelected</b>", Html.FROM_HTML_MODE_LEGACY)
            // Changing the color resets the stock label to the general stock until a size is
            // picked.
            ultimasPiezas(stockProductGeneral)
            if(vmDetalle.arrayTallas.size >0){
                // Any earlier size choice is cleared, because it belonged to the previous color.
                tallaSelected=""
                binding.lyTalla.visibility = View.VISIBLE
                createTallas(position)
            }
        }
    }

    private fun createTallas(position: Int) {
        val tallasArray = vmDetalle.arrayTallas[position] as JSONArray
        binding.flexTallas.removeAllViews()
        repeat(tallasArray.length()){ index ->
            val talla = tallasArray.getJSONObject(index)
            // This local binding shadows the fragment's binding. The fragment's own views are
            // reached through this.binding below.
            val binding = WidgetTallaBinding.inflate(LayoutInflater.from(requireContext()), null, false  )
            binding.tvTalla.text = talla.getString("size")
            // The tag keeps the index inside tallasArray, which the click handler passes back to
            // setTalla.
            binding.tvTalla.tag = index

            binding.lyContainer.setOnClickListener { view ->
                removeSelectTalla()
                view.findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.rounded_view_black)
                view.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                val positionTalla = view.findViewById<TextView>(R.id.tv_talla).tag as Int
                setTalla(positionTalla, true)

                // tvUnidades must hold an integer string, or toInt throws. A quantity above the
                // new size's stock drops back to 1.
                if(this.binding.tvUnidades.text.toString().toInt() > talla.getInt("stock")) this.binding.tvUnidades.text = "1"

                stockProduct = talla.getInt("stock")
            }
            this.binding.flexTallas.addView(binding.root)
        }

        // When there is only one size, it is highlighted and selected at once. No loading flag is
        // passed, unlike a user tap.
        if(this.binding.flexTallas.childCount == 1){
            this.binding.flexTallas.getChildAt(0).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(),
                R.drawable.rounded_view_black)
            val positionTalla = this.binding.flexTallas.getChildAt(0).findViewById<TextView>(R.id.tv_talla).let { tv ->
                tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                tv.tag as Int
            }
            setTalla(positionTalla)
        }
    }

    private fun setTalla(position: Int, showLoading: Boolean = false){
        // The size list is chosen by colorPositionSelected, so setColor must run before any size
        // is selected. arrayTallas and sizeColor are indexed by the same color position.
        val objectSku = (vmDetalle.arrayTallas[colorPositionSelected] as JSONArray).getJSONObject(position)
        tallaSelected = objectSku.getString("size")
        binding.tvTalla.text = Html.fromHtml("Talla: <b>$tallaSelected</b>")
        vmDetalle.childrenSku = objectSku.getString("variant")
        ultimasPiezas(objectSku.getInt("stock"))
        if(showLoading) showLoadingTalla = true
        getDeliveryDate()
    }

    private fun removeSelectTalla(){
        for(i in 0 until binding.flexTallas.childCount){
            binding.flexTallas.getChildAt(i).findViewById<LinearLayout>(R.id.ly_container).background = ContextCompat.getDrawable(requireContext(),
                R.drawable.rounded_view)
            binding.flexTallas.getChildAt(i).findViewById<TextView>(R.id.tv_talla).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text)
            )
        }
    }

    /**
     * Hides every buying section and shows only the sold-out notice.
     */
    private fun setAgotado(){
        if(stockProductGeneral > 0 && statusProduct) {
        }
        binding.tvUltimasPiezas.visibility = View.GONE
        binding.lyBotones.visibility = View.GONE
        binding.lyColor.visibility = View.GONE
        binding.lyTalla.visibility = View.GONE
        binding.lyTallasColores.visibility = View.GONE
        binding.containerFactoresBanco.root.show(false)
        binding.containerFechaEnvio.root.show(false)
        binding.lyAgotado.visibility = View.VISIBLE
        binding.tvUltimasPiezas.text = ""
        binding.tvAgotado.text = "¡Producto Agotado!"
    }

    private fun createPromocionesBancarias() {
        val csMonths = producto.csMonths
        val telmexMonths = producto.telmexMonths
        binding.containerFactoresBanco.lyCreditoCsMeses.visibility = View.GONE
        binding.containerFactoresBanco.lyTelmex.visibility = View.GONE
        binding.containerFactoresBanco.lyTc.visibility = View.GONE

        if (csMonths != null) factoresClaroshop(ArrayList(csMonths))
        if (telmexMonths != null) factoresTelmex(ArrayList(telmexMonths))
        factoresMSI()
    }

}
