/*
 * Shows the tracking events of a shipment as a vertical timeline, one row per event.
 * onBindViewHolder works out from the position whether a row is first or last, and bind uses those
 * flags for the connecting lines and the dot and text colors. bind also fills in the status, the
 * date rewritten with a month name, and the time cut to hours and minutes.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ItemTrackProductBinding
import com.melvirel.claroshop.models.ModelTrackDetailPedidosV2
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show

class TrackShipmentAdapter : ListAdapter<ModelTrackDetailPedidosV2, TrackShipmentAdapter.TrackShipmentViewHolder>(Diffcallback) {

    private var onItemClickListener: ((ModelTrackDetailPedidosV2) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelTrackDetailPedidosV2) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackShipmentViewHolder {
        val binding = ItemTrackProductBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return TrackShipmentViewHolder(binding)
    }

    override fun onBindViewHolder(trackShipmentViewHolder: TrackShipmentViewHolder, position: Int) {
        val track = getItem(position)
        // Position 0 is first and isLast compares against itemCount, so a single-item list is both
        // and draws neither line.
        val isFirst = position == 0
        val isLast = position == itemCount - 1

        // Llamar al bind en el ViewHolder con los parámetros adicionales
        trackShipmentViewHolder.bind(track, isFirst, isLast)
    }


    inner class TrackShipmentViewHolder(private val binding: ItemTrackProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(track: ModelTrackDetailPedidosV2, isFirst: Boolean, isLast: Boolean) {
            binding.apply {
                // Any exception in this body ends bind silently, and the views not yet set keep
                // what this holder showed for an earlier item.
                try {
                    tvStatus.text = track.descripcion

                    // fecha is read as three dash-separated fields. The second is printed as the
                    // day, the first is turned into a month name by Utils.getMonthString, and the
                    // third is printed as the year. A non-numeric first field or fewer than three
                    // fields throws and jumps to the outer catch.
                    var date = track.fecha.toString().split("-")
                    tvDate.text = "${ date[1] } de ${Utils.getMonthString(date[0].toInt(), complete = true)} de ${date[2]}"

                    try {
                        // Keeps hours and minutes, e.g. 14:30:00 becomes 14:30; text without a
                        // colon throws, and the raw hora is shown instead.
                        val time = track.hora.toString().split(":")
                        tvHour.text = "${time[0]}:${time[1]}"
                    }catch (ignored: Exception){
                        tvHour.text = track.hora
                    }

                    if (isFirst) {
                        // INVISIBLE keeps the top line's space in the layout.
                        vLineTop.visibility = View.INVISIBLE
                    }else{
                        vLineTop.show()
                    }

                    if (isLast) {
                        vLineBottom.show(false)
                    }else {
                        vLineBottom.show()
                    }

                    // Row 0 gets the success tint on its dot and the text color on its labels;
                    // every other row is gray in both.
                    if (isFirst) {

                        val greenTint = ContextCompat.getColor(root.context, R.color.success)
                        imvDot.imageTintList = ColorStateList.valueOf(greenTint)

                        val blackTint = ContextCompat.getColor(root.context, R.color.text)
                        tvStatus.setTextColor(ColorStateList.valueOf(blackTint))
                        tvDate.setTextColor(ColorStateList.valueOf(blackTint))
                        tvHour.setTextColor(ColorStateList.valueOf(blackTint))
                    } else {
                        val lightGray = ContextCompat.getColor(root.context, R.color.gray_low)
                        imvDot.imageTintList = ColorStateList.valueOf(lightGray)
                        tvStatus.setTextColor(ColorStateList.valueOf(lightGray))
                        tvDate.setTextColor(ColorStateList.valueOf(lightGray))
                        tvHour.setTextColor(ColorStateList.valueOf(lightGray))
                    }

                }catch (ignored: Exception){

                }
            }
        }
    }

    companion object Diffcallback : DiffUtil.ItemCallback<ModelTrackDetailPedidosV2>() {
        override fun areItemsTheSame(oldItem: ModelTrackDetailPedidosV2, newItem: ModelTrackDetailPedidosV2): Boolean {
            // Two events count as the same item whenever their idSeller matches.
            return oldItem.idSeller == newItem.idSeller
        }

        override fun areContentsTheSame(oldItem: ModelTrackDetailPedidosV2,newItem: ModelTrackDetailPedidosV2): Boolean {
            return oldItem == newItem
        }
    }


}
