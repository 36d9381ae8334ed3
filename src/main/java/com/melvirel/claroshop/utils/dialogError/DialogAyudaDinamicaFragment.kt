/*
 * Shows a full-screen help or status dialog built from a ModelDataDialogAyuda stored in the
 * fragment arguments. onViewCreated first picks a layout from idShow in setupView. It then wires
 * the success button and the warning toolbar's back arrow to the caller's callbacks. The success
 * and warning layouts share one binding and only one is shown at a time.
 */
package com.melvirel.claroshop.utils.dialogError

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.FragmentDialogAyudaDinamicaBinding
import com.melvirel.claroshop.models.ModelDataDialogAyuda
import com.melvirel.claroshop.utils.UtilsFunctions.show

class DialogAyudaDinamicaFragment() : DialogFragment() {

    // The platform re-creates the dialog (rotation, restored process) with the no-arg constructor:
    // dataAyuda comes back from the arguments, the callbacks don't, so there the button and the
    // back arrow just close it.
    private var onButtonAction: () -> Unit = { dismiss() }
    private var onBackAction: () -> Unit = { dismiss() }
    /**
     * The data is read lazily on first use in setupView. requireArguments throws
     * IllegalStateException if no arguments were set, and the cast fails if the stored value isn't
     * a ModelDataDialogAyuda.
     */
    private val dataAyuda by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_DATA_AYUDA) as ModelDataDialogAyuda
    }

    constructor(
        onButtonAction: () -> Unit,
        onBackAction: () -> Unit,
        dataAyuda: ModelDataDialogAyuda,
    ) : this() {
        this.onButtonAction = onButtonAction
        this.onBackAction = onBackAction
        arguments = Bundle().apply { putSerializable(ARG_DATA_AYUDA, dataAyuda) }
    }

    private val binding by lazy {
        FragmentDialogAyudaDinamicaBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment calls dismiss itself only when re-created without its callbacks; otherwise
        // closing depends entirely on the onButtonAction and onBackAction callbacks.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        initListeners()
    }

    private fun setupView(){
        with(binding){
            // For example, idShow 3 selects showWarningOptions, while 0 or 4 falls through to
            // showGenericError.
            when(dataAyuda.idShow){
                DIALOG_SUCCESS->showSuccess()
                DIALOG_WARNING_NORMAL->showWarningNormal()
                DIALOG_WARNING_OPTIONS ->showWarningOptions()
                else->showGenericError()
            }
        }
    }

    private fun initListeners(){
        with(binding){
            vSuccess.btnHome.setOnClickListener{
                buttonAction()
            }
            // The generic error reuses the vWarning layout, so its back arrow also runs
            // onBackAction.
            vWarning.toolbarAyudaWarning.toolbar.setNavigationOnClickListener {
                backAction()
            }
        }
    }

    private fun showSuccess(){
        with(binding){
            vSuccess.root.show()
            vSuccess.tvTitle.text = dataAyuda.title
            // The body is parsed as HTML, so markup such as bold tags renders as styling. Text is
            // centred only when centerText is true; otherwise the layout's own alignment stays.
            vSuccess.tvBody.text = Html.fromHtml(dataAyuda.body,Html.FROM_HTML_MODE_LEGACY)
            if(dataAyuda.centerText){
                vSuccess.tvBody.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            vSuccess.btnHome.text = dataAyuda.buttonText
        }
    }

    private fun showWarningNormal(){
        // Warning and error variants tint the status bar reddish orange, while the success variant
        // keeps the theme's colour.
        dialog?.window?.statusBarColor = ResourcesCompat.getColor(resources,R.color.reddish_orange,null)
        with(binding){
            vWarning.root.show()
            vWarning.lyTextNormal.show()
            vWarning.lyTextOptions.show(false)
            vWarning.tvTitle.text = dataAyuda.title
        }
    }

    private fun showWarningOptions(){
        dialog?.window?.statusBarColor = ResourcesCompat.getColor(resources,R.color.reddish_orange,null)
        with(binding){
            vWarning.root.show()
            // lyTextOptions and lyTextNormal get opposite flags here and in showWarningNormal, so
            // each variant shows its own text block.
            vWarning.lyTextOptions.show()
            vWarning.lyTextNormal.show(false)
            vWarning.tvTitle.text = dataAyuda.title
            // The bullet texts are fixed in code; only the title comes from dataAyuda.
            vWarning.bullet1.tvTexto.text =
                "Joyería fina y de fantasía, relojes, perfumería, farmacia, cosméticos, tratamientos dermatológicos."
            vWarning.bullet2.tvTexto.text =
                "Ropa deportiva, trajes de baño. lencería, ropa interior, ropa para eventos (vestidos de noche, cocktail, bautizo, primera comunión, etc.)."
            vWarning.bullet3.tvTexto.text =
                "Cómputo, celulares, TV y video, cámaras, fotografía, software y videojuegos."
            vWarning.bullet4.tvTexto.text =
                "Muebles, electrodomésticos, línea blanca, blancos."
            vWarning.bullet5.tvTexto.text =
                "Motocicletas."
            vWarning.bullet6.tvTexto.text =
                "Licores, vinos, tabacos."
        }
    }
    private fun showGenericError(){
        dialog?.window?.statusBarColor = ResourcesCompat.getColor(resources,R.color.reddish_orange,null)
        with(binding){
            vWarning.root.show()
            // The title and empty body are fixed, so nothing from dataAyuda but idShow affects
            // this variant.
            vWarning.tvTitle.text = "Inténtalo más tarde"
            vWarning.tvBody.text = ""
            vWarning.lyTextOptions.show(false)
            vWarning.lyTextNormal.show(false)
        }
    }

    /**
     * Each wrapper reads the callback field at click time, so the callbacks set by the secondary
     * constructor are the ones that run.
     */
    private fun buttonAction(){
        onButtonAction()
    }

    private fun backAction(){
        onBackAction()
    }
    override fun getTheme(): Int {
        return R.style.DialogThemeFull
    }

    companion object{
        /**
         * These ids are matched against dataAyuda.idShow. ARG_DATA_AYUDA is the key used both to
         * write the data into the arguments and to read it back.
         */
        val DIALOG_SUCCESS = 1
        val DIALOG_WARNING_NORMAL = 2
        val DIALOG_WARNING_OPTIONS = 3
        val ARG_DATA_AYUDA = "args.dataAyuda"
    }
}
