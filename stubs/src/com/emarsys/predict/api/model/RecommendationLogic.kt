// Stand-in for the Emarsys SDK (not served by any registry): the recommendation logics the app asks Emarsys Predict for.
package com.emarsys.predict.api.model

class RecommendationLogic private constructor() : Logic {

    companion object {

        @JvmStatic
        fun personal(): RecommendationLogic = RecommendationLogic()

        @JvmStatic
        fun cart(): RecommendationLogic = RecommendationLogic()

        @JvmStatic
        fun popular(categoryPath: String): RecommendationLogic = RecommendationLogic()

        @JvmStatic
        fun category(categoryPath: String): RecommendationLogic = RecommendationLogic()

        @JvmStatic
        fun related(itemId: String): RecommendationLogic = RecommendationLogic()

        @JvmStatic
        fun alsoBought(itemId: String): RecommendationLogic = RecommendationLogic()
    }
}
