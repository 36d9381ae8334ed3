/*
 * Holds the filter screen's two navigation arguments, the title and the filter type, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "titleFiltro" and "typeFilter".
 * Both arguments are required. Each reader throws IllegalArgumentException when a key is missing
 * and also when the title is null.
 */
package com.melvirel.claroshop.ui.buscador.algolia.fragmentos

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FiltrosCheckBoxAlgoliaFragmentArgs(
  val titleFiltro: String,
  val typeFilter: Int
) : NavArgs {
  /**
   * Writes the same keys that fromBundle reads, so a round trip gives back an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("titleFiltro", this.titleFiltro)
    result.putInt("typeFilter", this.typeFilter)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("titleFiltro", this.titleFiltro)
    result.set("typeFilter", this.typeFilter)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FiltrosCheckBoxAlgoliaFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(FiltrosCheckBoxAlgoliaFragmentArgs::class.java.classLoader)
      val __titleFiltro : String?
      if (bundle.containsKey("titleFiltro")) {
        __titleFiltro = bundle.getString("titleFiltro")
        if (__titleFiltro == null) {
          throw IllegalArgumentException("Argument \"titleFiltro\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleFiltro\" is missing and does not have an android:defaultValue")
      }
      val __typeFilter : Int
      if (bundle.containsKey("typeFilter")) {
        // getInt returns a primitive, so there is no null check here as there is for the title.
        // Only the containsKey test keeps a missing key from silently becoming 0.
        __typeFilter = bundle.getInt("typeFilter")
      } else {
        throw IllegalArgumentException("Required argument \"typeFilter\" is missing and does not have an android:defaultValue")
      }
      return FiltrosCheckBoxAlgoliaFragmentArgs(__titleFiltro, __typeFilter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FiltrosCheckBoxAlgoliaFragmentArgs {
      val __titleFiltro : String?
      if (savedStateHandle.contains("titleFiltro")) {
        __titleFiltro = savedStateHandle["titleFiltro"]
        if (__titleFiltro == null) {
          throw IllegalArgumentException("Argument \"titleFiltro\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"titleFiltro\" is missing and does not have an android:defaultValue")
      }
      val __typeFilter : Int?
      if (savedStateHandle.contains("typeFilter")) {
        // A SavedStateHandle can hold null under any key, so the Int is read as nullable and
        // rejected when it is null.
        __typeFilter = savedStateHandle["typeFilter"]
        if (__typeFilter == null) {
          throw IllegalArgumentException("Argument \"typeFilter\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"typeFilter\" is missing and does not have an android:defaultValue")
      }
      return FiltrosCheckBoxAlgoliaFragmentArgs(__titleFiltro, __typeFilter)
    }
  }
}
