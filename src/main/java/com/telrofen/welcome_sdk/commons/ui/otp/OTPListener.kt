package com.telrofen.welcome_sdk.commons.ui.otp

/** Follows the typing of a one-time code. */
interface OTPListener {

    /** The user typed or removed a digit. */
    fun onInteractionListener()

    /** Every box of the code is filled. */
    fun onOTPComplete(otp: String)
}
