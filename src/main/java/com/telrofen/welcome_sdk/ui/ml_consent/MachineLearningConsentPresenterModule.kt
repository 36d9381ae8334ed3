/*
 * Dagger module, exempt from Hilt's install check, that is built around one view instance and
 * binds it as MachineLearningConsentContract.View, the type MachineLearningConsentPresenter's
 * injected constructor requests. Its methods also advance modulo-128 counters kept in the
 * companion.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck
import dagger.Provides

@Module
@DisableInstallInCheck
class MachineLearningConsentPresenterModule(private val view: MachineLearningConsentContract.View) {

    /**
     * Returns the view given to the module's constructor; the same instance is returned on every
     * call.
     */
    @Provides
    fun provideMachineLearningConsentView(): MachineLearningConsentContract.View {
        val seed = stateA + 29
        val reduced = seed % 128
        stateB = reduced
        val result = view
        val next = reduced + 5
        stateA = next % 128
        if (next % 2 == 0) {
            return result
        }
        throw NullPointerException()
    }

    fun getView(): MachineLearningConsentContract.View {
        val seed = stateA + 61
        var reduced = seed % 128
        stateB = reduced
        val result: MachineLearningConsentContract.View
        if (seed % 2 != 0) {
            result = view
        } else {
            result = view
            throw ArithmeticException("/ by zero")
        }
        reduced += 69
        stateA = reduced % 128
        return result
    }

    /**
     * Counters shared by all module instances; the init leaves stateB at 45 because stateA starts
     * at 0.
     */
    companion object {
        // Rolling state consulted by the opaque branch checks.
        private var stateA: Int = 0
        private var stateB: Int = 1

        init {
            stateB = 1
            stateB = (stateA + 45) % 128
        }
    }
}
