package com.telrofen.welcome_sdk.ui.ekyb

/**
 * A mandatory field of the business form left empty.
 */
enum class EKYBErrorType {
    EMPTY_NAME,
    EMPTY_COUNTRY,
    EMPTY_ADDRESS_2,
    EMPTY_ADDRESS_4,
    EMPTY_ADDRESS_5,
    EMPTY_ADDRESS_6,
    EMPTY_TAX_ID
}
