/*
 * Dialog shown when a permission the flow needs was refused. Its image, title and subtitle are
 * resource ids passed to newInstance. Its button opens this app's page in the system settings and
 * closes the dialog.
 */
package com.telrofen.welcome_sdk.ui.permissions_dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.R

/**
 * Tells the user that a permission is needed to go on, and takes them to the app's settings.
 */
class PermissionsMandatoryDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.onboard_sdk_dialog_permissions_mandatory, container, false)
        // Throws when the dialog was created without newInstance, because it then has no
        // arguments.
        val arguments = requireArguments()
        view.findViewById<ImageView>(R.id.image).setImageResource(arguments.getInt(ARG_IMAGE))
        view.findViewById<TextView>(R.id.title).setText(arguments.getInt(ARG_TITLE))
        view.findViewById<TextView>(R.id.subtitle).setText(arguments.getInt(ARG_SUBTITLE))
        view.findViewById<View>(R.id.settingsButton).setOnClickListener {
            // The package URI points the settings screen at the app this dialog runs in, where the
            // user can grant the permission by hand.
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
            )
            dismiss()
        }
        return view
    }

    companion object {
        private const val ARG_IMAGE = "image"
        private const val ARG_TITLE = "title"
        private const val ARG_SUBTITLE = "subtitle"

        @JvmStatic
        fun newInstance(image: Int, title: Int, subtitle: Int): PermissionsMandatoryDialog =
            PermissionsMandatoryDialog().apply {
                // The ids are kept in arguments rather than fields, so the framework restores them
                // when it recreates the dialog.
                arguments = Bundle().apply {
                    putInt(ARG_IMAGE, image)
                    putInt(ARG_TITLE, title)
                    putInt(ARG_SUBTITLE, subtitle)
                }
            }
    }
}
