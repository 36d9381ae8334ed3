/*
 * Dagger module that keeps the ReferredToExecutiveContract.View passed to its constructor and
 * exposes it through mView and a @Provides method. Both step the shared companion counters modulo
 * 128, then use parity to choose between returning the view and throwing.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

@Module
@DisableInstallInCheck
class ReferredToExecutivePresenterModule(private val view: ReferredToExecutiveContract.View) {
    val mView: ReferredToExecutiveContract.View
        get() {
            // counterB is written only in init, where it is set to 88, so next is 201, which is
            // odd, and the view is returned.
            val current = counterB
            val step = current + 93
            counterA = step % 128
            val result = view
            val next = current + 113
            counterA = next % 128
            if (next % 2 != 0) {
                return result
            }
            throw NullPointerException()
        }

    @Provides
    fun provideReferredToExecutiveView(): ReferredToExecutiveContract.View  {
        // step is 91, which is odd, so the view is returned and counterA ends at 91.
        var current = counterB
        val step = current + 3
        counterA = step % 128
        val result: ReferredToExecutiveContract.View
        if (step % 2 != 0) {
            result = view
        } else {
            result = view
            throw ArithmeticException("/ by zero")
        }
        current += 3
        counterA = current % 128
        return result
    }

    companion object {
        // Flow counters; their parity decides which branch runs.
        private var counterA: Int = 1
        private var counterB: Int

        init {
            counterB = (1 + 87) % 128
        }
    }
}
