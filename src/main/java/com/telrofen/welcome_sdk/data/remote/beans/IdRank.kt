package com.telrofen.welcome_sdk.data.remote.beans

/** Which of the user's ids a module is set for. */
enum class IdRank {
    DEFAULT,
    FIRST,
    SECOND
}
