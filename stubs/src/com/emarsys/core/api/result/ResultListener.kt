// Stand-in for the Emarsys SDK (not served by any registry): receives the result of an Emarsys call.
package com.emarsys.core.api.result

fun interface ResultListener<T> {

    fun onResult(result: T)
}
