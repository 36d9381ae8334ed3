// Stand-in for the Emarsys SDK (not served by any registry): Emarsys Predict; tracking calls send nothing, recommendations come back empty.
package com.emarsys.predict

import android.os.Handler
import android.os.Looper
import com.emarsys.core.api.result.ResultListener
import com.emarsys.core.api.result.Try
import com.emarsys.predict.api.model.CartItem
import com.emarsys.predict.api.model.Logic
import com.emarsys.predict.api.model.Product

class PredictApi {

    fun trackCart(items: List<CartItem>) {
    }

    fun trackPurchase(orderId: String, items: List<CartItem>) {
    }

    fun trackItemView(itemId: String) {
    }

    fun trackSearchTerm(searchTerm: String) {
    }

    /** Answers on the main thread, as the service does, with no recommended product. */
    fun recommendProducts(logic: Logic, limit: Int, resultListener: ResultListener<Try<List<Product>>>) {
        Handler(Looper.getMainLooper()).post { resultListener.onResult(Try.success(emptyList())) }
    }
}
