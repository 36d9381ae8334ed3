/*
 * Plays short haptic patterns of 10 ms one-shot pulses at default amplitude: two pulses for the
 * selfie process and three otherwise. The first pulse fires at once, and RxJava timers on the
 * computation scheduler fire the rest.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class VibrationHelper {

    companion object {

        @JvmStatic
        fun vibrate(vibrator: Vibrator, isSelfieProcess: Boolean) {
            if (isSelfieProcess) {
                // The second pulse follows about 150 ms after this one; the empty error consumer
                // keeps a failing vibrate call from reaching RxJava's global error handler.
                vibrator.vibrate(VibrationEffect.createOneShot(10L, -1))
                Observable.timer(150L, TimeUnit.MILLISECONDS)
                    .subscribe({ vibrator.vibrate(VibrationEffect.createOneShot(10L, -1)) }) {}
            } else {
                vibrator.vibrate(VibrationEffect.createOneShot(10L, -1))
                // Pulses land at about 0, 110 and 220 ms: the timer emits after 110 ms, the first
                // map vibrates, and delay holds the third pulse for another 110 ms.
                Observable.timer(110L, TimeUnit.MILLISECONDS)
                    .map {
                        vibrator.vibrate(VibrationEffect.createOneShot(10L, -1))
                        it
                    }
                    .delay(110L, TimeUnit.MILLISECONDS)
                    .map {
                        vibrator.vibrate(VibrationEffect.createOneShot(10L, -1))
                        it
                    }
                    .subscribe({}) {}
            }
        }
    }
}
