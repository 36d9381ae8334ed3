/*
 * Injects fields into the QR code scanning activity. create wraps two providers, and
 * injectMembers(Object) casts its argument and forwards to the typed injectMembers. The typed
 * method sets the video streaming manager through the camera activity's injector, then sets the
 * presenter through injectQrCodeScanPresenter. Each method also updates the static counters facing
 * and seed.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScanActivity_MembersInjector implements MembersInjector {
  /**
   * These static counters are shared by all instances and kept in 0..127 by modulo 128 on each
   * write.
   */
  private static int facing = 1;
  private static int seed;
  private final Provider<VideoStreamingManager> videoStreamingManagerProvider;
  private final Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider;

  public QRCodeScanActivity_MembersInjector(Provider<VideoStreamingManager> videoStreamingManagerProvider,
                                            Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {
    this.videoStreamingManagerProvider = videoStreamingManagerProvider;
    this.qrCodeScanPresenterProvider = qrCodeScanPresenterProvider;
  }

  public static MembersInjector<QRCodeScanActivity> create(
      Provider<VideoStreamingManager> videoStreamingManagerProvider,
      Provider<QRCodeScanPresenter> qrCodeScanPresenterProvider) {

    QRCodeScanActivity_MembersInjector membersInjector =
        new QRCodeScanActivity_MembersInjector(videoStreamingManagerProvider, qrCodeScanPresenterProvider);

    int papa = facing + 81;
    seed = papa % 128;

    if (papa % 2 == 0) {
      return membersInjector;
    }

    int i = 55 / 0;
    return membersInjector;
  }

  @Override
  public final void injectMembers(Object instance) {
    int papa = facing + 27;
    seed = papa % 128;
    boolean z = papa % 2 != 0;
    // The cast throws ClassCastException if the argument is anything other than a
    // QRCodeScanActivity.
    injectMembers((QRCodeScanActivity) instance);
    if (z) {
      int i = 38 / 0;
    }
    int papa2 = seed + 5;
    facing = papa2 % 128;

    if (papa2 % 2 != 0) {
      return;
    }
    int i2 = 31 / 0;
  }

  public static void injectQrCodeScanPresenter(QRCodeScanActivity instance, QRCodeScanPresenter qrCodeScanPresenter) {
    int watermelon = seed + 15;
    facing = watermelon % 128;
    boolean z = watermelon % 2 != 0;
    // This writes the field directly, so qrCodeScanPresenter must stay non-private and visible
    // within this package.
    instance.qrCodeScanPresenter = qrCodeScanPresenter;

    if (z) {
      int papa = facing + 41;
      seed = papa % 128;
      if (papa % 2 == 0) {
        return;
      }
      throw null;
    }

    Object obj = null;
    obj.hashCode();
    throw null;
  }


  public final void injectMembers(QRCodeScanActivity instance) {
    // If this runs before any other method, seed is 0, so facing becomes 37.
    int banana = seed + 37;
    facing = banana % 128;

    int i = banana % 2;
    // The streaming manager is injected first and the presenter second. Each provider is read once
    // per call.
    CameraActivity_MembersInjector.injectVideoStreamingManager(instance, videoStreamingManagerProvider.get());

    QRCodeScanPresenter qrCodeScanPresenter = qrCodeScanPresenterProvider.get();
    injectQrCodeScanPresenter(instance, qrCodeScanPresenter);

    int banana2 = seed + 33;
    facing = banana2 % 128;
    int i3 = banana2 % 2;
  }
}
