/*
 * Shows a bottom sheet that asks for a postal code and reports the user's choice back through
 * InterfaceBottomSheetDialog.viewClick. When stateLogin is false, a login prompt is also shown,
 * and its button sends "goLoginCP" with an empty JSONObject. The apply button checks the entered
 * code and, once it is valid, sends "validateCp". The sheet dismisses itself when paused.
 */
package com.melvirel.claroshop.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetAddCpBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.json.JSONObject

class BottomSheetAddCP(
    val stateLogin : Boolean,
    val interfaceBottomSheetDialog: InterfaceBottomSheetDialog
) : BottomSheetDialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingBottomSheet = BottomSheetAddCpBinding.inflate(LayoutInflater.from(context))

            // The prompt starts visible and is hidden only for a logged-in user.
            bindingBottomSheet.linearCondition.visibility = View.VISIBLE
            if (stateLogin) {
                bindingBottomSheet.linearCondition.visibility = View.GONE
            }

        bindingBottomSheet.btnAplicar.setOnClickListener {
            clickBtnAceptar(bindingBottomSheet)
        }

        bindingBottomSheet.btnLogin.setOnClickListener {
            interfaceBottomSheetDialog.viewClick("goLoginCP", JSONObject())
        }

            return  bindingBottomSheet.root
    }

    /**
     * Only length is checked, after trimming. "" gets the required-field error and "0640" gets the
     * missing-digits error. "06400" passes, and so does any longer input, since five is only a
     * lower bound.
     */
    private fun clickBtnAceptar(bindingBottomSheet:BottomSheetAddCpBinding){
        val zipCode = bindingBottomSheet.edCp.text.toString().trim()
        when{
            zipCode.isEmpty() ->{
                bindingBottomSheet.txtInputCp.error = "Campo obligatorio"
            }
            zipCode.length < 5 -> {
                bindingBottomSheet.txtInputCp.error ="Faltan dígitos. El código postal debe tener cinco dígitos"
            }
            else ->{
                // Turning off error display and clearing the message removes any error left over
                // from an earlier failed attempt.
                bindingBottomSheet.txtInputCp.isErrorEnabled = false
                bindingBottomSheet.txtInputCp.error = ""
                interfaceBottomSheetDialog.viewClick("validateCp", JSONObject().apply {
                    put("cp", zipCode)
                    // The TextInputLayout itself is placed in the JSON so the receiver can show
                    // its own error on the same field.
                    put("view", bindingBottomSheet.txtInputCp)
                })
            }
        }
    }


    override fun onPause() {
        super.onPause()
        dismiss()
    }


}
