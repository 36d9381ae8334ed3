/*
 * Builds VideoRecordingPresenter instances for Dagger from five providers: the repository, an
 * observable of the capture kit, the selfie face detector, the view and the recognition manager.
 * The constructor and create() only store the providers, and nothing is resolved until get() is
 * called. Each get() pulls one value from each provider and passes them to newInstance, which
 * calls the presenter constructor in the same argument order. Callers that already hold the values
 * can call newInstance directly.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoRecordingPresenter_Factory implements Factory<VideoRecordingPresenter> {
    private final Provider<IncodeWelcomeRepository> repositoryProvider;

    /**
     * Supplies the Observable stream itself, not an emitted kit, and get() hands the stream over
     * without subscribing to it.
     */
    private final Provider<Observable<IdCaptureKitAndroid>>
            idCaptureKitAndroidObservableProvider;

    private final Provider<IncodeSelfieFaceDetector>
            selfieFaceDetectorProvider;

    private final Provider<VideoRecordingContract.View> viewProvider;

    private final Provider<RecogManager> recogManagerProvider;

    public VideoRecordingPresenter_Factory(
            Provider<IncodeWelcomeRepository> repositoryProvider,
            Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
            Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
            Provider<VideoRecordingContract.View> viewProvider,
            Provider<RecogManager> recogManagerProvider) {
        // Keeps the providers rather than their values, so each dependency is resolved only when
        // get() runs.
        this.repositoryProvider = repositoryProvider;
        this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
        this.selfieFaceDetectorProvider = selfieFaceDetectorProvider;
        this.viewProvider = viewProvider;
        this.recogManagerProvider = recogManagerProvider;
    }

    @Override
    public VideoRecordingPresenter get() {
        // Asks every provider for a value in field order and builds a new presenter on each call,
        // so any sharing of instances comes from scoped providers, not from this factory.
        return newInstance(
                repositoryProvider.get(),
                idCaptureKitAndroidObservableProvider.get(),
                selfieFaceDetectorProvider.get(),
                viewProvider.get(),
                recogManagerProvider.get());
    }

    public static VideoRecordingPresenter_Factory create(
            Provider<IncodeWelcomeRepository> repositoryProvider,
            Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider,
            Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider,
            Provider<VideoRecordingContract.View> viewProvider,
            Provider<RecogManager> recogManagerProvider) {
        // Only wraps the providers, and none of them is called here.
        return new VideoRecordingPresenter_Factory(
                repositoryProvider,
                idCaptureKitAndroidObservableProvider,
                selfieFaceDetectorProvider,
                viewProvider,
                recogManagerProvider);
    }

    public static VideoRecordingPresenter newInstance(
            IncodeWelcomeRepository repository,
            Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
            IncodeSelfieFaceDetector selfieFaceDetector,
            VideoRecordingContract.View view,
            RecogManager recogManager) {
        // Argument order must match the presenter constructor: repository, observable, detector,
        // view, recognition manager.
        return new VideoRecordingPresenter(
                repository, idCaptureKitAndroidObservable, selfieFaceDetector, view, recogManager);
    }
}
