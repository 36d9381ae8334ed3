/*
 * Shows a list of address models in a RecyclerView, giving each row one of three layouts based on
 * the model's widget string. dataChange swaps in a new list and redraws every row. getItemViewType
 * turns the widget string into a type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder dispatches on the holder's class. Address rows build a JSONObject payload and
 * pass it, with an action name, to the InterfaceItems listener on each tap. The add row sends an
 * empty object, and box-style rows also switch between an active and an inactive look.
 */
package com.melvirel.claroshop.ui.miCuenta.direcciones.adapters

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetDireccionAddBtnBinding
import com.melvirel.claroshop.databinding.WidgetDireccionBinding
import com.melvirel.claroshop.databinding.WidgetDireccionCajaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DireccionesModel
import org.json.JSONObject

class DireccionesAdapter(
    private val context: Context,
    private val listener: InterfaceItems

) :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until dataChange runs; holders read this list by position
     * each time they bind.
     */
    private var models = emptyList<DireccionesModel>()

    companion object {
        // Returned by getItemViewType and tested in onCreateViewHolder, where any type other than
        // 0 or 2 inflates the add-button layout.
        val TYPE_DIRECCION = 0
        val TYPE_ADD = 1
        val TYPE_DIRECCION_CAJA = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_DIRECCION_CAJA) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = WidgetDireccionCajaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DireccionCajaHolder(binding)
        }
        else if (viewType == TYPE_DIRECCION) {
            val binding = WidgetDireccionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DireccionHolder(binding)
        }else {
            val binding = WidgetDireccionAddBtnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DireccionAddHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder class rather than view type, since each holder kind has its own
        // bind.
        when (holder) {
            is DireccionHolder -> holder.bind(position)
            is DireccionCajaHolder -> holder.bind(position)
            is DireccionAddHolder -> holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        // Maps "direccionCaja" to 2 and "direccion" to 0; any other string, such as "add", falls
        // to TYPE_ADD.
        val type = models[position].widget
        return when (type){
            "direccionCaja" ->  TYPE_DIRECCION_CAJA
            "direccion" ->  TYPE_DIRECCION
            else ->  TYPE_ADD
        }
    }

    fun dataChange(list: List<DireccionesModel>) {
        // Stores the given list reference itself, then notifyDataSetChanged rebinds every visible
        // row.
        models = list
        notifyDataSetChanged()
    }

    inner class DireccionHolder(private val itemBinding: WidgetDireccionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val model = models[position]
            val id = model.id
            val nombre = model.nombre
            val ciudad = model.ciudad
            val colonia = model.colonia
            val calle = model.calle
            val codigoPostal = model.codigoPostal
            val numeroExterior = model.numeroExterior
            val estado = model.estado
            val telefono = model.telefono
            val accesibilidad = model.accesibilidad
            // Builds a four-line address; e.g. calle "Reforma", numeroExterior "10", colonia
            // "Centro", codigoPostal "06000", ciudad "Puebla", estado "Puebla" gives "Reforma 10,
            // \nCentro, \nC.P. 06000, \nPuebla, Puebla. ".
            val dir = String.format("%s %s, \n%s, \nC.P. %s, \n%s, %s. ", calle, numeroExterior, colonia, codigoPostal, ciudad, estado)

            val ss = SpannableString("Establecer como predeterminada")
            // The phrase is 30 characters long, so the span 0 to 30 underlines all of it.
            ss.setSpan(UnderlineSpan(), 0, 30, 0)
            itemBinding.txtPredeterminada.text = ss
            itemBinding.tvName.text = nombre
            itemBinding.txtTelefono.text = "Celular: $telefono"

            // Sets both icons in each branch because a recycled view may still show the previous
            // row's icon; "1" shows isFvorite, any other value shows noFvorite.
            if (accesibilidad == "1") {
                itemBinding.isFvorite.visibility = View.VISIBLE
                itemBinding.noFvorite.visibility = View.GONE

            } else {
                itemBinding.noFvorite.visibility = View.VISIBLE
                itemBinding.isFvorite.visibility = View.GONE
            }
            itemBinding.txtDir.text = dir

            // The listener receives this payload: the address id, the row position at bind time,
            // the name and the postal code.
            val obj = JSONObject()
            obj.put("idDir", id)
            obj.put("position", position)
            obj.put("nombre", nombre)
            obj.put("cp", codigoPostal)

            // Shared by the edit and delete buttons; the clicked view's id picks the action
            val clickListener = View.OnClickListener { view ->
                if (view.id == R.id.btn_editar) {
                    listener.itemClick("editDir", obj)
                }
                if (view.id == R.id.btn_eliminar) {
                    listener.itemClick("eliminar", obj)
                }
            }
            // Listeners are set again on every bind so they capture this row's payload rather than
            // one left over from a recycled row.
            itemBinding.btnEditar.setOnClickListener(clickListener)
            itemBinding.btnEliminar.setOnClickListener(clickListener)
            // Tapping the underlined text sends the "predeterminada" action.
            itemBinding.txtPredeterminada.setOnClickListener {
                listener.itemClick("predeterminada", obj)
            }
            // Tapping anywhere on the card sends "activate".
            itemBinding.cardView.setOnClickListener {
                listener.itemClick("activate", obj)
            }


        }


    }

    inner class DireccionCajaHolder(private val itemBinding: WidgetDireccionCajaBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val model = models[position]
            val id = model.id
            val nombre = model.nombre
            val ciudad = model.ciudad
            val colonia = model.colonia
            val calle = model.calle
            val codigoPostal = model.codigoPostal
            val numeroExterior = model.numeroExterior
            val estado = model.estado
            val telefono = model.telefono
            val accesibilidad = model.accesibilidad
            val dir = String.format("%s %s, \n%s, \nC.P. %s, \n%s, %s. ", calle, numeroExterior, colonia, codigoPostal, ciudad, estado)

            val ss = SpannableString("Establecer como predeterminada")
            ss.setSpan(UnderlineSpan(), 0, 30, 0)
            itemBinding.txtPredeterminada.text = ss
            itemBinding.radio.text = nombre
            itemBinding.txtTelefono.text = "Celular: $telefono"

            // Runs on every bind so a recycled box row never keeps another row's selected look.
            if(model.activate){
                setActive(itemBinding)
            }
            else{
                setNoActive(itemBinding)
            }

            if (accesibilidad == "1") {
                itemBinding.isFvorite.visibility = View.VISIBLE
                itemBinding.noFvorite.visibility = View.GONE

            } else {
                itemBinding.noFvorite.visibility = View.VISIBLE
                itemBinding.isFvorite.visibility = View.GONE
            }
            itemBinding.txtDir.text = dir

            val obj = JSONObject()
            obj.put("idDir", id)
            obj.put("position", position)
            obj.put("nombre", nombre)
            obj.put("cp", codigoPostal)

            // Shared by the edit and delete buttons; the clicked view's id picks the action
            val clickListener = View.OnClickListener { view ->
                if (view.id == R.id.btn_editar) {
                    listener.itemClick("editDir", obj)
                }
                if (view.id == R.id.btn_eliminar) {
                    listener.itemClick("eliminar", obj)
                }
            }
            itemBinding.btnEditar.setOnClickListener(clickListener)
            itemBinding.btnEliminar.setOnClickListener(clickListener)
            itemBinding.txtPredeterminada.setOnClickListener {
                listener.itemClick("predeterminada", obj)
            }
            itemBinding.cardView.setOnClickListener {
                listener.itemClick("activate", obj)
            }
            // The radio button sends the same "activate" action as the card, so either tap selects
            // the row.
            itemBinding.radio.setOnClickListener{
                listener.itemClick("activate", obj)
            }

            // Only box rows have a send button; it sends the "send" action.
            itemBinding.btnEnviar.setOnClickListener {
                listener.itemClick("send", obj)
            }


        }
    }

    /**
     * Active look: checks the radio, raises the card to elevation 15 and shows the actions layout.
     */
    private fun setActive(itemBinding: WidgetDireccionCajaBinding){
        itemBinding.radio.isChecked = true
        itemBinding.cardView.cardElevation = 15f
        itemBinding.layoutActions.visibility = View.VISIBLE

    }
    private fun setNoActive(itemBinding: WidgetDireccionCajaBinding){
        // Clears the whole radio group, not the single button, and lowers the card to elevation 5
        // with the actions layout hidden.
        itemBinding.radioGroup.clearCheck()
        itemBinding.cardView.cardElevation = 5f
        itemBinding.layoutActions.visibility = View.GONE
    }

    inner class DireccionAddHolder(private val itemBinding: WidgetDireccionAddBtnBinding):
        RecyclerView.ViewHolder(itemBinding.root){
            /**
             * position is unused; the add row has no address, so it sends "addDir" with an empty
             * JSONObject.
             */
            fun bind(position: Int){
                itemBinding.cardView.setOnClickListener {
                    listener.itemClick("addDir", JSONObject())
                }

            }

    }



}
