/*
 * Shows an order's status history as a vertical timeline in a RecyclerView. A list submitted
 * through ListAdapter is diffed by statusID, and each row is bound with flags saying whether it is
 * at the first or last position. The first row gets a success-tinted dot, text-colored labels and
 * a hidden top connector. Later rows are grayed out, and the last row also hides its bottom
 * connector. Each status date string is rewritten as day, month name and year, plus a shortened
 * time.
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
import com.melvirel.claroshop.models.ModelPedidosV2HistorialStatus
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions

class TrackSimpleAdapter : ListAdapter<ModelPedidosV2HistorialStatus, TrackSimpleAdapter.TrackShipmentViewHolder>(Diffcallback) {

    private var onItemClickListener: ((ModelPedidosV2HistorialStatus) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((ModelPedidosV2HistorialStatus) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Rows are matched by statusID, so an updated status keeps its row, and areContentsTheSame
     * decides whether that row is rebound.
     */
    companion object Diffcallback : DiffUtil.ItemCallback<ModelPedidosV2HistorialStatus>() {
        override fun areItemsTheSame(
            oldItem: ModelPedidosV2HistorialStatus,
            newItem: ModelPedidosV2HistorialStatus
        ): Boolean {
            return oldItem.statusID == newItem.statusID
        }

        override fun areContentsTheSame(
            oldItem: ModelPedidosV2HistorialStatus,
            newItem: ModelPedidosV2HistorialStatus
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class TrackShipmentViewHolder(private val binding: ItemTrackProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(track: ModelPedidosV2HistorialStatus, isFirst: Boolean, isLast: Boolean) {
            binding.apply {
                try {
                    // The status text is set before any parsing, so it still shows when the date
                    // cannot be read.
                    tvStatus.text = track.status
                    // fecha is split at the space into a date part and a time part. split always
                    // returns at least one element, so this check never fails.
                    val listDateHour = track.fecha.toString().split(" ")
                    if (listDateHour.isNotEmpty()) {

                        val listDate = listDateHour[0].split("-")

                        // A date part "YYYY-MM-DD" is reordered day first, giving "DD de <month>
                        // de YYYY". The month name comes from Utils.getMonthString with the
                        // numeric month and true.
                        tvDate.text =
                            listDate[2] + " de " + Utils.getMonthString(
                                listDate[1].toInt(),
                                true
                            ) + " de " + listDate[0]
                        // Everything after the last colon is dropped, so "hh:mm:ss" shows as
                        // "hh:mm".
                        tvHour.text = listDateHour[1].substringBeforeLast(":")

                        // Both connectors are set in every bind because holders are recycled. A
                        // row that was once first must get its top line back.
                        if (isFirst) vLineTop.visibility = View.INVISIBLE else UtilsFunctions.show(vLineTop)

                        if (isLast) UtilsFunctions.show(vLineBottom, false) else UtilsFunctions.show(vLineBottom)

                        // Only position 0 is highlighted. Every other row tints its dot and all
                        // three labels with gray_low.
                        if (isFirst) {
                            var colorId =
                                ContextCompat.getColor(binding.root.context, R.color.success)
                            var color = ColorStateList.valueOf(colorId)
                            imvDot.imageTintList = color
                            colorId = ContextCompat.getColor(binding.root.context, R.color.text)
                            color = ColorStateList.valueOf(colorId)
                            tvStatus.setTextColor(color)
                            tvDate.setTextColor(color)
                            tvHour.setTextColor(color)
                        } else {
                            val colorId =
                                ContextCompat.getColor(binding.root.context, R.color.gray_low)
                            val color = ColorStateList.valueOf(colorId)
                            imvDot.imageTintList = color
                            tvStatus.setTextColor(color)
                            tvDate.setTextColor(color)
                            tvHour.setTextColor(color)
                        }

                    }
                } catch (_: Exception) {
                    // A malformed date leaves the row partly filled
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackShipmentViewHolder {
        val bind =
            ItemTrackProductBinding.inflate(LayoutInflater.from(parent.context))
        return TrackShipmentViewHolder(bind)
    }

    override fun onBindViewHolder(
        holder: TrackShipmentViewHolder,
        position: Int
    ) {
        val track = getItem(position)
        val isFirst = position == 0
        // A list with one item is both first and last, so that row is highlighted and shows
        // neither connector.
        val isLast = position == itemCount - 1
        holder.bind(track, isFirst, isLast)
    }
}
