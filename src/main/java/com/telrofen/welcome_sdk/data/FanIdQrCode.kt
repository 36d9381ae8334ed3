package com.telrofen.welcome_sdk.data

/** What a fan-id QR code holds: the customer it identifies. */
data class FanIdQrCode(val customerId: String?)
