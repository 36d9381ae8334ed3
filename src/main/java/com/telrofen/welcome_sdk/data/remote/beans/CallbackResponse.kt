package com.telrofen.welcome_sdk.data.remote.beans

/** An answer of the signing service that goes to the screen's callback instead of its state. */
open class CallbackResponse
