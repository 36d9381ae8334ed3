/*
 * Shows a list of selectable reasons, each as a radio button with a comment field, and reports
 * choices to one listener set through setOnItemClickListener. Submitted lists are diffed with
 * Diffcallback, and onBindViewHolder hands each item to ReasonViewHolder.bind. For a checked
 * reason, bind matches its lowercased text against a fixed set of phrases to pick the comment hint
 * and show the field. validateButtonEnable uses the same phrases to decide whether a comment is
 * required. Radio clicks and comment edits both call the listener and share the adapter-wide
 * needComments flag, which a radio click must set before edits report a meaningful value.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.databinding.ItemReturnReasonBinding
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.show

/*****
 * Descripcion: Este Adapter se encarga de mostrar informacion del recyclerview reason bottom
 *****/


class AdapterAyudaDinamicaReasonBottom: ListAdapter<ModelAyudaDinamicaReasonSonV2, AdapterAyudaDinamicaReasonBottom.ReasonViewHolder>(Diffcallback) {

    /**************CALL FUNCTIONS*****************/
    private var onItemClickListener: ((ModelAyudaDinamicaReasonSonV2, comment:String,
                               isOnComment:Boolean, isEnableButton:Boolean) -> Unit)? = null

    /**
     * Replaces any earlier listener. Its arguments are the reason, the current comment text, true
     * for a comment edit or false for a radio click, and the needComments value last computed by a
     * radio click.
     */
    fun setOnItemClickListener(onItemClickListener: (ModelAyudaDinamicaReasonSonV2, comment:String,
                                                     isOnComment:Boolean, isEnableButton:Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
    /*********************************************/

    //must be global to use in diferents instance of viewholder
    private var needComments = false

    /**
     * areItemsTheSame compares references, so only the same object instance counts as the same
     * item. areContentsTheSame then compares only id, so a list that holds the same instances with
     * a changed isCheck is reported as unchanged.
     */
    companion object Diffcallback : DiffUtil.ItemCallback<ModelAyudaDinamicaReasonSonV2>() {
        override fun areItemsTheSame(oldItem: ModelAyudaDinamicaReasonSonV2, newItem: ModelAyudaDinamicaReasonSonV2): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: ModelAyudaDinamicaReasonSonV2, newItem: ModelAyudaDinamicaReasonSonV2): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class ReasonViewHolder(private val binding: ItemReturnReasonBinding): RecyclerView.ViewHolder(binding.root){

        /**
         * Sets radio state and comment visibility from isCheck, then attaches two listeners that
         * capture this reason object.
         */
        fun bind(reason: ModelAyudaDinamicaReasonSonV2){

            binding.rbReason.text = reason.reason

            if (reason.isCheck == true){

                binding.rbReason.isChecked = true
                if (reason.hasComments == true){
                    binding.edtCommentReason.show()
                }else{
                    binding.edtCommentReason.show(false)
                }

                // Matching uses the lowercased reason text, so a reason of "Otro" takes the "otro"
                // branch. Each listed phrase sets its own hint and shows the field, and any other
                // text hides it.
                when(reason.reason.toString().lowercase()){
                    "yo no realicé esta compra" -> {
                        binding.edtCommentReason.hint = "Cuéntanos ¿qué ocurrió?"
                        binding.edtCommentReason.show()
                    }

                    "mi producto llegó dañado" -> {
                        binding.edtCommentReason.hint = "¿En qué condiciones llego tu producto?"
                        binding.edtCommentReason.show()
                    }

                    "no es lo que pedí" -> {
                        binding.edtCommentReason.hint = "Cuéntanos ¿Qué pasó?"
                        binding.edtCommentReason.show()
                    }

                    "encontré el artículo más barato" -> {
                        binding.edtCommentReason.hint = "Por favor indica el nombre de la tienda o sitio"
                        binding.edtCommentReason.show()
                    }

                    "otro" -> {
                        binding.edtCommentReason.hint = "Dinos el motivo de cancelación"
                        binding.edtCommentReason.show()
                    }

                    "me arrepentí de comprarlo" -> {
                        binding.edtCommentReason.hint = "¿Por qué razón cambiaste de opinión?"
                        binding.edtCommentReason.show()
                    }

                    "mi producto está usado" -> {
                        binding.edtCommentReason.hint = "¿En qué condiciones llego tu producto?"
                        binding.edtCommentReason.show()
                    }

                    "no necesito el artículo" -> {
                        binding.edtCommentReason.hint = "Cuéntanos ¿por qué ya no necesitas el producto?"
                        binding.edtCommentReason.show()
                    }

                    "no cumple con mis expectativas" -> {
                        binding.edtCommentReason.hint = "¿Hubo algún problema con tu producto?"
                        binding.edtCommentReason.show()
                    }

                    else -> {
                        binding.edtCommentReason.show(false)
                    }
                }

            }else{
                // An unchecked reason always hides its comment field, whatever hasComments says.
                binding.rbReason.isChecked = false
                binding.edtCommentReason.show(false)
            }

            // Each text change reports the typed text with isOnComment true. It also passes
            // needComments as last set by a radio click in any row of this adapter, not
            // necessarily this one.
            binding.edtCommentReason.onChange {
                this@AdapterAyudaDinamicaReasonBottom.onItemClickListener?.invoke(
                    reason,
                    it,
                    true,
                    needComments
                )
            }

            binding.rbReason.setOnClickListener {

                // Marks the model object itself as checked. Nothing here unchecks other items or
                // rebinds rows.
                reason.isCheck = true

                // Stored in the shared field so that later comment edits in any row report the
                // same value.
                needComments = validateButtonEnable(reason = reason.reason.toString().lowercase())

                this@AdapterAyudaDinamicaReasonBottom.onItemClickListener?.invoke(
                    reason,
                    binding.edtCommentReason.text.toString(),
                    false,
                    needComments
                )
            }
        }

        /**
         * Returns true for exactly the phrases that get a hint in bind. A new phrase must be added
         * in both places to get both a hint and a required comment.
         */
        private fun validateButtonEnable(reason:String):Boolean{
            return when(reason){
                "yo no realicé esta compra" -> true

                "mi producto llegó dañado" -> true

                "no es lo que pedí" -> true

                "encontré el artículo más barato" -> true

                "otro" -> true

                "me arrepentí de comprarlo" -> true

                "mi producto está usado" -> true

                "no necesito el artículo" -> true

                "no cumple con mis expectativas" -> true

                else -> false
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReasonViewHolder {
        val binding = ItemReturnReasonBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ReasonViewHolder(binding)
    }

    /**
     * getItem reads from the list most recently submitted with submitList.
     */
    override fun onBindViewHolder(reasonViewHolder: ReasonViewHolder, position: Int) {
        val items = getItem(position)
        reasonViewHolder.bind(items)
    }
}
