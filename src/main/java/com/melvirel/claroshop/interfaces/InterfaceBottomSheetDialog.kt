/*
 * Callback contract for clicks coming from a bottom sheet. Both methods have empty default bodies,
 * so an implementer overrides only the ones it needs.
 */
package com.melvirel.claroshop.interfaces

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

interface InterfaceBottomSheetDialog {
    /**
     * Only the fragment is required: obj defaults to a new empty JSONObject on each call, and type
     * and view default to 0.
     */
    fun bottomSheetClick(
        bottomSheetDialogFragment: BottomSheetDialogFragment,
        obj: JSONObject = JSONObject(),
        type: Int = 0,
        view: Int = 0
    ) {
    }

    fun viewClick(action: String, json: JSONObject) {
    }
}
