package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable

/** Sends one kind of stored module row (T) of a delayed onboarding to the server. */
interface EntitySynchronizer<T> {
    fun sync(): Completable
}
