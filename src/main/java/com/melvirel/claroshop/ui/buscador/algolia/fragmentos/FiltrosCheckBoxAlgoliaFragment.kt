/*
 * Shows one checkbox facet list and writes the user's picks into the activity-scoped search view
 * model. args.typeFilter chooses the selected-values list and the shared adapter in setUpView. The
 * adapter reports row clicks through itemClick, and validateFilterClick toggles the value and
 * stores the list back into the view model. validateClean and validateFilterClick switch on the
 * same case numbers, so each number must mean the same group in all three methods.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.instantsearch.android.list.autoScrollToStart
import com.melvirel.claroshop.databinding.FragmentFiltrosCheckBoxAlgoliaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.ui.buscador.algolia.adapters.FacetListAlgoliaAdapter
import com.melvirel.claroshop.ui.buscador.algolia.viewHolders.FacetListViewHolderImpl
import com.melvirel.claroshop.ui.buscador.algolia.viewModels.BuscadorResultadosAlgoliaViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class FiltrosCheckBoxAlgoliaFragment : Hilt_FiltrosCheckBoxAlgoliaFragment(), InterfaceItems {
    private val args: FiltrosCheckBoxAlgoliaFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so its adapters and selected lists outlive this fragment and are
     * shared with the activity's other fragments.
     */
    private val vmBuscador: BuscadorResultadosAlgoliaViewModel by activityViewModels()
    private val binding by lazy { FragmentFiltrosCheckBoxAlgoliaBinding.inflate(layoutInflater) }
    /**
     * The working list of selected values. It starts out as the view model's own list object, so
     * appending to it changes that list too.
     */
    private var array = arrayListOf<String>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        initListeners()
    }

    fun setUpView() {
        binding.nameFilter.text = args.titleFiltro
        // This fallback adapter is kept only when typeFilter is not 1, 2 or 3. In that case array
        // stays empty and clicks never reach the view model.
        var facetList = FacetListAlgoliaAdapter(FacetListViewHolderImpl.Factory)

        when(args.typeFilter){
            1 -> {
                array = vmBuscador.categoriasSelected
                facetList = vmBuscador.facetListCategoriasAdapter
            }
            2 -> {
                array = vmBuscador.marcasSelected
                facetList = vmBuscador.facetListMarcasAdapter
            }
            3 -> {
                array = vmBuscador.descuentosSelected
                facetList = vmBuscador.facetListDescuentosAdapter
            }
        }

        facetList.setInterface(this)
        binding.recyclerView.apply {
            itemAnimator = null
            adapter = facetList
            layoutManager = LinearLayoutManager(requireContext())
            autoScrollToStart(facetList)
        }
    }

    fun initListeners(){
        binding.limpiar.setOnClickListener {
            validateClean()
        }
        binding.imgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.btnAplicar.setOnClickListener {
            // Apply only leaves the screen, because each click has already been written to the
            // view model.
            requireActivity().onBackPressed()
        }
    }

    fun validateClean() {
        when(args.typeFilter){
            1 ->  vmBuscador.clearCategorias()
            2 ->  vmBuscador.clearMarcas()
            3 ->  vmBuscador.clearDecuentos()
        }
    }

    fun validateFilterClick(
        json: JSONObject
    ) {
        // The facet's value field. getString throws JSONException if the key is missing.
        var updateQuery = json.getString("value")
        // Discount filter values carry a percent sign
        if(args.typeFilter == 3){
            updateQuery = updateQuery.plus("%")
        }
        // A value that is already selected is removed into a new list, and any other value is
        // appended in place. Example: with typeFilter 3 and value "20", the first click stores
        // "20%" and the second click removes it.
        if(array.contains(updateQuery)){
            array = array.filter { it != updateQuery }.toCollection(ArrayList())
        }else{
            array.add(updateQuery)
        }

        when(args.typeFilter){
            1 ->{
                // The list and its LiveData get the same object, so observers are told of the
                // change and the next setUpView starts from these picks.
                vmBuscador.categoriasSelected = array
                vmBuscador.mutableCategorias.value = array

            }
            2 ->{
                vmBuscador.marcasSelected = array
                vmBuscador.mutableMarcas.value = array
            }
            3 ->{
                vmBuscador.descuentosSelected = array
                vmBuscador.mutableDescuentos.value = array
            }
        }

    }
    override fun itemClick(action: String, json: JSONObject) {
        validateFilterClick(json)
    }


}
