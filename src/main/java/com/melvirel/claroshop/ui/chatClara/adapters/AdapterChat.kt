/*
 * Renders a chat conversation in a RecyclerView, with one row layout per message type: typing
 * indicator, outgoing text, incoming reply, or login prompt. getItemViewType maps each message's
 * type to a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the holder back and calls its bind. An incoming reply may type itself out one character at
 * a time on the shared Handler, show a nested product list, and show a link row whose target is
 * stored on the message in actionToGO. All user actions and typing progress go through one
 * six-argument callback; holders read that field only when they call it, so events raised before
 * setOnItemClickListener is called are dropped.
 */
package com.melvirel.claroshop.ui.chatClara.adapters

import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetChatLoginBinding
import com.melvirel.claroshop.databinding.WidgetChatMessageIncomingBinding
import com.melvirel.claroshop.databinding.WidgetChatMessageOutgoingBinding
import com.melvirel.claroshop.databinding.WidgetChatWritingBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelDataChatProduct
import com.melvirel.claroshop.models.ModelDataMessages
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show

/**
 * dataSet is read by index on every bind and on every count or view-type query, so any change to
 * the list must be followed by the matching RecyclerView notify call.
 */
class AdapterChat(
    private val dataSet: List<ModelDataMessages>,
    private val preference: SharedPreferencesManager,
    val handler: Handler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Arguments by position are a product or null, the product adapter's flag, a URL, a flag the
     * login buttons set to true, a flag that is true while a reply is being typed, and the
     * finished reply text. Positions a caller does not use get null, false or "".
     */
    private var onItemClickListener: ((ModelDataChatProduct?, Boolean, String, Boolean, Boolean, String) -> Unit)? = null
    /**
     * This field is shared by every incoming holder. Each bind of a message with products replaces
     * it with a new AdapterChatProduct, so it holds the one created most recently.
     */
    private var adapterChatProduct: AdapterChatProduct ? = null

    fun setOnItemClickListener(onItemClickListener: (ModelDataChatProduct?, Boolean, String, Boolean, Boolean, String) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolderMessageIncoming(private val binding: WidgetChatMessageIncomingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ModelDataMessages) {
            // isNewMessage is cleared before the animation starts. A later rebind of the same
            // message, after scrolling for example, then sets the full text at once instead of
            // typing it again.
            if (item.isNewMessage) {
                item.isNewMessage = false
                showTextWithPauses(binding.tvChatMessageIn, item.response.toString())
            } else {
                binding.tvChatMessageIn.text = item.response.toString()
            }

            // A message with products gets a fresh adapter. Without products, the adapter is
            // detached and the list hidden, so a recycled row does not keep showing another
            // message's products.
            if (item.products != null) {
                adapterChatProduct = AdapterChatProduct()
                adapterChatProduct?.submitList(item.products)
                binding.rvProductsChat.adapter = adapterChatProduct
                binding.rvProductsChat.show()
            } else {
                binding.rvProductsChat.adapter = null
                binding.rvProductsChat.show(false)
            }

            when {
                // Branches are tested in order and the first match wins, so a URL containing both
                // "whatsapp" and "credito" counts as WhatsApp. Matching is on lowercase text. A
                // null urlLink becomes the string "null", matches no keyword, and reaches the else
                // branch, where isNullOrEmpty hides the link row. actionToGO is written only when
                // the row is shown.
                item.urlLink.toString().lowercase().contains("whatsapp") -> {
                    binding.imvIconLink.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_whatsapp))
                    binding.tvTitleUrlLink.text = "Ir a Whatsapp"
                    binding.lyLinks.show()
                    item.actionToGO = ACTION_URL
                }

                item.urlLink.toString().lowercase().contains("crédito") ||
                item.urlLink.toString().lowercase().contains("credito") -> {
                    binding.tvTitleUrlLink.text = "Mi crédito"
                    binding.lyLinks.show()
                    item.actionToGO = ACTION_CREDIT
                }

                // Unlike the other branches, this one also matches on the reply text. A reply
                // mentioning "Mis pedidos" gets the orders link even when urlLink is empty.
                item.response.toString().lowercase().contains("mis pedidos") ||
                item.urlLink.toString().lowercase().contains("pedido") -> {
                    binding.tvTitleUrlLink.text = "Mis pedidos"
                    binding.lyLinks.show()
                    item.actionToGO = ACTION_ORDERS
                }
                else -> {
                    if (!item.urlLink.isNullOrEmpty()) {
                        binding.lyLinks.show()
                        item.actionToGO = ACTION_URL
                    } else {
                        binding.lyLinks.show(false)
                    }
                }
            }

            // A like value of 1 (TYPE_WRITING) highlights the like icon, 2 (TYPE_MESSAGE_OUTGOING)
            // highlights dislike, and any other value leaves both grey.
            checkActionLike(orZero(item.like))

            // Taps repaint the icons through checkActionLike with the same values 1 and 2.
            // item.like is not written here.
            binding.imvLike.setOnClickListener { checkActionLike(TYPE_WRITING) }
            binding.imvDisLike.setOnClickListener { checkActionLike(TYPE_MESSAGE_OUTGOING) }

            // The target is read from item.actionToGO at click time, as set by the branch chosen
            // above. URL actions, and any value without its own case, go to the listener with the
            // link as the third argument.
            binding.lyLinkContent.setOnClickListener {
                when (item.actionToGO) {
                    ACTION_ORDERS -> {
                            Router.goPedidos(binding.root.context)
                    }
                    ACTION_CREDIT -> {
                        RouterCredito.goCreditoMiddleware(binding.root.context, false, false, 21)
                    }
                    ACTION_WHATSAPP -> {
                        if (!preference.getStringPrefVal("contacto_whats").isNullOrEmpty()) {
                            Utils.showWhatAppGeneric(binding.root.context, preference.getStringPrefVal("contacto_whats"), "Necesito ayuda con mi factura")
                        }
                    }
                    else -> {
                        onItemClickListener?.invoke(
                            null,
                            false,
                            item.urlLink.toString(),
                            false,
                            false,
                            ""
                        )
                    }
                }
            }

            // Product click forwarding is attached to whichever adapter the shared field holds at
            // this point. A product click reaches the outer listener with the product and its
            // flag, and empty defaults everywhere else.
            adapterChatProduct?.setOnItemClickListener { item, fromActionChar ->
                onItemClickListener?.invoke(item, fromActionChar, "", false, false, "")
            }
        }

        /**
         * Types text into textView one character per run of a Runnable posted on the shared
         * handler with a 1 ms delay. Each run appends text[index], advances index, reports
         * progress with the fifth argument true, and reposts itself. The run after the last
         * character reports the whole text as the sixth argument. For "Hola" that is four appends
         * and four progress calls, then a fifth run that sends "Hola". An empty text reports
         * completion on the first run.
         */
        private fun showTextWithPauses(textView: TextView, text: String) {
            var index = 0

            // The view is cleared first because append adds to whatever text the recycled view
            // still shows.
            textView.text = ""

            val runnable = object : Runnable {
                override fun run() {
                    if (index < text.length) {
                        // Añade un carácter
                        textView.append(text[index].toString())
                        index++

                        onItemClickListener?.invoke(null, false, "", false, true, "")

                        // Retraso antes del próximo carácter
                        handler.postDelayed(this, 1)
                    } else {
                        // Al terminar, se notifica el texto completo
                        onItemClickListener?.invoke(null, false, "", false, false, text)
                    }
                }
            }

            // Inicia el efecto
            handler.postDelayed(runnable, 1)
        }

        /**
         * Each branch sets both icons and both tints, so nothing from a previous binding survives.
         * The active icon's background gets the success colour and the other goes light grey.
         */
        private fun checkActionLike(actionLike: Int) {
            when (actionLike) {
                TYPE_WRITING -> {
                    binding.imvLike.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_like_on))
                    binding.vLike.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.success))
                    binding.imvDisLike.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_dislike_off))
                    binding.vDisLike.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lightGrey))
                }
                TYPE_MESSAGE_OUTGOING -> {
                    binding.imvDisLike.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_dislike_on))
                    binding.vDisLike.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.success))
                    binding.imvLike.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_like_off))
                    binding.vLike.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lightGrey))
                }
                else -> {
                    binding.imvLike.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_like_off))
                    binding.vLike.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lightGrey))
                    binding.imvDisLike.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_dislike_off))
                    binding.vDisLike.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lightGrey))
                }
            }

        }
    }

    /**
     * Outgoing rows only show the user's text from messageOutgoing.
     */
    inner class ViewHolderMessageOutgoing(private val binding: WidgetChatMessageOutgoingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ModelDataMessages) {
            binding.tvChatMessageOut.text = item.messageOutgoing
        }
    }

    /**
     * The typing indicator lives entirely in its layout, so bind sets nothing.
     */
    inner class ViewHolderWriting(private val binding: WidgetChatWritingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ModelDataMessages) {
        }

    }

    /**
     * Both buttons send the same callback, with the fourth argument true and every other argument
     * empty. The listener therefore cannot tell the two buttons apart from the arguments.
     */
    inner class ViewHolderMessageLogin(private val binding: WidgetChatLoginBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ModelDataMessages) {
            binding.tvTitleLogin.text = item.response
            binding.btnNewAccount.setOnClickListener {
                onItemClickListener?.invoke(
                    null,
                    false,
                    "",
                    true,
                    false,
                    ""
                )
            }
            binding.btnLogin.setOnClickListener {
                onItemClickListener?.invoke(
                    null,
                    false,
                    "",
                    true,
                    false,
                    ""
                )
            }
        }
    }

    /**
     * ACTION_* values are stored in ModelDataMessages.actionToGO. TYPE_* values serve both as
     * message types and as RecyclerView view types, and TYPE_WRITING and TYPE_MESSAGE_OUTGOING are
     * also reused as like states.
     */
    companion object {
        const val ACTION_ORDERS = 0
        const val ACTION_CREDIT = 1
        const val ACTION_WHATSAPP = 2

        const val ACTION_URL = -1
        const val TYPE_EMPTY = 0
        const val TYPE_WRITING = 1
        const val TYPE_MESSAGE_OUTGOING = 2
        const val TYPE_MESSAGE_INCOMING = 3
        const val TYPE_MESSAGE_LOGIN = 4
    }

    /**
     * View type TYPE_EMPTY, which getItemViewType returns for any unrecognised message type, falls
     * into the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_WRITING -> {
                val itemBinding = WidgetChatWritingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                ViewHolderWriting(itemBinding)
            }
            TYPE_MESSAGE_OUTGOING -> {
                val itemBinding = WidgetChatMessageOutgoingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                ViewHolderMessageOutgoing(itemBinding)
            }
            TYPE_MESSAGE_LOGIN -> {
                val itemBinding = WidgetChatLoginBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                ViewHolderMessageLogin(itemBinding)
            }
            TYPE_MESSAGE_INCOMING -> {
                val itemBinding = WidgetChatMessageIncomingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                ViewHolderMessageIncoming(itemBinding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts hold because onCreateViewHolder built each holder for the same view type. A holder
     * of any other view type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = dataSet[position]
        when (holder.itemViewType) {
            TYPE_WRITING -> {
                val viewHolder = holder as ViewHolderWriting
                viewHolder.bind(currentItem)
            }
            TYPE_MESSAGE_OUTGOING -> {
                val viewHolder = holder as ViewHolderMessageOutgoing
                viewHolder.bind(currentItem)
            }
            TYPE_MESSAGE_INCOMING -> {
                val viewHolder = holder as ViewHolderMessageIncoming
                viewHolder.bind(currentItem)
            }
            TYPE_MESSAGE_LOGIN -> {
                val viewHolder = holder as ViewHolderMessageLogin
                viewHolder.bind(currentItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Item types 1 to 4 pass through unchanged, and anything else becomes TYPE_EMPTY (0). For
     * example, type 7 maps to 0, and onCreateViewHolder then throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]

        return when(item.type) {
            TYPE_WRITING -> TYPE_WRITING
            TYPE_MESSAGE_OUTGOING -> TYPE_MESSAGE_OUTGOING
            TYPE_MESSAGE_INCOMING -> TYPE_MESSAGE_INCOMING
            TYPE_MESSAGE_LOGIN -> TYPE_MESSAGE_LOGIN
            else -> TYPE_EMPTY
        }

    }
}
