/*
 * Callback for a new maternal surname value: it stores the text in the shared reference, then runs
 * the form check on all six current values. It only ever sets the continue button to enabled.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class EscanearIDMostrarDatos4(
    private val apellidoMaterno: Ref.ObjectRef<String>,
    private val escanear: EscanearID,
    private val nombre: Ref.ObjectRef<String>,
    private val apellidoPaterno: Ref.ObjectRef<String>,
    private val birthDate: Ref.ObjectRef<String>,
    private val curp: Ref.ObjectRef<String>,
    private val genero: Ref.ObjectRef<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        apellidoMaterno.element = p1
        if (escanear.validateForm(
                nombre = nombre.element,
                aPaterno = apellidoPaterno.element,
                aMaterno = apellidoMaterno.element,
                fechaNacimiento = birthDate.element,
                curp = curp.element,
                genero = genero.element
            )
        ) {
            // When the check fails, no branch runs and the button keeps whatever state it had
            // before this edit.
            escanear.bindingDialog.btnContinuar.isEnabled = true
        }
    }
}
