/*
 * Provides a standalone lifecycle that is STARTED as soon as it is built, so LiveData observers
 * bound to it are active at once; stop and start move it between CREATED and STARTED by hand.
 */
package com.melvirel.claroshop.functionsMain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class MyLifecycleOwner: LifecycleOwner {
    private val mLifecycleRegistry by lazy { LifecycleRegistry(this) }

    init {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun stop(){
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun start(){
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

}
