/*
 * Lists default question strings as tappable cards and reports the tapped text through a single
 * callback. ListAdapter diffs submitted lists with Diffcallback, and each holder shows one string.
 * A holder's click handler reads the listener at tap time, so a listener set after the list is
 * submitted still gets clicks, and with none set, taps are ignored.
 */
package com.melvirel.claroshop.ui.chatClara.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetDefaultQuestionsChatBinding

class AdapterQuestionsDefault: ListAdapter<String, AdapterQuestionsDefault.QuestionViewHolder>(Diffcallback) {

    companion object Diffcallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Strings are compared by reference, so an equal string held in a different instance
            // counts as a new item, while contents are compared by value.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    private var onItemClickListener:((String)->Unit)? = null

    fun setOnItemClickListener(onItemClickListener:(String)->Unit){
        this.onItemClickListener = onItemClickListener
    }

    inner class QuestionViewHolder(private val binding: WidgetDefaultQuestionsChatBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(question: String){
            binding.run {
                tvQuestionDefault.text = question
                cvQuestion.setOnClickListener {
                    onItemClickListener?.invoke(question)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(WidgetDefaultQuestionsChatBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
