/*
 * Shows a list of stores in one of two modes fixed at construction: simple mode binds
 * SimpleTiendaModel rows, and the full mode binds LocalizadorTiendaModel rows. Both holders
 * inflate the same widget layout, and simple mode hides the radio, pickup button and tools row.
 * Taps are reported to InterfaceItems.itemClick as an action string plus a JSONObject holding the
 * position, the id and the model itself. The host replaces the whole list through the setter for
 * the active mode, and each setter redraws every row.
 */
package com.melvirel.claroshop.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetLocalizadorTiendaBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.LocalizadorTiendaModel
import com.melvirel.claroshop.models.SimpleTiendaModel
import com.melvirel.claroshop.router.Router
import org.json.JSONObject

/**
 * simpleTienda decides both the holder class and which list getItemCount reads, so only the setter
 * matching this flag has any visible effect.
 */
class LocalizadorTiendasAdapter(
    private val context: Context,
    private val listener: InterfaceItems,
    private val simpleTienda: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the full mode; it is replaced only by dataChange.
     */
    private var models = listOf<LocalizadorTiendaModel>()
    /**
     * Backing list for simple mode; it is replaced only by dataChangeSimpleTienda.
     */
    private var modelsSimple = listOf<SimpleTiendaModel>()

    /**
     * These values are compared against LocalizadorTiendaModel.viwType to choose how a full-mode
     * row behaves.
     */
    companion object {
        const val WIDGET_TIENDA = 1
        const val WIDGET_CLICK_RECOGE = 2
    }

    /**
     * viewType is ignored because every row in one adapter uses the same holder, chosen by
     * simpleTienda alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = WidgetLocalizadorTiendaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if(simpleTienda){
            return SimpleTiendaHolder(view)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(position)
        }
        if (holder is SimpleTiendaHolder) {
            holder.bind(position)
        }
    }

    /**
     * In simple mode models is never counted, so calling dataChange there shows nothing.
     */
    override fun getItemCount(): Int {
        return if(simpleTienda){
            modelsSimple.size
        }else {
            models.size
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each row's click payload is rebuilt from
     * the new list.
     */
    fun dataChange(list: List<LocalizadorTiendaModel>) {
        models = list
        notifyDataSetChanged()
    }

    fun dataChangeSimpleTienda(list: List<SimpleTiendaModel>) {
        modelsSimple = list
        notifyDataSetChanged()
    }

    inner class SimpleTiendaHolder(private val itemBinding: WidgetLocalizadorTiendaBinding): RecyclerView.ViewHolder(itemBinding.root){
        fun bind(position: Int) {
            val oItem = modelsSimple[position]

            // lada and telefono are joined with no separator.
            val sTel = "Telefono ${oItem.lada}${oItem.telefono}"

            itemBinding.title.text = oItem.nombre
            itemBinding.dir.text = oItem.direccion
            itemBinding.horario.text = oItem.horario
            itemBinding.telefono.text = sTel

            // The payload is built once per bind and captured by the click listener, so the
            // listener reports the position and item this view was last bound to.
            val oData = JSONObject()
            oData.put("position", position)
            oData.put("id", oItem.id)
            oData.put("tienda", oItem)
            // The full-mode controls are hidden, so a simple row shows only text, and the whole
            // card reports "tiendaSelected".
            itemBinding.recoger.visibility = View.GONE
            itemBinding.radio.visibility = View.GONE
            itemBinding.lyTools.visibility = View.GONE

            itemBinding.cardView.setOnClickListener {
                listener.itemClick("tiendaSelected", oData)
            }
        }
    }

    /**
     * This does nothing in simple mode, where the radio and pickup button stay hidden.
     */
    private fun setActive(itemBinding: WidgetLocalizadorTiendaBinding) {
        if(!simpleTienda) {
            itemBinding.radio.isChecked = true
            itemBinding.cardView.cardElevation = 15f
            itemBinding.recoger.visibility = View.VISIBLE
        }
    }

    private fun setNoActive(itemBinding: WidgetLocalizadorTiendaBinding) {
        if(!simpleTienda){
            itemBinding.radioGroup.clearCheck()
            itemBinding.cardView.cardElevation = 5f
            itemBinding.recoger.visibility = View.GONE
        }
    }

    inner class ViewHolder(private val itemBinding: WidgetLocalizadorTiendaBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            // The address string is built from street, number, suburb, state and zipCode, in that
            // order.
            val oItem = models[position]

            val sDir = "${oItem.street} ${oItem.number} ${oItem.suburb} ${oItem.state} ${oItem.suburb}, CP ${oItem.zipCode}"
            val sHorario = "Horario ${oItem.schedule}"
            val sTel = "Telefono ${oItem.ladaPhone}${oItem.numberPhone}"

            itemBinding.title.text = oItem.name
            itemBinding.dir.text = sDir
            itemBinding.horario.text = sHorario
            itemBinding.telefono.text = sTel

            val oData = JSONObject()
            oData.put("position", position)
            oData.put("id", oItem.id)
            oData.put("tienda", oItem)
            // The pickup button is hidden on every bind, and only setActive shows it again, so a
            // recycled view from an active row does not keep the button.
            itemBinding.recoger.visibility = View.GONE

            when(oItem.viwType ){
                WIDGET_TIENDA -> {
                    itemBinding.radio.visibility = View.GONE
                    // The click handler is cleared so that a view reused from a
                    // WIDGET_CLICK_RECOGE row stops reporting "activate".
                    itemBinding.cardView.setOnClickListener(null)
                    itemBinding.lyTools.visibility = View.VISIBLE
                }
                // Both the radio and the card report "activate". The adapter never changes
                // isActive itself, so the checked row changes only after the host supplies new
                // data.
                WIDGET_CLICK_RECOGE -> {
                    itemBinding.radio.visibility = View.VISIBLE
                    itemBinding.lyTools.visibility = View.VISIBLE
                    if (oItem.isActive) {
                        setActive(itemBinding)
                    } else {
                        setNoActive(itemBinding)
                    }
                    itemBinding.radio.setOnClickListener {
                        listener.itemClick("activate", oData)
                    }
                    itemBinding.cardView.setOnClickListener {
                        listener.itemClick("activate", oData)
                    }
                }else -> {
                    itemBinding.radio.visibility = View.GONE
                }
            }


            // The listener is attached for every row, but it can only be tapped when setActive has
            // made the button visible.
            itemBinding.recoger.setOnClickListener {
                listener.itemClick("recogerTienda", oData)
            }

            itemBinding.btnLlegar.setOnClickListener {
                Router.goToGoogleMaps(context, oItem.latitude, oItem.longitude)
            }

            // The dialed number uses the same lada+number concatenation as the displayed text,
            // without the "Telefono" prefix.
            itemBinding.btnLlamar.setOnClickListener {
                Router.goToActionDial(context, "${oItem.ladaPhone}${oItem.numberPhone}")
            }
        }
    }
}
