// Stand-in for the Emarsys SDK (not served by any registry): the settings given to Emarsys.setup.
package com.emarsys.config

import android.app.Application

class EmarsysConfig(
    val application: Application,
    val applicationCode: String?,
    val merchantId: String?,
)
