/*
 * Declares the hook Hilt calls to fill the injectable fields of a WebChatClaraActivity.
 */
package com.melvirel.claroshop.ui.chatClara;

public interface WebChatClaraActivity_GeneratedInjector {
  void injectWebChatClaraActivity(WebChatClaraActivity webChatClaraActivity);
}
