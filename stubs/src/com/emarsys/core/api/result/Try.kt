// Stand-in for the Emarsys SDK (not served by any registry): the result of an Emarsys call, or the error that kept it from one.
package com.emarsys.core.api.result

class Try<T>(
    val result: T?,
    val errorCause: Throwable?,
) {

    companion object {

        @JvmStatic
        fun <T> success(result: T): Try<T> = Try(result, null)
    }
}
