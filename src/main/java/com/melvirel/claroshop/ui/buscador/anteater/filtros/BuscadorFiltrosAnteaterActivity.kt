/*
 * Lets the user edit product-search filters and returns the chosen state to the screen that opened
 * it. Filter state arrives in the launching Intent and is copied into the activity-scoped view
 * model. That state then decides which controls are shown and highlighted. Each change writes a
 * URL fragment into the view model and calls its createUrl. LiveData observers cache counts and
 * react to loaded products, and aplicarFiltros writes every view-model field into a result Intent
 * before finishing. The flags clearFiltros, createFilters and createFiltersPrice decide whether a
 * load stays here as a preview or ends the activity.
 */
package com.melvirel.claroshop.ui.buscador.anteater.filtros

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityBuscadorFiltrosAnteaterBinding
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorResultadosAnteaterViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import org.json.JSONArray

/**
 * The annotation names AppCompatActivity because the class extends the Hilt-generated Hilt_ base
 * directly, and that base extends the named class.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class BuscadorFiltrosAnteaterActivity: Hilt_BuscadorFiltrosAnteaterActivity() {

    private lateinit var binding: ActivityBuscadorFiltrosAnteaterBinding
    /**
     * Created in init before any observer can fire. Observers show it on LOADING and dismiss it on
     * error, on no results or when products arrive.
     */
    private lateinit var loading: AlertDialog
    /**
     * Obtained through viewModels(), so it is scoped to this activity and holds all filter state.
     * The fields below are only screen-local flags and cached values.
     */
    private val vmBuscador: BuscadorResultadosAnteaterViewModel by viewModels()
    /**
     * True only while restablecer runs. The switch listeners fired by its programmatic unchecks
     * then skip their own createUrlCondition, and a single rebuild happens at the end.
     */
    var clearFiltros = false
    /**
     * Set by filterPrice(true), which every createUrlCondition call makes. While true, loaded
     * products keep the user here as a preview instead of closing the screen.
     * createUrlConditionPrice sets it back to false so its load returns the result.
     */
    var createFilters = false
    /**
     * Becomes true once filterPrice sees both price fields filled, and nothing in this class sets
     * it false again. aplicarFiltro uses it to choose between checking the fields and checking
     * urlPrice.
     */
    var createFiltersPrice = false
    /**
     * 1 means list and any value above 1 means grid, as setViewsByGrid reads it. It is returned to
     * the caller under the same key.
     */
    var gridColumn = 1
    /**
     * Filled from view-model LiveData and only forwarded in the result Intent. It stays an empty
     * string if nothing was emitted.
     */
    var numFiltros = ""
    var numResultados = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuscadorFiltrosAnteaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.init()
    }

    fun init(){
        // Order matters: the dialog must exist before observers can dismiss it, and Intent data
        // must reach the view model before conditions reads it.
        loading = Dialogos.showLoading(this)
        this.requireIntentData()
        this.conditions()
        // Listeners attach after conditions, so switches checked there from incoming state do not
        // start a rebuild during setup.
        this.listenersView()
        this.initObservers()
        setViewsByGrid(gridColumn)
    }

    /**
     * Missing string extras become empty strings, and an empty string means "not set" throughout
     * this class. Numbers default to 0, flags to false and gridColumn to 1. The keys match those
     * written by aplicarFiltros, so the screen can be reopened with the state it returned.
     */
    fun requireIntentData(){
        vmBuscador.viewComing = intent.getIntExtra("viewComing", 0)
        vmBuscador.idComingView = intent.getStringExtra("idComingView") ?: ""
        vmBuscador.search = intent.getStringExtra("search") ?: ""
        vmBuscador.idOrder = intent.getStringExtra("idOrder") ?: ""

        vmBuscador.idCategory = intent.getStringExtra("idCategory") ?: ""
        vmBuscador.nameCategoria = intent.getStringExtra("nameCategoria") ?: ""
        vmBuscador.marca = intent.getStringExtra("marca") ?: ""
        vmBuscador.discount = intent.getStringExtra("discount") ?: ""
        vmBuscador.categorias = intent.getStringExtra("categorias") ?: ""
        vmBuscador.marcas = intent.getStringExtra("marcas") ?: ""
        vmBuscador.descuentos = intent.getStringExtra("descuentos") ?: ""
        vmBuscador.minimo = intent.getStringExtra("minimo") ?: ""
        vmBuscador.maximo = intent.getStringExtra("maximo") ?: ""

        vmBuscador.numReview = intent.getIntExtra("numReview", 0)
        vmBuscador.minPrice = intent.getDoubleExtra("minPrice", 0.0)
        vmBuscador.maxPrice = intent.getDoubleExtra("maxPrice", 0.0)

        vmBuscador.urlAnteater = intent.getStringExtra("urlAnteater") ?: ""
        vmBuscador.urlCategoria = intent.getStringExtra("urlCategoria") ?: ""
        vmBuscador.urlTienda = intent.getStringExtra("urlTienda") ?: ""
        vmBuscador.urlReviews = intent.getStringExtra("urlReviews") ?: ""
        vmBuscador.urlDiscount = intent.getStringExtra("urlDiscount") ?: ""
        vmBuscador.urlShipping = intent.getStringExtra("urlShipping") ?: ""
        vmBuscador.urlExpress = intent.getStringExtra("urlExpress") ?: ""
        vmBuscador.urlOrder = intent.getStringExtra("urlOrder") ?: ""

        vmBuscador.showFiltroReviews = intent.getBooleanExtra("showFiltroReviews", false)
        vmBuscador.showFiltroDiscount = intent.getBooleanExtra("showFiltroDiscount", false)
        vmBuscador.showFiltroFulfillment = intent.getBooleanExtra("showFiltroFulfillment", false)
        gridColumn = intent.getIntExtra("gridColumn", 1)
    }

    fun conditions(){
        // An empty idOrder means relevance order. Only "mayor_precio" highlights tvMayor; any
        // other non-empty value highlights tvMenor.
        if (vmBuscador.idOrder != ""){
            binding.tvRelevancia.background = getDrawable(R.drawable.rounded_filtro_stroke)
            binding.tvRelevancia.setTextColor(ContextCompat.getColor(this, R.color.text))
            if (vmBuscador.idOrder == "mayor_precio"){
                binding.tvMayor.background = getDrawable(R.drawable.rounded_filtro)
                binding.tvMayor.setTextColor(ContextCompat.getColor(this, R.color.white))
            }else{
                binding.tvMenor.background = getDrawable(R.drawable.rounded_filtro)
                binding.tvMenor.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }else{
            binding.tvRelevancia.background = getDrawable(R.drawable.rounded_filtro)
            binding.tvRelevancia.setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        // marca holds a JSON array string, and setMarca also derives urlMarcas from it.
        if (vmBuscador.marca != ""){
            setMarca()
        }

        // The stored minimum is shown only if it exceeds the lowest available price; otherwise the
        // floor is shown without decimals. For example, minimo "50" with minPrice 99.5 shows "99",
        // while minimo "150" shows "150". maximo is restored only inside this branch.
        if (vmBuscador.minimo != ""){
            if (vmBuscador.minimo.toDouble() > vmBuscador.minPrice){
                binding.edMinimo.setText(vmBuscador.minimo)
            }else{
                binding.edMinimo.setText(vmBuscador.minPrice.toString().substringBefore("."))
            }
            binding.edMaximo.setText(vmBuscador.maximo)
        }

        // A non-empty urlReviews marks the rating filter as active, and numReview restores the
        // stars shown.
        if (vmBuscador.urlReviews != ""){
            binding.ratingBar.rating = vmBuscador.numReview.toFloat()
            binding.switchRating.isChecked = true
        }

        // validateDiscount rebuilds urlDiscount from discount, so any urlDiscount read from the
        // Intent is replaced by the derived value.
        this.validateAttributesView()
        this.validateDiscount()

        // Only the switch states are restored here; the shipping and express fragments were
        // already copied from the Intent.
        if (vmBuscador.urlShipping != ""){
            binding.switchEnvio.isChecked = true
        }

        if (vmBuscador.urlExpress != ""){
            binding.switchExpress.isChecked = true
        }
    }

    fun validateAttributesView(){
        // Hints show the available price range held by the view model. This method also runs again
        // whenever the view model posts validateAttributesView.
        binding.edMinimo.hint = "Min " + Utils.numberFormat(vmBuscador.minPrice)
        binding.edMaximo.hint = "Max " + Utils.numberFormat(vmBuscador.maxPrice)
        if (vmBuscador.categorias == ""){
            binding.linearCategoria.visibility = View.GONE
        }
        this.validateCategoria()
        if (vmBuscador.marcas == ""){
            binding.linearMarca.visibility = View.GONE
        }else{
            binding.linearMarca.visibility = View.VISIBLE
        }
        if (vmBuscador.descuentos == ""){
            binding.linearDescuento.visibility = View.GONE
        }else{
            binding.linearDescuento.visibility = View.VISIBLE
        }
        // The showFiltro flags come from the Intent and toggle whole filter blocks; the
        // fulfillment flag also controls linearLayoutContainerViews.
        if (vmBuscador.showFiltroReviews){
            binding.lyRating.visibility = View.VISIBLE
        }else{
            binding.lyRating.visibility = View.GONE
        }
        if (vmBuscador.showFiltroDiscount){
            binding.lyDescuento.visibility = View.VISIBLE
        }else{
            binding.lyDescuento.visibility = View.GONE
        }
        if (vmBuscador.showFiltroFulfillment){
            binding.cExpress.visibility = View.VISIBLE
            binding.linearLayoutContainerViews.visibility = View.VISIBLE
        }else{
            binding.cExpress.visibility = View.GONE
            binding.linearLayoutContainerViews.visibility = View.GONE
        }
    }

    fun validateCategoria(){
        // The name wins over the id. With only an id, the generic label is shown; with neither,
        // the label is hidden and emptied.
        if (vmBuscador.nameCategoria != ""){
            binding.txtCategoria.visibility = View.VISIBLE
            binding.txtCategoria.text = vmBuscador.nameCategoria
        }else{
            if (vmBuscador.idCategory != ""){
                binding.txtCategoria.visibility = View.VISIBLE
                binding.txtCategoria.text = "Tienes una categoría seleccionada"
            }else{
                binding.txtCategoria.visibility = View.GONE
                binding.txtCategoria.text = ""
            }
        }
    }

    fun validateDiscount(){
        // discount is the source and urlDiscount is derived from it. For example, "20" shows
        // "Descuento del 20% o más" and sets "discount%3E%3D20", the percent-encoded form of
        // discount>=20. An empty discount clears both.
        if (vmBuscador.discount != ""){
            binding.txtDescuento.visibility = View.VISIBLE
            binding.txtDescuento.text = "Descuento del " + vmBuscador.discount + "% o más"
            vmBuscador.urlDiscount = "discount%3E%3D" + vmBuscador.discount
        }else{
            binding.txtDescuento.visibility = View.GONE
            binding.txtDescuento.text = ""
            vmBuscador.urlDiscount = ""
        }
    }


    fun listenersView(){
        // Star changes count only while the switch is on. rating.toInt() truncates, so 3.5 stars
        // gives numReview 3 and "review%3E%3D3".
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, _, _ ->
            if (binding.switchRating.isChecked){
                vmBuscador.numReview = ratingBar.rating.toInt()
                vmBuscador.urlReviews = "review%3E%3D" + vmBuscador.numReview
                if(!clearFiltros){
                    createUrlCondition()
                }
            }
        }

        // Turning the switch on takes the current stars as the minimum. Turning it off drops the
        // review fragment but keeps numReview.
        binding.switchRating.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                vmBuscador.numReview = binding.ratingBar.rating.toInt()
                vmBuscador.urlReviews = "review%3E%3D" + vmBuscador.numReview
            }else{
                vmBuscador.urlReviews = ""
            }
            if(!clearFiltros){
                createUrlCondition()
            }
        }

        // Each switch maps to one fixed fragment or to an empty string, and skips the rebuild
        // while restablecer is clearing.
        binding.switchEnvio.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                vmBuscador.urlShipping = "shipping_price%3A1"
            }else{
                vmBuscador.urlShipping = ""
            }
            if(!clearFiltros){
                createUrlCondition()
            }
        }

        binding.switchExpress.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                vmBuscador.urlExpress = "fulfillment%3A1"
            }else{
                vmBuscador.urlExpress = ""
            }
            if(!clearFiltros){
                createUrlCondition()
            }
        }

        // The grid and list buttons only change the local mode and highlighting and start no
        // rebuild; the value leaves with the result Intent.
        binding.linearLayoutGrid.setOnClickListener {
            this.gridColumn = 2
            this.setViewsByGrid(gridColumn)
        }

        binding.linearLayoutList.setOnClickListener {
            this.gridColumn = 1
            this.setViewsByGrid(gridColumn)
        }
    }

    fun initObservers(){
        // Cached so aplicarFiltros can forward it to the caller.
        vmBuscador.setFiltrosNumber.observe(this){ numFiltros ->
            this.numFiltros = numFiltros
        }

        vmBuscador.validateAttributesView.observe(this){
            this.validateAttributesView()
        }

        // Keeps the user on this screen with a message when the view model signals no results.
        vmBuscador.showSinResultados.observe(this){
            loading.dismiss()
            CustomSnack(this, binding.root).showMessage("Tu búsqueda no generó resultados", 4)
        }

        vmBuscador.numResultados.observe(this){ numResultados ->
            this.numResultados = when{
                // Counts of 1000 or more get a leading "+", for example "+1,000 resultados"
                // depending on numberFormatEspecial's separators.
                numResultados >= 1000 -> "+${Utils.numberFormatEspecial(numResultados)} resultados"
                else -> "${Utils.numberFormatEspecial(numResultados)} resultados"
            }
        }

        // An empty list keeps the user here. Otherwise, a load started while createFilters is
        // false ends the activity with the result. Loads from live filter changes leave the screen
        // open as a preview.
        vmBuscador.loadPorducts.observe(this){ dataResponse ->
            this.loading.dismiss()
            if (dataResponse.isEmpty()){
                CustomSnack(this, binding.root).showMessage("Tu búsqueda no generó resultados", 4)
            }else{
                if (!createFilters){
                    this.aplicarFiltros()
                }
            }
        }

        // LOADING shows the dialog and ERROR hides it without a message. On SUCCESS, the body is
        // read as a string, converted by convertToObject and passed back to the view model's
        // continueAction. A null body is ignored.
        vmBuscador.responseGetData.observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.SUCCESS ->{
                    response.data?.let {
                        val data = convertToObject(it.string())
                        vmBuscador.continueAction(data)
                    }
                }
                NetworkResponse.Status.ERROR -> this.loading.dismiss()
                NetworkResponse.Status.LOADING -> this.loading.show()
            }
        }
    }

    fun setViewsByGrid(columns: Int){
        // Any value above 1 selects grid, and 0 or negative values fall to the list branch. Index
        // 0 of compoundDrawablesRelative is the start drawable, tinted to match the text.
        if (columns > 1){
            binding.linearLayoutGrid.background = getDrawable(R.drawable.rounded_filtro)
            binding.tvGrid.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvGrid.compoundDrawablesRelative[0].setTint(ContextCompat.getColor(this, R.color.white))

            binding.linearLayoutList.background = getDrawable(R.drawable.rounded_filtro_stroke)
            binding.tvList.setTextColor(ContextCompat.getColor(this, R.color.text))
            binding.tvList.compoundDrawablesRelative[0].setTint(ContextCompat.getColor(this, R.color.text))
        }else {
            binding.linearLayoutList.background = getDrawable(R.drawable.rounded_filtro)
            binding.tvList.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvList.compoundDrawablesRelative[0].setTint(ContextCompat.getColor(this, R.color.white))

            binding.linearLayoutGrid.background = getDrawable(R.drawable.rounded_filtro_stroke)
            binding.tvGrid.setTextColor(ContextCompat.getColor(this, R.color.text))
            binding.tvGrid.compoundDrawablesRelative[0].setTint(ContextCompat.getColor(this, R.color.text))
        }
    }

    /**
     * marca holds a JSON array of brand names. ["A","B"] shows "A, B" and builds
     * "attribute_marca:A|attribute_marca:B". An empty array makes getString(0) throw, and the
     * catch clears the label and urlMarcas.
     */
    fun setMarca(){
        try {
            val marcas = this.vmBuscador.marca
            var txtMarca = ""
            val jsonArray = JSONArray(marcas)
            // With several brands, urlMarcas is rebuilt from empty with "|" between entries and
            // none after the last.
            if (jsonArray.length() > 1){
                vmBuscador.urlMarcas = ""
                for (i in 0 until jsonArray.length()){
                    if (i == jsonArray.length() - 1){
                        txtMarca += jsonArray.getString(i)
                        vmBuscador.urlMarcas += "attribute_marca:" + jsonArray.getString(i)
                    }else{
                        txtMarca += jsonArray.getString(i) + ", "
                        vmBuscador.urlMarcas += "attribute_marca:" + jsonArray.getString(i) + "|"
                    }
                }
            }else{
                txtMarca = jsonArray.getString(0)
                // The single-brand case assigns urlMarcas, while the loop above rebuilds it from empty.
                vmBuscador.urlMarcas = "attribute_marca:$txtMarca"
            }

            // An array holding a single empty string leaves txtMarca empty and hides the label.
            if (txtMarca != ""){
                binding.txtMarca.visibility = View.VISIBLE
                binding.txtMarca.text = txtMarca
            }else{
                binding.txtMarca.visibility = View.GONE
                binding.txtMarca.text = ""
            }
        }catch (e: Throwable){
            e.printStackTrace()
            binding.txtMarca.visibility = View.GONE
            binding.txtMarca.text = ""
            vmBuscador.urlMarcas = ""
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. Only RESULT_OK with data applies
     * the returned category, and a cancel changes nothing.
     */
    var resultFiltrosCategoriaActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == RESULT_OK){
            result.data?.let { intent ->
                vmBuscador.idCategory = intent.getStringExtra("idCategory") ?: ""
                vmBuscador.nameCategoria = intent.getStringExtra("nameCategoria") ?: ""
                this.validateCategoria()
                createUrlCondition()
            }
        }
    }

    /**
     * The child returns the whole marca JSON array, and setMarca redraws the label and urlMarcas
     * before the rebuild.
     */
    var resultFiltrosMarcaActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == RESULT_OK){
            result.data?.let { intent ->
                vmBuscador.marca = intent.getStringExtra("marca") ?: ""
                this.setMarca()
                createUrlCondition()
            }
        }
    }

    /**
     * validateDiscount regenerates urlDiscount from the returned percentage before the rebuild.
     */
    var resultFiltrosDescuentoActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == RESULT_OK){
            result.data?.let { intent ->
                vmBuscador.discount = intent.getStringExtra("discount") ?: ""
                this.validateDiscount()
                createUrlCondition()
            }
        }
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and none of the edits
     * made here.
     */
    fun goBack(view: View){
        finish()
    }

    /**
     * Click handler taking a View: it passes the available options and the current choice, and the
     * matching launcher applies the answer.
     */
    fun goCategoria(view: View){
        val intent = Intent(this, BuscadorFiltrosCategoriaAnteaterActivity::class.java)
        intent.putExtra("categorias", vmBuscador.categorias)
        intent.putExtra("idCategory", vmBuscador.idCategory)
        intent.putExtra("viewComing", vmBuscador.viewComing)
        resultFiltrosCategoriaActivity.launch(intent)
    }

    fun goMarca(view: View){
        val intent = Intent(this, BuscadorFiltrosMarcaAnteaterActivity::class.java)
        intent.putExtra("marcas", vmBuscador.marcas)
        intent.putExtra("marca", vmBuscador.marca)
        resultFiltrosMarcaActivity.launch(intent)
    }

    fun goDiscount(view: View){
        val intent = Intent(this, BuscadorFiltrosDescuentoAnteaterActivity::class.java)
        intent.putExtra("descuentos", vmBuscador.descuentos)
        intent.putExtra("discount", vmBuscador.discount)
        resultFiltrosDescuentoActivity.launch(intent)
    }

    fun ordenar(view: View){
        // All three chips are reset first so only the tapped one ends highlighted. An unknown view
        // id leaves all three plain and idOrder unchanged.
        binding.tvRelevancia.background = getDrawable(R.drawable.rounded_filtro_stroke)
        binding.tvRelevancia.setTextColor(ContextCompat.getColor(this, R.color.text))
        binding.tvMayor.background = getDrawable(R.drawable.rounded_filtro_stroke)
        binding.tvMayor.setTextColor(ContextCompat.getColor(this, R.color.text))
        binding.tvMenor.background = getDrawable(R.drawable.rounded_filtro_stroke)
        binding.tvMenor.setTextColor(ContextCompat.getColor(this, R.color.text))


        when(view.id){
            R.id.tv_mayor -> {
                vmBuscador.idOrder = "mayor_precio"
                binding.tvMayor.background = getDrawable(R.drawable.rounded_filtro)
                binding.tvMayor.setTextColor(ContextCompat.getColor(this, R.color.white))
            }

            R.id.tv_menor -> {
                vmBuscador.idOrder = "memor_precio"
                binding.tvMenor.background = getDrawable(R.drawable.rounded_filtro)
                binding.tvMenor.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            R.id.tv_relevancia -> {
                vmBuscador.idOrder = ""
                binding.tvRelevancia.background = getDrawable(R.drawable.rounded_filtro)
                binding.tvRelevancia.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
        // Runs on every tap, including a tap on the chip that is already selected.
        createUrlCondition()
    }

    fun restablecer(view: View){
        // Suppresses per-switch rebuilds. The flag is reset at the end so later switch changes
        // rebuild again.
        clearFiltros = true
        clearOrdenar()
        this.clearCategoria()
        this.clearMarca()
        this.clearDiscount()
        this.clearStars()
        this.clearEnvioGratis()
        this.clearExpress()
        this.clearPrecio()
        // When the screen was opened from a category, that category stays: clearCategoria kept it,
        // and idCategory is set back to idComingView, dropping any category picked here.
        if (vmBuscador.viewComing == BuscadorActivity.VIEW_COMING_CATEGORY){
            vmBuscador.idCategory = vmBuscador.idComingView
        }
        // One rebuild covers all cleared filters. clearPrecio emptied the fields, so filterPrice
        // inside leaves minimo and maximo empty.
        createUrlCondition()
        clearFiltros = false
    }
    //region CLEAR FILTERS
    private fun clearOrdenar(){
        binding.tvRelevancia.background = getDrawable(R.drawable.rounded_filtro)
        binding.tvRelevancia.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tvMayor.background = getDrawable(R.drawable.rounded_filtro_stroke)
        binding.tvMayor.setTextColor(ContextCompat.getColor(this, R.color.text))
        binding.tvMenor.background = getDrawable(R.drawable.rounded_filtro_stroke)
        binding.tvMenor.setTextColor(ContextCompat.getColor(this, R.color.text))

        // Clears both order fields, whereas ordenar only sets idOrder.
        vmBuscador.urlOrder = ""
        vmBuscador.idOrder = ""
    }

    private fun clearCategoria(){
        // A category coming from the originating category screen is kept here; restablecer then
        // restores its id.
        if (vmBuscador.viewComing != BuscadorActivity.VIEW_COMING_CATEGORY){
            vmBuscador.idCategory = ""
            vmBuscador.nameCategoria = ""
            vmBuscador.urlCategoria = ""
        }
        this.validateCategoria()
    }

    private fun clearMarca(){
        binding.txtMarca.visibility = View.GONE
        binding.txtMarca.text = ""
        // urlTienda is cleared along with the brand fields.
        vmBuscador.urlTienda = ""
        vmBuscador.urlMarcas = ""
        vmBuscador.marca = ""
    }

    private fun clearDiscount(){
        vmBuscador.urlDiscount = ""
        vmBuscador.discount = ""
        this.validateDiscount()
    }

    private fun clearStars(){
        vmBuscador.urlReviews = ""
        // Unchecking fires the switch listener, which also empties urlReviews; with clearFiltros
        // set, it does not rebuild.
        binding.switchRating.isChecked = false
    }

    private fun clearEnvioGratis(){
        vmBuscador.urlShipping = ""
        binding.switchEnvio.isChecked = false
    }

    private fun clearExpress(){
        vmBuscador.urlExpress = ""
        binding.switchExpress.isChecked = false
    }

    private fun clearPrecio(){
        binding.edMinimo.setText("")
        binding.edMaximo.setText("")
        vmBuscador.minimo = ""
        vmBuscador.maximo = ""
    }
    //endregion

    fun filterPrice(isLastPrice: Boolean = true){
        // isLastPrice defaults to true, so every createUrlCondition sets createFilters.
        // aplicarFiltro and createUrlConditionPrice pass false to leave it as it is.
        if (isLastPrice){
            createFilters = true
        }
        val min = binding.edMinimo.text.toString().trim()
        val max = binding.edMaximo.text.toString().trim()
        // Both fields must be non-blank after trimming. One alone clears both bounds: for example,
        // min "100" with an empty max sends no price filter.
        if (min != "" && max != ""){
            vmBuscador.minimo = min
            vmBuscador.maximo = max
            createFiltersPrice = true
        }else{
            vmBuscador.minimo = ""
            vmBuscador.maximo = ""
        }
    }

    /**
     * Reads the fields only, changing neither view-model state nor flags.
     */
    fun validatePriceCondition(): Boolean{
        val min = binding.edMinimo.text.toString().trim()
        val max = binding.edMaximo.text.toString().trim()
        return min != "" && max != ""
    }

    fun aplicarFiltro(view: View){
        // With no preview pending, the rebuild does not set createFilters, so the next non-empty
        // loadPorducts ends the activity.
        if (!createFilters){
            this.filterPrice(false)
            vmBuscador.dataModel.clear()
            vmBuscador.createUrl()
        }else{
            // If no price has been applied yet, filled fields need one more load; otherwise the
            // preview already matches and is returned at once. Once a price has been applied, a
            // non-empty urlPrice on the view model forces a reload before returning.
            if (!createFiltersPrice){
                if (validatePriceCondition()){
                    createUrlConditionPrice()
                }else{
                    this.aplicarFiltros()
                }
            }else{
                if (vmBuscador.urlPrice != ""){
                    createUrlConditionPrice()
                }else{
                    this.aplicarFiltros()
                }
            }
        }
    }

    fun createUrlConditionPrice(){
        // Clears createFilters first, so the load this starts returns the result through the
        // loadPorducts observer.
        createFilters = false
        filterPrice(false)
        vmBuscador.dataModel.clear()
        vmBuscador.createUrl()
    }

    fun createUrlCondition(){
        filterPrice()
        // dataModel is emptied before each createUrl call, here and in the other two rebuild
        // paths.
        vmBuscador.dataModel.clear()
        vmBuscador.createUrl()
    }

    fun aplicarFiltros(){
        // Writes every filter field under the keys requireIntentData reads, plus the cached
        // counts, the loaded products and the paging values.
        val intent = Intent()
        intent.putExtra("gridColumn", gridColumn)
        intent.putExtra("numFiltros", numFiltros)
        intent.putExtra("numResultados", numResultados)
        // The cast requires dataModel's runtime type to implement Serializable; otherwise it
        // throws ClassCastException.
        intent.putExtra("result", vmBuscador.dataModel as Serializable)
        intent.putExtra("idOrder", vmBuscador.idOrder)
        intent.putExtra("idCategory", vmBuscador.idCategory)
        intent.putExtra("nameCategoria", vmBuscador.nameCategoria)
        intent.putExtra("marca", vmBuscador.marca)
        intent.putExtra("discount", vmBuscador.discount)
        intent.putExtra("categorias", vmBuscador.categorias)
        intent.putExtra("marcas", vmBuscador.marcas)
        intent.putExtra("descuentos", vmBuscador.descuentos)
        intent.putExtra("minimo", vmBuscador.minimo)
        intent.putExtra("maximo", vmBuscador.maximo)
        intent.putExtra("numReview", vmBuscador.numReview)
        intent.putExtra("minPrice", vmBuscador.minPrice)
        intent.putExtra("maxPrice", vmBuscador.maxPrice)
        intent.putExtra("viewComing", vmBuscador.viewComing)
        intent.putExtra("idComingView", vmBuscador.idComingView)
        intent.putExtra("urlAnteater", vmBuscador.urlAnteater)
        intent.putExtra("urlCategoria", vmBuscador.urlCategoria)
        intent.putExtra("urlTienda", vmBuscador.urlTienda)
        intent.putExtra("urlReviews", vmBuscador.urlReviews)
        intent.putExtra("urlDiscount", vmBuscador.urlDiscount)
        intent.putExtra("urlShipping", vmBuscador.urlShipping)
        intent.putExtra("urlExpress", vmBuscador.urlExpress)
        intent.putExtra("urlOrder", vmBuscador.urlOrder)
        intent.putExtra("showFiltroReviews", vmBuscador.showFiltroReviews)
        intent.putExtra("showFiltroDiscount", vmBuscador.showFiltroDiscount)
        intent.putExtra("showFiltroFulfillment", vmBuscador.showFiltroFulfillment)
        intent.putExtra("currentPage", vmBuscador.currentPage)
        intent.putExtra("totalPage", vmBuscador.totalPage)
        intent.putExtra("paginStart", vmBuscador.paginStart)
        setResult(RESULT_OK, intent)
        finish()
    }
}
