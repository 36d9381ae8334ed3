package com.telrofen.welcome_sdk.data.remote.beans

/** A document to sign: its name and where its PDF is. */
data class AesDocument(val name: String, val url: String)
