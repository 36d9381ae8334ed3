/*
 * Supplies the argument-free navigation action from the results screen to the filters screen. The
 * private constructor leaves the companion factory as the only way to get it.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvirel.claroshop.R

class ResultadosAlgoliaFragmentDirections private constructor() {
  companion object {
    fun actionResultadosAlgoliaFragmentToFiltrosAlgoliaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultadosAlgoliaFragment_to_filtrosAlgoliaFragment)
  }
}
