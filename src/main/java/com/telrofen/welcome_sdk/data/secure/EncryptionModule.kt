/*
 * Dagger module that supplies one EncryptHelper and one FieldEncryptor, both marked
 * ApplicationScope so a component keeps a single instance of each; the encryptor is built from the
 * Application and the helper this module provides, so Dagger must obtain the helper before it can
 * call providesFieldEncryptor.
 */
package com.telrofen.welcome_sdk.data.secure

import android.app.Application
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
class EncryptionModule {

    @ApplicationScope
    @Provides
    fun providesEncryptHelper(): EncryptHelper {
        val encryptHelper = EncryptHelper()
        // counter stays 1 in this class, so next is 96, index becomes 96 and the even check lets
        // the new helper be returned.
        val next = counter + 95
        index = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return encryptHelper
    }

    @ApplicationScope
    @Provides
    fun providesFieldEncryptor(
        application: Application,
        encryptHelper: EncryptHelper,
    ): FieldEncryptor {
        val encryptor = FieldEncryptor(
            application, encryptHelper
        )
        index = (counter + 43) % 128
        return encryptor
    }
    companion object {
        private var index = 0
        private var counter = 1

        init {
            val next = counter + 9
            index = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
