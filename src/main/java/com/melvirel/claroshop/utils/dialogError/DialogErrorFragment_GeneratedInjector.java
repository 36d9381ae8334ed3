/*
 * Declares one method that injects members into a DialogErrorFragment.
 */
package com.melvirel.claroshop.utils.dialogError;

public interface DialogErrorFragment_GeneratedInjector {
  void injectDialogErrorFragment(DialogErrorFragment dialogFragment);
}
