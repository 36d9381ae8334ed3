/*
 * Shows order products as image tiles with an optional quantity badge in a RecyclerView.
 * ListAdapter diffs submitted lists with the Diffcallback companion and binds each row from one
 * product; tapping the image calls the callback stored by setOnItemClickListener, read at tap
 * time.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.melvirel.claroshop.databinding.ItemProductPedidov2Binding
import com.melvirel.claroshop.models.ModelProductsPedidosV2
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show

class ProductsAdapter :
    ListAdapter<ModelProductsPedidosV2, ProductsAdapter.ProductsViewHolder>(
        Diffcallback
    ) {

    /**
     * Null until set; taps do nothing meanwhile.
     */
    private var onItemClickListener: ((ModelProductsPedidosV2) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelProductsPedidosV2) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        val inflate =
            ItemProductPedidov2Binding.inflate(LayoutInflater.from(parent.context))
        return ProductsViewHolder(inflate)
    }

    override fun onBindViewHolder(productsViewHolder: ProductsViewHolder, position: Int) {
        productsViewHolder.bind(getItem(position)!!)
    }

    inner class ProductsViewHolder(private val binding: ItemProductPedidov2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ModelProductsPedidosV2) {
            with(binding){
                // Load image
                imvProduct.load(product.urlImage)

                // Manage counter
                if(product.showCounter) {
                    // Both branches set visibility because holders are reused; the badge shows
                    // only when showCounter is set and the quantity is above one, so a quantity of
                    // 2 shows "2" and 1 hides it.
                    if(product.cantidad.orZero() > 1) {
                        tvCountProducts.text = product.cantidad.toString()
                        tvCountProducts.show()
                    }
                    else {
                        tvCountProducts.show(false)
                    }
                }
                else {
                    tvCountProducts.show(false)
                }

                // Only the image takes taps here, and the listener is reset on each bind so it
                // reports the product currently shown.
                imvProduct.setOnClickListener {
                    onItemClickListener?.let {
                        it(product)
                    }
                }
            }
        }
    }

    companion object Diffcallback : DiffUtil.ItemCallback<ModelProductsPedidosV2>() {
        override fun areItemsTheSame(
            oldItem: ModelProductsPedidosV2,
            newItem: ModelProductsPedidosV2
        ): Boolean {
            // Identity is the id; equal ids with unequal models make DiffUtil rebind the row in
            // place.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ModelProductsPedidosV2,
            newItem: ModelProductsPedidosV2
        ): Boolean {
            return oldItem == newItem
        }
    }
}
