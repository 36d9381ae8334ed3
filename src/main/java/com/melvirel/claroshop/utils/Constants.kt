package com.melvirel.claroshop.utils

/**
 * Values shared by the whole process.
 */
object Constants {
    /** Minutes added after the token's expiry before the next SSO refresh retry; grows by 5 per failure. */
    var TIME_FAIL_REFRESH: Long = 0
}
