/*
 * Callback for a new paternal surname value: it writes the text into the shared reference, then
 * runs the form check on the name, both surnames, birth date, CURP and gender. It turns the
 * continue button on or off to match the result.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class EscanearIDMostrarDatos3(
    private val apellidoPaterno: Ref.ObjectRef<String>,
    private val apellidoMaterno: Ref.ObjectRef<String>,
    private val escanear: EscanearID,
    private val nombre: Ref.ObjectRef<String>,
    private val birthDate: Ref.ObjectRef<String>,
    private val curp: Ref.ObjectRef<String>,
    private val genero: Ref.ObjectRef<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        apellidoPaterno.element = p1
        // The new surname is already in the reference at this point, so the check sees it together
        // with the latest values from the other fields.
        if (escanear.validateForm(
                nombre = nombre.element,
                aPaterno = apellidoPaterno.element,
                aMaterno = apellidoMaterno.element,
                fechaNacimiento = birthDate.element,
                curp = curp.element,
                genero = genero.element
            )
        ) {
            escanear.bindingDialog.btnContinuar.isEnabled = true
        } else {
            // A failed check turns the button off, even if an earlier edit had enabled it.
            escanear.bindingDialog.btnContinuar.isEnabled = false
        }
    }
}
