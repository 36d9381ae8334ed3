/*
 * Fetches the given category's tree through apiSears with a plain GET.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels

internal suspend fun BuscadorResultadosAnteaterViewModel.fetchCategoryTree(category: String) =
    apiSears.simpleGet("categories/v1/category/${category}/tree")
