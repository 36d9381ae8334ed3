/*
 * Binds a list of order products to RecyclerView rows showing name, seller, quantity, price,
 * discount, a quantity badge and an image. ListAdapter diffs each submitted list with the
 * Diffcallback companion and calls bind, which sets every text and visibility from one product. A
 * tap calls whatever callback setOnItemClickListener holds at that moment, so registering it after
 * rows are bound still works.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.melvirel.claroshop.databinding.ItemDetailProductPedidosv2Binding
import com.melvirel.claroshop.models.ModelProductsPedidosV2
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show

class ProductDetailAdapter :
    ListAdapter<ModelProductsPedidosV2, ProductDetailAdapter.ProductsViewHolder>(
        Diffcallback
    ) {

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it stays null.
     */
    private var onItemClickListener: ((ModelProductsPedidosV2) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (ModelProductsPedidosV2) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder {
        // Inflated without the parent, so the view is not attached here; RecyclerView adds it
        // itself.
        val inflate =
            ItemDetailProductPedidosv2Binding.inflate(LayoutInflater.from(parent.context))
        return ProductsViewHolder(inflate)
    }

    override fun onBindViewHolder(productsViewHolder: ProductsViewHolder, position: Int) {
        productsViewHolder.bind(getItem(position)!!)
    }

    inner class ProductsViewHolder(private val binding: ItemDetailProductPedidosv2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ModelProductsPedidosV2) {
            with(binding){
                tvNameProduct.text = product.nameProduct?.let { Utils.toHtmlSpan(it) }
                tvStoreNameProduct.text = Utils.toHtmlSpan("<font color='#898989'>Vendido por:</font> <b>" + product.tienda + "</b>")
                tvQuantityProduct.text = Utils.toHtmlSpan("<font color='#898989'>Cantidad:</font> <b>" + product.cantidad + "</b>")

                // Each branch sets visibility explicitly because holders are reused; a view left
                // alone would keep the previous product's state.
                if(product.price.orZero() > 0.0) {
                    tvPriceProduct.text = Utils.numberFormat(product.price.orZero(), 2)
                    tvPriceProduct.show()
                }
                else {
                    // The discount hidden here can be shown again by the next block, so a product
                    // with no price but a positive percentage still shows its discount.
                    tvPriceProduct.show(false)
                    tvDiscount.show(false)
                }
                if(product.porcentajeDescuento.orZero() > 0.0) {
                    tvDiscount.text = Utils.numberFormatEspecial(product.porcentajeDescuento.orZero(), 0) + "%"
                    tvDiscount.show()
                }
                else {
                    tvDiscount.show(false)
                }

                // The badge appears only when showCounter is set and the quantity exceeds one: a
                // quantity of 3 shows "3" while 1 hides it.
                if(product.showCounter) {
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

                //Load image
                imvProduct.load(product.urlImage)

                // Set again on every bind so the lambda captures the product now in this holder,
                // not one bound earlier.
                lyRootProduct.setOnClickListener {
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
            // Rows match by id, so a changed product keeps its row instead of being removed and
            // reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ModelProductsPedidosV2,
            newItem: ModelProductsPedidosV2
        ): Boolean {
            // Uses the model's equals; a false result makes the row bind again.
            return oldItem == newItem
        }
    }
}
