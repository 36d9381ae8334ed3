/*
 * Shows Material snackbars anchored to the given view, styled by the integer type constants in the
 * companion. showMessage and showMessageAction recolor the default snackbar's background and
 * center its white text. showCustomSnack instead inflates a custom layout and hands it to
 * showCustomSuccess or showCustomWarning, which embed it in a transparent snackbar. Every method
 * stores the snackbar it builds in the shared snackbar field, replacing the previous one, and only
 * the action variant reports taps to the optional listener.
 */
package com.melvirel.claroshop.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.CustomSnackviewLayoutBinding
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject

class CustomSnack(val context: Context, val view: View, val listener: InterfaceItems? = null){

    /**
     * Reassigned by each show method; reading it before any of them has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snackbar : Snackbar

    companion object{
        const val ERROR_SNACK = 0
        const val SUCCESS_SNACK = 1
        const val ADD_SNACK =  2
        const val DELETE_SNACK =  3
        const val WARNING_SNACK = 4
    }

    fun showMessage(msg:String,err:Int) {
        // ERROR_SNACK gives the error color and WARNING_SNACK yellow; every other code, including
        // ADD_SNACK and DELETE_SNACK, falls through to the success color.
        val colorRslt: Int = when (err) {
            ERROR_SNACK -> {
                ContextCompat.getColor(context, R.color.error)
            }
            WARNING_SNACK -> {
                ContextCompat.getColor(context, R.color.yellow)
            }
            else -> {
                ContextCompat.getColor(context, R.color.success)
            }
        }
        snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        // Establecer el color de fondo
        val textView = snackbarView.findViewById<TextView>(com.melvirel.claroshop.R.id.snackbar_text)
        snackbarView.setBackgroundColor(colorRslt)
        textView.setTextColor(ContextCompat.getColor(context,R.color.white))
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        Utils.hideKeyBoard(context,view)
        snackbar.show()
    }

    fun showMessageAction(action:String, msg: String, err: Int) {
        // Establecer el color de accion al snackbar
        val actionColorRslt = when (err) {
            ADD_SNACK -> {
                ContextCompat.getColor(context, R.color.algae)
            }
            DELETE_SNACK -> {
                ContextCompat.getColor(context, R.color.reddish_orange)
            }
            else -> {
                0
            }
        }

        snackbar =  Snackbar.make(view, msg, Snackbar.LENGTH_LONG)
        .setActionTextColor(ContextCompat.getColor(context,R.color.white))
        .setAction(action) {
            // With a null listener the tap does nothing; otherwise receivers can tell this event
            // apart only by the "snackAction" tag, since the JSONObject is empty.
            listener?.itemClick("snackAction", JSONObject())
        }
        val snackbarView = snackbar.view

        val textView = snackbarView.findViewById<TextView>(com.melvirel.claroshop.R.id.snackbar_text)
        snackbarView.setBackgroundColor(actionColorRslt)
        textView.setTextColor(ContextCompat.getColor(context,R.color.white))
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        Utils.hideKeyBoard(context,view)
        snackbar.show()
    }

    fun showCustomSnack(activity: AppCompatActivity, message: String, type:Int) {
        // Because of lazy, the layout is inflated only when a branch touches binding, so a type
        // other than SUCCESS_SNACK or WARNING_SNACK inflates and shows nothing.
        val binding by lazy {
            CustomSnackviewLayoutBinding.inflate(activity.layoutInflater)
        }
        when(type){
            SUCCESS_SNACK ->{
                // Calls show() on the card matching the type and show(false) on the other card
                // before the message is filled in.
                binding.cvSuccess.show()
                binding.cvWarning.show(false)
                showCustomSuccess(binding,message)
            }

            WARNING_SNACK ->{
                binding.cvSuccess.show(false)
                binding.cvWarning.show()
                showCustomWarning(binding,message)
            }
        }
    }

    fun showCustomSuccess(binding: CustomSnackviewLayoutBinding, message: String) {
        binding.tvMessage.text = message
        // The empty text and transparent background leave the inflated layout as the visible
        // content; addView at index 0 puts it before the snackbar's own children.
        snackbar = Snackbar.make(context, view, "", Snackbar.LENGTH_LONG)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        layout.addView(binding.root, 0)
        snackbar.show()
    }

    fun showCustomWarning(binding: CustomSnackviewLayoutBinding, message: String) {
        // Same as showCustomSuccess, except the message goes into the warning card's text view.
        binding.tvMessageWarning.text = message
        snackbar = Snackbar.make(context, view, "", Snackbar.LENGTH_LONG)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        layout.addView(binding.root, 0)
        snackbar.show()
    }

}
