/*
 * Injects the shared preferences manager into a DialogTutorialChatFragment. It reads the single
 * stored provider and assigns the fragment's field directly.
 */
package com.melvirel.claroshop.ui.chatClara;

import com.melvirel.claroshop.di.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogTutorialChatFragment_MembersInjector implements MembersInjector<DialogTutorialChatFragment> {
  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public DialogTutorialChatFragment_MembersInjector(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<DialogTutorialChatFragment> create(
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new DialogTutorialChatFragment_MembersInjector(preferencesManagerProvider);
  }

  @Override
  public void injectMembers(DialogTutorialChatFragment instance) {
    // The provider is queried on every injection, so calling this again replaces the field with
    // the provider's current value.
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Assigns the field with no null check, so passing null leaves preferencesManager null.
   */
  public static void injectPreferencesManager(DialogTutorialChatFragment instance,
      SharedPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
