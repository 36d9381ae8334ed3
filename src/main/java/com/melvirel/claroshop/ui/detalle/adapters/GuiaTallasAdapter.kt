/*
 * Lists size-guide rows in a RecyclerView, one row per TallaModel, showing its mx, eu, us and
 * largo values in four text views.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetDetalleTallaBinding
import com.melvirel.claroshop.models.TallaModel

import java.util.ArrayList

class GuiaTallasAdapter(private val listTallas: ArrayList<TallaModel>) :
    RecyclerView.Adapter<GuiaTallasAdapter.TallaViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TallaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.widget_detalle_talla, parent, false)
        return TallaViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuiaTallasAdapter.TallaViewHolder, position: Int) {
        val talla = listTallas[position]
        holder.bind(talla)
    }

    override fun getItemCount(): Int = listTallas.size

    /**
     * Holds one row view. The binding is lateinit and is created inside bind, so it must not be
     * read before the first bind call.
     */
    inner class TallaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var binding: WidgetDetalleTallaBinding

        fun bind(talla: TallaModel) {
            // The binding is recreated from itemView on every bind, so a recycled holder rebinds
            // the same layout each time it shows a new size.
            binding = WidgetDetalleTallaBinding.bind(itemView)
            binding.tvTalla.text = talla.mx
            binding.tvEu.text = talla.eu
            binding.tvUs.text = talla.us
            binding.tvLargo.text = talla.largo
        }
    }
}
