/*
 * Writes a newly chosen date and status filter into the activity's shared fields, then restarts
 * paging from the first page.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.models.ModelPedidosV2ArrayFiltersDate
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFiltersStatus

/**
 * Listener invoked when the date or status filter is confirmed; resets the list and reloads the orders.
 */
internal class FilterSelectedListener(
    private val activity: HomePedidosActivity,
) : (
    ModelPedidosV2ArrayFiltersDate,
    ModelPedidosV2ArrayFiltersStatus,
) -> Unit {

    override fun invoke(
        newFilterDateSelected: ModelPedidosV2ArrayFiltersDate,
        newFilterStatusSelected: ModelPedidosV2ArrayFiltersStatus,
    ) {
        activity.filterDateSelected = newFilterDateSelected
        activity.filterStatusSelected = newFilterStatusSelected

        // A date filter with no name means no date range, so both bounds are cleared to empty
        // strings.
        if (activity.filterDateSelected.name.isNullOrEmpty()) {
            activity.startDate = ""
            activity.endDate = ""
        } else {
            activity.startDate = "${activity.filterDateSelected.startDate}"
            activity.endDate = "${activity.filterDateSelected.endDate}"
        }

        // For example, a status filter with an empty or null name yields "all"; otherwise its id
        // is sent as text.
        activity.currentFilter =
            if (activity.filterStatusSelected.name.isNullOrEmpty()) "all"
            else "${activity.filterStatusSelected.id}"

        // Rows are cleared, nextPage is reset and pending requests are cancelled before getOrders,
        // so the reload runs with the new filter values.
        activity.listDatas.clear()
        activity.initAdapter()
        activity.nextPage = 1
        activity.vmPedidosv2.cancelAllRequests()
        activity.getOrders()
    }
}
