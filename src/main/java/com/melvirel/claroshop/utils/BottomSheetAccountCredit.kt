/*
 * Shows a bottom sheet with a credit account's details. onCreateView inflates the layout, wires
 * the close icon, fills the views through initUi and then sends the screen tag. initUi shows
 * cardNumber as a bold ID that copies to the clipboard when tapped. It also shows the "name" from
 * accountDatas with each word capitalized, and the "endPhone" masked down to its last four digits.
 * The sheet closes itself whenever it is paused.
 */
package com.melvirel.claroshop.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetAccountCreditBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

import org.json.JSONObject

class BottomSheetAccountCredit(
    val interfaceBottomSheetDialog: InterfaceBottomSheetDialog,
    val accountDatas: JSONObject,
    val cardNumber: String,
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent, so it is not attached to container here; the
        // dialog takes the returned root.
        val binding = BottomSheetAccountCreditBinding.inflate(LayoutInflater.from(requireContext()))

        binding.imvClose.setOnClickListener {
            // The click tag is sent before dismiss so it is recorded while the context is still in
            // use.
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_6_1")
            dismiss()
        }
        initUi(binding)


        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_6")

        return binding.root
    }


    /**
     * UI
     */
    private fun initUi(binding: BottomSheetAccountCreditBinding) {

        val numberID = cardNumber

        binding.tvNumCredito.setText(
            Html.fromHtml(
                "ID crédito: <b>${numberID}</b>",
                Html.FROM_HTML_MODE_LEGACY
            )
        )

        // getString throws a JSONException when the key is absent, so accountDatas must carry both
        // "name" and "endPhone".
        var name: String = accountDatas.getString("name")
        // Capitalizes the first letter of each word of the name
        var capitalized = ""
        try {
            // Each space-separated piece gets an upper-case first letter and a leading space: "ana
            // maria" becomes " Ana Maria". Empty pieces from double spaces stay empty, so the gap
            // is kept. The leading space is removed by trim below.
            for (it in name.split(" ")) {
                var newWord = it
                if (it.isNotEmpty()) {
                    newWord =
                        "${it.get(0).toString().uppercase(Locale.ROOT)}${it.substring(1)}"
                }
                capitalized += " $newWord"
            }
            if (capitalized.isNotEmpty()) {
                name = capitalized
            }
        } catch (e: Exception) {
            // On an exception the name falls back to whatever words were capitalized before the
            // failure.
            name = capitalized
        }

        binding.tvName.setText(name.trim())

        val endPhone = accountDatas.getString("endPhone")
        // A JSON null comes back from getString as the text "null", so that value, in any case, is
        // rejected along with empty and "0".
        val vldPhone = endPhone.isNotEmpty() && endPhone.lowercase(Locale.ROOT) != "null" && endPhone != "0"

        if (vldPhone) {
            // For "5512345678" this shows "Celular: **** 5678", while a short value such as "123"
            // is shown whole after the mask.
            if (endPhone.length > 4) {
                binding.tvPhone.setText("Celular: **** ${endPhone.takeLast(4)}")
            } else {
                binding.tvPhone.setText("Celular: **** ${endPhone}")
            }
        } else {
            UtilsFunctions.show(binding.tvPhone, false)
        }


        binding.tvNumCredito.setOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_6_2")
            val clipboard: ClipboardManager =
                binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the plain cardNumber is copied, not the HTML-formatted label text.
            val clip = ClipData.newPlainText("label", numberID)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                binding.root.context,
                "ID copiado",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause means the sheet does not survive backgrounding or a configuration
        // change.
        dismiss()
    }

}
