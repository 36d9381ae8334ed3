// Stand-in for Restring (not served by any registry): string resources replaced at run time; none are replaced here, so the context is handed back as it is.
package dev.b3nedikt.restring

import android.content.Context

object Restring {

    @JvmStatic
    fun wrapContext(context: Context): Context = context
}
