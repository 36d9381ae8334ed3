package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

/** The video selfie's face did not match the user's selfie within the allowed attempts. */
class SelfieNotMatchedException : Exception()
