/*
 * Tells Hilt which implementation to supply whenever code in the activity-retained scope asks for
 * IAyudaDinamica or ICreditUtils, so callers depend only on those interfaces.
 */
package com.melvirel.claroshop.di

import com.melvirel.claroshop.utils.ayudaDinamica.AyudaDinamicaImpl
import com.melvirel.claroshop.utils.ayudaDinamica.IAyudaDinamica
import com.melvirel.claroshop.utils.creditUtils.CreditUtilsImpl
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class ActivityModule {

    @Binds
    abstract fun bindAyudaDinamicaImpl(ayudaDinamicaImpl: AyudaDinamicaImpl): IAyudaDinamica

    @Binds
    abstract fun bindCreditUtilsImpl(creditUtilsImpl: CreditUtilsImpl): ICreditUtils
}
