/*
 * Callback for a new place-of-birth value: it stores the text in its own shared reference, then
 * runs the form check on the name, both surnames, birth date, CURP and gender values.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class EscanearIDMostrarDatos6(
    private val lugarNacimiento: Ref.ObjectRef<String>,
    private val escanear: EscanearID,
    private val nombre: Ref.ObjectRef<String>,
    private val apellidoPaterno: Ref.ObjectRef<String>,
    private val apellidoMaterno: Ref.ObjectRef<String>,
    private val birthDate: Ref.ObjectRef<String>,
    private val curp: Ref.ObjectRef<String>,
    private val genero: Ref.ObjectRef<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        lugarNacimiento.element = p1
        if (escanear.validateForm(
                nombre = nombre.element,
                aPaterno = apellidoPaterno.element,
                aMaterno = apellidoMaterno.element,
                fechaNacimiento = birthDate.element,
                curp = curp.element,
                genero = genero.element
            )
        ) {
            // The button is only switched on here, and a failed check leaves it as it was.
            escanear.bindingDialog.btnContinuar.isEnabled = true
        }
    }
}
