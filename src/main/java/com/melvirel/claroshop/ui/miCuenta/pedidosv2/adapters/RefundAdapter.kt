/*
 * Renders a refund's status history as a vertical timeline in a RecyclerView list: each row shows
 * a status text, a tinted dot, and connector lines above and below. onBindViewHolder works out
 * whether the row is first or last and whether any earlier row is active, then passes that to the
 * view holder. The view holder styles the row in one of three ways: as the active step, as a step
 * before it, or as a step after it. Detail subtitles appear only when setShowDetailStatus(true)
 * was called before the rows are bound.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ItemRefoundDetailBinding
import com.melvirel.claroshop.models.ModelPedidosV2HistorialReturn
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import java.util.Locale

class RefundAdapter   : ListAdapter<ModelPedidosV2HistorialReturn, RefundAdapter.RefundViewHolder>(
    Diffcallback) {

    private var showDetailStatus = false
    /**
     * Set before each bind to whether no row before that position is active, so it depends on
     * positions, not on the order rows are bound.
     */
    private var activeStatus = true
    /**
     * The flag is read only when a row is bound and nothing is notified here, so rows already on
     * screen keep their old look until they are rebound.
     */
    fun setShowDetailStatus(showDetailStatus: Boolean) {
        this.showDetailStatus = showDetailStatus
    }
    private var onItemClickListener: ((ModelPedidosV2HistorialReturn) -> Unit)? = null
    fun setOnItemClickListener(onItemClickListener: (ModelPedidosV2HistorialReturn) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    companion object Diffcallback : DiffUtil.ItemCallback<ModelPedidosV2HistorialReturn>() {
        /**
         * Items are matched by status text alone, so two rows with the same status count as the
         * same item when diffing. Their contents are then compared with ==.
         */
        override fun areItemsTheSame(oldItem: ModelPedidosV2HistorialReturn, newItem: ModelPedidosV2HistorialReturn): Boolean = oldItem.status == newItem.status
        override fun areContentsTheSame(oldItem: ModelPedidosV2HistorialReturn, newItem: ModelPedidosV2HistorialReturn): Boolean = oldItem == newItem
    }

    inner class RefundViewHolder(
        private val binding: ItemRefoundDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind( refund: ModelPedidosV2HistorialReturn, isFirst : Boolean ,  isLast : Boolean) {
            // Any exception thrown while styling is caught and dropped, so a recycled view can
            // keep parts of the styling from the item it showed before.
            try {
            binding.apply {
                // onBindViewHolder resets activeStatus before every bind, so this write only lasts
                // until the next row is bound.
                if(refund.activo == true){
                    activeStatus = false
                }
                tvStatus.setText(refund.status)

                // INVISIBLE keeps the top line's space, so the first dot stays aligned with the
                // dots below it.
                if (isFirst) {
                    vLineTop.visibility = View.INVISIBLE
                } else {
                    vLineTop.show()
                }

                if (isLast) {
                    vLineBottom.show(false)
                } else {
                    vLineBottom.show()
                }

                // Example with activo values [false, true, false]: row 0 has activeStatus true and
                // gets solid success-colored lines; row 1 takes the bold active style; row 2 has
                // activeStatus false and gets a gray dot and a dotted bottom line. If no row is
                // active, every row takes the middle style.
                if(refund.activo == true ) {
                    val statusColor = ContextCompat.getColor(root.context, R.color.success)
                    val background = ContextCompat.getColor(root.context, R.color.check_dot)
                    imvDot.imageTintList = ColorStateList.valueOf(statusColor)
                    cvLineDot.backgroundTintList = ColorStateList.valueOf(background)
                    vLineTop.setBackgroundColor(binding.root.context.resources.getColor(
                        R.color.success,
                        null))
                    vLineBottom.background = ContextCompat.getDrawable(binding.root.context, R.drawable.dot_line)
                    tvStatus.setTypeface(Typeface.DEFAULT_BOLD)
                    val textColor = ContextCompat.getColor(root.context, R.color.text)
                    tvStatus.setTextColor(ColorStateList.valueOf(textColor))
                } else if(activeStatus){
                    val statusColor = ContextCompat.getColor(root.context, R.color.success)
                    val background = ContextCompat.getColor(root.context, R.color.white)
                    imvDot.imageTintList = ColorStateList.valueOf(statusColor)
                    cvLineDot.backgroundTintList = ColorStateList.valueOf(background)
                    vLineTop.setBackgroundColor(binding.root.context.resources.getColor(
                        R.color.success,
                        null))
                    vLineBottom.setBackgroundColor(binding.root.context.resources.getColor(
                        R.color.success,
                        null))
                    tvStatus.setTypeface(Typeface.DEFAULT)
                } else {
                    val statusColor = ContextCompat.getColor(root.context, R.color.gray_low)
                    val background = ContextCompat.getColor(root.context, R.color.white)
                    imvDot.imageTintList = ColorStateList.valueOf(statusColor)
                    imvDot.imageTintList = ColorStateList.valueOf(statusColor)
                    cvLineDot.backgroundTintList = ColorStateList.valueOf(background)
                    vLineTop.setBackgroundColor(binding.root.context.resources.getColor(
                        R.color.success,
                        null))
                    vLineBottom.background = ContextCompat.getDrawable(binding.root.context, R.drawable.dot_line)
                    tvStatus.setTypeface(Typeface.DEFAULT)
                }

                // Detail mode sets the title back to regular weight, which also undoes the bold
                // set on the active row above.
                if(showDetailStatus) {
                    // Calling toString on a null message gives the text "null", so this check
                    // hides the subtitle for an empty message, a missing message, or the literal
                    // "null" in any case.
                    if (
                        refund.mensaje?.mensajeCorto.toString().isNotEmpty() &&
                        refund.mensaje?.mensajeCorto.toString().lowercase(Locale.ROOT) != "null"
                    ) {
                        tvStatusDetail.show()
                        tvStatusDetail.setText(Utils.toHtmlSpan(refund.mensaje?.mensajeCorto.toString()))
                    } else {
                        tvStatusDetail.show(false)
                    }

                    // set normal title
                    tvStatus.setTypeface(Typeface.DEFAULT)
                    // set custom subtitle color
                    val subtitleColor = ContextCompat.getColor(root.context, R.color.brown_grey)
                    binding.tvStatusDetail.setTextColor(subtitleColor)

                }
               else{
                    tvStatusDetail.show(false)
                }


            }
            } catch ( e: Exception){
            }
        }

    }

    /**
     * The binding is inflated without a parent view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundViewHolder =
        RefundViewHolder(ItemRefoundDetailBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(refundViewHolder: RefundViewHolder, position: Int) {
        val currentItem = getItem(position)
        val isFirst = position == 0
        val isLast = position == itemCount - 1
        // This scans every earlier position on each bind, so the cost grows with the position. For
        // example, position 3 checks items 0, 1 and 2, and activeStatus becomes false if any of
        // them has activo == true.
        activeStatus = (0 until position).none { getItem(it).activo == true }
        refundViewHolder.bind(currentItem, isFirst, isLast)
    }
}
