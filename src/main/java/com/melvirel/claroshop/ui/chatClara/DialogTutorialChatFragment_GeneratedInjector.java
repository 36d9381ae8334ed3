/*
 * Declares the hook Hilt calls to fill the injectable fields of a DialogTutorialChatFragment.
 */
package com.melvirel.claroshop.ui.chatClara;

public interface DialogTutorialChatFragment_GeneratedInjector {
  void injectDialogTutorialChatFragment(DialogTutorialChatFragment dialogTutorialChatFragment);
}
