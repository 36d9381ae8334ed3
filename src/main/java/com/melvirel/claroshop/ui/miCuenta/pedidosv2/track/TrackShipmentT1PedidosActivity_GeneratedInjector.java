/*
 * Declares a single injection entry point that accepts a TrackShipmentT1PedidosActivity instance.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.track;

public interface TrackShipmentT1PedidosActivity_GeneratedInjector {
  void injectTrackShipmentT1PedidosActivity(
      TrackShipmentT1PedidosActivity trackShipmentT1PedidosActivity);
}
