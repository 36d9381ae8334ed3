package com.telrofen.welcome_sdk.data.remote.beans

/** An answer of the signing service that asks the screen to confirm before going on. */
open class NetworkCallResponse : CallbackResponse()
