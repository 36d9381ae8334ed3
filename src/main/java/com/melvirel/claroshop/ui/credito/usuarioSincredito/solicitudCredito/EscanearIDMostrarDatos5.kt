/*
 * Callback for a new birth date value: it writes the text into the shared reference, then runs the
 * form check on the name, surnames, birth date, CURP and gender.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class EscanearIDMostrarDatos5(
    private val birthDate: Ref.ObjectRef<String>,
    private val escanear: EscanearID,
    private val nombre: Ref.ObjectRef<String>,
    private val apellidoPaterno: Ref.ObjectRef<String>,
    private val apellidoMaterno: Ref.ObjectRef<String>,
    private val curp: Ref.ObjectRef<String>,
    private val genero: Ref.ObjectRef<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        birthDate.element = p1
        if (escanear.validateForm(
                nombre = nombre.element,
                aPaterno = apellidoPaterno.element,
                aMaterno = apellidoMaterno.element,
                fechaNacimiento = birthDate.element,
                curp = curp.element,
                genero = genero.element
            )
        ) {
            // Only the passing case writes to the button, so a failed check leaves its current
            // enabled state unchanged.
            escanear.bindingDialog.btnContinuar.isEnabled = true
        }
    }
}
