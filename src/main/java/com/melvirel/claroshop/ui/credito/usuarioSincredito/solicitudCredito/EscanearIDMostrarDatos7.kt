/*
 * Callback for a new CURP value: it keeps the text only when it has exactly 18 characters and
 * stores an empty string otherwise. It then runs the form check on all six shared values and
 * enables the continue button if the check passes.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class EscanearIDMostrarDatos7(
    private val curp: Ref.ObjectRef<String>,
    private val escanear: EscanearID,
    private val nombre: Ref.ObjectRef<String>,
    private val apellidoPaterno: Ref.ObjectRef<String>,
    private val apellidoMaterno: Ref.ObjectRef<String>,
    private val birthDate: Ref.ObjectRef<String>,
    private val genero: Ref.ObjectRef<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        // Only an 18-character CURP is kept; anything else is cleared
        curp.element = if (p1.length != 18) {
            ""
        } else {
            p1
        }
        // For example, a 17-character entry is stored as "", so the check receives an empty CURP
        // rather than the partial text.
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
        }
    }
}
