/*
 * Nested callback for clicks inside a plain Dialog, passing the dialog, an optional JSON payload
 * and two integer codes.
 */
package com.melvirel.claroshop.interfaces

import android.app.Dialog
import org.json.JSONObject

interface InterfaceDialog {
    interface InterfaceDialogSimple {
        /**
         * This method has no default body, so every implementer must define it.
         */
        fun clickViewDialog(
            dialog: Dialog,
            obj: JSONObject = JSONObject(),
            type: Int = 0,
            view: Int = 0
        )
    }
}
