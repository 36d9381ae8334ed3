/*
 * Slides each ViewPager2 page toward the centre by its position times twice the offset plus the
 * margin, and shrinks pages as they leave the centre.
 */
package com.melvirel.claroshop.ui.animations

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Slider animation
 */
class SliderEffect(var pageMarginPx: Int, var offsetPx: Int) : ViewPager2.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.85f
    }

    override fun transformPage(page: View, position: Float) {
        val myOffset = position * -(2 * offsetPx + pageMarginPx)

        if (position <= 1) {
            // A position of 0.1 scales to 0.9; from 0.15 away from the centre onward, the scale
            // stays at 0.85.
            val scaleFactor = MIN_SCALE.coerceAtLeast(1 - Math.abs(position))

            page.translationX = myOffset
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
        }
    }
}
