/*
 * Shows a product and the stores where it can be picked up, lets the user narrow the store list by
 * state and then by municipality, mark one store, and continue to pickup checkout with it.
 * onCreate reads the Intent extras first, then init builds the loading dialog, the list, and the
 * product header, and requests stores for the sku. The JSON "data" array is stored in the view
 * model and turned into models for the adapter. The filtered lists also live in the view model,
 * and activeFilter decides which list setActive rewrites. The adapter reports taps back through
 * itemClick as an action string plus a JSONObject.
 */
package com.melvirel.claroshop.ui.detalle

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.adapters.LocalizadorTiendasAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status.ERROR
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status.LOADING
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status.SUCCESS
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityDetalleRecogeTiendaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.LocalizadorTiendaModel
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.viewModels.LocalizadorTiendasViewModel
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class DetalleRecogeTiendaActivity : Hilt_DetalleRecogeTiendaActivity(), InterfaceItems {

    /**
     * Holds the raw store array, the unfiltered model list, both filtered lists and the state and
     * municipality name lists, so that all of them survive configuration changes.
     */
    private val vm: LocalizadorTiendasViewModel by viewModels()
    private lateinit var producto: ItemDetalle

    /**
     * Filled from the launching Intent in getDataIntent. An empty color or talla keeps that row
     * hidden, and a sku of "0" is replaced by the product's own sku in drawProduct.
     */
    private var sku = ""
    private var color = ""
    private var talla = ""
    private var cantidad = 1

    private lateinit var binding: ActivityDetalleRecogeTiendaBinding
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    private lateinit var localizadorTiendasAdapter: LocalizadorTiendasAdapter
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    // 0 = sin filtro, 1 = filtrado por estado, 2 = filtrado por municipio
    private var activeFilter = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetalleRecogeTiendaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        init()
    }

    fun getDataIntent() {
        // The Intent must carry a Serializable ItemDetalle under "producto", because the cast
        // throws if the extra is missing or of another type.
        producto = intent.getSerializableExtra("producto") as ItemDetalle
        sku = intent.getStringExtra("sku") ?: ""
        color = intent.getStringExtra("color") ?: ""
        talla = intent.getStringExtra("talla") ?: ""
        cantidad = intent.getIntExtra("cantidad", 1)
    }

    fun init(){

        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)

        binding.toolbar.tvTitle.text = "Elige tu tienda Sanborns"
        binding.toolbar.imgClose.setOnClickListener { finish() }

        initRecycler()
        // drawProduct must run before getTiendas, because it may replace a sku of "0" and
        // getTiendas requests stores for whatever sku holds at that moment.
        drawProduct()
        getTiendas()

    }

    fun initRecycler(){
        localizadorTiendasAdapter = LocalizadorTiendasAdapter(this, this)
        binding.recyclerView.adapter = localizadorTiendasAdapter
    }

    fun getTiendas(){
        // The activity is the lifecycle owner, so results are delivered only while it is started,
        // and observation ends when it is destroyed.
        vm.getTiendas(sku).observe(this){ res ->
            when(res.status){

                LOADING -> {
                    loading.show()
                }

                SUCCESS -> {
                    loading.dismiss()
                    // Only code 200 is parsed. Any other success code just closes the loading
                    // dialog and leaves the list as it was.
                    if (res.code == 200){
                        res.data?.let { it ->
                            val obj = convertToObject(it.string())
                            // A missing "data" key or a failure inside loadData is printed and
                            // sent to Crashlytics rather than crashing, and the store list stays
                            // empty.
                            try
                            {
                                val resp = obj.getJSONArray("data")
                                loadData(resp)
                            }
                            catch (ex: Throwable)
                            {
                                ex.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                        }
                    }
                }

                ERROR -> {
                    // A 404 is treated as "no stores for this product": the filters are hidden and
                    // the not-found view is shown. Every other error closes the loader and shows a
                    // retry-later snackbar.
                    if (res.code == 404){
                        loading.dismiss()
                        showEmptyStors()
                    }else{
                        showError()
                    }
                }

                else -> {}
            }
        }
    }

    fun showEmptyStors(){
        binding.filters.visibility = View.GONE
        binding.notFound.visibility = View.VISIBLE
    }

    fun loadData(data: JSONArray){
        vm.arrayTiendas = data
        // vm.modelData, rebuilt here from arrayTiendas, is the unfiltered list that both filter
        // dialogs start from and that setActive uses when no filter is set.
        vm.createLocalizadorTiendasModel(viewType = 2)
        localizadorTiendasAdapter.dataChange(vm.modelData)
    }

    fun drawProduct(){

        if (sku == "0"){
            sku = producto.sku
        }

        val title = producto.title
        // Assumes the product has at least one image. Only the first one is shown.
        val url = (producto.images[0] as ImagesProductModel).url

        Glide
            .with(this)
            .load(url)
            .into(binding.img)

        binding.title.text = title

        // The comparisons are done on strings. For example, price "500" and sale_price "400" show
        // a struck-through 500 MXN, the discount and 400 MXN. If both are "400", only the sale
        // price is shown. An empty sale_price hides all three views.
        if (producto.sale_price != ""){

            binding.price.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            binding.price.text = "${Utils.numberFormat(producto.price.toDouble())} MXN"
            binding.discount.text = "${producto.discount}%"
            binding.salePrice.text = "${Utils.numberFormat(producto.sale_price.toDouble())} MXN"
            binding.salePrice.visibility = View.VISIBLE

            if (producto.price == producto.sale_price){
                binding.price.visibility = View.GONE
                binding.discount.visibility = View.GONE
            }else{
                binding.price.visibility = View.VISIBLE
                binding.discount.visibility = View.VISIBLE
            }

        }else{
            binding.price.visibility = View.GONE
            binding.discount.visibility = View.GONE
            binding.salePrice.visibility = View.GONE
        }

        // These rows are only ever switched to visible here, so they stay at their layout-defined
        // visibility when the value is empty.
        if (color != ""){
            binding.lyColor.visibility = View.VISIBLE
            binding.color.text = color
        }

        if (talla != ""){
            binding.lyTalla.visibility = View.VISIBLE
            binding.talla.text = talla
        }

        binding.cantidad.text = cantidad.toString()

    }

    fun showError(){
        loading.dismiss()
        customSnack.showMessage("Inténtalo más tarde", BaseTransientBottomBar.LENGTH_LONG)
    }

    fun showEstados(view: View) {
        // The municipality list is cleared here and sorted only after filterByState runs. The
        // municipality dialog then lists whatever that call leaves in it, in sorted order.
        vm.arrayMunicipios.clear()
        val (dialogEstados, dialogBinding) = Dialogos.showDialogLikeList(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, vm.arrayEstados)
        dialogBinding.txtTitle.text = "Selecciona un Estado"
        dialogBinding.listView.adapter = adapter
        dialogBinding.listView.setOnItemClickListener { _, _, posicion, _ ->
            binding.lyMunicipios.backgroundTintList = null
            activeFilter = 1
            dialogEstados.dismiss()
            val str = vm.arrayEstados[posicion]
            binding.tvEstado.text = str
            // Choosing a new state resets the municipality label, because any previous
            // municipality filter no longer applies.
            binding.tvMunicipio.text = "Seleccionar municipio"
            val lista = vm.modelData
            // The filter always starts from the full modelData and receives the state name
            // lowercased with Locale.ROOT, so the result does not depend on the device locale.
            vm.modelDataState = ArrayList(vm.filterByState(lista, str.lowercase(Locale.ROOT)))
            localizadorTiendasAdapter.dataChange(vm.modelDataState)
            vm.arrayMunicipios.sort()
        }

        dialogEstados.show()
    }
    fun showMunicipios(view: View) {
        // Does nothing until a state has been picked, because only then does activeFilter become
        // non-zero.
        if (activeFilter == 0) return
        val (dialogMunucipios, dialogBinding) = Dialogos.showDialogLikeList(this)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, vm.arrayMunicipios)
        dialogBinding.txtTitle.text = "Selecciona un Municipio"
        dialogBinding.listView.adapter = adapter
        dialogBinding.listView.setOnItemClickListener { _, _, posicion, _ ->
            activeFilter = 2
            dialogMunucipios.dismiss()
            val str = vm.arrayMunicipios[posicion]
            binding.tvMunicipio.text = str
            val lista = vm.modelData
            // The filter is applied to the full modelData, not to the state-filtered list.
            vm.modelDataProvince = ArrayList(vm.filterByProvince(lista, str.lowercase(Locale.ROOT)))
            localizadorTiendasAdapter.dataChange(vm.modelDataProvince)
        }
        dialogMunucipios.show()
    }



    fun setActive(obj: JSONObject){
        val position = obj.getInt("position")
        // Picks the list that is currently on screen, so that position refers to the same row the
        // user tapped.
        val modelActive = when(activeFilter){
            1 -> vm.modelDataState
            2 -> vm.modelDataProvince
            else -> vm.modelData
        }
        for( (i, tienda) in modelActive.withIndex() ){
            // Exactly one row is marked active. For example, with activeFilter 1 and position 2,
            // only the third entry of modelDataState becomes active, and every other entry is
            // cleared.
            tienda.isActive = i == position
        }
        localizadorTiendasAdapter.dataChange(modelActive)
    }

    fun recogerTienda(obj: JSONObject){
        // The adapter must put a LocalizadorTiendaModel under "tienda", or the cast throws.
        val tienda = obj["tienda"] as LocalizadorTiendaModel
        val model = ProductSelectedTienda(producto.id, sku, tienda)
        Router.goCajaRecogeTienda(this, model, preferencesManager)
    }

    /**
     * Action strings other than these two are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when(action){
            "activate" -> setActive(json)
            "recogerTienda" -> recogerTienda(json)
        }
    }

}
