/*
 * Fetches product recommendations from Emarsys Predict and turns each returned Product into the
 * app's ItemProductModel before passing the batch to an EmarsysResponse listener. setEmarsysLogic
 * starts the asynchronous request, and createEmarsysModel runs inside its callback.
 * createEmarsysModel reads string custom fields with fallback defaults and compares each price
 * with the min_shipping_price preference. For each response the listener is called at most once:
 * with the converted list, with an empty list when fewer than four products come back, or not at
 * all when the result is null or conversion throws. Every model carries the caller's typeView, so
 * an adapter can choose its layout from it.
 */
package com.melvirel.claroshop.utils.emarsys

import android.content.Context
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.FeaturesModel
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.MonthlyPayments
import com.melvirel.claroshop.models.PaymentMethods
import com.melvirel.claroshop.models.Promotion
import com.melvirel.claroshop.models.ReviewsModel
import com.melvirel.claroshop.models.ShippingModel
import com.melvirel.claroshop.models.StoreModel
import com.emarsys.Emarsys
import com.emarsys.predict.api.model.Logic
import com.emarsys.predict.api.model.Product

/**
 * listener receives every batch this class produces, and preferencesManager supplies the
 * free-shipping threshold read for each product.
 */
class EmarsysLogics(val context: Context, val preferencesManager: SharedPreferencesManager, val listener: EmarsysResponse) {

    /**
     * limit goes straight to Emarsys as the maximum number of products. currentLogic is never sent
     * to Emarsys and only comes back to the listener, so one listener can tell several requests
     * apart. typeView defaults to 1.
     */
    fun setEmarsysLogic(emarsysLogic: Logic, limit: Int, currentLogic: Int, typeView:Int = 1) {
        Emarsys.getPredict().recommendProducts(emarsysLogic, limit) {
                // A null result leads to no listener call at all, unlike the short-list case
                // below.
                it.result?.let { list ->

                    // Fewer than four recommendations are reported as an empty result
                    if(list.size < 4){
                        listener.emarsysResult(arrayListOf(), currentLogic)
                    }else{
                        // A parse failure in any one product, such as a non-numeric
                        // c_t1_price, c_reviewsscore or c_reviewstotal, is caught here. The whole
                        // batch is then dropped and the listener is not called.
                        try {
                            createEmarsysModel(list,currentLogic, typeView)
                        }catch (e: Throwable){
                            e.printStackTrace()
                        }
                    }
                }
        }
    }

    private fun createEmarsysModel(recommendedProducts: List<Product>, currentLogic: Int, typeView: Int) {

        var list = arrayListOf<ItemProductModel>()
        recommendedProducts.forEach { product ->
            var store = product.customFields["c_tienda"] as String? ?: ""

            // Custom fields arrive as strings. A missing store becomes an empty name and a missing
            // discount becomes "0".
            var discount = product.customFields["c_descuento"] as String? ?: "0"
            val product_productId = product.productId
            val product_title = product.title
            // msrp later fills the model's price field, and the Emarsys price fills sale_price.
            val product_msrp = product.msrp.toString()
            val product_price = product.price.toString()
            val product_imageUrl = product.imageUrl.toString()

            var t1_months = product.customFields["c_t1_months"] as String? ?: ""
            var t1_price = product.customFields["c_t1_price"] as String? ?: ""
            // "noset" means the product has no monthly payment plan
            if(t1_months.lowercase() == "noset"){
                t1_months = "0"
                t1_price = "0"
            }

            var reviewsscore = product.customFields["c_reviewsscore"] as String? ?: ""
            var reviewstotal = product.customFields["c_reviewstotal"] as String? ?: ""
            // Only the exact strings "true" and "false" are parsed. Null or any other text, such
            // as "TRUE" or "1", gives false. The !! cannot fail because null never passes the
            // equality check.
            var fulfillment = (product.customFields["c_fulfillment"] as String?).let {
                if(it == "false" || it == "true"){
                    it!!.toBoolean()
                }else{
                    false
                }
            }

            val category = product.categoryPath ?: "uncategorized"
            if (category.contains(">")) category.replace(">", "/")

            // The threshold is read again for every product. For example, with a threshold of
            // 499.0, a price of 499 is free shipping and 498.99 is not.
            val min_shipping_price = preferencesManager.getDoublePrefVal("min_shipping_price")
            val shipping_free = product.price!! >= min_shipping_price

            // Empty review fields mean a score of 0 and a total of 0.
            val productRatingFloat: Float = if (reviewsscore != "") reviewsscore.toFloat() else 0f
            val productRatingReview: Int = if (reviewstotal != "") reviewstotal.toInt() else 0
            // The single image uses the same URL for both fields of ImagesProductModel.
            val imagesProducts = arrayListOf<ImagesProductModel>().apply {
                add(
                    ImagesProductModel(
                        product_imageUrl,
                        product_imageUrl
                    )
                )
            }
            val model_store = StoreModel(
                name = store
            )

            val model_reviews = ReviewsModel(
                score = productRatingFloat,
                total_reviews = productRatingReview
            )

            val model_shipping = ShippingModel(
                is_free = shipping_free
            )

            // Without fulfillment the default FeaturesModel is kept.
            var model_features = FeaturesModel()
            if(fulfillment){
                // The key is spelled "fullfilment", and code reading fulfillment must use the same
                // spelling.
                model_features = FeaturesModel(
                    fulfillment = hashMapOf(Pair("fullfilment", true))
                )
            }

            val promotions = arrayListOf<Promotion>()
            val monthly_payments = arrayListOf<MonthlyPayments>()
            // A plan is added only when the price is above zero. With "noset" the price is "0", so
            // the list stays empty. t1_months is passed on without any check.
            if(t1_price != "" && t1_price.toDouble() > 0.0){
                monthly_payments.add(MonthlyPayments(
                    months = t1_months,
                    price = t1_price
                ))
            }
                // The promotion is added even when monthly_payments is empty, so every product
                // carries exactly one payment method with exactly one promotion.
                promotions.add(
                    Promotion(
                        monthly_payments = monthly_payments
                    )
            )

            val payment_methods = arrayListOf<PaymentMethods>().apply {
                add(
                    PaymentMethods(
                        id = "4468",
                        promotion = promotions
                    )
                )
            }

            // Every model in the batch gets the same typeView, so the whole batch shares one
            // layout in an adapter that switches on it.
            val model = ItemProductModel(
                id = product_productId,
                title = product_title,
                images = imagesProducts,
                price = product_msrp,
                sale_price = product_price,
                discount = discount,
                reviews = model_reviews,
                features = model_features,
                shipping = model_shipping,
                payment_methods = payment_methods,
                store = model_store,
                typeView = typeView
            )

            list.add(model)

        }
        // Called once, with all converted products in the order Emarsys returned them.
        listener.emarsysResult(list, currentLogic)
    }

    /**
     * currentLogic arrives exactly as it was given to setEmarsysLogic.
     */
    interface EmarsysResponse {

        fun emarsysResult(emarsysModel: ArrayList<ItemProductModel>, currentLogic: Int)

    }

    /**
     * Five distinct tags, 1 to 5. currentLogic is echoed back without being checked against them.
     */
    companion object {

        const val EMARSYS_LOGIC_ALSO_BOUGHT: Int = 1
        const val EMARSYS_LOGIC_CART: Int = 2
        const val EMARSYS_LOGIC_SIMILARES: Int = 3
        const val EMARSYS_LOGIC_RELATED: Int = 4
        const val EMARSYS_LOGIC_PERSONAL: Int = 5

    }

}
