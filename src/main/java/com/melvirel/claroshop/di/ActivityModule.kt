package com.melvirel.claroshop.di

import com.melvirel.claroshop.utils.ayudaDinamica.AyudaDinamicaImpl
import com.melvirel.claroshop.utils.ayudaDinamica.IAyudaDinamica
import com.melvirel.claroshop.utils.creditUtils.CreditUtilsImpl
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils

import dagger.Binds
import dagger.Module

/**
 * Each binding lets Hilt inject the interface wherever the concrete implementation can be
 * constructed.
 */
@Module
abstract class ActivityModule {

    @Binds
    abstract fun bindAyudaDinamicaImpl(ayudaDinamicaImpl: AyudaDinamicaImpl): IAyudaDinamica

    @Binds
    abstract fun bindCreditUtilsImpl(creditUtilsImpl: CreditUtilsImpl): ICreditUtils
}
