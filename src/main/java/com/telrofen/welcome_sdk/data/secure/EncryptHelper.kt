package com.telrofen.welcome_sdk.data.secure

/** Encryption helper that FieldEncryptor works with; EncryptionModule makes one per component. */
class EncryptHelper
