/*
 * Root Dagger graph, built from five modules, that supplies app-wide objects: the Application,
 * shared preferences, two databases, the ID and selfie face detectors, the recognition kits, a
 * barcode detector, two Retrofit clients and a download-progress bus. A component that declares
 * dependencies = BaseComponent.class can reach only what these provision methods expose, which is
 * how both components that follow get these objects.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.modules.FaceRecogModule;
import com.telrofen.welcome_sdk.commons.modules.LocalModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.DownloadProgress;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/** The module's root component: application, storage, network and recognition kits. */
@Singleton
@Component(modules = {ApplicationModule.class, LocalModule.class, NetworkModule.class,
        FaceDetectorModule.class, FaceRecogModule.class})
public interface BaseComponent {

    Application getApplication();

    SharedPreferences getSharedPreferences();

    WelcomeDatabase getDatabase();

    DelayedOnboardingDatabase getDelayedOnboardingDatabase();

    IncodeSelfieFaceDetector getSelfieFaceDetector();

    IncodeIdFaceDetector getIdFaceDetector();

    // The recognition kits are offered both as this stream and through the direct getter below.
    Observable<RecogManager> getObservableRecogManager();

    RecogManager getRecogManager();

    BarcodeDetector getBarcodeDetector();

    // The @Named qualifier picks one of the two Retrofit bindings; it must match the name on the
    // provider, or Dagger fails at compile time.
    @Named("securedRetrofit")
    Retrofit getRetrofitApi();

    @Named("unsecuredRetrofit")
    Retrofit getRetrofitApiUnsecure();

    // A PublishSubject passes on only items emitted after a subscriber subscribes, so a late
    // listener misses earlier progress.
    PublishSubject<DownloadProgress> getDownloadProgressBus();
}
