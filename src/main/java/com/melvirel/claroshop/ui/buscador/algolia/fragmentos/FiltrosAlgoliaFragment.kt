/*
 * Filter screen for search results that reads and writes filter state held in a view model shared
 * across the activity. onViewCreated first attaches observers, then copies saved state into the
 * controls, reveals optional sections, and only then attaches most listeners. Because of that
 * order, restoring switch values does not send actions back to the view model. Category, brand and
 * discount lists are picked on a separate checkbox screen, and observers redraw their summary
 * labels when those lists change. Every change ends with setNumFiltros so the count of active
 * filters stays current.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.FragmentFiltrosAlgoliaBinding
import com.melvirel.claroshop.ui.buscador.algolia.viewModels.BuscadorResultadosAlgoliaViewModel
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt_ superclass performs the dependency injection; this class only adds the screen logic.
 */
@AndroidEntryPoint(Fragment::class)
class FiltrosAlgoliaFragment : Hilt_FiltrosAlgoliaFragment() {

    /**
     * Inflated once per fragment instance on first access, without a parent container;
     * onCreateView returns this same root each time.
     */
    private val binding by lazy { FragmentFiltrosAlgoliaBinding.inflate(layoutInflater) }

    /**
     * Scoped to the activity, so the checkbox screen and the results screen read and change the
     * same filter state as this screen.
     */
    private val vmBuscador : BuscadorResultadosAlgoliaViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers come first so labels reflect current lists; listeners come last so setting
        // isChecked during restore fires no callbacks.
        initObservers()
        initStateFilters()
        validateFilters()
        initListeners()
    }

    fun initObservers(){
        // A false value hides the whole discount section, a true value shows it.
        vmBuscador.visibleDescuento.observe(viewLifecycleOwner, {
            binding.lyDescuento.isGone = !it
        })
        // The label is built from categoriasSelected rather than the emitted value; joinToString
        // uses ", ", so ["A","B"] shows as "A, B", and an empty list hides the label.
        vmBuscador.mutableCategorias.observe(viewLifecycleOwner){
            if(vmBuscador.categoriasSelected.isNotEmpty()){
                binding.txtCategoria.visibility = View.VISIBLE
                binding.txtCategoria.text = vmBuscador.categoriasSelected.joinToString()
            }else{
                clearViewCategoria()
            }

            vmBuscador.setNumFiltros()
        }
        vmBuscador.mutableMarcas.observe(viewLifecycleOwner){
            if(vmBuscador.marcasSelected.isNotEmpty()){
                binding.txtMarca.visibility = View.VISIBLE
                binding.txtMarca.text = vmBuscador.marcasSelected.joinToString()
            }else{
                clearViewMarca()
            }
            vmBuscador.setNumFiltros()
        }
        vmBuscador.mutableDescuentos.observe(viewLifecycleOwner){
            if(vmBuscador.descuentosSelected.isNotEmpty()){
                binding.txtDescuento.visibility = View.VISIBLE
                binding.txtDescuento.text = vmBuscador.descuentosSelected.joinToString()
            }else{
                clearViewDescuento()
            }
            vmBuscador.setNumFiltros()
        }
    }

    fun initStateFilters() {
        initStateSort()
        // Express is only switched on here. Its listener is attached after this line, so restoring
        // the value does not write back to switchExpress.
        if(vmBuscador.onSwitchExpress){
            binding.switchExpress.isChecked = true
        }
        //Express
        binding.switchExpress.setOnCheckedChangeListener { button, isChecked ->
            vmBuscador.switchExpress.value = isChecked
            vmBuscador.setNumFiltros()
        }
        //Rating
        binding.switchRating.isChecked = vmBuscador.activeReviews
        //Envío
        binding.switchEnvio.isChecked = vmBuscador.activeEnvio
        //Rango manual
        binding.edMinimo.hint = "Min "+Utils.numberFormat(vmBuscador.filterMinPrice)
        // Hints show the view model's price bounds through Utils.numberFormat.
        binding.edMaximo.hint = "Max "+Utils.numberFormat(vmBuscador.filterMaxPrice)
        // -1 marks an unset bound; the fields are filled only when both bounds are set.
        if ((vmBuscador.minPrice != -1) && (vmBuscador.maxPrice != -1)) {
            binding.edMinimo.setText(vmBuscador.minPrice.toString())
            binding.edMaximo.setText(vmBuscador.maxPrice.toString())
        }

    }

    /**
     * Relevance is reset to the unselected look, then the chip matching sort is highlighted: 0
     * relevance, 1 lowest price, 2 highest price. Any other value leaves every chip unselected.
     */
    fun initStateSort() {
        //Relevancia
        binding.tvRelevancia.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro_stroke)
        binding.tvRelevancia.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        when(vmBuscador.sort){
            0 -> {
                //Relevancia
                binding.tvRelevancia.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro)
                binding.tvRelevancia.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            1 -> {
                //Menor precio
                binding.tvMenor.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro)
                binding.tvMenor.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            2 -> {
                //Mayor precio
                binding.tvMayor.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro)
                binding.tvMayor.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    /**
     * These sections are only ever shown here, never hidden. visibleExpress is read once, and ==
     * true treats a null value as hidden.
     */
    fun validateFilters() {
        //Rating
        if(vmBuscador.visibleReviews){
            binding.lyRating.visibility = View.VISIBLE
        }
        //Envío
        if(vmBuscador.visibleEvio){
            binding.cEnvio.visibility = View.VISIBLE
        }
        //Express
        if(vmBuscador.visibleExpress.value == true){
            binding.cExpress.visibility = View.VISIBLE
        }
    }

    fun initListeners() {
        binding.imgBack.setOnClickListener {
            // Going back here leaves the typed price range unapplied; only btnFiltros applies it.
            requireActivity().onBackPressed()
        }
        binding.btnFiltros.setOnClickListener {
            validatePrice()
        }
        binding.tvRelevancia.setOnClickListener { ordenar(it) }
        binding.tvMenor.setOnClickListener { ordenar(it) }
        binding.tvMayor.setOnClickListener { ordenar(it) }
        binding.limpiarFiltros.setOnClickListener {
            limpiarFiltros()
        }
        binding.switchRating.setOnCheckedChangeListener { button, isChecked ->
            vmBuscador.actionFiltroReviews(isChecked)
            vmBuscador.setNumFiltros()
        }
        binding.switchEnvio.setOnCheckedChangeListener { button, isChecked ->
            vmBuscador.actionFiltroEnvio(isChecked)
            vmBuscador.setNumFiltros()
        }
        binding.linearCategoria.setOnClickListener {
            // Opens the shared checkbox screen with a title and a type code: 1 category, 2 brand,
            // 3 discount.
            findNavController().navigate(FiltrosAlgoliaFragmentDirections.actionFiltrosAlgoliaFragmentToFiltrosCheckBoxAlgoliaFragment(
                "Por categoria", 1))
        }
        binding.linearMarca.setOnClickListener {
            findNavController().navigate(FiltrosAlgoliaFragmentDirections.actionFiltrosAlgoliaFragmentToFiltrosCheckBoxAlgoliaFragment(
                "Por marca", 2))
        }
        binding.linearDescuento.setOnClickListener {
            findNavController().navigate(FiltrosAlgoliaFragmentDirections.actionFiltrosAlgoliaFragmentToFiltrosCheckBoxAlgoliaFragment(
                "Por descuento", 3))
        }
    }

    /**
     * Sets sort to 0 and resets all three chips, then overrides both for the clicked view.
     * Relevance keeps the 0, tv_menor becomes 1 and tv_mayor becomes 2. actionSortBy runs after
     * sort is final.
     */
    fun ordenar(view : View){
        vmBuscador.sort = 0
        binding.tvRelevancia.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro_stroke)
        binding.tvRelevancia.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        binding.tvMayor.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro_stroke)
        binding.tvMayor.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        binding.tvMenor.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro_stroke)
        binding.tvMenor.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))

        when(view.id){
            R.id.tv_mayor -> {
                vmBuscador.sort = 2
                binding.tvMayor.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro)
                binding.tvMayor.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            R.id.tv_menor -> {
                vmBuscador.sort = 1
                binding.tvMenor.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro)
                binding.tvMenor.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            R.id.tv_relevancia -> {
                binding.tvRelevancia.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_filtro)
                binding.tvRelevancia.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
        vmBuscador.actionSortBy()
    }

    fun limpiarFiltros(){
        if(vmBuscador.sort != 0){
            // performClick goes through ordenar, which sets sort to 0, restyles the chips and
            // calls actionSortBy.
            binding.tvRelevancia.performClick()
        }
        // Setting isChecked to false fires the switch listeners, which clear the view model's
        // filters. The guards skip switches that are already off, so no redundant actions run.
        if(binding.switchRating.isChecked){
            binding.switchRating.isChecked = false
        }
        if(binding.switchEnvio.isChecked){
            binding.switchEnvio.isChecked = false
        }
        if(binding.switchExpress.isChecked){
            binding.switchExpress.isChecked = false
        }
        // Uses the same both-bounds-set rule as initStateFilters; hints go back to the initial
        // prices and the range is cleared.
        if((vmBuscador.minPrice != -1) && (vmBuscador.maxPrice != -1)){
            binding.edMinimo.hint = Utils.numberFormat(vmBuscador.initialMinPrice)
            binding.edMaximo.hint = Utils.numberFormat(vmBuscador.initialMaxPrice)
            binding.edMinimo.setText("")
            binding.edMaximo.setText("")
            vmBuscador.actionFiltroRange(clear = true)
        }
        // Each list's label is hidden before its selection is cleared in the view model; empty
        // lists are skipped.
        if(vmBuscador.categoriasSelected.isNotEmpty()){
            clearViewCategoria()
            vmBuscador.clearCategorias()
        }
        if(vmBuscador.marcasSelected.isNotEmpty()){
            clearViewMarca()
            vmBuscador.clearMarcas()
        }
        if(vmBuscador.descuentosSelected.isNotEmpty()){
            clearViewDescuento()
            vmBuscador.clearDecuentos()
        }

        // Recounted once after all resets, in addition to the recounts done by the switch
        // listeners.
        vmBuscador.setNumFiltros()
    }

    fun clearViewCategoria(){
        binding.txtCategoria.visibility = View.GONE
        binding.txtCategoria.text = ""
    }

    fun clearViewMarca(){
        binding.txtMarca.visibility = View.GONE
        binding.txtMarca.text = ""
    }

    fun clearViewDescuento(){
        binding.txtDescuento.visibility = View.GONE
        binding.txtDescuento.text = ""
    }

    /**
     * A range is applied only when both fields have text; if either is blank the range is cleared.
     * For example, entering only a minimum of 100 discards it. toInt throws NumberFormatException
     * for text that is not a valid Int. The view model is then recounted and the screen closes.
     */
    fun validatePrice() {
        val minimo = binding.edMinimo.text.toString().trim()
        val maximo = binding.edMaximo.text.toString().trim()
        if((minimo != "") &&(maximo != "")){
            vmBuscador.actionFiltroRange(minimo.toInt(), maximo.toInt())
        }else{
            vmBuscador.actionFiltroRange(clear = true)
        }
        vmBuscador.setNumFiltros()
        requireActivity().onBackPressed()
    }
}
