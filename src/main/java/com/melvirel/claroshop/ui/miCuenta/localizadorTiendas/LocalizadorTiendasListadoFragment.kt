/*
 * Shows the store list held by the activity-scoped view model in a RecyclerView and narrows it as
 * the user searches. The adapter is built first, then the search button and text watcher are
 * wired, since both push lists into that adapter. Each text change re-filters the list, and
 * clearing the field restores the full list and hides the keyboard.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvirel.claroshop.adapters.LocalizadorTiendasAdapter
import com.melvirel.claroshop.databinding.FragmentLocalizadorTiendasListadoBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.LocalizadorTiendaModel
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.viewModels.LocalizadorTiendasViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(Fragment::class)
class LocalizadorTiendasListadoFragment : Hilt_LocalizadorTiendasListadoFragment(), InterfaceItems {

    private lateinit var binding: FragmentLocalizadorTiendasListadoBinding
    /**
     * Scoped to the activity, so modelData is read from the view model instance shared with the
     * activity.
     */
    private val vm: LocalizadorTiendasViewModel by activityViewModels()
    private lateinit var localizadorTiendasAdapter: LocalizadorTiendasAdapter
    var modelDataFilter : ArrayList<LocalizadorTiendaModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocalizadorTiendasListadoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before init, which calls dataChange on the lateinit adapter and would throw if
        // the adapter were not yet assigned.
        initRecycler()
        init()
    }

    fun initRecycler(){
        localizadorTiendasAdapter = LocalizadorTiendasAdapter(requireContext(),this)
        binding.recyclerView.adapter = localizadorTiendasAdapter
    }

    fun init(){
        binding.btnBuscar.setOnClickListener {
            buscar()
        }

        Utils.afterTextChanged(binding.edBuscador) {
            if(it == ""){
                localizadorTiendasAdapter.dataChange(vm.modelData)
                Utils.hideKeyBoard(requireContext(),binding.root)
            }else {
                // Unlike buscar, this path lowercases without trimming, so " 12" is not
                // digits-only and is matched by name.
                buscarCondition(it.lowercase())
            }
        }

        localizadorTiendasAdapter.dataChange(vm.modelData);

    }

    fun buscar() {
        // Trimming here sends "06600 " to the postal-code filter rather than the name filter.
        val value = binding.edBuscador.text.toString().trim().lowercase();
        buscarCondition(value)
        Utils.hideKeyBoard(requireContext(),binding.root)
    }

    fun buscarCondition(word: String){
        if(word != ""){
            // Digits-only queries are matched against the postal code, anything else against the name
            if(TextUtils.isDigitsOnly(word)) {
                // Wrapping the result in a new ArrayList gives the adapter a separate list object
                // from the one the filter returned.
                modelDataFilter = ArrayList(vm.filterByCP(vm.modelData, word))
            }else{
                modelDataFilter = ArrayList(vm.filterByName(vm.modelData, word))
            }
            localizadorTiendasAdapter.dataChange(modelDataFilter)
        } else {
            localizadorTiendasAdapter.dataChange(vm.modelData);
        }
    }

    /**
     * Item clicks from the adapter are ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
    }

}
