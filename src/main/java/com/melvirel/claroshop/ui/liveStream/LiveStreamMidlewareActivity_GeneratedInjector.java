/*
 * Declares the method a Hilt component calls to fill the injected fields of a
 * LiveStreamMidlewareActivity.
 */
package com.melvirel.claroshop.ui.liveStream;

public interface LiveStreamMidlewareActivity_GeneratedInjector {
  void injectLiveStreamMidlewareActivity(LiveStreamMidlewareActivity liveStreamMidlewareActivity);
}
