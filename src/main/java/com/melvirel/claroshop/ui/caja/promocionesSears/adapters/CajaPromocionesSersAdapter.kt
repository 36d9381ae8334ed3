/*
 * RecyclerView adapter that lists promotions as header or product rows. getItemViewType returns
 * each model's widget value: TYPE_PRODUCT gives a product row and any other value gives a title
 * row. dataChange swaps in a new list and redraws every row. A product row builds its payment text
 * and a JSON payload, and a tap passes both to listener.itemClick with "send".
 */
package com.melvirel.claroshop.ui.caja.promocionesSears.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.WidgetCajaPromocionesSearsProductBinding
import com.melvirel.claroshop.databinding.WidgetSimpleTitleBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.PromocionModel
import com.melvirel.claroshop.utils.Utils

import org.json.JSONObject

class CajaPromocionesSersAdapter(private val context: Context,
		private val listener: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The list starts empty, so the count is 0 until dataChange is called.
	 */
	private var models: List<PromocionModel> = listOf()

	inner class HeaderHolder(private val itemBinding: WidgetSimpleTitleBinding)
		: RecyclerView.ViewHolder(itemBinding.root){
		fun bind(position : Int){
			val model = models[position]
			itemBinding.apply {
				tv.text = model.nombre
			}
		}
	}

	inner class ProductHolder(private val itemBinding: WidgetCajaPromocionesSearsProductBinding)
		: RecyclerView.ViewHolder(itemBinding.root){
		fun bind(position : Int){
			val model = models[position]
			// Example: meses 6 and mensualidad 500 give "6 pagos mensuales de " plus the formatted
			// amount plus " MXN". When meses is 1 or less, the text is "Un solo pago de " plus the
			// amount plus " MXN".
			var detalle = if (model.meses > 1) " pagos mensuales de "	else "Un solo pago de "
			detalle += Utils.numberFormat(model.mensualidad)
			itemBinding.apply {
				// The count is put in front only for several months, because the single-payment
				// phrase already starts the sentence.
				detalle = if (model.meses > 1) "${model.meses}$detalle"	else detalle
				detalle += " MXN"
				tvName.text = detalle
				// The payload is built during bind, so a tap sends this row's values, and
				// label_tarjeta_departamental holds the same text the user sees.
				val json = JSONObject().apply {
					put("pp", model.pp)
					put("sec", model.sec)
					put("meses", model.meses)
					put("mensualidad", model.mensualidad)
					put("nombre", model.nombre)
					put("idFormaPago", model.idFormaPago)
					put("label_tarjeta_departamental", detalle)
				}
				cLayout.setOnClickListener {
					listener.itemClick("send", json)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Any viewType other than TYPE_PRODUCT, even an unexpected one, creates a header.
		return when(viewType){
			TYPE_PRODUCT -> {
				ProductHolder(WidgetCajaPromocionesSearsProductBinding
						.inflate(LayoutInflater.from(parent.context), parent, false))
			}
			else -> {
				HeaderHolder(WidgetSimpleTitleBinding
						.inflate(LayoutInflater.from(parent.context), parent, false))
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Both holders read models[position], so the list must not shrink between the count check
		// and bind.
		when (holder) {
			is ProductHolder -> {
				holder.bind(position)
			}
			is HeaderHolder -> {
				holder.bind(position)
			}
		}
	}

	override fun getItemCount(): Int {
		return models.size
	}

	override fun getItemViewType(position: Int): Int {
		return models[position].widget
	}

	/**
	 * This keeps the caller's list instance. Later changes to that list appear only after another
	 * notify.
	 */
	fun dataChange(list : List<PromocionModel>){
		models = list
		this.notifyDataSetChanged()
	}

	companion object{
		const val TYPE_HEADER = 0
		const val TYPE_PRODUCT = 1
	}

}
