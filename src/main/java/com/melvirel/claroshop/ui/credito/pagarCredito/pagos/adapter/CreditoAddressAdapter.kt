/*
 * Shows a list of ModelDirecciones rows through ListAdapter, which compares each submitted list
 * with the companion Diffcallback. Each row shows a one-line address, a title and a selected
 * state. Taps go to one listener that the host registers with setOnItemClickListener, which
 * receives the tapped address and an action constant from CreditoDireccionesListActivity.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetItemAddressCreditBinding
import com.melvirel.claroshop.models.ModelDirecciones
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoAgregarTarjetas.CreditoDireccionesListActivity
import com.melvirel.claroshop.utils.UtilsFunctions.show

class CreditoAddressAdapter : ListAdapter<ModelDirecciones, CreditoAddressAdapter.DireccionesViewHolder>(Diffcallback) {

    /**
     * Null until setOnItemClickListener is called, so taps before that do nothing because of the
     * safe call.
     */
    private var onItemClickListener: ((ModelDirecciones, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelDirecciones, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DireccionesViewHolder {
        val binding = WidgetItemAddressCreditBinding.inflate(
            LayoutInflater.from(parent.context))
        return DireccionesViewHolder(binding)
    }

    override fun onBindViewHolder(direccionesViewHolder: DireccionesViewHolder, position: Int) {

        getItem(position).let { bind ->
            direccionesViewHolder.bind(bind)
        }

    }

    inner class DireccionesViewHolder(private val binding: WidgetItemAddressCreditBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(direccion: ModelDirecciones) = binding.run {
            // Fields are joined in a fixed order. For example, "A", "1", "B", "12345", "C" and "D"
            // give "A 1, B, C.P. 12345, C, D " with a trailing space.
            val address = "${direccion.calle} ${direccion.numeroExterior}, ${direccion.colonia}, C.P. ${direccion.codigoPostal}, ${direccion.municipio}, ${direccion.ciudad} "
            tvAddress.text = address

            // When accesibilidad is true, the fixed text replaces the stored name.
            if (direccion.accesibilidad){
                tvNameAddress.text = "Es la misma dirección de envío"
            }

            else{
                tvNameAddress.text = direccion.nombre
            }

            // Both branches set the button and the checkbox, so a recycled holder never keeps the
            // previous row's selection.
            if (direccion.dirSelected){
                btnSelectAddress.show()
                chbSelectAddress.isChecked = true
            } else {
                btnSelectAddress.show(false)
                chbSelectAddress.isChecked = false
            }
            // Listeners are attached again on every bind, so they capture this row's direccion. A
            // checkbox tap passes ACTION_UPDATE_ORDER and a button tap passes ACTION_ADD_CARD.
            chbSelectAddress.setOnClickListener {
                onItemClickListener?.invoke(direccion, CreditoDireccionesListActivity.ACTION_UPDATE_ORDER)
            }
            btnSelectAddress.setOnClickListener {
                onItemClickListener?.invoke(direccion, CreditoDireccionesListActivity.ACTION_ADD_CARD)
            }
        }
    }

    companion object Diffcallback: DiffUtil.ItemCallback<ModelDirecciones>(){
        override fun areItemsTheSame(
            oldItem: ModelDirecciones,
            newItem: ModelDirecciones
        ): Boolean {
            // Items count as the same only when they are the same object, so a newly built list
            // with equal data is treated as all new rows.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ModelDirecciones,
            newItem: ModelDirecciones
        ): Boolean {
            // Contents are compared by id only, so a change in another field under the same id
            // does not cause a rebind.
            return oldItem.id == newItem.id
        }

    }


}
