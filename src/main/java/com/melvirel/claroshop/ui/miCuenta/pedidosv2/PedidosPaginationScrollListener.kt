/*
 * Links the orders list's scroll listener to the activity's paging flags and asks the activity for
 * the next page.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import androidx.recyclerview.widget.LinearLayoutManager

import com.melvirel.claroshop.utils.PaginationScrollListener

/**
 * Infinite-scroll support for the orders list.
 */
class PedidosPaginationScrollListener(
    manager: LinearLayoutManager,
    private val activity: HomePedidosActivity,
) : PaginationScrollListener(manager) {

    override fun isLastPage(): Boolean = activity.isLastPage

    override fun isLoading(): Boolean = activity.isLoading

    override fun loadMoreItems() {
        // This is set before getOrders, so isLoading() already reports true while the request
        // runs.
        activity.isLoading = true
        activity.getOrders()
    }
}
