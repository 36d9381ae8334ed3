/*
 * Fetches results for url, appending the current paging start and count.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels

internal suspend fun BuscadorResultadosAnteaterViewModel.fetchResultados(url:String) =
    api.getResultados("$url&start=${paginStart}&num=${paginCount}")
