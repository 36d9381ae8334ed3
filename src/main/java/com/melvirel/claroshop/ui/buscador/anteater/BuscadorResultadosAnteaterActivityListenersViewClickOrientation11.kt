/*
 * Span-size lookup for the search results grid: rows the adapter types as carousel-grid cells take
 * one span, and every other view type takes gridColumn spans, so it fills a whole row.
 */
package com.melvirel.claroshop.ui.buscador.anteater

import androidx.recyclerview.widget.GridLayoutManager

import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorResultadosAnteaterAdapter
import com.melvirel.claroshop.ui.buscador.anteater.viewModels.BuscadorResultadosAnteaterViewModel

class BuscadorResultadosAnteaterActivityListenersViewClickOrientation11(
    private val activity: BuscadorResultadosAnteaterActivity
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Asks the adapter for each position's view type, so buscadorAdapter must be set before
     * layout; with gridColumn 2 every row is a grid cell and spans 1 of 2, otherwise each row
     * spans gridColumn.
     */
    override fun getSpanSize(position: Int): Int {
        return if (activity.buscadorAdapter.getItemViewType(position) == BuscadorResultadosAnteaterAdapter.TYPE_CAROUSEL_GRID) {
            1
        } else {
            BuscadorResultadosAnteaterViewModel.gridColumn
        }
    }
}
