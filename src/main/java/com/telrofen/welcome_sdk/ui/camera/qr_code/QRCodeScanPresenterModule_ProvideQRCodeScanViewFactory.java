/*
 * Supplies the QR scanning view to the Dagger graph. get calls getView, which passes the stored
 * module to the static provideQRCodeScanView. There the module's view is checked against null by
 * Preconditions.checkNotNullFromProvides before it is returned. Every method also rewrites the
 * static counters facing and seed.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory implements Factory {
  /**
   * These counters are static and shared by all instances, and modulo 128 keeps them in 0..127.
   */
  private static int facing;
  private static int seed = 1;
  private final QRCodeScanPresenterModule module;

  public QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(QRCodeScanPresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // If get runs before any other method, seed is 1, so facing becomes 102.
    int melon = seed + 101;
    facing = melon % 128;
    int i = melon % 2;
    QRCodeScanContract.View n = getView();

    int papa = seed + 33;
    facing = papa % 128;

    int i2 = papa % 2;
    return n;
  }

  public final QRCodeScanContract.View getView() {
    int melon = seed + 21;
    facing = melon % 128;
    int i = melon % 2;
    QRCodeScanContract.View n = provideQRCodeScanView(module);

    int papa = facing + 125;
    seed = papa % 128;

    if (papa % 2 != 0) {
      return n;
    }

    try {
      throw null;
    } catch (Throwable th) {

      throw th;
    }
  }

  public static QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory create(
      QRCodeScanPresenterModule module) {
    QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory factory = new QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(module);
    int cantaloupe = seed + 53;
    facing = cantaloupe % 128;

    int i2 = cantaloupe % 2;
    return factory;
  }

  public static QRCodeScanContract.View provideQRCodeScanView(QRCodeScanPresenterModule instance) {
    int papa = facing + 99;
    seed = papa % 128;
    boolean z = papa % 2 == 0;
    QRCodeScanContract.View view = instance.provideQRCodeScanView();
    // A module that returns null fails here instead of passing null into the graph.
    QRCodeScanContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(view);

    if (z) {
      int i = 58 / 0;
    }

    int cantaloupe = seed + 121;
    facing = cantaloupe % 128;
    int i2 = cantaloupe % 2;

    return checkNotNullFromProvides;
  }


}
