/*
 * Dagger module that holds the QR scanning view passed to its constructor and supplies it through
 * provideQRCodeScanView. Each call also updates the static counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.hilt.migration.DisableInstallInCheck;

import dagger.Provides;

@dagger.Module
@DisableInstallInCheck
public class QRCodeScanPresenterModule {

  private static int counter = 1;
  private static int seed;
  private final QRCodeScanContract.View mView;

  public QRCodeScanPresenterModule(QRCodeScanContract.View view) {
    mView = view;
  }

  @Provides
  QRCodeScanContract.View provideQRCodeScanView() {
    int next = seed + 29;
    counter = next % 128;

    if (next % 2 != 0) {
      return mView;
    }

    try {
      throw null;
    } catch (Throwable th) {

      throw th;
    }
  }
}
