/*
 * Shows one numbered row for each document, knowing only how many documents there are and not
 * their content. Tapping a row's view link passes that row's position to the callback given to the
 * constructor.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.binding.DocumentItemBinding

class DocumentsAdapter(private var numberOfDocs: Int = 0, private val onViewDocumentClicked: (docPosition: Int) -> Unit) :
        RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DocumentItemBinding.inflate(inflater, parent)
        return ViewHolder(binding, onViewDocumentClicked)
    }

    override fun getItemCount() = numberOfDocs

    /**
     * The adapter only redraws when the count actually changes, and then it rebinds every row
     * because it has no finer change data.
     */
    fun updatedNumberOfDocs(number: Int) {
        if (numberOfDocs != number) {
            this.numberOfDocs = number
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
            private val binding: DocumentItemBinding,
            private val onClick: (docPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val context = binding.root.context
            // Titles are numbered from one, so position 0 shows 1.
            binding.title.text = context.getString(
                R.string.onboard_sdk_aes_documents_list_item_title, position + 1
            )
            val string = context.getString(R.string.onboard_sdk_aes_documents_list_item_view_doc)
            val spannable = SpannableString(string)
            // The underline covers the whole label so that it looks like a link.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
            binding.viewDocument.text = spannable
            // Each bind replaces the listener, so a recycled holder reports its newest position.
            binding.viewDocument.setOnClickListener { onClick(position) }
        }
    }
}
