/*
 * Declares the method through which the Hilt component injects the fields of an
 * OtpCodeConfirmationActivity.
 */
package com.melvirel.claroshop.ui.otp;

public interface OtpCodeConfirmationActivity_GeneratedInjector {
  void injectOtpCodeConfirmationActivity(OtpCodeConfirmationActivity otpCodeConfirmationActivity);
}
