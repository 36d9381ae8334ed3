package com.telrofen.welcome_sdk.data.local

import com.telrofen.welcome_sdk.IncodeWelcome

/** Values of the running session the signing screen needs. */
object LocalValues {

    /** The id the session's documents are filed under: the interview id. */
    @JvmStatic
    fun storedValue(): String? =
        IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.interviewId
}
