/*
 * Collects a tax id from a single text field and hands it to the host through Listener. The
 * button's enabled state follows the field's text, and a click passes the current text on. The
 * keyboard is shown each time the screen resumes and hidden when it stops.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.binding.FragmentEnterTaxIdBinding
import com.telrofen.welcome_sdk.commons.ui.BaseFragment

class EnterTaxIdFragment : BaseFragment<EnterTaxIdFragment.Listener>() {

    companion object {
        fun newInstance(): EnterTaxIdFragment = EnterTaxIdFragment()
    }

    interface Listener {
        fun onEnterTaxIdContinueClicked(taxId: String)
    }

    private lateinit var binding: FragmentEnterTaxIdBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before setupInput runs, because setupInput reads the lateinit binding
        // and would throw otherwise.
        binding = FragmentEnterTaxIdBinding.inflate(inflater, container)
        setupInput()
        return binding.root
    }

    private fun setupInput() {
        val currentBinding = binding
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // The continue button is only enabled while the tax id field has non-blank text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.continueButton.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        currentBinding.continueButton.setOnClickListener {
            // Passes the raw text untrimmed, so " 123 " reaches the listener with its spaces.
            listener.onEnterTaxIdContinueClicked(currentBinding.editText.text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        binding.editText.requestFocus()
        showKeyboard(binding.editText)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with showKeyboard in onResume.
        hideKeyboard()
    }
}
