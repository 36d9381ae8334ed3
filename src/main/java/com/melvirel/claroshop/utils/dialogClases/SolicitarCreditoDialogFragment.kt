/*
 * Shows a full-screen dialog offering a credit request, which the user can't dismiss by tapping
 * outside or pressing back. The close button dismisses it. The credit button hands the context and
 * the Hilt-injected SharedPreferencesManager to RouterCredito.validateStateCredito. The generated
 * Hilt base class must inject preferencesManager before any click can reach it.
 */
package com.melvirel.claroshop.utils.dialogClases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.DialogFragmentSolicitarCreditoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.RouterCredito
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("DEPRECATION")
@AndroidEntryPoint(DialogFragment::class)
class SolicitarCreditoDialogFragment : Hilt_SolicitarCreditoDialogFragment() {

    private val binding by lazy {
        DialogFragmentSolicitarCreditoBinding.inflate(
            layoutInflater
        )
    }

    @Inject lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

    }

    private fun setupView(){
        binding.salir.setOnClickListener{
          dismiss()
        }
        binding.btnGoCredit.setOnClickListener{
            RouterCredito.validateStateCredito(requireContext(), preferencesManager)
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogThemeFull
    }
    /**
     * Dismissing on every pause closes the dialog whenever the host leaves the foreground, so it
     * isn't shown again when the user comes back.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
