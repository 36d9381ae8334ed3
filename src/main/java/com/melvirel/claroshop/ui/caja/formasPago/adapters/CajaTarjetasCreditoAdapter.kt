/*
 * Renders saved payment methods in a RecyclerView, choosing one of three row layouts from each
 * model's widget string. A caller pushes a list through dataChange. getItemViewType maps each
 * entry to a type, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands
 * the position to that holder's bind. Rows never change their own state: every tap goes to the
 * InterfaceItems listener as an action string plus a JSONObject, and the active look follows each
 * model's activate flag whenever rows are rebound.
 */
package com.melvirel.claroshop.ui.caja.formasPago.adapters

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetDireccionAddBtnBinding
import com.melvirel.claroshop.databinding.WidgetTarjetaCreditoBinding
import com.melvirel.claroshop.databinding.WidgetTarjetaCreditoCsBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.TarjetasCreditoModel
import com.melvirel.claroshop.utils.Utils
import org.json.JSONObject
import java.util.Locale

class CajaTarjetasCreditoAdapter(
    context: Context,
    listener: InterfaceItems
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the current rows and starts empty, so getItemCount is 0 until dataChange is called.
     */
    private var models = listOf<TarjetasCreditoModel>()
    private val listener: InterfaceItems
    private val context: Context

    init {
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType; any value other than TYPE_TARJETA or
        // TYPE_CREDITO_CS, including TYPE_ADD, falls through to the add-button binding.
        return if (viewType == TYPE_TARJETA) {
            val binding: WidgetTarjetaCreditoBinding = WidgetTarjetaCreditoBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false)
            TarjetaCreditHolder(binding)
        } else if (viewType == TYPE_CREDITO_CS) {
            val binding: WidgetTarjetaCreditoCsBinding = WidgetTarjetaCreditoCsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false)
            TarjetaCreditCSHolder(binding)
        } else {
            val binding: WidgetDireccionAddBtnBinding = WidgetDireccionAddBtnBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false)
            TarjetaCreditoAddHolder(binding)
        }
    }

    /**
     * Dispatches on the holder's concrete class; each bind reads models[position] itself, except
     * the add row, which ignores the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TarjetaCreditHolder) {
            holder.bind(position)
        } else if (holder is TarjetaCreditCSHolder) {
            holder.bind(position)
        } else if (holder is TarjetaCreditoAddHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Matches the widget string exactly and case-sensitively: "card" gives TYPE_TARJETA (0),
     * "credito_cs" gives TYPE_CREDITO_CS (2), and anything else, such as "Card", gives TYPE_ADD
     * (1).
     */
    override fun getItemViewType(position: Int): Int {
        val type = models[position].widget
        return if (type == "card") {
            TYPE_TARJETA
        } else if (type == "credito_cs") {
            TYPE_CREDITO_CS
        } else {
            TYPE_ADD
        }
    }

    /**
     * Keeps the caller's list by reference, not a copy, and redraws every row, since
     * notifyDataSetChanged carries no per-item detail.
     */
    fun dataChange(list: List<TarjetasCreditoModel>){
        models = list
        notifyDataSetChanged()
    }

    /**
     * Row shown for any unrecognized widget; when tapped it reports "formasPago" with an empty
     * JSONObject.
     */
    inner class TarjetaCreditoAddHolder(private val itemBinding: WidgetDireccionAddBtnBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {
        fun bind(position: Int) {
            itemBinding.tvBtn.text = "Elige una forma de pago"
            itemBinding.cardView.setOnClickListener {
                listener.itemClick("formasPago", JSONObject())
            }
        }
    }

    inner class TarjetaCreditHolder(private val itemBinding: WidgetTarjetaCreditoBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {
        fun bind(position: Int) {
            val model = models[position]
            // The span end 30 is the length of this text, so the whole label is underlined;
            // changing the wording means changing that index, because setSpan rejects an end past
            // the text.
            val content = SpannableString("Establecer como predeterminada")
            content.setSpan(UnderlineSpan(), 0, 30, 0)
            itemBinding.txtPredeterminada.text = content
            val id = model.id
            val tipoFormaPago = model.idFormaPago
            val month = model.mes
            val year = model.anio
            val titular = model.titular
            val tipo = model.tipo
            val tokenTc = model.tokenTc
            val digitos = model.digitos
            val esPredeterminada = model.predeterminada
            val isActive = model.activate
            // Starts from the generic card icon, so any type outside the five brands matched in
            // lower case keeps it.
            var imageFormapago = R.drawable.ic_tdc_default
            val tipoLowcase = tipo.lowercase(Locale.ROOT)
            when (tipoLowcase) {
                "mastercard" -> imageFormapago = R.drawable.ic_master
                "visa" -> imageFormapago = R.drawable.ic_visa_blue
                "amex" -> imageFormapago = R.drawable.ic_american
                "sears" -> imageFormapago = R.drawable.ic_sears_forma_pago
                "sanborns" -> imageFormapago = R.drawable.ic_sanborns_forma_pago
            }
            itemBinding.imgTc.setImageResource(imageFormapago)
            // Capitalizes the first letter of tipo and lowercases the rest, so "MASTERCARD" shows
            // as "Tarjeta Mastercard"; an empty tipo makes substring(0, 1) throw.
            itemBinding.tvTc.text = "Tarjeta " + tipo.substring(0, 1).uppercase(Locale.getDefault()) + tipo.substring(
                    1
                ).lowercase(Locale.ROOT)
            itemBinding.tvTerminacion.text =
                Html.fromHtml("Terminación <b>**** $digitos</b>", Html.FROM_HTML_MODE_LEGACY)
            itemBinding.tvTitular.text = titular
            itemBinding.tvVencimiento.visibility = View.GONE
            // One payload is built per bind and shared by every listener of this row; position is
            // the adapter position at bind time.
            val jsonObject = JSONObject()
            jsonObject.put("idTc", id)
            jsonObject.put("idFormaPago", tipoFormaPago)
            jsonObject.put("tokenTc", tokenTc)
            jsonObject.put("position", position)
            jsonObject.put("tipo", tipo)
            // A single listener serves both buttons and tells them apart by view id.
            val btnsClick = View.OnClickListener { v ->
                if (v.id == R.id.btn_editar) {
                    listener.itemClick("editTc", jsonObject)
                }
                if (v.id == R.id.btn_eliminar) {
                    listener.itemClick("eliminar", jsonObject)
                }
            }
            itemBinding.btnEditar.setOnClickListener(btnsClick)
            itemBinding.btnEliminar.setOnClickListener(btnsClick)
            itemBinding.txtPredeterminada.setOnClickListener {
                listener.itemClick(
                    "predeterminada",
                    jsonObject
                )
            }
            // Active rows get the checked radio, raised card, action bar and favorite block;
            // inactive rows get the reverse.
            if (isActive) {
                setActive(
                    itemBinding.radio,
                    itemBinding.cardView,
                    itemBinding.layoutActions,
                    itemBinding.isFvorite,
                    itemBinding.noFvorite
                )
            } else {
                setNoActive(
                    itemBinding.radioGroup,
                    itemBinding.cardView,
                    itemBinding.layoutActions,
                    itemBinding.isFvorite,
                    itemBinding.noFvorite
                )
            }
            // Card and radio both report "activate" without changing activate themselves; the look
            // changes only after the listener updates the models and the rows are rebound.
            itemBinding.cardView.setOnClickListener {
                listener.itemClick("activate", jsonObject)
            }
            itemBinding.radio.setOnClickListener {
                listener.itemClick("activate", jsonObject)
            }
            itemBinding.btnEnviar.setOnClickListener {
                listener.itemClick("send", jsonObject)
            }
        }
    }

    inner class TarjetaCreditCSHolder(private val itemBinding: WidgetTarjetaCreditoCsBinding) :
        RecyclerView.ViewHolder(itemBinding.getRoot()) {
        fun bind(position: Int) {
            val model = models[position]
            // This layout reads titular as the credit amount, so it must parse as a double; text
            // such as "abc" throws NumberFormatException.
            val credito = model.titular.toDouble()
            itemBinding.tvCredito.setText(Utils.numberFormat(credito, 0))
            val id = model.id
            val tipoFormaPago = model.idFormaPago
            val tipo = model.tipo
            val tokenTc = model.tokenTc
            val isActive = model.activate
            val jsonObject = JSONObject()
            jsonObject.put("idTc", id)
            jsonObject.put("idFormaPago", tipoFormaPago)
            jsonObject.put("tokenTc", tokenTc)
            jsonObject.put("position", position)
            jsonObject.put("tipo", tipo)
            // Same activation handling as the card row, but without favorite layouts, so those
            // arguments fall back to null.
            if (isActive) {
                setActive(itemBinding.radio, itemBinding.cardView, itemBinding.layoutActions)
            } else {
                setNoActive(
                    itemBinding.radioGroup,
                    itemBinding.cardView,
                    itemBinding.layoutActions
                )
            }
            itemBinding.cardView.setOnClickListener {
                listener.itemClick("activate", jsonObject)
            }
            itemBinding.radio.setOnClickListener {
                listener.itemClick("activate", jsonObject)
            }
            itemBinding.btnEnviar.setOnClickListener {
                listener.itemClick("send", jsonObject)
            }
        }
    }

    /**
     * Checks the row's radio button, lifts the card to elevation 15 and shows the actions;
     * isFvorite and noFvorite are toggled only when passed, so the credit row, which omits them,
     * leaves them untouched.
     */
    private fun setActive(
        radioGroup: RadioButton,
        cardView: CardView,
        layoutActions: LinearLayout,
        isFvorite: LinearLayout? = null,
        noFvorite: LinearLayout? = null
    ) {
        radioGroup.isChecked = true
        cardView.cardElevation = 15f
        layoutActions.visibility = View.VISIBLE
        if (isFvorite != null) isFvorite.visibility = View.VISIBLE
        if (noFvorite != null) noFvorite.visibility = View.GONE
    }

    /**
     * Clears the whole RadioGroup rather than a single button, lowers elevation to 5 and hides the
     * actions, with the favorite layouts again optional.
     */
    private fun setNoActive(
        radioGroup: RadioGroup,
        cardView: CardView,
        layoutActions: LinearLayout,
        isFvorite: LinearLayout? = null,
        noFvorite: LinearLayout? = null
    ) {
        radioGroup.clearCheck()
        cardView.cardElevation = 5f
        layoutActions.visibility = View.GONE
        if (isFvorite != null) isFvorite.visibility = View.GONE
        if (noFvorite != null) noFvorite.visibility = View.VISIBLE
    }

    /**
     * View type ids returned by getItemViewType; they only need to be distinct from one another.
     */
    companion object {
        const val TYPE_ADD: Int = 1
        const val TYPE_TARJETA: Int = 0
        const val TYPE_CREDITO_CS: Int = 2
    }
}
