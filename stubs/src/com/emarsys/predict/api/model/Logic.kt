// Stand-in for the Emarsys SDK (not served by any registry): a recommendation logic of Emarsys Predict.
package com.emarsys.predict.api.model

interface Logic
