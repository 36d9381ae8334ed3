/*
 * Implements the four AnimatorListener callbacks as no-ops, so a subclass overrides only the
 * events it handles.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.animation.Animator

abstract class BaseAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
