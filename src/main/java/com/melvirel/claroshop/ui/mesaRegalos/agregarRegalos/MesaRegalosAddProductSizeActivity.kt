/*
 * Lets the user choose color, size and quantity for one product and hands the choice back to the
 * calling screen as an activity result. onCreate reads the product id, initView wires the
 * selectors and calls getProduct, and getProduct observes the view model's request. On success,
 * valdiateDetalle fills in images, prices and stock, then either builds the color and size chips
 * or shows the sold-out state. stockProduct is shared by the size chips and both quantity dialogs
 * as the current quantity cap, while vmProduct holds the parsed variants and the chosen variant.
 * add checks that a required size was picked and returns a SimpleCarritoModel with RESULT_OK.
 */
package com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityMesaRegalosAddProductSizeBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.databinding.WidgetTallaBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.viewModels.MesaRegalosAddProductSizeViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosAddProductSizeActivity : Hilt_MesaRegalosAddProductSizeActivity(), InterfaceDialog.InterfaceDialogSimple {
    private lateinit var binding: ActivityMesaRegalosAddProductSizeBinding
    /**
     * Cap for the quantity dialogs. It starts as the product-wide stock and is replaced by a
     * size's stock once a size is chosen.
     */
    var stockProduct = 0
    /**
     * Product-wide stock, kept so that choosing another color can reset stockProduct and the stock
     * label.
     */
    private var stockProductGeneral = 0
    private val vmProduct by viewModels<MesaRegalosAddProductSizeViewModel>()
    private var idProducto = ""

    /**
     * False marks the product unavailable even when stock is above zero; setAgotado reads it to
     * pick its message.
     */
    private var statusProduct = true
    /**
     * Quantity sent by add. Size taps compare the shown unit count against a size's stock and
     * reset both to 1.
     */
    private var cantidad = 1
    /**
     * Index of the current color into vmProduct.sizeColor and vmProduct.arrayTallas; setTalla uses
     * it to find that color's sizes.
     */
    private var colorPositionSelected = 0
    private var colorSelected = ""
    /**
     * Empty means no size is chosen. showLoadinSeleccionaPrimero blocks add while this is empty
     * and the size row is visible.
     */
    private var tallaSelected = ""


    /**
     * Assigned only in valdiateDetalle; add reads ean and sku from it, so it depends on the
     * product having loaded.
     */
    private lateinit var modelProducto: ItemDetalle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosAddProductSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra becomes an empty id, which is still passed to the product request.
        idProducto = intent.getStringExtra("idProducto") ?: ""
        initView()

    }

    fun initView() {
        binding.toolbar.tvTitle.text = "Agregar producto"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        binding.lyColor.setOnClickListener {
            showDialogColor()
        }
        binding.lyCantidad.setOnClickListener {
            showDialogCantidad()
        }
        getProduct()
    }

    fun getProduct() {
        // The observer runs on every emission while the activity is alive; statuses other than
        // success and error fall to the empty branch and leave the loading layout shown.
        vmProduct.getProduct(idProducto).observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    // A success with null data does nothing, so the loading layout stays visible.
                    it.data?.let { valdiateDetalle(it) }
                }
                // Without the product there is nothing to pick: the user is told, and accepting
                // closes the screen (type 1 in clickViewDialog).
                NetworkResponse.Status.ERROR -> {
                    Dialogos.showGeneralDialog(this, "", "Inténtalo más tarde", false, "Aceptar", "", 1, this, JSONObject())
                }
                else -> {

                }
            }
        }
    }


    /**
     * The stock and status fields are set before ultimasPiezas or setAgotado run, because both
     * read them.
     */
    fun valdiateDetalle(model: ModelDetalle){
        modelProducto = model.data
        binding.lyLoading.visibility = View.GONE
        binding.lyMain.visibility = View.VISIBLE
        stockProductGeneral = model.data.stock
        statusProduct = model.data.status
        // Until a size is picked, the quantity cap is the whole product's stock.
        stockProduct = stockProductGeneral
        validateImages(model)
        (this).binding.title.setText(model.data.title)

        val price = model.data.price
        val salePrice = model.data.sale_price
        val discount = model.data.discount
        binding.tvSalePrice.text = "${Utils.numberFormat(salePrice.toDouble())} MXN"
        binding.tvPrice.text = "${Utils.numberFormat(price.toDouble())} MXN"
        // OR-ing keeps the view's existing paint flags and adds the strike-through for the
        // original price.
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvDiscount.text = "-${discount}%"

        // Equal prices hide the discount badge; for example, price 500 and sale price 500 show
        // only the sale price.
        if(price == salePrice) binding.lyDiscount.visibility = View.GONE
        else binding.lyDiscount.visibility = View.VISIBLE


        // An unavailable product skips the stock label and variant parsing and goes straight to
        // the sold-out layout.
        if (statusProduct){
            ultimasPiezas(stockProduct)
            // sizeColor arrives as JSON text and is parsed here; malformed text throws
            // JSONException.
            createTallasYColores(JSONArray(model.data.sizeColor))
        }else{
            setAgotado()
        }


    }

    /**
     * Only the first image is shown; a null list falls back to a fixed placeholder image URL.
     */
    fun validateImages(model: ModelDetalle){
        val url = if(model.data.images != null){
            model.data.images[0].url
        }else{
            "https://resources.claroshop.com/medios-plazavip/swift/v1/assets/img/noImage.png"
        }
        Glide.with(this).load(url).into(binding.img)
    }

    /**
     * Maps stock to the label: 16–30 gives a generic "last pieces", 2–15 includes the count (5
     * gives "Últimas 5 piezas"), 1 gives a single-piece text, 0 switches to sold out, and anything
     * else hides the label.
     */
    private fun ultimasPiezas(stock: Int){
        this.binding.tvUltimasPiezas.visibility = View.VISIBLE
        if (stock in 16..30){
            (this).binding.tvUltimasPiezas.text = "Últimas piezas"
        }else if (stock in 2..15){
            (this).binding.tvUltimasPiezas.text = "Últimas $stock piezas"
        }else if (stock == 1){
            (this).binding.tvUltimasPiezas.text = "Queda una pieza"
        }else if (stock == 0){
            setAgotado()
        }else{
            (this).binding.tvUltimasPiezas.visibility = View.GONE
            (this).binding.tvUltimasPiezas.setText("")
        }
    }

    /**
     * An empty array hides the color selector and is stored as is, so later length checks skip
     * color and size handling. A non-empty array is cleaned by the view model first, and if
     * nothing is left the product is shown as sold out.
     */
    private fun createTallasYColores(data: JSONArray) {
        if (data.length() > 0){
            val arrayData = vmProduct.cleanArraySizeColor(data)
            vmProduct.sizeColor = arrayData
            if (vmProduct.sizeColor.length() > 0){
                // drawColores runs before setColor, which reads vmProduct.colorPosition and
                // vmProduct.arrayTallas.
                vmProduct.drawColores()
                setColor(vmProduct.colorPosition)
            }else{
                setAgotado()
            }
        }else{
            (this).binding.lyColor.visibility = View.GONE
            vmProduct.sizeColor = data
        }

    }

    /**
     * Picking a color resets the stock label to the product-wide stock and clears any previous
     * size, so a size from another color is not carried over before the chips are rebuilt.
     */
    private fun setColor(position: Int) {
        if (vmProduct.sizeColor.length() > 0){
            colorPositionSelected = position
            colorSelected = vmProduct.sizeColor.getJSONObject(position).getString("color")
            (this).binding.tvColor.text = colorSelected
            ultimasPiezas(stockProductGeneral)
            if (vmProduct.arrayTallas.size > 0){
                tallaSelected = ""
                (this).binding.lyTalla.visibility = View.VISIBLE
                createTallas(position)
            }
        }

    }

    private fun createTallas(position: Int){
        // Each size entry of the color is read for the keys size, variant and stock. Each chip's
        // tag holds its index, which setTalla uses to find the entry again.
        val array = vmProduct.arrayTallas[position] as JSONArray
        (this).binding.flexTallas.removeAllViews()
        val length = array.length()
        for (i in 0 until length) {
            val jsonObject = array.getJSONObject(i)
            val binding =
                WidgetTallaBinding.inflate(LayoutInflater.from(this), null, false)
            binding.tvTalla.setText(jsonObject.getString("size"))
            binding.tvTalla.tag = i
            binding.lyContainer.setOnClickListener {
                // Every chip is reset before the tapped one is highlighted, so only one chip looks
                // selected at a time.
                removeSelectTalla()
                it.findViewById<LinearLayout>(R.id.ly_container)
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_view_gradient_selected))
                it.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(this, R.color.white))
                setTalla((it.findViewById<TextView>(R.id.tv_talla)).tag as Int)

                // If the shown quantity exceeds this size's stock, it falls back to 1; for
                // example, 5 units chosen and a size with stock 3 resets to 1. jsonObject is the
                // entry captured for this chip.
                if (this.binding.tvUnidades.text.toString()
                        .toInt() > jsonObject.getInt("stock")
                ) {
                    this.binding.tvUnidades.setText("1")
                    cantidad = 1
                }

               // Runs after setTalla, so the quantity cap always follows the last tapped size.
               stockProduct = jsonObject.getInt("stock")
            }
            this.binding.flexTallas.addView(binding.root)
        }

        //check if there is only 1 item to check
        (this).let {
            // With a single size, the chip is selected without a tap, using the same styling,
            // variant and stock as a tap. That leaves tallaSelected set, so add is not blocked.
            if (binding.flexTallas.childCount == 1) {
                binding.flexTallas.getChildAt(0).let { view ->
                    view.findViewById<LinearLayout>(R.id.ly_container)
                        .setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_view_gradient_selected))
                    view.findViewById<TextView>(R.id.tv_talla).setTextColor(ContextCompat.getColor(this, R.color.white))
                    setTalla((view.findViewById<TextView>(R.id.tv_talla)).tag as Int)
                    stockProduct = array.getJSONObject(0).getInt("stock")
                }
            }
        }
    }

    /**
     * position indexes the current color's size list. The entry's variant becomes
     * vmProduct.childrenSku for the cart model, and the stock label shows that size's stock.
     */
    private fun setTalla(position: Int){
        val arraySku = vmProduct.arrayTallas[colorPositionSelected] as JSONArray
        val jsonTalla = arraySku.getJSONObject(position)
        tallaSelected = jsonTalla.getString("size")
        vmProduct.childrenSku = jsonTalla.getString("variant")
        ultimasPiezas(jsonTalla.getInt("stock"))
    }

    /**
     * Restores the unselected background and text color on every chip in the row.
     */
    private fun removeSelectTalla(){
        for (i in 0 until this.binding.flexTallas.childCount) {
            this.binding.flexTallas.getChildAt(i).let { view ->
                view.findViewById<LinearLayout>(R.id.ly_container)
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_view_red))
                view.findViewById<TextView>(R.id.tv_talla)
                    .setTextColor(ContextCompat.getColor(this, R.color.main))
            }
        }
    }

    private fun showDialogColor(){
        val dialog = Dialog(this)
        val binding = DialogFilterLikeListBinding.inflate(LayoutInflater.from(this), null, false)
        dialog.requestWindowFeature(1)
        dialog.setContentView(binding.root)
        binding.txtTitle.text = "Color"
        // Rows come from vmProduct.arrayColores, and the tapped row index is used directly as an
        // index into sizeColor, so both lists must be in the same order.
        val adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_1, android.R.id.text1,
            vmProduct.arrayColores
        )

        binding.listView.adapter = adapter


        binding.listView.onItemClickListener = OnItemClickListener { _, _, i, _ ->
            stockProduct = stockProductGeneral
            setColor(i)
            dialog.dismiss()
        }


        dialog.show()
    }

    /**
     * Builds at most 8 rows. With stock 5 there are five rows, "1 unidad" to "5 unidades". With
     * stock 12 there are rows for 1 to 7 units plus "Más de 7 unidades". With stock 0 only "1
     * unidad" is offered.
     */
    fun showDialogCantidad(){
        val maxClicks = stockProduct

        var isClicksMayores = false
        var clicks = maxClicks

        if(stockProduct > 7){
            clicks = 8;
            isClicksMayores = true
        }
        if(stockProduct == 0) clicks = 1

        val options = arrayOfNulls<CharSequence>(clicks)
        options[0] = "1 unidad"

        // When the list is capped, the loop stops one row early so the last slot is left for the
        // "more than" entry.
        for (i in 1 until clicks - if (isClicksMayores) 1 else 0) {
            options[i] = "${i + 1} unidades"
        }

        if (isClicksMayores) {
            options[clicks - 1] = "Más de ${clicks - 1} unidades"
        }

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Cantidad").setItems(options) { dialog, which ->
            if (which == 7 && isClicksMayores){
                showDialogInputQuantity()
            }else{
                // Row index to quantity: row 0 means 1 unit.
                cantidad = which + 1
                binding.tvUnidades.text = "${cantidad}"
            }
        }

        val dialog = builder.create() // Se crea el dialog sin mostrarlo
        builder.show()
    }

    /**
     * Free entry for quantities above the list. The value is capped by stockProduct both while
     * typing and when applied.
     */
    private fun showDialogInputQuantity(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_cantidad_detalle)
        dialog.show()
        val textInputQuantity = dialog.findViewById<TextView>(R.id.text_input_quantity)
        textInputQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Text that is not a number counts as 0 and is left as is. A value above stock is
            // replaced by the stock, for example stock 9 and typing 12 gives "9". That setText
            // fires this watcher again, but the value then equals the stock, so it stops.
            override fun afterTextChanged(editable: Editable) {
                var quantity = 0
                try {
                    quantity = textInputQuantity.getText().toString().toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                if (this@MesaRegalosAddProductSizeActivity.stockProduct < quantity) {
                    textInputQuantity.setText("" + this@MesaRegalosAddProductSizeActivity.stockProduct)
                }
            }
        })
        dialog.findViewById<MaterialButton>(R.id.material_button_apply).setOnClickListener {
            var qty = 0
            try {
                qty = Integer.parseInt(textInputQuantity?.text.toString())
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Zero or text that is not a number keeps the dialog open and leaves the quantity
            // unchanged.
            if (qty > 0) {
                dialog.dismiss()
                // The quantity is capped again here, since stockProduct is read at tap time.
                if (qty > this@MesaRegalosAddProductSizeActivity.stockProduct) qty =
                    this@MesaRegalosAddProductSizeActivity.stockProduct
                cantidad = qty

                binding.tvUnidades.text = "${cantidad}"
            }
        }
    }

    /**
     * Stock above zero with an inactive status reads as "not available"; every other case reads as
     * sold out. Price, variants and the add button are hidden either way.
     */
    fun setAgotado(){
        val message = if(stockProductGeneral > 0 && !statusProduct) "¡Producto no disponible!" else "¡Producto Agotado!"
        (this).binding.tvUltimasPiezas.visibility = View.GONE
        binding.lyPrice.visibility = View.GONE
        binding.lyTallasColores.visibility = View.GONE
        binding.lyAgotado.visibility = View.VISIBLE
        (this).binding.tvUltimasPiezas.setText("")
        binding.tvAgotado.text = message

        binding.btnAdd.visibility = View.GONE


    }

    /**
     * Returns true when add must stop. It blocks only while the size row is visible and no size is
     * chosen, and shows a type 0 dialog that just closes on accept.
     */
    fun showLoadinSeleccionaPrimero(): Boolean{
        if (tallaSelected == ""){
            (this).let {
                if (binding.lyTalla.visibility == View.VISIBLE){
                    val message = if (colorSelected == "" ) {
                        if (binding.lyTalla.visibility == View.GONE){
                            "Primero selecciona un color"
                        }else{
                            "Primero selecciona una talla"
                        }
                    }
                    else "Primero selecciona una talla"
                    Dialogos.showGeneralDialog(this, "", message, false, "Aceptar", "", 0, this, JSONObject())
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the selection through setResult under the extra "model" as a Serializable, then
     * closes. The chosen variant is passed in two positions of the model.
     */
    fun add(view: View){
        if (!showLoadinSeleccionaPrimero()){
            val model = SimpleCarritoModel(
                idProducto,
                cantidad,
                modelProducto.ean,
                modelProducto.sku,
                vmProduct.childrenSku,
                vmProduct.childrenSku,
            )

            val intent = Intent()
            intent.putExtra("model", model as Serializable)

            setResult(RESULT_OK, intent)
            finish()

        }
    }

    /**
     * Type 1 comes from the load-error dialog and also closes the screen; type 0, from the
     * selection prompt, only dismisses the dialog.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (type == 1) finish()
    }



}
