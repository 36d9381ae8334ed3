/*
 * Displays order products as cards in a RecyclerView and reports card taps to one listener.
 * Submitted lists are diffed by id for identity and by equality for content. Each item is drawn by
 * ProductsViewHolder.bind, which formats the name, store and quantity as HTML spans, shows the
 * price, discount and count badge only when their values pass numeric checks, and loads the image
 * with Coil. The tap listener is read at click time, so it can be set after binding.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.melvirel.claroshop.databinding.ItemDetailCardProductPedidov2Binding
import com.melvirel.claroshop.models.ModelProductsPedidosV2
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show

class ListProductsAdapter: ListAdapter<ModelProductsPedidosV2, ListProductsAdapter.ProductsViewHolder>(Diffcallback) {

    /**************CALL FUNCTIONS*****************/
    private var onItemClickListener: ((ModelProductsPedidosV2) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelProductsPedidosV2) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
    /*********************************************/

    companion object Diffcallback : DiffUtil.ItemCallback<ModelProductsPedidosV2>() {
        /**
         * A matching id keeps the same row, so a changed product is rebound in place rather than
         * removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: ModelProductsPedidosV2, newItem: ModelProductsPedidosV2): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ModelProductsPedidosV2, newItem: ModelProductsPedidosV2): Boolean {
            return oldItem == newItem
        }
    }

    inner class ProductsViewHolder(private val binding: ItemDetailCardProductPedidov2Binding): RecyclerView.ViewHolder(binding.root){

        fun bind(product: ModelProductsPedidosV2){
            // A null nameProduct leaves the text null rather than building a span.
            binding.tvNameProduct.text = product.nameProduct?.let { Utils.toHtmlSpan(it) }
            binding.tvStoreNameProduct.text = Utils.toHtmlSpan("<font color='#898989'>Vendido por:</font> <b>${product.tienda}</b>")
            binding.tvQuantityProduct.text = Utils.toHtmlSpan("<font color='#898989'>Cantidad:</font> <b>${product.cantidad}</b>")

            // A price of zero or less hides both the price and the discount. The next block sets
            // the discount again from its own value, so a positive discount can still show without
            // a price.
            if (product.price.orZero() > 0.0){
                binding.tvPriceProduct.text = Utils.numberFormat(product.price.orZero(), 2)
                binding.tvPriceProduct.show()
            }else{
                binding.tvPriceProduct.show(false)
                binding.tvDiscount.show(false)
            }

            if (product.porcentajeDescuento.orZero() > 0.0){
                // The percentage is formatted with 0 decimals and followed by a percent sign.
                binding.tvDiscount.text = "${Utils.numberFormatEspecial(product.porcentajeDescuento.orZero(), 0)}%"
                binding.tvDiscount.show()
            }else{
                binding.tvDiscount.show(false)
            }

            // The badge needs both showCounter and a quantity above 1. For example, cantidad 3
            // shows "3", while cantidad 1 hides the badge.
            if (product.showCounter){
                if (product.cantidad.orZero() > 1){
                    binding.tvCountProducts.text = product.cantidad.toString()
                    binding.tvCountProducts.show()
                }else{
                    binding.tvCountProducts.show(false)
                }
            }else{
                binding.tvCountProducts.show(false)
            }



            // Coil loads urlImage asynchronously into the image view.
            binding.imvProduct.load(product.urlImage)

            // The lambda captures this product, so a tap reports the item most recently bound to
            // this holder.
            binding.cvContentProduct.setOnClickListener {
                this@ListProductsAdapter.onItemClickListener?.invoke(product)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductsViewHolder {
        // Each holder gets its own freshly inflated card binding.
        val binding = ItemDetailCardProductPedidov2Binding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ProductsViewHolder(binding)
    }

    override fun onBindViewHolder(productsViewHolder: ProductsViewHolder, position: Int) {
        val products = getItem(position)
        productsViewHolder.bind(products)
    }
}
