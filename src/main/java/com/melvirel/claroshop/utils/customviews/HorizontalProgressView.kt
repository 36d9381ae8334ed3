/*
 * Draws a horizontal gradient bar whose colours slide continuously while the view is visible.
 * updateShader builds a mirrored gradient across the width whenever the size or the colours
 * change. An endless 1.2-second animator moves offset from 0 to 1 and invalidates the view, and
 * onDraw turns offset into a shader translation. The animator runs only while the view is attached
 * and shown; the attach, detach and visibility callbacks start and stop it.
 */
package com.melvirel.claroshop.utils.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * An indeterminate loading bar: a colour gradient that keeps sliding across the view's width.
 */
class HorizontalProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    /**
     * Passed directly to LinearGradient, which needs at least two colours.
     */
    private var colors = intArrayOf(Color.RED, Color.WHITE, Color.RED)
    private var offset = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            offset = it.animatedValue as Float
            invalidate()
        }
    }

    fun setGradientColors(colors: IntArray) {
        this.colors = colors
        updateShader()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        // Before the first layout the width is 0, so no shader is built. onSizeChanged builds it
        // once the size is known, which lets setGradientColors be called early.
        if (width == 0) return
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.MIRROR)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.shader?.let {
            // MIRROR repeats the gradient forwards and then backwards, a period of twice the
            // width, so a shift of offset × 2 × width ends each cycle where it started. For
            // example, with width 300 and offset 0.5 the shift is 300 px, which shows the reversed
            // half.
            shaderMatrix.setTranslate(offset * width * 2, 0f)
            it.setLocalMatrix(shaderMatrix)
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes can arrive before the view is attached. The attach check keeps the
        // animator from starting then, and onAttachedToWindow starts it later.
        if (isShown && isAttachedToWindow) animator.start() else animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isShown) animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling first stops further update callbacks from invalidating a view that is being
        // detached.
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
