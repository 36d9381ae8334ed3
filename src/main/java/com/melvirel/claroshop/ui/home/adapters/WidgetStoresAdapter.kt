/*
 * Shows a list of store cards, each with an image loaded through Glide and a name, and each sized
 * to the screen width divided by 1.2. Tapping a card's button first logs a "select_promotion"
 * analytics event and then routes to a store page address built from the model id. The screen
 * width is read from the display once and then kept in a nested singleton for every later card.
 */
package com.melvirel.claroshop.ui.home.adapters

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.databinding.WidgetStoreBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.WidgetSliderModel
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide

class WidgetStoresAdapter(
    private val context: Context,
    private val models: ArrayList<WidgetSliderModel>,
    private val preferencesManager: SharedPreferencesManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WidgetStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Uses the adapter's own context, not the parent's, to look up the width.
        val screenWidth = ScreenWidthProvider.getScreenWidth(context)
        val layoutParams = binding.root.layoutParams
        // For example, a 1080 px wide screen gives 1080 / 1.2 = 900 px per card.
        layoutParams.width = (screenWidth / 1.2).toInt()
        binding.root.layoutParams = layoutParams
        return ViewHolder(binding)
    }


    /**
     * A width of 0 marks "not read yet"; once set, the same value is returned for every later call
     * in the process, without asking the display again.
     */
    object ScreenWidthProvider {
        private var screenWidth: Int = 0

        fun getScreenWidth(context: Context): Int {
            if (screenWidth == 0) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                screenWidth = displayMetrics.widthPixels
            }
            return screenWidth
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own ViewHolder type is bound; any other holder is left as it is.
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    inner class ViewHolder(private val itemBinding: WidgetStoreBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            // The position indexes the models list directly, so the list must hold at least
            // position + 1 items when bind runs.
            val model = models[position]
            Glide.with(context).load(model.image).into(itemBinding.img)
            itemBinding.tvTitle.text = model.name

            itemBinding.btn.setOnClickListener {
                val url = "https://www.claroshop.com/tienda/" + model.id
                // The analytics event is logged before routing, so it is recorded even if the
                // navigation leaves the screen.
                tagueoMethod(url, model, position)
                RouterAction.validateUrl(context, url, null, preferencesManager, false)
            }

        }

        private fun tagueoMethod(
            url: String,
            product: WidgetSliderModel,
            position: Int
        ) {
            // The slot is sent 1-based and as a string, so the card at position 0 is reported as
            // "1", with "Home" and "store" as fixed labels.
            TagueoModel.tagueoAnalitycs(
                itemBinding.root.context,
                "select_promotion",
                TagueoModel.tagueoPromotion(
                    product.name,
                    url,
                    "Home",
                    "" + (position + 1),
                    "store"
                )
            )
        }


    }

}
