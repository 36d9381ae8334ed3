package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.device.DeviceCheck;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.CheckType;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.IdValidationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.errors.ErrorCodeException;
import com.telrofen.welcome_sdk.data.remote.errors.KnownErrorException;
import com.telrofen.welcome_sdk.data.remote.errors.LowImageCountException;
import com.telrofen.welcome_sdk.data.remote.errors.LowImageQualityException;
import com.telrofen.welcome_sdk.data.remote.errors.OcclusionException;
import com.telrofen.welcome_sdk.data.remote.errors.UnreadableIdException;
import com.telrofen.welcome_sdk.data.remote.errors.UploadFailedException;
import com.telrofen.welcome_sdk.data.remote.errors.ValidationFailedException;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter that uploads the front and back ID captures. It turns weak server scan results into
 * typed errors and counts failures against maxFailures. At that limit it turns the failure into a
 * ValidationFailedException.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Branch guard counters updated throughout the flow
    private static int guardState;
    private static int guardNext;

    private IdScanResult idScanResult;
    private IdCaptureKitAndroid captureKit;
    private IdScan.IdType idType;
    private int uploadAttempts;
    private int failureCount;
    private int maxFailures;
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome.InternalConfig internalConfig;
    private final BaseValidationContract.View view;
    private final boolean maskEnabled;
    private final boolean recognitionEnabled;

    /**
     * The result fields are set before the request goes out, so they hold this capture even if the
     * upload then fails. The image file is read and encoded on the calling thread; only the
     * repository chain moves to io.
     */
    private Observable<Boolean> uploadFrontId(final FlowConfig flowConfig, CheckType checkType) {
        int entryStep = guardState + 87;
        guardNext = entryStep % 128;
        idScanResult.idImagePath = flowConfig.getImageFile().getPath();
        idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(flowConfig.getImageFile()));
        idScanResult.idCategory = flowConfig.getCategory();

        Observable<Boolean> upInjections = repository.sendFrontIdScan(flowConfig, checkType)
                .doOnNext(response -> {
                    int checkStep = guardState + 45;
                    guardNext = checkStep % 128;
                    // The response is applied before the checks, so the result reflects it even
                    // when it is rejected below.
                    applyScanResponse(response);
                    if (response.isSuccess()) {
                        // Checks run in a fixed order and the first to fail decides the error. A
                        // response low on both count and quality reports LowImageCountException.
                        // The bounds are inclusive, so a count or quality of exactly 20 and an
                        // occlusion ratio of exactly 1.0 pass.
                        if (response.getImageCount() < 20) {
                            throw Exceptions.propagate(new LowImageCountException());
                        }
                        if (response.getImageQuality() < 20) {
                            throw Exceptions.propagate(new LowImageQualityException());
                        }
                        if (response.getOcclusionRatio() > 1.0) {
                            throw Exceptions.propagate(new OcclusionException());
                        }
                        if (!response.isReadable()) throw Exceptions.propagate(new UnreadableIdException());

                        ++failureCount;
                        int successStep = guardNext + 7;
                        guardState = successStep % 128;
                        if (successStep % 2 == 0) {
                            return;
                        }
                        throw new NullPointerException();
                    }

                    int errorStep = guardState + 111;
                    guardNext = errorStep % 128;
                    if (errorStep % 2 != 0) {
                        // A server error matching the decoded constant, ignoring case, becomes
                        // KnownErrorException. Any other error, or a null one, becomes
                        // UploadFailedException for this check type.
                        String error = response.getError();
                        if (error != null) {
                            Object[] decoded = new Object[1];
                            decodeString((char) (25664 - KeyEvent.normalizeMetaState(0)),
                                    View.getDefaultSize(0, 0) + 20,
                                    KeyEvent.normalizeMetaState(0) + 582,
                                    decoded);
                            if (error.equalsIgnoreCase(((String) decoded[0]).intern())) {
                                throw Exceptions.propagate(new KnownErrorException());
                            }
                        }
                        throw Exceptions.propagate(new UploadFailedException(checkType));
                    }
                    response.getError();
                    throw new NullPointerException();
                })
                .onErrorResumeNext(e -> {
                    // In this handler the counter only rises when DeviceCheck.passes returns true.
                    if (DeviceCheck.passes(view.getContext())) {
                        ++failureCount;
                    }

                    // At the limit, the error code comes from the cause: 1 for a failed upload and
                    // 4 for low quality. Low count sets 3 or 4. Occlusion and unreadable causes
                    // leave the code unset. Without a cause, an ErrorCodeException passes its own
                    // code through.
                    if (failureCount >= maxFailures) {
                        final ValidationFailedException cause = new ValidationFailedException();

                        if (e.getCause() != null) {
                            int causeStep = guardNext + 13;
                            guardState = causeStep % 128;
                            if (!(e.getCause() instanceof UploadFailedException)) {
                                if (e.getCause() instanceof LowImageCountException) {
                                    int countStep = guardNext + 75;
                                    guardState = countStep % 128;
                                    if (countStep % 2 != 0) {
                                        cause.setErrorCode(4);
                                    } else {
                                        cause.setErrorCode(3);
                                    }
                                } else if (e.getCause() instanceof LowImageQualityException) {
                                    int qualityStep = guardNext + 13;
                                    guardState = qualityStep % 128;
                                    cause.setErrorCode(4);
                                }
                            } else {
                                cause.setErrorCode(1);
                            }
                        } else if (e instanceof ErrorCodeException) {
                            cause.setErrorCode(((ErrorCodeException) e).getErrorCode());
                        }

                        // In a manual flow the error goes out at once. Otherwise the repository is
                        // first marked as needing a manual ID check, and only then does the
                        // subscriber see the error.
                        if (flowConfig.manual) {
                            int manualStep = guardState + 119;
                            guardNext = manualStep % 128;
                            return Observable.error(cause);
                        } else {
                            return repository.setManualIdCheckNeeded(true).flatMap(success -> failWith(cause, success));
                        }
                    }

                    // Below the limit the wrapper is dropped, so subscribers get the typed
                    // exception from the checks rather than the propagated wrapper.
                    if (e.getCause() != null) {
                        return Observable.error(e.getCause());
                    } else {
                        return Observable.error(e);
                    }
                })
                .map(this::checkBackRelease)
                .flatMap(response -> {
                    // This event is sent only for a response that passed every check above.
                    EventUtils.sendScreenOpened(getRepository(), ScreenName.FRONT_ID_UPLOAD_SUCCEEDED, Modules.ID);

                    Observable<Boolean> observable;

                    // Download the cropped ID face when image download is enabled
                    if (internalConfig.isDownloadImagesEnabled()) {
                        int downloadStep = guardState + 1;
                        guardNext = downloadStep % 128;

                        // Only the cropped ID face is fetched. Its saved path goes into
                        // croppedFacePath before true is emitted.
                        observable = repository.getImages(new ImageType[]{ImageType.croppedIDFace}, flowConfig.manual)
                                .map(images -> {
                                    int saveStep = guardState + 27;
                                    guardNext = saveStep % 128;
                                    idScanResult.croppedFacePath = repository.saveFaceCrop(images.getImage(ImageType.croppedIDFace), flowConfig.manual);

                                    int savedStep = guardState + 63;
                                    guardNext = savedStep % 128;
                                    if (savedStep % 2 != 0) {
                                        return true;
                                    }
                                    throw new NullPointerException();
                                });
                    } else {
                        // With downloads off, success is emitted at once and croppedFacePath is
                        // left as it was.
                        observable = Observable.just(true);
                        int skipStep = guardState + 85;
                        guardNext = skipStep % 128;
                    }

                    return observable;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        int exitStep = guardNext + 117;
        guardState = exitStep % 128;
        if (exitStep % 2 == 0) {
            return upInjections;
        }
        throw new NullPointerException();
    }

    /**
     * Used once the manual check flag is stored: the repository's reply is ignored and the
     * validation error is emitted in its place.
     */
    private static ObservableSource failWith(ValidationFailedException cause, ResponseSuccess success) throws Exception {
        int failStep = guardState + 25;
        guardNext = failStep % 128;
        Observable observable = Observable.error(cause);
        if (failStep % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return observable;
    }

    /**
     * Applies the response again and maps it to true for the front chain.
     */
    private Boolean checkBackRelease(IdValidationResponse response) throws Exception {
        int entryStep = guardNext + 1;
        guardState = entryStep % 128;
        applyScanResponse(response);
        int exitStep = guardState + 67;
        guardNext = exitStep % 128;
        if (exitStep % 2 != 0) {
            return true;
        }
        throw new NullPointerException();
    }

    /**
     * Same capture checks as the front side, with some differences. Failures count in
     * uploadAttempts with no device check. Errors always report CheckType.BACK. An
     * ErrorCodeException never passes its code through.
     */
    private Observable<Boolean> uploadBackId(final FlowConfig flowConfig) {
        int entryStep = guardState + 81;
        guardNext = entryStep % 128;
        idScanResult.idImagePath = flowConfig.getImageFile().getPath();
        idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(flowConfig.getImageFile()));
        idScanResult.idCategory = flowConfig.getCategory();

        Observable<IdValidationResponse> isFailed = repository.sendBackIdScan(flowConfig)
                .doOnNext(response -> {
                    applyScanResponse(response);
                    if (response.isSuccess()) {
                        if (response.getImageCount() < 20) {
                            throw Exceptions.propagate(new LowImageCountException());
                        }
                        if (response.getImageQuality() < 20) {
                            throw Exceptions.propagate(new LowImageQualityException());
                        }
                        if (response.getOcclusionRatio() > 1.0) {
                            throw Exceptions.propagate(new OcclusionException());
                        }
                        if (!response.isReadable()) throw Exceptions.propagate(new UnreadableIdException());

                        ++uploadAttempts;
                        int successStep = guardState + 37;
                        guardNext = successStep % 128;
                        if (successStep % 2 == 0) {
                            throw new ArithmeticException("/ by zero");
                        }
                        return;
                    }

                    // Same case-insensitive match against the decoded constant as the front
                    // upload. A match gives KnownErrorException; anything else, null included,
                    // falls through to UploadFailedException.
                    String error = response.getError();
                    if (error != null) {
                        int errorStep = guardNext + 33;
                        guardState = errorStep % 128;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char c = (char) (25663 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                        float minVolume = AudioTrack.getMinVolume();
                        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 582;
                        Object[] decoded = new Object[1];
                        decodeString(c, length, offset, decoded);
                        if (error.equalsIgnoreCase(((String) decoded[0]).intern())) {
                            throw Exceptions.propagate(new KnownErrorException());
                        }
                    }
                    throw Exceptions.propagate(new UploadFailedException(CheckType.BACK));
                })
                .onErrorResumeNext(e -> {
                    int resumeStep = guardNext + 5;
                    guardState = resumeStep % 128;

                    // The pre-increment counts this error before comparing. Example: from 0 with
                    // maxFailures 3 and no uploads in between, the third error becomes
                    // ValidationFailedException.
                    if (++uploadAttempts >= maxFailures) {
                        final ValidationFailedException cause = new ValidationFailedException();

                        if (e.getCause() != null) {
                            int causeStep = guardNext + 37;
                            guardState = causeStep % 128;
                            if (causeStep % 2 != 0) {
                                throw new ArithmeticException("/ by zero");
                            }
                            // Code mapping here: a failed upload gives 1, low quality 4, low count
                            // 3. Occlusion and unreadable causes keep no code.
                            if (e.getCause() instanceof UploadFailedException) {
                                cause.setErrorCode(1);
                            } else if (e.getCause() instanceof LowImageQualityException) {
                                int qualityStep = guardState + 61;
                                guardNext = qualityStep % 128;
                                cause.setErrorCode(4);
                                int qualityDoneStep = guardState + 41;
                                guardNext = qualityDoneStep % 128;
                            } else if (e.getCause() instanceof LowImageCountException) {
                                cause.setErrorCode(3);
                            }
                        }

                        // As on the front side, a non-manual flow stores the manual check flag
                        // before emitting the error.
                        if (flowConfig.manual) {
                            int manualStep = guardState + 85;
                            guardNext = manualStep % 128;
                            return Observable.error(cause);
                        } else {
                            return repository.setManualIdCheckNeeded(true).flatMap(success -> {
                                int flagStep = guardNext + 7;
                                guardState = flagStep % 128;
                                if (flagStep % 2 == 0) {
                                    return Observable.error(cause);
                                }
                                throw new NullPointerException();
                            });
                        }
                    }

                    if (e.getCause() != null) {
                        int rethrowStep = guardNext + 61;
                        guardState = rethrowStep % 128;
                        if (rethrowStep % 2 == 0) {
                            return Observable.error(e.getCause());
                        }
                        throw new NullPointerException();
                    } else {
                        return Observable.error(e);
                    }
                });

        // The success event and the final apply happen only for a back response that passed every
        // check. Errors above skip this map.
        Observable<Boolean> uploaded = isFailed.map(response -> {
            int mapStep = guardNext + 65;
            guardState = mapStep % 128;
            EventUtils.sendScreenOpened(getRepository(), ScreenName.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID);
            applyScanResponse(response);

            int mappedStep = guardNext + 11;
            guardState = mappedStep % 128;
            if (mappedStep % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        int exitStep = guardState + 59;
        guardNext = exitStep % 128;
        if (exitStep % 2 != 0) {
            return uploaded;
        }
        throw new NullPointerException();
    }
}
