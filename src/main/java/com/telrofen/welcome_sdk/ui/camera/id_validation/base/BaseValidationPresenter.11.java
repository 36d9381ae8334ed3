package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.ErrorCode;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdClassification;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.errors.ConnectionException;
import com.telrofen.welcome_sdk.data.remote.errors.RequestFailedException;
import com.telrofen.welcome_sdk.data.remote.errors.ServerException;
import com.telrofen.welcome_sdk.data.remote.errors.ValidationFailedException;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

/**
 * Presenter for the ID and document validation screens. It stores results in the repository,
 * publishes them on the IncodeWelcome buses and tells the view when the flow has finished.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    /**
     * Both counters are static, so every presenter instance shares them. Each update takes the
     * value modulo 128, so they stay between 0 and 127.
     */
    private static int idGlareCounter;
    private static int localizationCounter;

    private final BaseValidationContract.View view;
    private final IncodeWelcomeRepository repository;
    private final IncodeWelcome incodeWelcome;
    /**
     * Both buses are read from the IncodeWelcome singleton once, when the presenter is built, and
     * are not looked up again afterwards.
     */
    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();

    private int validationAttempts;
    private int uploadAttempts;
    /**
     * This one limit applies to both validationAttempts and uploadAttempts.
     */
    private int maxAttempts;

    private DocumentValidationResult documentValidationResult;
    private IdScanResult idScanResult;
    private ValidationPhase validationPhase;
    private IdScan.IdType idType;
    private IdScan.ScanStep scanStep;
    private IdCaptureKitAndroid idCaptureKit;

    private Uri pictureUri = null;
    private Disposable disposable;

    private final boolean publishEmptyOcrDataOnSuccess;
    private final boolean publishEmptyOcrData;

    /**
     * Ends the current phase without a new capture. Each ID phase persists the current
     * idScanResult before publishing it, so anything listening on the bus can already read the
     * stored copy.
     */
    @Override
    public void skipCurrentPhase() {
        int i = localizationCounter + 5;
        idGlareCounter = i % 128;
        int i1 = i % 2;
        boolean publishBoth = true;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT: {
                this.repository.persistIdFrontResult(this.idScanResult);
                PublishSubject<IdScanResult> publishSubject = this.frontIdScanBus;
                IdScanResult idScanResult2 = this.idScanResult;
                // The front result is flagged for publishing both sides only when the scan step is
                // BOTH. FRONT-only and single-side flows publish without the flag.
                if (this.scanStep != IdScan.ScanStep.BOTH) {
                    publishBoth = false;
                } else {
                    int i2 = localizationCounter + 69;
                    idGlareCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
                publishIdScanResult(publishSubject, idScanResult2, publishBoth);
                return;
            }
            case SCAN_ID_BACK: {
                this.repository.persistIdBackResult(this.idScanResult);
                publishIdScanResult(this.backIdScanBus, this.idScanResult, false);
                int i2 = localizationCounter + 39;
                idGlareCounter = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            case COMPLETE_OK:
                // Skipping the final phase is reported as USER_CANCELLED, not SUCCESS.
                this.documentValidationResult.resultCode = ResultCode.USER_CANCELLED;
                // Empty OCR data is pushed only when publishEmptyOcrData is set. Otherwise nothing
                // goes on the OCR bus when the user cancels.
                if ((!this.publishEmptyOcrData ? 'U' : 'E') == 'E') {
                    this.incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                this.view.onDocumentValidationCompleted(this.documentValidationResult);
                break;
            case SCAN_ID_SINGLE_SIDE:
                this.repository.persistIdFrontResult(this.idScanResult);
                publishIdScanResult(this.frontIdScanBus, this.idScanResult, false);
                return;
            default:
                break;
        }
    }

    /**
     * Reads the phase from the intent extras. If the extra is missing, the flow starts at
     * SCAN_ID_FRONT.
     */
    public static ValidationPhase getIdValidationPhaseFromIntent(Intent intent) {
        int i = idGlareCounter + 111;
        localizationCounter = i % 128;
        ValidationPhase validationPhase2;
        if (i % 2 != 0) {
            char c = (char) (android.os.Process.myPid() >> 22);
            int i4 = 22 - Color.blue(0);
            int i5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 457;
            Object[] os = new Object[1];
            decodeString(c, i4, i5, os);
            validationPhase2 = (ValidationPhase) intent.getSerializableExtra(((String) os[0]).intern());
            if (validationPhase2 != null) {
                int i3 = idGlareCounter + 45;
                localizationCounter = i3 % 128;
                int i6 = i3 % 2;
                return validationPhase2;
            }
        } else {
            char c = (char) (android.os.Process.myPid() * 38);
            int i4 = 125 / Color.blue(0);
            int i5 = 3030 % (ViewConfiguration.getLongPressTimeout() % 98);
            Object[] os = new Object[1];
            decodeString(c, i4, i5, os);
            validationPhase2 = (ValidationPhase) intent.getSerializableExtra(((String) os[0]).intern());
            if (validationPhase2 != null) {
                int i3 = idGlareCounter + 45;
                localizationCounter = i3 % 128;
                int i6 = i3 % 2;
                return validationPhase2;
            }
        }
        return ValidationPhase.SCAN_ID_FRONT;
    }

    /**
     * Uploads the chosen file and then runs the processing step for its document type. The result
     * is TRUE when the document was accepted and FALSE when it was not. Upload and processing run
     * on the io scheduler, and results come back on the main thread so callers can update the view
     * directly.
     */
    private Observable<Boolean> uploadDocument(DocumentType documentType, File selectedPhotoFile, UploadProgressRequestBody.UploadProgressListener uploadProgressListener, int documentSide) {
        int i1 = localizationCounter + 83;
        idGlareCounter = i1 % 128;
        int i2 = i1 % 2;
        // The path is recorded before the upload starts. It stays on the result even if the upload
        // fails.
        this.documentValidationResult.documentPath = selectedPhotoFile.getPath();
        Observable observable = this.repository.sendDocumentScan(documentType, selectedPhotoFile, getMimeType(),
                uploadProgressListener, documentSide).observeOn(Schedulers.io()).flatMap(success -> {
            int i5 = idGlareCounter + 7;
            localizationCounter = i5 % 128;
            int i6 = i5 % 2;
            EventUtils.sendScreenClosed(repository, ScreenName.DOCUMENT_UPLOAD_IN_PROGRESS,
                    Modules.DOCUMENT_CAPTURE);
            // A reply that is not a success becomes an UPLOAD_FAILED error. That error goes
            // through the retry counting in onErrorResumeNext below.
            if (!success.isSuccess()) {
                return Observable.error(new RequestFailedException(ErrorCode.UPLOAD_FAILED));
            }
            EventUtils.sendScreenOpened(repository, ScreenName.DOCUMENT_UPLOAD_SUCCEEDED,
                    Modules.DOCUMENT_CAPTURE);
            // Successful uploads also raise uploadAttempts. This lowers the number of failures
            // allowed before the limit is reached.
            uploadAttempts++;
            switch (documentType) {
                case ADDRESS_STATEMENT:
                    // If address processing is unsuccessful, the filter leaves the stream empty,
                    // and defaultIfEmpty then reports FALSE.
                    return repository.processAddressStatement().filter(ResponseSuccess::isSuccess)
                            .flatMap(addressResult -> {
                        int i8 = idGlareCounter + 55;
                        localizationCounter = i8 % 128;
                        if (i8 % 2 != 0) {
                            IncodeWelcomeRepository repo = repository;
                            return repo.fetchOCRData(repo.getToken()).map(data -> {
                                int i9 = localizationCounter + 71;
                                idGlareCounter = i9 % 128;
                                if (i9 % 2 == 0) {
                                    documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                                    Boolean b = Boolean.TRUE;
                                    int i10 = idGlareCounter + 117;
                                    localizationCounter = i10 % 128;
                                    int i11 = i10 % 2;
                                    return b;
                                }
                                documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                                Boolean b = Boolean.TRUE;
                                try {
                                    ((Object) null).hashCode();
                                    throw null;
                                } catch (Throwable e3) {
                                    throw e3;
                                }
                            });
                        }
                        IncodeWelcomeRepository repo = repository;
                        repo.fetchOCRData(repo.getToken()).map(data -> {
                            int i9 = localizationCounter + 71;
                            idGlareCounter = i9 % 128;
                            if (i9 % 2 == 0) {
                                documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                                Boolean b = Boolean.TRUE;
                                int i10 = idGlareCounter + 117;
                                localizationCounter = i10 % 128;
                                int i11 = i10 % 2;
                                return b;
                            }
                            documentValidationResult.setResult(DocumentType.ADDRESS_STATEMENT, data);
                            Boolean b = Boolean.TRUE;
                            try {
                                ((Object) null).hashCode();
                                throw null;
                            } catch (Throwable e3) {
                                throw e3;
                            }
                        });
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }).defaultIfEmpty(Boolean.FALSE);
                case MEDICAL_DOC:
                    // The medical document response is stored on the result by onMedicalDocResult
                    // before the stream maps it to TRUE.
                    return repository.processMedicalDoc().doOnNext(this::onMedicalDocResult).map(doc -> {
                        int i8 = idGlareCounter + 99;
                        localizationCounter = i8 % 128;
                        int i9 = i8 % 2;
                        Boolean b = Boolean.TRUE;
                        int i10 = localizationCounter + 33;
                        idGlareCounter = i10 % 128;
                        int i11 = i10 % 2;
                        return b;
                    });
                // These document types need no processing on the server after upload, so the
                // upload alone counts as success.
                case PAYMENT_PROOF:
                case OTHER_DOCUMENT_1:
                case OTHER_DOCUMENT_2:
                case OTHER_DOCUMENT_3:
                    return Observable.just(Boolean.TRUE);
                default: {
                    Observable observable1 = Observable.just(Boolean.FALSE);
                    int i7 = localizationCounter + 117;
                    idGlareCounter = i7 % 128;
                    if (i7 % 2 == 0) {
                        return observable1;
                    }
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
        }).onErrorResumeNext(error -> {
            int i5 = idGlareCounter + 5;
            localizationCounter = i5 % 128;
            int i6 = i5 % 2;
            // Counts this failure. When the shared counter reaches maxAttempts, empty OCR data is
            // published and the original error is replaced with ValidationFailedException. For
            // example, with maxAttempts 3 and no earlier successes, the third failure ends the
            // flow. Below the limit the original error is passed through.
            if (++uploadAttempts >= maxAttempts) {
                incodeWelcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                Observable observable1 = Observable.error(new ValidationFailedException());
                int i7 = idGlareCounter + 43;
                localizationCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    return observable1;
                }
                try {
                    throw null;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            return Observable.error(error);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        int i3 = idGlareCounter + 47;
        localizationCounter = i3 % 128;
        if (i3 % 2 == 0) {
            try {
                int i4 = 41 / 0;
                return observable;
            } catch (Throwable e) {
                throw e;
            }
        }
        return observable;
    }

    /**
     * Stores the medical document response on documentValidationResult under MEDICAL_DOC.
     */
    private void onMedicalDocResult(ResponseMedicalDoc doc) throws Exception {
        int i = localizationCounter + 33;
        idGlareCounter = i % 128;
        int i1 = i % 2;
        this.documentValidationResult.setResult(DocumentType.MEDICAL_DOC, doc);
        int i2 = localizationCounter + 109;
        idGlareCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Turns a validation failure into the error that is sent downstream. Each call uses up one of
     * the maxAttempts validation attempts.
     */
    private ObservableSource errorObservable(FlowConfig flowConfig, Throwable th) throws Exception {
        int i = localizationCounter + 5;
        idGlareCounter = i % 128;
        int i1 = i % 2;
        if (++this.validationAttempts >= this.maxAttempts) {
            ValidationFailedException exception = new ValidationFailedException();
            causeCheck:
            {
                // Only the cause is examined when choosing the error code. RequestFailedException
                // gives 1, ConnectionException gives 4 and ServerException gives 3. Any other
                // cause, or no cause, leaves the exception's default code.
                if (th.getCause() != null) {
                    int i7 = localizationCounter + 37;
                    idGlareCounter = i7 % 128;
                    if (i7 % 2 == 0) {
                        if (th.getCause() instanceof RequestFailedException) {
                            exception.setErrorCode(1);
                            break causeCheck;
                        }
                    } else {
                        boolean isRequestFailure = th.getCause() instanceof RequestFailedException;
                        int i8;
                        try {
                            int i9 = 18 / 0;
                            i8 = isRequestFailure ? 0 : 1;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (i8 != 1) {
                            exception.setErrorCode(1);
                            break causeCheck;
                        }
                    }
                    if (th.getCause() instanceof ConnectionException) {
                        int i8 = idGlareCounter + 61;
                        localizationCounter = i8 % 128;
                        int i9 = i8 % 2;
                        exception.setErrorCode(4);
                        int i10 = idGlareCounter + 41;
                        localizationCounter = i10 % 128;
                        int i11 = i10 % 2;
                    } else if (th.getCause() instanceof ServerException) {
                        exception.setErrorCode(3);
                    }
                }
            }
            // With failOnIdValidationError set, the flow fails at once. Otherwise the session is
            // first marked on the server as needing a manual ID check.
            if (flowConfig.failOnIdValidationError) {
                int i7 = idGlareCounter + 85;
                localizationCounter = i7 % 128;
                int i8 = i7 % 2;
                return Observable.error(exception);
            }
            return this.repository.setManualIdCheckNeeded(true).flatMap(success -> {
                int i12 = localizationCounter + 7;
                idGlareCounter = i12 % 128;
                if (i12 % 2 == 0) {
                    return Observable.error(exception);
                }
                Observable.error(exception);
                try {
                    throw null;
                } catch (Throwable e2) {
                    throw e2;
                }
            });
        }
        // Below the limit, the wrapped cause is emitted when there is one, so callers receive the
        // underlying request, connection or server error.
        if (th.getCause() != null) {
            int i7 = localizationCounter + 61;
            idGlareCounter = i7 % 128;
            if (i7 % 2 == 0) {
                return Observable.error(th.getCause());
            }
            Observable.error(th.getCause());
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return Observable.error(th);
    }

    /**
     * Publishes the result of a capture that succeeded. scanStatus is reset to 0 before anything
     * is persisted or published.
     */
    private void publishThemeResult() {
        IdScanResult result = this.idScanResult;
        boolean publishBoth = false;
        result.scanStatus = 0;
        switch (this.validationPhase) {
            case SCAN_ID_FRONT: {
                this.repository.persistIdFrontResult(this.idScanResult);
                PublishSubject<IdScanResult> publishSubject = this.frontIdScanBus;
                IdScanResult idScanResult2 = this.idScanResult;
                if (this.scanStep == IdScan.ScanStep.BOTH) {
                    int counter = localizationCounter;
                    int i = counter + 67;
                    idGlareCounter = i % 128;
                    if (i % 2 == 0) {
                        publishBoth = true;
                    }
                    counter += 65;
                    idGlareCounter = counter % 128;
                    int i1 = counter % 2;
                }
                publishIdScanResult(publishSubject, idScanResult2, publishBoth);
                return;
            }
            case SCAN_ID_BACK:
                this.repository.persistIdBackResult(this.idScanResult);
                publishIdScanResult(this.backIdScanBus, this.idScanResult, false);
                return;
            case COMPLETE_OK:
                this.documentValidationResult.resultCode = ResultCode.SUCCESS;
                // publishEmptyOcrData takes priority. When it is set, empty OCR data is always
                // sent. When it is not set, empty data is sent only if
                // publishEmptyOcrDataOnSuccess is set.
                if (!this.publishEmptyOcrData) {
                    int i = localizationCounter + 15;
                    idGlareCounter = i % 128;
                    if (i % 2 != 0) {
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    if (this.publishEmptyOcrDataOnSuccess) {
                        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                    }
                } else {
                    IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                // The mime type is attached before the view callback so the completed result
                // already carries it.
                this.documentValidationResult.mimeType = getMimeType();
                this.view.onDocumentValidationCompleted(this.documentValidationResult);
                break;
            case SCAN_ID_SINGLE_SIDE:
                this.repository.persistIdFrontResult(this.idScanResult);
                publishIdScanResult(this.frontIdScanBus, this.idScanResult, false);
                return;
            default:
                break;
        }
    }

    /**
     * Copies the server's classification onto idScanResult. This includes skipBackIdCapture, which
     * lets a later step leave out the back side.
     */
    private void applyReleaseResult(ResponseIdClassification release) {
        int i2 = idGlareCounter + 113;
        localizationCounter = i2 % 128;
        int i1 = i2 % 2;
        this.idScanResult.classifiedIdType = release.getClassifiedIdType();
        this.idScanResult.issueName = release.getIssueName();
        this.idScanResult.issueYear = release.getIssueYear();
        this.idScanResult.countryCode = release.getCountryCode();
        this.idScanResult.failReason = release.getFailReason();
        this.idScanResult.skipBackIdCapture = release.isSkipBackIdCapture();
        int i3 = localizationCounter + 9;
        idGlareCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * A picture that comes from outside the SDK takes its type from the ContentResolver. That can
     * be null when the provider does not report a type. Pictures from the SDK's own camera always
     * get a fixed type.
     */
    private String getMimeType() {
        int i2 = idGlareCounter + 7;
        localizationCounter = i2 % 128;
        int i1 = i2 % 2;
        if (!isPictureProvidedExternally()) {
            // Default mime type for pictures taken by the SDK's own camera
            char c = (char) (45359 - TextUtils.getOffsetAfter("", 0));
            int i3 = 10 - View.resolveSize(0, 0);
            int i4 = View.resolveSizeAndState(0, 0, 0) + 447;
            Object[] os = new Object[1];
            decodeString(c, i3, i4, os);
            return ((String) os[0]).intern();
        }
        int i3 = idGlareCounter + 101;
        localizationCounter = i3 % 128;
        int i4 = i3 % 2;
        return this.view.getActivity().getContentResolver().getType(this.pictureUri);
    }
}
