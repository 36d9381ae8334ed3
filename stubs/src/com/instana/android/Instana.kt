// Stand-in for the Instana Android agent (not served by any registry): app monitoring; it records nothing and sends nothing.
package com.instana.android

import android.app.Application
import com.instana.android.core.InstanaConfig

object Instana {

    private val meta = HashMap<String, String>()

    @JvmStatic
    fun setup(app: Application, config: InstanaConfig) {
    }

    @JvmStatic
    fun setView(view: String?) {
    }

    @JvmStatic
    fun setUserId(id: String?) {
    }

    @JvmStatic
    fun setUserName(name: String?) {
    }

    @JvmStatic
    fun setUserEmail(email: String?) {
    }

    /** Extra values attached to the (never sent) reports. */
    @JvmStatic
    fun getMeta(): MutableMap<String, String> = meta
}
