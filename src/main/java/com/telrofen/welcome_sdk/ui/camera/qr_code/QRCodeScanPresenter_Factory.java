/*
 * Builds QRCodeScanPresenter instances for Dagger, pulling a repository, barcode detector and view
 * from their providers on each get(). Two static counters, state and lastState, are shared by
 * every instance and advanced modulo 128 by each method, and createPresenter throws instead of
 * returning when its parity check fails.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodeScanPresenter_Factory implements Factory {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BarcodeDetector> barcodeDetectorProvider;

  private final Provider<QRCodeScanContract.View> viewProvider;
  // Call counters; on certain parities a call deliberately fails.
  private static int state = 1;
  private static int lastState;

  @Override
  public final Object get() {
    // From the initial lastState 0, state becomes 71, createPresenter returns, and lastState ends
    // at (115 + 115) % 128 = 102.
    state = (lastState + 71) % 128;
    QRCodeScanPresenter createPresenter = createPresenter();
    lastState = (state + 115) % 128;
    return createPresenter;
  }

  public QRCodeScanPresenter_Factory(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BarcodeDetector> barcodeDetectorProvider, Provider<QRCodeScanContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.barcodeDetectorProvider = barcodeDetectorProvider;
    this.viewProvider = viewProvider;
  }

  public final QRCodeScanPresenter createPresenter() {
    // The steps 81 here, 119 in newInstance and 43 below add up to 243, which is odd, and mod 128
    // keeps parity, so the presenter is returned only when lastState is even on entry; from 0 the
    // values run 81, 72, 115.
    state = (lastState + 81) % 128;
    QRCodeScanPresenter qRCodeScanPresenter = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.barcodeDetectorProvider.get(), this.viewProvider.get());
    state = (lastState + 43) % 128;
    if (!(state % 2 == 0)) {
      return qRCodeScanPresenter;
    }
    // throw null raises a NullPointerException, so the built presenter is discarded.
    throw null;
  }

  public static QRCodeScanPresenter_Factory create(Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider, Provider<BarcodeDetector> barcodeDetectorProvider, Provider<QRCodeScanContract.View> viewProvider) {
    QRCodeScanPresenter_Factory qRCodeScanPresenter_Factory = new QRCodeScanPresenter_Factory(incodeWelcomeRepositoryProvider, barcodeDetectorProvider, viewProvider);
    // Because the counter is static, this changes the next createPresenter on any factory: from
    // state 1 lastState becomes 10.
    lastState = (state + 9) % 128;
    return qRCodeScanPresenter_Factory;
  }

  public static QRCodeScanPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
    QRCodeScanPresenter qRCodeScanPresenter = new QRCodeScanPresenter(incodeWelcomeRepository, barcodeDetector, view);
    lastState = (state + 119) % 128;
    return qRCodeScanPresenter;
  }
}
