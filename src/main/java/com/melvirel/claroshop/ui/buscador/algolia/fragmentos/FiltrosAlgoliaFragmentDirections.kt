/*
 * Builds the navigation action from the filters screen to the checkbox filter screen. The
 * companion factory wraps a title and a filter type in NavDirections with a fixed action ID. Each
 * read of arguments packs them into a new Bundle under the keys titleFiltro and typeFilter.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melvirel.claroshop.R

class FiltrosAlgoliaFragmentDirections private constructor() {
  private data class ActionFiltrosAlgoliaFragmentToFiltrosCheckBoxAlgoliaFragment(
    val titleFiltro: String,
    val typeFilter: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_filtrosAlgoliaFragment_to_filtrosCheckBoxAlgoliaFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("titleFiltro", this.titleFiltro)
        result.putInt("typeFilter", this.typeFilter)
        return result
      }
  }

  companion object {
    fun actionFiltrosAlgoliaFragmentToFiltrosCheckBoxAlgoliaFragment(titleFiltro: String,
        typeFilter: Int): NavDirections =
        ActionFiltrosAlgoliaFragmentToFiltrosCheckBoxAlgoliaFragment(titleFiltro, typeFilter)
  }
}
