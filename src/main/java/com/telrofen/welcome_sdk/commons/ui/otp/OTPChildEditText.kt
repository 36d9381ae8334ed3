package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/** The hidden field OtpTextView types into; its boxes only show what it holds. */
class OTPChildEditText(context: Context) : AppCompatEditText(context)
