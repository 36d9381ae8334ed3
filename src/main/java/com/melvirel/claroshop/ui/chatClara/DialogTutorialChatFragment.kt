/*
 * Builds its view from a lazily inflated binding, fills the chat bubble with the stored textClara
 * rendered as HTML, and closes from the icon.
 */
package com.melvirel.claroshop.ui.chatClara

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.DialogChatTutorialBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Full-screen introduction to the chat assistant, shown over Home until the user closes it once
 * ("tutorialChatVisto").
 */
@AndroidEntryPoint(DialogFragment::class)
class DialogTutorialChatFragment : Hilt_DialogTutorialChatFragment() {

    @Inject lateinit var preferencesManager: SharedPreferencesManager

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root each time.
     */
    private val binding by lazy { DialogChatTutorialBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chatClara.tvMessageChat.text = Utils.toHtmlSpan(preferencesManager.getStringPrefVal("textClara"))
        binding.imvCloseTutorialChat.setOnClickListener { dismiss() }
    }

    /**
     * onDismiss runs for every way the dialog closes (the icon, back or any other close), so the
     * seen flag is set in each case.
     */
    override fun onDismiss(dialog: DialogInterface) {
        preferencesManager.setBooleanPrefVal("tutorialChatVisto", true)
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.DialogThemeFull
    }
}
