/*
 * Immutable value holder whose properties Java code reads as plain public fields, because
 * @JvmField removes the getters.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.TemplateModel

data class ResponseInitFaceAuth(
    @JvmField val token: String,
    @JvmField val enrolled: Boolean,
    @JvmField val name: String,
    @JvmField val template: TemplateModel,
    @JvmField val uuid: String
)
