/*
 * Callback for a new name value: it stores the text in the shared name reference, then re-runs the
 * form check on all six current field values and sets the continue button's enabled state to the
 * check's result, so each edit can turn the button on or off.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class EscanearIDMostrarDatos2(
    private val nombre: Ref.ObjectRef<String>,
    private val escanear: EscanearID,
    private val apellidoPaterno: Ref.ObjectRef<String>,
    private val apellidoMaterno: Ref.ObjectRef<String>,
    private val birthDate: Ref.ObjectRef<String>,
    private val curp: Ref.ObjectRef<String>,
    private val genero: Ref.ObjectRef<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        // The reference is shared with the other field callbacks, so later checks made from those
        // fields read this name.
        nombre.element = p1
        escanear.bindingDialog.btnContinuar.isEnabled = escanear.validateForm(
                nombre = nombre.element,
                aPaterno = apellidoPaterno.element,
                aMaterno = apellidoMaterno.element,
                fechaNacimiento = birthDate.element,
                curp = curp.element,
                genero = genero.element
            )
    }
}
