package com.telrofen.welcome_sdk.ui.aes

/**
 * A screen state that waits on a network call, so the call can be made again after a network loss.
 */
interface LastAPICallState
