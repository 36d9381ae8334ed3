/*
 * Lists the user's saved addresses in a bottom sheet for choosing a postal code. setDirecciones
 * turns each JSON address in array into a DireccionesModel row tagged type 1 and appends one type
 * 2 row. It hands that list, idDireccionPredeterminada and the callback to
 * DireccionesBarraCPAdapter. The enter-postal-code button reports "addCp" with an empty JSONObject
 * through the same callback. The sheet dismisses itself on pause.
 */
package com.melvirel.claroshop.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.DireccionesBarraCPAdapter
import com.melvirel.claroshop.databinding.BottomSheetCpBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.models.DireccionesModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONArray
import org.json.JSONObject

class BottomSheetCP(
    val interfaceBottomSheetDialog: InterfaceBottomSheetDialog,
    val array: JSONArray,
    val idDireccionPredeterminada: String
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetCpBinding.inflate(LayoutInflater.from(requireContext()))

        binding.btnIntroducirCp.setOnClickListener {
            interfaceBottomSheetDialog.viewClick("addCp", JSONObject())
        }

        setDirecciones(binding.recyclerView)

        return binding.root
    }

    private fun setDirecciones(recyclerView: RecyclerView) {
        val list = JSONArray()
        // getString throws JSONException when any of these keys is missing, so every entry must
        // carry all sixteen fields.
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            val pos = JSONObject()

            val id = item.getString("id")
            val nombre = item.getString("nombre")
            val pais = item.getString("pais")
            val estado = item.getString("estado")
            val ciudad = item.getString("ciudad")
            val colonia = item.getString("colonia")
            var calle = item.getString("calle")
            val codigoPostal = item.getString("codigoPostal")
            val numeroExterior = item.getString("numeroExterior")
            val numeroInterior = item.getString("numeroInterior")
            val telefono = item.getString("telefono")
            val entreCalles = item.getString("entreCalles")
            val referencias = item.getString("referencias")
            val municipio = item.getString("municipio")
            val accesibilidad = item.getString("accesibilidad")
            val direccion = item.getString("direccion")

            // An empty street falls back to the full direccion text, so the row still has a street
            // value to show.
            if(calle == "")
                calle = direccion

            val model = DireccionesModel(id, nombre, pais, estado, ciudad, colonia, calle, codigoPostal, numeroExterior, numeroInterior, telefono, entreCalles, referencias, municipio, accesibilidad, direccion)

            // Each wrapper holds the type tag the adapter reads, next to the model.
            pos.put("type", 1)
            pos.put("model", model)
            list.put(pos)
        }

        // One trailing type 2 row follows the addresses. An array of two addresses yields three
        // rows, and an empty array yields only this row.
        val item2 = JSONObject()
        item2.put("type", 2)
        list.put(item2)

        recyclerView.adapter = DireccionesBarraCPAdapter(requireContext(), list, idDireccionPredeterminada, interfaceBottomSheetDialog)
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
