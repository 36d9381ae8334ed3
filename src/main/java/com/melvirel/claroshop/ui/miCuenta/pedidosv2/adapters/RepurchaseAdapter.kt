/*
 * Shows a list of earlier-ordered products that can be bought again. Each row has a checkbox,
 * image, price, discount, size/color selector and quantity buttons. ListAdapter diffs each
 * submitted list through Diffcallback, and onBindViewHolder hands each item to
 * RepurchaseViewHolder.bind, which fills the row and wires its handlers. Every user action goes to
 * the one callback set with setOnItemClickListener as the product, an action code and a checked
 * flag: 0 checkbox, 1 size/color, 2 plus, 3 minus, 4 image. bind writes qty and isCheck back into
 * the item objects, so the adapter's list carries that state.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melvirel.claroshop.databinding.ItemCarRepurchaseBinding
import com.melvirel.claroshop.models.ModelPedidosV2ProductsRepurchase
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable

class RepurchaseAdapter : ListAdapter<ModelPedidosV2ProductsRepurchase, RepurchaseAdapter.RepurchaseViewHolder>(Diffcallback) {

    /**
     * Null until setOnItemClickListener is called; while it is null the handlers still change the
     * product's state but report nothing.
     */
    private var onItemClickListener: ((ModelPedidosV2ProductsRepurchase, Int, Boolean) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelPedidosV2ProductsRepurchase, Int, Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepurchaseViewHolder {
        val binding = ItemCarRepurchaseBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return RepurchaseViewHolder(binding)
    }

    override fun onBindViewHolder(productsViewHolder: RepurchaseViewHolder, position: Int) {
        val product = getItem(position)

        productsViewHolder.bind(product)
    }

    inner class RepurchaseViewHolder(private val binding: ItemCarRepurchaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ModelPedidosV2ProductsRepurchase) {
            binding.apply {
                tvNameProduct.text = product.name?.let { Utils.toHtmlSpan(it) }
                imvProduct.load(product.urlImage)
                edCantidad.text = product.qty.orZero().toString().toEditable()

                // A null stock counts as 0, so it takes the sold-out branch. Each branch sets the
                // views it touches in both directions, because a recycled holder keeps the look of
                // the last product bound to it.
                if (product.stock.orZero() > 0){
                    binding.cbAddCar.show()
                    binding.cvSizeColor.show()
                    binding.lyPrice.show()
                    binding.cvQuantity.show()
                    binding.tvSoldOut.show(false)
                    binding.tvNameProduct.alpha = 1.0f
                    binding.imvProduct.colorFilter = null
                    binding.imvProduct.imageAlpha = 255

                    // The old listener is removed before isChecked is set, or setting it would
                    // fire the listener of the product this holder showed before; the new listener
                    // is attached near the end of bind.
                    binding.cbAddCar.setOnCheckedChangeListener(null)
                    if (product.isCheck == true){
                        binding.cbAddCar.isChecked = true
                    }else{
                        binding.cbAddCar.isChecked = false
                    }

                    // A null price becomes 0 and is shown formatted to two decimals; only a
                    // negative price hides the price layout.
                    if (product.price.orZero() >= 0.0){
                        tvPrice.text = Utils.numberFormat(product.price.orZero(), 2)
                    }else{
                        binding.lyPrice.show(false)
                    }

                    if (product.discount.orZero() > 0){
                        // Prints the raw discount with a percent sign, e.g. 15 shows as 15%.
                        tvDiscount.text = "${product.discount}%"
                        binding.tvDiscount.show()
                    }else{
                        binding.tvDiscount.show(false)
                    }

                    if (product.sizeColor.size > 0){
                        if (product.sizeColorSelected != null){
                            // Shows the selected color and the size of the first sizes entry; a
                            // null value in that chain prints as the text null.
                            binding.tvSizeColor.text = "${product.sizeColorSelected?.color} / ${product.sizeColorSelected?.sizes?.get(0)?.size}"
                        }else{
                            binding.tvSizeColor.text = "Color / Talla"
                            // When there are options to choose but none is chosen, the item's qty
                            // is forced to 0. This also keeps the checkbox from staying checked,
                            // because its listener requires qty above 0.
                            product.qty = 0

                            binding.edCantidad.text = "0".toEditable()
                        }
                    }else{
                        binding.cvSizeColor.show(false)
                    }

                }else{
                    binding.cbAddCar.show(false)
                    binding.cvSizeColor.show(false)
                    binding.lyPrice.show(false)
                    binding.cvQuantity.show(false)
                    binding.tvSoldOut.show()

                    // Sold-out products are shown in grayscale and faded
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(matrix)
                    binding.imvProduct.colorFilter = filter
                    // imageAlpha runs from 0 to 255, so 90 leaves the image about a third opaque.
                    binding.imvProduct.imageAlpha = 90
                    binding.tvNameProduct.alpha = 0.80f
                }

                // A check holds only if qty is above 0; otherwise isCheck is cleared and the box
                // is unchecked, which fires this listener again with false. The callback gets the
                // listener's isChecked argument, so in that case it is called twice, first with
                // false from the nested call and then with true.
                cbAddCar.setOnCheckedChangeListener { compoundButton, isChecked ->
                    if (isChecked && product.qty.orZero() > 0){
                        product.isCheck = isChecked
                    }else{
                        product.isCheck = false
                        compoundButton.isChecked = false
                    }

                    onItemClickListener?.let {
                        it(product,0, isChecked)
                    }
                }

                imvProduct.setOnClickListener {
                    onItemClickListener?.let {
                        it(product,4, false)
                    }
                }

                cvSizeColor.setOnClickListener {
                    onItemClickListener?.let {
                        it(product,1, false)
                    }
                }

                tvMas.setOnClickListener {
                    onItemClickListener?.let {
                        it(product,2, false)
                    }
                }

                tvMenos.setOnClickListener {
                    onItemClickListener?.let {
                        it(product,3, false)
                    }
                }
            }
        }
    }

    /**
     * Rows are matched by id and redrawn when the model's equals reports a difference.
     */
    companion object Diffcallback : DiffUtil.ItemCallback<ModelPedidosV2ProductsRepurchase>() {
        override fun areItemsTheSame(oldItem: ModelPedidosV2ProductsRepurchase, newItem: ModelPedidosV2ProductsRepurchase): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ModelPedidosV2ProductsRepurchase,newItem: ModelPedidosV2ProductsRepurchase): Boolean {
            return oldItem == newItem
        }
    }


}
