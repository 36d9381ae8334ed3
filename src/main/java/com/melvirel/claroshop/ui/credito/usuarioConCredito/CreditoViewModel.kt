/*
 * Converts the whole days left until a dd/MM/yy date into a fixed percentage that grows as the
 * date gets closer, returning 0 when the date cannot be parsed.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito

import android.util.Log

import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager

import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

@HiltViewModel
class CreditoViewModel @Inject constructor(private val api: ApiRepository,private val preference: SharedPreferencesManager) : ViewModel() {

    fun calcularPorcentajeEntreFechas(fechaFinal: String): Float {
        val formater = SimpleDateFormat("dd/MM/yy")
        var dias = 0
        try {
            val startDate = formater.parse(fechaFinal)
            val endDate = Date()

            // Integer division truncates toward zero, so a date 36 hours ahead gives 1 day, and a
            // date 12 hours past also gives 0.
            dias = ((startDate.time - endDate.time) / (24 * 60 * 60 * 1000)).toInt()
            Log.d("datos", "calcularPorcentajeEntreFechas: $dias")
        } catch (e: Exception) {
            e.printStackTrace()
            return 0F // Manejar errores si ocurren
        }

        val porcentaje = when {
            // A value of 0 or less means the date is today or has passed, which maps to the top
            // value of 50.
            dias <= 0 -> 50F
            dias <= 1 -> 48F
            dias <= 5 -> 35F
            dias <= 10 -> 25F
            dias <= 15 -> 15F
            else -> 0F
        }

        return porcentaje

    }
}
