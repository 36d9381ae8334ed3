/*
 * Declares the hook Hilt calls to fill the injectable fields of a ChatClaraActivity.
 */
package com.melvirel.claroshop.ui.chatClara;

public interface ChatClaraActivity_GeneratedInjector {
  void injectChatClaraActivity(ChatClaraActivity chatClaraActivity);
}
