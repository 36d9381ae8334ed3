/*
 * Shows a list of address rows in which each DireccionesModel's widget string picks one of three
 * layouts: a header, an address card or an add-address button. getItemViewType turns that string
 * into a type code, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands
 * the row to its holder. Taps come back through InterfaceItems.itemClick as a tag plus a
 * JSONObject. All holders read the shared models list by position.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.melvirel.claroshop.databinding.WidgetMrDireccionAddBinding
import com.melvirel.claroshop.databinding.WidgetMrDireccionHeaderBinding
import com.melvirel.claroshop.databinding.WidgetMrDireccionItemBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.DireccionesModel
import com.melvirel.claroshop.models.MesaRegalosDireccion
import org.json.JSONObject

class MesaRegalosDireccionesAdapter(private val context: Context, private val listener: InterfaceItems):
    RecyclerView.Adapter<ViewHolder>() {

        /**
         * Starts empty, so no rows show until dataChange is called.
         */
        private var models = listOf<DireccionesModel>()
        /**
         * getItemViewType and onCreateViewHolder both use these codes, so they must stay in step.
         */
        companion object{
            val TYPE_HEADER = 1
            val TYPE_DIRECCION = 0
            val TYPE_DIRECCION_ADD = 2

        }

    inner class  HeaderHolder(private val itemBinding: WidgetMrDireccionHeaderBinding): ViewHolder(itemBinding.root) {
        /**
         * Binds nothing, so the header shows only what its layout holds.
         */
        fun bind(position: Int) {

        }
    }

    inner class DireccionHolder(private val itemBinding: WidgetMrDireccionItemBinding): ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val item = models[position]
            val id = item.id
            val nombre = item.nombre
            val ciudad = item.ciudad
            val colonia = item.colonia
            val calle = item.calle
            val cp = item.codigoPostal
            val estado = item.estado
            val exterior = item.numeroExterior
            val interior = item.numeroInterior
            val referencias = item.referencias
            val entreCalles = item.entreCalles
            val telefono = item.telefono

            // The label omits the interior number, name, references and cross streets, but the
            // click payload still carries them.
            itemBinding.dir.text = "$calle $exterior, \n${colonia}, \nC.P. ${cp}, \n$ciudad, $estado. \nTel: $telefono"

            val direccion = MesaRegalosDireccion(
                address_id = id,
                name = nombre,
                street = calle,
                number = exterior,
                internal_number = interior,
                suburb = colonia,
                zip_code = cp,
                state = estado,
                city = ciudad,
                references = referencias,
                between_streets = entreCalles,
                phone = telefono
            )
            // The address is put under the key "address" and sent with the "dir" tag when the card
            // is tapped.
            val json = JSONObject()
            json.put("address", direccion)

            itemBinding.cardView.setOnClickListener{
                listener.itemClick("dir", json)

            }
        }
    }

    inner class AddDirHolder(private val itemBinding: WidgetMrDireccionAddBinding): ViewHolder(itemBinding.root) {
        fun bind(position: Int) {

            itemBinding.btn.setOnClickListener{
                // The payload is empty, so the listener can tell this tap apart only by the "add"
                // tag.
                listener.itemClick("add", JSONObject())

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any code other than TYPE_DIRECCION or TYPE_DIRECCION_ADD falls through to the header
        // layout.
        return if(viewType ==TYPE_DIRECCION){
            DireccionHolder(WidgetMrDireccionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else if(viewType == TYPE_DIRECCION_ADD){
            AddDirHolder(WidgetMrDireccionAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        }else{
            HeaderHolder(WidgetMrDireccionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {

        val item = models[position]
        val widget = item.widget

        // The match is exact: "direccion" gives 0, "direccion_add" gives 2, and any other value
        // gives a header (1).
        return if(widget == "direccion"){
            TYPE_DIRECCION
        }else if(widget == "direccion_add"){
            TYPE_DIRECCION_ADD
        }else{
            TYPE_HEADER
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bind(position)
            is DireccionHolder -> holder.bind(position)
            is AddDirHolder -> holder.bind(position)

        }
    }


  override fun getItemCount(): Int {
    return models.size
    }

    fun dataChange(list: List<DireccionesModel>) {
        this.models = list
        // Every row is redrawn, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
