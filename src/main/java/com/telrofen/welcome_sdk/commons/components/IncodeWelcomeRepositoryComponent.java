/*
 * Dagger graph that the module's screens draw their services from: the main repository, the
 * ID-capture kit, geolocation, field encryption, downloads and video streaming. It is built by
 * five modules on top of BaseComponent. Several getters return types that BaseComponent also
 * exposes (the two Retrofit clients, the recognition kits, the barcode detector and the download
 * bus), so code injected from this graph can reach them without going through BaseComponent.
 */
package com.telrofen.welcome_sdk.commons.components;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.GeolocationModule;
import com.telrofen.welcome_sdk.commons.modules.IdDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;
import com.telrofen.welcome_sdk.data.secure.EncryptionModule;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.dlc.DownloadManager;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.ILocationFetcher;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;

import retrofit2.Retrofit;

/** The repository and services that the module's screens are injected with. */
@ApplicationScope
@Component(modules = {IncodeWelcomeRepositoryModule.class, RetrofitRestApiModule.class,
        IdDetectorModule.class, GeolocationModule.class, EncryptionModule.class},
        dependencies = BaseComponent.class)
public interface IncodeWelcomeRepositoryComponent {

    IncodeWelcomeRepository getIncodeRepository();

    // The qualifier names must match those in BaseComponent and in the providers for Dagger to
    // resolve the right Retrofit instance.
    @Named("securedRetrofit")
    Retrofit getRetrofitApi();

    @Named("unsecuredRetrofit")
    Retrofit getRetrofitApiUnsecure();

    // Same type as BaseComponent.getSelfieFaceDetector; Dagger matches bindings by type and
    // qualifier, not by method name.
    IncodeSelfieFaceDetector getFaceDetector();

    RecogManager getRecogManager();

    BarcodeDetector getBarcodeDetector();

    DownloadManager getDownloadManager();

    PublishSubject<DownloadProgress> getDownloadProgressBus();

    IdCaptureKitAndroid getIdCaptureKitAndroid();

    // The ID-capture kit is offered both as this stream and through the direct getter above.
    Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable();

    GeolocationManager getGeolocationManager();

    ILocationFetcher getILocationFetcher();

    FieldEncryptor getFieldEncryptor();

    // Unlike the other getters this one has no get prefix; Dagger ignores provision method names,
    // so callers use videoStreamingManager() as written.
    VideoStreamingManager videoStreamingManager();
}
