/*
 * Renders a list of ModelCardsCredit as cards, where an entry flagged isNewCard shows an add-card
 * tile instead of card details. The ArrayList passed in is read by position on every bind, and
 * getItemCount returns its size, so callers that change it must notify the adapter themselves. For
 * a real card, the holder fills in the last digits and the uppercase name, then picks a background
 * gradient and logo from the PAN prefix, checked together with the brand for Visa and Mastercard.
 * The single no-argument listener fires only from the add-card tile.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetCardCreditBinding
import com.melvirel.claroshop.models.ModelCardsCredit
import com.melvirel.claroshop.utils.UtilsFunctions.show
import java.util.Locale

class TarjetasAdapter(
    private val context: Context,
    private val cards: ArrayList<ModelCardsCredit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemMargin = 0
    private var widthPixels = 0
    private var itemWidth = 0
    /**
     * Null until setOnItemClickListener is called, so taps on the add-card tile are ignored until
     * then.
     */
    private var onItemClickListener : (()-> Unit)? = null

    /**
     * Inflating with the parent and attachToRoot false gives the item layout params from the
     * RecyclerView without adding the view to it here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            WidgetCardCreditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ViewHolder instances are bound. onCreateViewHolder ignores viewType and always
        // creates this type.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    fun setOnItemClickListener(onItemClickListener: () -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemMargin(itemMargin: Int) {
        this.itemMargin = itemMargin
    }

    fun updateDisplayMetrics() {
        this.itemWidth = widthPixels - itemMargin * 5
    }

    inner class ViewHolder(private val itemBinding: WidgetCardCreditBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) = itemBinding.run {
            // isNewCard is nullable, and only true selects the tile, so a null value is shown as a
            // real card.
            if (cards[position].isNewCard == true) {
                lyNewCard.show()
                clCardParent.show(false)
                lyNewCard.setOnClickListener {
                    onItemClickListener?.invoke()
                }
            } else {
                lyNewCard.show(false)
                clCardParent.show()
                // terminacion follows four masked digits, so "1234" is shown as "**** 1234".
                tvCardEnd.text = "**** ${cards[position].terminacion}"
                // Locale.ROOT keeps the case conversions here independent of the device language.
                tvCardName.text = cards[position].nombre.toString().uppercase(Locale.ROOT)
                // Card background and logo are picked from the PAN prefix and the brand
                if (cards[position].pan.toString().startsWith("4") && cards[position].marca.toString()
                        .lowercase(Locale.ROOT) == "visa"
                ) {
                    // Visa needs a PAN starting with 4 and the brand "visa" in any letter case. A
                    // PAN starting with 4 with another brand matches none of the later tests and
                    // ends in the default style.
                    clCardParent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.gradient_tc_visa,
                        null
                    )
                    imvCardLogo.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_visa,
                            null
                        )
                    )
                }
                else if (cards[position].pan.toString().startsWith("5") && cards[position].marca.toString()
                        .lowercase(Locale.ROOT) == "mastercard"
                ) {
                    // Mastercard needs a PAN starting with 5 and the brand "mastercard". For
                    // example, prefix 5 with brand "Visa" ends in the default branch.
                    clCardParent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.gradient_tc_mastercard,
                        null
                    )
                    imvCardLogo.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_master_white,
                            null
                        )
                    )
                }
                else if (cards[position].pan.toString().startsWith("3")) {
                    // Any PAN starting with 3 gets this style, whatever its brand.
                    clCardParent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.gradient_tc_amex,
                        null
                    )
                    imvCardLogo.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_american,
                            null
                        )
                    )
                }
                else if (cards[position].pan.toString().startsWith("636318")) {
                    // This test comes after the single-digit prefixes. "636318" begins with 6, so
                    // none of the earlier tests catch it.
                    clCardParent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.gradient_carnet,
                        null
                    )
                    imvCardLogo.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_carnet,
                            null
                        )
                    )
                }
                else{
                    // Reached by any PAN not matched above, including a null pan, whose toString()
                    // is "null". Every branch sets both the background and the logo, so a recycled
                    // holder never keeps a previous card's style.
                    clCardParent.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.gradient_default,
                        null
                    )
                    imvCardLogo.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.ic_tdc_default,
                            null
                        )
                    )
                }
            }
        }
    }
}
