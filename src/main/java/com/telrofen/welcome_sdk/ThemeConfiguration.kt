/*
 * Gathers optional style overrides for the SDK screens into one object that cannot change after it
 * is made. The constructor is private, so the only way to get an instance is through Builder: the
 * caller sets any subset of styles, then build passes every builder field, in declaration order,
 * to the constructor. Each property is a read-only Int, so a built instance stays fixed, while the
 * builder it came from may still be edited and built again.
 */
package com.telrofen.welcome_sdk

/**
 * Style resources the SDK screens use in place of their own; -1 keeps the SDK default.
 */
class ThemeConfiguration private constructor(
    val customTheme: Int,
    val headline1Style: Int,
    val headline2Style: Int,
    val headline3Style: Int,
    val headline4Style: Int,
    val bodyBigStyle: Int,
    val bodyLeadStyle: Int,
    val bodyQuoteStyle: Int,
    val bodyLongTextStyle: Int,
    val labelBigStyle: Int,
    val labelSmallStyle: Int,
    val bottomSheetItemStyle: Int,
    val scanFeedbackTextStyle: Int,
    val manualCaptureInstructionsTextStyle: Int,
    val inputSpecialStyle: Int,
    val inputBigStyle: Int,
    val inputSmallStyle: Int,
    val inputEditTextStyle: Int,
    val inputEditTextErrorStyle: Int,
    val inputSpinnerStyle: Int,
    val spinnerStyle: Int,
    val buttonPrimaryBigStyle: Int,
    val buttonPrimaryBigAltStyle: Int,
    val buttonPrimaryMediumStyle: Int,
    val buttonPrimarySmallStyle: Int,
    val buttonSecondaryBigStyle: Int,
    val buttonSecondaryMediumStyle: Int,
    val buttonSecondarySmallStyle: Int,
    val buttonTextBigStyle: Int,
    val buttonTextMediumStyle: Int,
    val buttonTextSmallStyle: Int,
    val buttonNeedHelpStyle: Int,
    val buttonNeedHelpManualCaptureStyle: Int,
    val dividerStyle: Int,
    val countdownAnimationBackgroundStyle: Int,
    val countdownAnimationTextStyle: Int
) {

    /**
     * Keeps one mutable Int per style, each starting at -1, so a caller who sets nothing and calls
     * build gets an instance whose 36 properties are all -1.
     */
    class Builder {
        /**
         * These fields, the constructor parameters and the arguments in build all follow one
         * order, which build relies on because it passes its arguments by position.
         */
        private var customTheme: Int = -1
        private var headline1Style: Int = -1
        private var headline2Style: Int = -1
        private var headline3Style: Int = -1
        private var headline4Style: Int = -1
        private var bodyBigStyle: Int = -1
        private var bodyLeadStyle: Int = -1
        private var bodyQuoteStyle: Int = -1
        private var bodyLongTextStyle: Int = -1
        private var labelBigStyle: Int = -1
        private var labelSmallStyle: Int = -1
        private var bottomSheetItemStyle: Int = -1
        private var scanFeedbackTextStyle: Int = -1
        private var manualCaptureInstructionsTextStyle: Int = -1
        /**
         * inputEditTextErrorStyle is a field of its own rather than taken from inputEditTextStyle,
         * so setting only inputEditTextStyle leaves the error style at -1.
         */
        private var inputSpecialStyle: Int = -1
        private var inputBigStyle: Int = -1
        private var inputSmallStyle: Int = -1
        private var inputEditTextStyle: Int = -1
        private var inputEditTextErrorStyle: Int = -1
        private var inputSpinnerStyle: Int = -1
        /**
         * spinnerStyle and inputSpinnerStyle are likewise separate; setting one does not touch the
         * other.
         */
        private var spinnerStyle: Int = -1
        /**
         * Each of the twelve button fields from here to buttonNeedHelpManualCaptureStyle is
         * changed only by its own setter; for example, buttonPrimaryBigAltStyle stays at -1 after
         * setButtonPrimaryBigStyle alone.
         */
        private var buttonPrimaryBigStyle: Int = -1
        private var buttonPrimaryBigAltStyle: Int = -1
        private var buttonPrimaryMediumStyle: Int = -1
        private var buttonPrimarySmallStyle: Int = -1
        private var buttonSecondaryBigStyle: Int = -1
        private var buttonSecondaryMediumStyle: Int = -1
        private var buttonSecondarySmallStyle: Int = -1
        private var buttonTextBigStyle: Int = -1
        private var buttonTextMediumStyle: Int = -1
        private var buttonTextSmallStyle: Int = -1
        private var buttonNeedHelpStyle: Int = -1
        private var buttonNeedHelpManualCaptureStyle: Int = -1
        /**
         * The last fields also start at -1 and are passed last in build, matching their place at
         * the end of the constructor.
         */
        private var dividerStyle: Int = -1
        private var countdownAnimationBackgroundStyle: Int = -1
        private var countdownAnimationTextStyle: Int = -1

        /**
         * Each setter uses apply, so it stores the value and returns this same builder, which lets
         * calls be chained; calling a setter twice keeps the last value.
         */
        fun setCustomTheme(customTheme: Int): Builder = apply { this.customTheme = customTheme }

        /**
         * No setter checks its value, so a style can be put back to -1 by calling its setter
         * again, for example setHeadline1Style(-1) after an earlier setHeadline1Style with another
         * value.
         */
        fun setHeadline1Style(headline1Style: Int): Builder = apply { this.headline1Style = headline1Style }

        fun setHeadline2Style(headline2Style: Int): Builder = apply { this.headline2Style = headline2Style }

        fun setHeadline3Style(headline3Style: Int): Builder = apply { this.headline3Style = headline3Style }

        fun setHeadline4Style(headline4Style: Int): Builder = apply { this.headline4Style = headline4Style }

        fun setBodyBigStyle(bodyBigStyle: Int): Builder = apply { this.bodyBigStyle = bodyBigStyle }

        fun setBodyLeadStyle(bodyLeadStyle: Int): Builder = apply { this.bodyLeadStyle = bodyLeadStyle }

        fun setBodyQuoteStyle(bodyQuoteStyle: Int): Builder = apply { this.bodyQuoteStyle = bodyQuoteStyle }

        fun setBodyLongTextStyle(bodyLongTextStyle: Int): Builder = apply { this.bodyLongTextStyle = bodyLongTextStyle }

        fun setLabelBigStyle(labelBigStyle: Int): Builder = apply { this.labelBigStyle = labelBigStyle }

        fun setLabelSmallStyle(labelSmallStyle: Int): Builder = apply { this.labelSmallStyle = labelSmallStyle }

        fun setBottomSheetItemStyle(bottomSheetItemStyle: Int): Builder = apply { this.bottomSheetItemStyle = bottomSheetItemStyle }

        fun setScanFeedbackTextStyle(scanFeedbackTextStyle: Int): Builder = apply { this.scanFeedbackTextStyle = scanFeedbackTextStyle }

        fun setManualCaptureInstructionsTextStyle(manualCaptureInstructionsTextStyle: Int): Builder = apply { this.manualCaptureInstructionsTextStyle = manualCaptureInstructionsTextStyle }

        fun setInputSpecialStyle(inputSpecialStyle: Int): Builder = apply { this.inputSpecialStyle = inputSpecialStyle }

        fun setInputBigStyle(inputBigStyle: Int): Builder = apply { this.inputBigStyle = inputBigStyle }

        fun setInputSmallStyle(inputSmallStyle: Int): Builder = apply { this.inputSmallStyle = inputSmallStyle }

        fun setInputEditTextStyle(inputEditTextStyle: Int): Builder = apply { this.inputEditTextStyle = inputEditTextStyle }

        fun setInputEditTextErrorStyle(inputEditTextErrorStyle: Int): Builder = apply { this.inputEditTextErrorStyle = inputEditTextErrorStyle }

        fun setInputSpinnerStyle(inputSpinnerStyle: Int): Builder = apply { this.inputSpinnerStyle = inputSpinnerStyle }

        fun setSpinnerStyle(spinnerStyle: Int): Builder = apply { this.spinnerStyle = spinnerStyle }

        /**
         * Setters may be called in any order and any number of times before build; none of them
         * reads or changes another field.
         */
        fun setButtonPrimaryBigStyle(buttonPrimaryBigStyle: Int): Builder = apply { this.buttonPrimaryBigStyle = buttonPrimaryBigStyle }

        fun setButtonPrimaryBigAltStyle(buttonPrimaryBigAltStyle: Int): Builder = apply { this.buttonPrimaryBigAltStyle = buttonPrimaryBigAltStyle }

        fun setButtonPrimaryMediumStyle(buttonPrimaryMediumStyle: Int): Builder = apply { this.buttonPrimaryMediumStyle = buttonPrimaryMediumStyle }

        fun setButtonPrimarySmallStyle(buttonPrimarySmallStyle: Int): Builder = apply { this.buttonPrimarySmallStyle = buttonPrimarySmallStyle }

        fun setButtonSecondaryBigStyle(buttonSecondaryBigStyle: Int): Builder = apply { this.buttonSecondaryBigStyle = buttonSecondaryBigStyle }

        fun setButtonSecondaryMediumStyle(buttonSecondaryMediumStyle: Int): Builder = apply { this.buttonSecondaryMediumStyle = buttonSecondaryMediumStyle }

        fun setButtonSecondarySmallStyle(buttonSecondarySmallStyle: Int): Builder = apply { this.buttonSecondarySmallStyle = buttonSecondarySmallStyle }

        fun setButtonTextBigStyle(buttonTextBigStyle: Int): Builder = apply { this.buttonTextBigStyle = buttonTextBigStyle }

        fun setButtonTextMediumStyle(buttonTextMediumStyle: Int): Builder = apply { this.buttonTextMediumStyle = buttonTextMediumStyle }

        fun setButtonTextSmallStyle(buttonTextSmallStyle: Int): Builder = apply { this.buttonTextSmallStyle = buttonTextSmallStyle }

        fun setButtonNeedHelpStyle(buttonNeedHelpStyle: Int): Builder = apply { this.buttonNeedHelpStyle = buttonNeedHelpStyle }

        fun setButtonNeedHelpManualCaptureStyle(buttonNeedHelpManualCaptureStyle: Int): Builder = apply { this.buttonNeedHelpManualCaptureStyle = buttonNeedHelpManualCaptureStyle }

        fun setDividerStyle(dividerStyle: Int): Builder = apply { this.dividerStyle = dividerStyle }

        fun setCountdownAnimationBackgroundStyle(countdownAnimationBackgroundStyle: Int): Builder = apply { this.countdownAnimationBackgroundStyle = countdownAnimationBackgroundStyle }

        /**
         * Adding a style takes four matching parts: a constructor parameter, a builder field
         * starting at -1, a setter like this one, and an argument in build at the same position as
         * its parameter.
         */
        fun setCountdownAnimationTextStyle(countdownAnimationTextStyle: Int): Builder = apply { this.countdownAnimationTextStyle = countdownAnimationTextStyle }

        /**
         * Passes the 36 Int values by position; because all share the type Int, two swapped
         * arguments would still compile but give one style's value to another property, so that
         * headline2Style would return what setHeadline1Style stored. The builder is not reset, so
         * build can run again, and later setter calls do not change instances already built
         * because the Int values are copied into them.
         */
        fun build(): ThemeConfiguration = ThemeConfiguration(
            customTheme,
            headline1Style,
            headline2Style,
            headline3Style,
            headline4Style,
            bodyBigStyle,
            bodyLeadStyle,
            bodyQuoteStyle,
            bodyLongTextStyle,
            labelBigStyle,
            labelSmallStyle,
            bottomSheetItemStyle,
            scanFeedbackTextStyle,
            manualCaptureInstructionsTextStyle,
            inputSpecialStyle,
            inputBigStyle,
            inputSmallStyle,
            inputEditTextStyle,
            inputEditTextErrorStyle,
            inputSpinnerStyle,
            spinnerStyle,
            buttonPrimaryBigStyle,
            buttonPrimaryBigAltStyle,
            buttonPrimaryMediumStyle,
            buttonPrimarySmallStyle,
            buttonSecondaryBigStyle,
            buttonSecondaryMediumStyle,
            buttonSecondarySmallStyle,
            buttonTextBigStyle,
            buttonTextMediumStyle,
            buttonTextSmallStyle,
            buttonNeedHelpStyle,
            buttonNeedHelpManualCaptureStyle,
            dividerStyle,
            countdownAnimationBackgroundStyle,
            countdownAnimationTextStyle
        )
    }
}
