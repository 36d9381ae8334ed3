/*
 * Shows a bottom sheet after a product is added to the cart. It chooses between a free-shipping
 * layout and a progress-toward-free-shipping layout by comparing the cart total in productAdd with
 * the minimum stored in preferences under "min_shipping_price". onCreateView inflates the binding
 * and lets initUi fill it. It then wires buttons that either just dismiss or dismiss and open the
 * cart through Router. initUi also picks which of two image views gets the product picture, and
 * Glide loads productAdd.img into it. The sheet closes itself whenever the fragment pauses.
 */
package com.melvirel.claroshop.utils

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetAddCarBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetAddCar(
    val productAdd: CarritoModel,
    val preferences: SharedPreferencesManager
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetAddCarBinding.inflate(LayoutInflater.from(requireContext()))

        initUi(binding)

        binding.btnAddMore.setOnClickListener {
            dismiss()
        }

        binding.btnGoCar.setOnClickListener {
            dismiss()
            Router.goCarrito(binding.root.context)
        }

        binding.btnGoCarCE.setOnClickListener {
            dismiss()
            Router.goCarrito(binding.root.context)
        }

        binding.imvCloseAddCar.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    private fun initUi(binding: BottomSheetAddCarBinding) {
        val imvProductAddCE: AppCompatImageView
        // Below the minimum, the shipping-cost layout is shown and imvProductAddCE receives the
        // picture. Otherwise the free layout is shown and imvProductAdd is used.
        if(productAdd.totalPriceCarrito < preferences.getDoublePrefVal("min_shipping_price").orZero()) {
            binding.lyGratis.show(false)
            binding.lyCostoEnvio.show()
            imvProductAddCE = binding.imvProductAddCE

            val spannable = SpannableString("ENVIO GRATIS!")
            // Colors characters 0 through 11 of the label with the success color.
            spannable.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.success, null)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvGratisLabel.text = spannable

            val min_shipping_price = preferences.getDoublePrefVal("min_shipping_price").orZero()
            // This is the amount still missing for free shipping. For example, a minimum of 500
            // and a total of 350 give 150, which is shown with two decimals.
            val difference = min_shipping_price.minus(productAdd.totalPriceCarrito)
            binding.tvParaEnvioGratis.text = Utils.numberFormat(difference, 2)

            // This is the share of the minimum already reached, as a percentage truncated by toInt
            // for the bar. For example, 350 of 500 gives 70.
            val percentage = productAdd.totalPriceCarrito.times(100).div(min_shipping_price)
            binding.determinateBar.progress = percentage.toInt()
        } else {
            binding.lyGratis.show()
            binding.lyCostoEnvio.show(false)
            imvProductAddCE = binding.imvProductAdd
        }

        Glide.with(binding.root.context)
            .load(productAdd.img)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.imvProductAdd.setImageDrawable(ResourcesCompat.getDrawable(binding.root.resources, R.drawable.noimage, null))
                    // Returning true tells Glide the failure is handled here, so Glide sets no
                    // error drawable on the target itself.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the loaded drawable into the target view as
                    // usual.
                    return false
                }
            })
            .into( imvProductAddCE )
    }

    override fun onPause() {
        super.onPause()
        // Closing on pause means the sheet never stays up once the host goes to the background.
        dismiss()
    }
}
