package com.telrofen.welcome_sdk.data.secure

import android.app.Application

/** Encrypts request fields with the component's EncryptHelper. */
class FieldEncryptor(
    private val application: Application,
    private val encryptHelper: EncryptHelper
)
