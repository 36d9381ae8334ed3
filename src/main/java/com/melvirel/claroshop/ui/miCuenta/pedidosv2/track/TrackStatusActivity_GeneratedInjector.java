/*
 * Declares a single injection entry point taking a TrackStatusActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.track;

public interface TrackStatusActivity_GeneratedInjector {
  void injectTrackStatusActivity(TrackStatusActivity trackStatusActivity);
}
