/*
 * Builds each request body as a JSONObject through put, which drops null values, and sends it as
 * UTF-8 JSON through the service that smile() takes from the remote data source. Most responses
 * are then mapped with the matching bean's parse method. Most methods build their body when
 * called, but the ones that call readFile wrap their work in Observable.defer, so the file is read
 * at subscription and an IOException arrives as onError. Fields hold the running session's state.
 * The interview id, the OCR data and the conference key are set as responses pass; id results,
 * chosen id types, screen name and location are set through plain setters. Each getter returns
 * null until its setter or request has run. The models path is kept in the local data source's
 * preferences.
 */
package com.telrofen.welcome_sdk.data;

import android.annotation.SuppressLint;
import android.util.Base64;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.OnboardingValidationModule;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.CheckType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.local.SessionStorage;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.AntifraudResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ChecksResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.CustomerApproval;
import com.telrofen.welcome_sdk.data.remote.beans.EventReport;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAnalysisResult;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceTemplateResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.GeolocationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResult;
import com.telrofen.welcome_sdk.data.remote.beans.IdProcessInfo;
import com.telrofen.welcome_sdk.data.remote.beans.IdValidationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.IntValueBean;
import com.telrofen.welcome_sdk.data.remote.beans.KeyFragment;
import com.telrofen.welcome_sdk.data.remote.beans.LibraryListResponse;
import com.telrofen.welcome_sdk.data.remote.beans.OnboardingSessionResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.SessionCredentials;
import com.telrofen.welcome_sdk.data.remote.beans.RfcValidationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ScoreResponse;
import com.telrofen.welcome_sdk.data.remote.beans.UrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowNodeResponse;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The module's one way to its server and its device storage: the onboarding session, what the
 * user adds, the captures sent for checking and the files the screens keep. It also holds the
 * state of the running session that the screens share.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    /**
     * Media type of every JSON body. Its charset makes RequestBody.create encode the text as
     * UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Media type under which uploadVideo streams the video file.
     */
    private static final MediaType VIDEO = MediaType.parse("video/mp4");
    /**
     * Preferences key of the path that getModelAndLibsPath reads and setModelAndLibsPath writes.
     */
    private static final String MODEL_AND_LIBS_PATH = "modelAndLibsPath";
    /**
     * File names resolved against the images directory. saveFaceCrop writes FRONT_ID_FACE_CROP,
     * and the path getters name all four whether or not the file exists yet.
     */
    private static final String FRONT_ID_FACE_CROP = "frontIdFaceCrop.jpg";
    private static final String FRONT_SECOND_ID_FACE_CROP = "frontSecondIdFaceCrop.jpg";
    private static final String CROPPED_SELFIE = "croppedSelfie.jpg";
    private static final String NFC_SELFIE = "nfcSelfie.jpg";

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    /**
     * Set in startOnboardingSession's doOnNext once the session response arrives; null before
     * that.
     */
    private String interviewId;
    private ScreenName currentScreenName;
    private String currentLocation;
    /**
     * The scan results live only in memory and are passed between screens; each persist call
     * replaces the one held.
     */
    private IdScanResult idFrontResult;
    private IdScanResult idBackResult;
    /**
     * Holds one chosen type per category. Setting a category again replaces the earlier choice,
     * and a category never set reads as null.
     */
    private final Map<IdCategory, IdScan.IdType> chosenIdTypes = new HashMap<>();
    /**
     * Raw OCR JSON cached by fetchOCRData and read by getFullName and getFirstName.
     */
    private JSONObject ocrData;
    /**
     * Taken from the apiKey field of startVideoConference's answer. It is null until then, or when
     * the answer has no such field.
     */
    private String openTokApiKey;

    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    // ------------------------------------------------------------------ session

    /**
     * Opens the onboarding session; its token then goes with every request and its interview id
     * names the onboarding.
     */
    public Observable<OnboardingSessionResponse> startOnboardingSession(SessionConfig sessionConfig) {
        // Config fields that are null are left out of the body, because put skips null values.
        JSONObject body = new JSONObject();
        put(body, "interviewId", sessionConfig.getInterviewId());
        put(body, "configurationId", sessionConfig.getConfigurationId());
        put(body, "regionIsoCode", sessionConfig.getRegionIsoCode());
        put(body, "queueName", sessionConfig.getQueueName());
        put(body, "externalId", sessionConfig.getExternalId());
        put(body, "externalToken", sessionConfig.getExternalToken());
        List<OnboardingValidationModule> modules = sessionConfig.getValidationModuleList();
        // A null module list leaves validationModules out entirely, while an empty list sends an
        // empty array. Each module is sent by its enum name.
        if (modules != null) {
            JSONArray names = new JSONArray();
            for (OnboardingValidationModule module : modules) {
                names.put(module.name());
            }
            put(body, "validationModules", names);
        }
        return smile().startOnboarding(json(body))
                .map(OnboardingSessionResponse.Companion::create)
                .doOnNext(session -> {
                    SessionStorage.saveToken(session.getToken());
                    interviewId = session.getInterviewId();
                });
    }

    public Observable<ResponseSuccess> finishOnboarding() {
        // Endpoints that need no input still get an empty JSON object as body, as here and in the
        // process calls below.
        return smile().finishOnboarding(json(new JSONObject())).map(ResponseSuccess::parse);
    }

    public Observable<WorkflowNodeResponse> getNextWorkflowNode() {
        return smile().getNextWorkflowNode().map(WorkflowNodeResponse::parse);
    }

    /**
     * Read back from SessionStorage, where startOnboardingSession saves the token of each session
     * response.
     */
    public String getToken() {
        return SessionStorage.token();
    }

    public String getInterviewId() {
        return interviewId;
    }

    // ------------------------------------------------------------------ screens and events

    public ScreenName getCurrentScreenName() {
        return currentScreenName;
    }

    public void setCurrentScreenName(ScreenName currentScreenName) {
        this.currentScreenName = currentScreenName;
    }

    /** Sends one interview event, with its screen, its module and its properties. */
    public Observable<ResponseSuccess> sendEvent(String eventName, String screenName, String module,
                                                 Map<String, ?> properties) {
        // Null screen or module names are left out of the event rather than sent as JSON null.
        JSONObject body = new JSONObject();
        put(body, "event", eventName);
        put(body, "screen", screenName);
        put(body, "module", module);
        // The properties are copied into a nested JSONObject. A null map sends no properties key
        // at all.
        if (properties != null) {
            put(body, "properties", new JSONObject(properties));
        }
        return smile().sendEvent(json(body)).map(ResponseSuccess::parse);
    }

    // ------------------------------------------------------------------ data the user adds

    public Observable<ResponseSuccess> addName(String name) {
        JSONObject body = new JSONObject();
        put(body, "name", name);
        return smile().addName(json(body)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> addPhone(String phone, boolean otpVerificationEnabled) {
        JSONObject body = new JSONObject();
        put(body, "phone", phone);
        put(body, "otpVerification", otpVerificationEnabled);
        return smile().addPhone(json(body)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> addEmail(String email, boolean otpVerificationEnabled) {
        JSONObject body = new JSONObject();
        put(body, "email", email);
        put(body, "otpVerification", otpVerificationEnabled);
        return smile().addEmail(json(body)).map(ResponseSuccess::parse);
    }

    public Observable<ConsentResponse> getMachineLearningConsent(String regulationType, String language, String type) {
        return smile().getMachineLearningConsent(regulationType, language, type).map(ConsentResponse::parse);
    }

    public Observable<ResponseSuccess> addMachineLearningConsent(boolean isSigned, String consentId) {
        JSONObject body = new JSONObject();
        put(body, "consentId", consentId);
        put(body, "signed", isSigned);
        return smile().addMachineLearningConsent(json(body)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> addUserConsent(String title, String content, boolean status) {
        JSONObject body = new JSONObject();
        put(body, "title", title);
        put(body, "content", content);
        put(body, "status", status);
        return smile().addUserConsent(json(body)).map(ResponseSuccess::parse);
    }

    // ------------------------------------------------------------------ geolocation

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    /** Sends the device's position with the thresholds it was taken under; emits the server's record of it. */
    public Observable<GeolocationResponse> sendGeolocation(double latitude, double longitude, long timestamp, double spoofThreshold,
                                              float idGlareThreshold, float accuracy, float maskThreshold,
                                              float recognitionThreshold, boolean isShowCloseButton,
                                              boolean isShowExitConfirmation, String idBlurThreshold) {
        JSONObject body = new JSONObject();
        // Each number is boxed and stored. A NaN or infinite double makes JSONObject throw, which
        // put turns into an IllegalArgumentException at call time, before any request exists.
        put(body, "latitude", latitude);
        put(body, "longitude", longitude);
        put(body, "timestamp", timestamp);
        put(body, "spoofThreshold", spoofThreshold);
        put(body, "idGlareThreshold", idGlareThreshold);
        put(body, "accuracy", accuracy);
        put(body, "maskThreshold", maskThreshold);
        put(body, "recognitionThreshold", recognitionThreshold);
        put(body, "showCloseButton", isShowCloseButton);
        put(body, "showExitConfirmation", isShowExitConfirmation);
        // idBlurThreshold goes out as the caller's string, unlike the numeric thresholds above it.
        put(body, "idBlurThreshold", idBlurThreshold);
        return smile().sendGeolocation(json(body)).map(GeolocationResponse::parse);
    }

    // ------------------------------------------------------------------ id capture

    public IdScan.IdType getUserChosenIdType(IdCategory idCategory) {
        return chosenIdTypes.get(idCategory);
    }

    public void setUserChosenIdType(IdCategory idCategory, IdScan.IdType idType) {
        chosenIdTypes.put(idCategory, idType);
    }

    public IdScanResult getIdFrontResult() {
        return idFrontResult;
    }

    public IdScanResult getIdBackResult() {
        return idBackResult;
    }

    public void persistIdFrontResult(IdScanResult idFrontResult) {
        this.idFrontResult = idFrontResult;
    }

    public void persistIdBackResult(IdScanResult idBackResult) {
        this.idBackResult = idBackResult;
    }

    public Observable<IdValidationResponse> sendFrontIdScan(FlowConfig flowConfig, CheckType checkType) {
        // defer makes idScanBody run at each subscription, and with it the file read and base64
        // encoding, so its IOException becomes onError. Each resubscription reads the file again.
        // The flow config's index goes along with the body.
        return Observable.defer(() -> smile().sendFrontIdScan(idScanBody(flowConfig, checkType), flowConfig.getIndex()))
                .map(IdValidationResponse::parse);
    }

    public Observable<IdValidationResponse> sendBackIdScan(FlowConfig flowConfig) {
        // Same as the front scan, but always with CheckType.BACK.
        return Observable.defer(() -> smile().sendBackIdScan(idScanBody(flowConfig, CheckType.BACK), flowConfig.getIndex()))
                .map(IdValidationResponse::parse);
    }

    /** Asks for a person to check the id, when the automatic checks could not decide. */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean manualIdCheckNeeded) {
        JSONObject body = new JSONObject();
        put(body, "manualIdCheckNeeded", manualIdCheckNeeded);
        return smile().setManualIdCheckNeeded(json(body)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean manual) {
        JSONObject body = new JSONObject();
        JSONArray types = new JSONArray();
        for (ImageType imageType : imageTypes) {
            // An enum's toString is its constant name, so croppedFrontID is sent as
            // "croppedFrontID". An empty array sends an empty images list.
            types.put(imageType.toString());
        }
        put(body, "images", types);
        put(body, "manual", manual);
        return smile().getImages(json(body)).map(ResponseGetImages::parse);
    }

    /** Writes the id's face crop, sent as base64, to the images folder and returns its path. */
    public String saveFaceCrop(String base64Image, boolean manual) throws IOException {
        // The file name is fixed, so each call overwrites the previous crop. This is the same file
        // getFrontIdFaceCropPath names.
        File file = new File(getImagesDirectory(), FRONT_ID_FACE_CROP);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Base64.decode throws IllegalArgumentException on malformed input. The file has
            // already been created by then, so it is left empty, though try-with-resources still
            // closes the stream.
            out.write(Base64.decode(base64Image, Base64.DEFAULT));
        }
        return file.getPath();
    }

    /** Asks the server to read the captured id; emits the result with what the server found. */
    public Observable<Pair<IdProcessResult, IdProcessInfo>> processId(boolean isSecondId) {
        JSONObject body = new JSONObject();
        put(body, "secondId", isSecondId);
        // Every parsed IdProcessInfo is paired with a SUCCESS result. Network and parse failures
        // reach the subscriber only as errors.
        return smile().processId(json(body)).map(IdProcessInfo::parse)
                .map(info -> new Pair<>(new IdProcessResult(ResultCode.SUCCESS), info));
    }

    /** A photo the user took by hand is shown for review before it is sent. */
    public boolean isShowRetakeScreenForManualCapture() {
        return true;
    }

    /** A photo the auto-capture took goes out without review. */
    public boolean isShowRetakeScreenForAutoCapture() {
        return false;
    }

    // ------------------------------------------------------------------ documents

    public Observable<ResponseSuccess> sendDocumentScan(DocumentType documentType, File file, String mimeType,
                                                        UploadProgressRequestBody.UploadProgressListener listener,
                                                        int documentSide) {
        // Deferred so the whole file is read and base64-encoded per subscription, with an
        // IOException delivered as onError. The file is held in memory both as bytes and as text.
        return Observable.defer(() -> {
            JSONObject body = new JSONObject();
            put(body, "type", documentType.name());
            put(body, "side", documentSide);
            put(body, "mimeType", mimeType);
            put(body, "base64", Base64.encodeToString(readFile(file), Base64.NO_WRAP));
            // The progress listener is handed to UploadProgressRequestBody together with the JSON
            // body.
            RequestBody request = new UploadProgressRequestBody(json(body), listener, false);
            return smile().sendDocumentScan(request);
        }).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> processAddressStatement() {
        return smile().processAddressStatement(json(new JSONObject())).map(ResponseSuccess::parse);
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        return smile().processMedicalDoc(json(new JSONObject())).map(ResponseMedicalDoc::parse);
    }

    /** The data the server read from the session's documents. */
    public Observable<IncodeWelcome.OCRData> fetchOCRData(String token) {
        // string() reads and closes the response body, so the body can be turned into JSON only
        // once. The parsed object is cached before it is wrapped in OCRData.
        return smile().fetchOCRData(token)
                .map(response -> new JSONObject(response.string()))
                .doOnNext(data -> ocrData = data)
                .map(IncodeWelcome.OCRData::new);
    }

    public String getFullName() {
        // optString with a null fallback gives null when the key is missing. The same is true
        // before fetchOCRData has emitted.
        return ocrData == null ? null : ocrData.optString("fullName", null);
    }

    public String getFirstName() {
        return ocrData == null ? null : ocrData.optString("firstName", null);
    }

    // ------------------------------------------------------------------ checks

    public Observable<GovernmentValidationResult> processGovernmentValidation() {
        return smile().processGovernmentValidation(json(new JSONObject())).map(GovernmentValidationResult::parse);
    }

    public Observable<AntifraudResponse> processAntifraud() {
        return smile().processAntifraud(json(new JSONObject())).map(AntifraudResponse::parse);
    }

    /**
     * Form fields that are null are left out of the body.
     */
    public Observable<ChecksResponse> processEKYBChecks(EKYBForm form) {
        JSONObject body = new JSONObject();
        put(body, "businessName", form.getBusinessName());
        put(body, "houseNumber", form.getHouseNumber());
        put(body, "street", form.getStreet());
        put(body, "addressLine2", form.getAddressLine2());
        put(body, "country", form.getCountry());
        put(body, "city", form.getCity());
        put(body, "state", form.getState());
        put(body, "zipCode", form.getZipCode());
        put(body, "taxId", form.getTaxId());
        return smile().processEKYBChecks(json(body)).map(ChecksResponse::parse);
    }

    // ------------------------------------------------------------------ face and video selfie

    public Observable<FaceAnalysisResult> addFaceVideoSelfie(String base64Image, String metadata, boolean isFaceMatch) {
        // metadata is stored as a string value. A JSON text, such as the one from
        // FaceProcessingUtils.getFaceMetadata, therefore appears escaped inside the body rather
        // than as a nested object.
        JSONObject body = new JSONObject();
        put(body, "base64Image", base64Image);
        put(body, "metadata", metadata);
        put(body, "faceMatch", isFaceMatch);
        return smile().addFaceVideoSelfie(json(body)).map(FaceAnalysisResult::parse);
    }

    public Observable<ResponseVerifyFace> processFaceVideoSelfie(boolean isFaceMatch) {
        JSONObject body = new JSONObject();
        put(body, "faceMatch", isFaceMatch);
        return smile().processFaceVideoSelfie(json(body)).map(ResponseVerifyFace::parse);
    }

    /**
     * Both processFace overloads call the same endpoint. This one parses the answer as
     * ResponseVerifyFace; the one below also sends matchType by enum name and parses a
     * FaceMatchResponse.
     */
    public Observable<ResponseVerifyFace> processFace(boolean isSecondId) {
        JSONObject body = new JSONObject();
        put(body, "secondId", isSecondId);
        return smile().processFace(json(body)).map(ResponseVerifyFace::parse);
    }

    /** Matches the selfie against the face of the kind of document the match type names. */
    public Observable<FaceMatchResponse> processFace(FaceMatch.MatchType matchType, boolean isSecondId) {
        JSONObject body = new JSONObject();
        put(body, "matchType", matchType.name());
        put(body, "secondId", isSecondId);
        return smile().processFace(json(body)).map(FaceMatchResponse::parse);
    }

    public Observable<ResponseSuccess> addFace(FaceInfo faceInfo) {
        JSONObject body = new JSONObject();
        // Null fields of the face info are left out of the body.
        put(body, "cameraFacing", faceInfo.getCameraFacing());
        put(body, "templateId", faceInfo.getTemplateId());
        put(body, "imagePath", faceInfo.getImgPath());
        return smile().addFace(json(body)).map(ResponseSuccess::parse);
    }

    /** Approves the customer of the interview (null: the running one) with the face just checked. */
    public Observable<CustomerApproval> approve(String interviewId) {
        JSONObject body = new JSONObject();
        // With a null id, put skips the key, so the body is an empty object.
        put(body, "interviewId", interviewId);
        return smile().approve(json(body)).map(CustomerApproval::parse);
    }

    public Observable<FaceTemplateResponse> getFaceTemplate(String templateId, String cameraFacing,
                                                            String templateType, String interviewId) {
        JSONObject body = new JSONObject();
        put(body, "templateId", templateId);
        put(body, "cameraFacing", cameraFacing);
        put(body, "templateType", templateType);
        put(body, "interviewId", interviewId);
        return smile().getFaceTemplate(json(body)).map(FaceTemplateResponse::parse);
    }

    /** Checks a CURP (Mexican population registry key) the user typed. */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        JSONObject body = new JSONObject();
        put(body, "curp", curp);
        return smile().addCurp(json(body)).map(ResponseAddCurp::parse);
    }

    /** Asks the registry for the CURP of the person these data describe. */
    public Observable<ResponseAddCurpV2> addCurpV2(String name, String paternalSurname, String maternalSurname,
                                                   String gender, String birthDate, String state) {
        JSONObject body = new JSONObject();
        put(body, "name", name);
        put(body, "paternalSurname", paternalSurname);
        put(body, "maternalSurname", maternalSurname);
        put(body, "gender", gender);
        put(body, "birthDate", birthDate);
        put(body, "state", state);
        return smile().addCurpV2(json(body)).map(ResponseAddCurpV2::parse);
    }

    /** Sends the scanned QR code's text to the session on the io scheduler; failures are only logged. */
    @SuppressLint("CheckResult")
    public void setQrCode(String qrCode) {
        JSONObject body = new JSONObject();
        put(body, "qrCode", qrCode);
        // The Disposable is dropped, hence the lint suppression, so this request cannot be
        // cancelled. Closing the response releases its body.
        smile().setQrCode(json(body)).subscribeOn(Schedulers.io())
                .subscribe(response -> response.close(), Timber::e);
    }

    /** The session's score; accurate waits for the slower, more accurate id results. */
    public Observable<ScoreResponse> getResults(boolean accurate) {
        return smile().getScore(accurate).map(ScoreResponse::parse);
    }

    /** Downloads the session's report of that type into the folder, as {@code <type>.pdf}. */
    public Observable<EventReport> getEventReport(String type, File directory) {
        return smile().getEventReport(type).map(response -> {
            // An existing file of that name is truncated and rewritten.
            File file = new File(directory, type + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // bytes() loads the whole report into memory before writing it. An IOException
                // here fails the Observable instead of emitting an EventReport.
                out.write(response.bytes());
            }
            return new EventReport(file);
        });
    }

    public Single<RfcValidationResponse> validateRfc(String taxId) {
        JSONObject body = new JSONObject();
        put(body, "rfc", taxId);
        // singleOrError fails with NoSuchElementException when nothing is emitted, and with
        // IllegalArgumentException when more than one item is.
        return smile().validateRfc(json(body)).map(RfcValidationResponse::parse).singleOrError();
    }

    public Observable<VideoSelfieUrlResponse> generateVideoSelfieUrl() {
        // Uses the same endpoint as generateSessionRecordingUploadUrl, with the type fixed to
        // "videoSelfie" and the answer parsed as VideoSelfieUrlResponse.
        return smile().generateVideoSelfieUrl("videoSelfie").map(VideoSelfieUrlResponse::parse);
    }

    public Observable<UrlResponse> generateSessionRecordingUploadUrl(String recordingType) {
        // Reuses the video selfie address endpoint with the caller's recording type.
        return smile().generateVideoSelfieUrl(recordingType).map(UrlResponse.Companion::fromResponse);
    }

    /** Puts the video file to the upload address the server gave. */
    public Observable<ResponseBody> uploadVideo(String url, File video) {
        if (url == null) {
            // A missing address becomes an error emission rather than a thrown exception. Callers
            // handle it in the same onError path as upload failures.
            return Observable.error(new IOException("No upload address for " + video.getName()));
        }
        // RequestBody.create with a File reads the file when the request body is written, not
        // here. A missing file therefore surfaces only at upload.
        return smile().uploadVideo(url, RequestBody.create(VIDEO, video));
    }

    // ------------------------------------------------------------------ video conference and recordings

    /** Joins the executives' queue; the answer names the conference session and its token. */
    public Observable<SessionCredentials> startVideoConference() {
        return smile().startVideoConference(json(new JSONObject()))
                .map(response -> {
                    // The body can be read only once, so its text is kept, used for the key, and
                    // then wrapped in a fresh ResponseBody for SessionCredentials.
                    String text = response.string();
                    openTokApiKey = new JSONObject(text).optString("apiKey", null);
                    return SessionCredentials.Companion.fromResponseBody(ResponseBody.create(JSON, text));
                });
    }

    /** The video service key of the running conference, as the server gave it. */
    public String getOpenTokApiKey() {
        return openTokApiKey;
    }

    public Observable<ResponseSuccess> startOpenTokStreamRecording(String videoRecordingId) {
        // Start and stop send the same body, whose only field is the recording id, to separate
        // endpoints.
        JSONObject body = new JSONObject();
        put(body, "videoRecordingId", videoRecordingId);
        return smile().startStreamRecording(json(body)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> stopOpenTokStreamRecording(String videoRecordingId) {
        JSONObject body = new JSONObject();
        put(body, "videoRecordingId", videoRecordingId);
        return smile().stopStreamRecording(json(body)).map(ResponseSuccess::parse);
    }

    public Observable<UrlResponse> generateSessionRecordingDownloadUrl(String type) {
        return smile().generateRecordingDownloadUrl(type).map(UrlResponse.Companion::fromResponse);
    }

    /** Uploads the selfie (read when subscribed); emits the scan status the server gives it. */
    public Observable<Integer> uploadSelfie(File selfie) {
        // Deferred like the scans: the selfie is read and encoded per subscription, and a read
        // failure becomes onError. The answer becomes an IntValueBean whose int is emitted.
        return Observable.defer(() -> {
            JSONObject body = new JSONObject();
            put(body, "base64Image", Base64.encodeToString(readFile(selfie), Base64.NO_WRAP));
            return smile().uploadSelfie(json(body));
        }).map(IntValueBean::fromBody).map(IntValueBean::getValue);
    }

    // ------------------------------------------------------------------ files

    public File getImagesDirectory() {
        // The path getters below resolve their file names against this directory on every call.
        return localDataSource.getImagesDirectory();
    }

    public String getFrontIdFaceCropPath() {
        // Builds the path only; it does not check that saveFaceCrop has written the file.
        return new File(getImagesDirectory(), FRONT_ID_FACE_CROP).getPath();
    }

    public String getFrontSecondIdFaceCropPath() {
        return new File(getImagesDirectory(), FRONT_SECOND_ID_FACE_CROP).getPath();
    }

    public String getCroppedSelfiePath() {
        return new File(getImagesDirectory(), CROPPED_SELFIE).getPath();
    }

    public File getVideosDirectory() {
        return localDataSource.getVideosDirectory();
    }

    public File getDownloadsDirectory() {
        return localDataSource.getDownloadsDirectory();
    }

    public String getNfcSelfiePath() {
        return new File(getImagesDirectory(), NFC_SELFIE).getPath();
    }

    // ------------------------------------------------------------------ recognition libraries

    /** True when the library was never downloaded or the stored copy is of another version. */
    public boolean shouldUpgradeLibrary(KeyFragment library) {
        String stored = localDataSource.getLibraryVersion(library.firstPart());
        // Versions are compared as exact strings, keyed by the library's first part. A stored
        // "1.2" against a third part of "1.3" gives true, and so does a missing entry.
        return stored == null || !stored.equals(library.thirdPart());
    }

    public void setLibraryVersion(KeyFragment library) {
        // Records the version that shouldUpgradeLibrary compares against, so the library counts as
        // current afterwards.
        localDataSource.setLibraryVersion(library.firstPart(), library.thirdPart());
    }

    public String getModelAndLibsPath() {
        // Falls back to the local libraries directory while no path has been stored.
        return localDataSource.getPreferences().getString(MODEL_AND_LIBS_PATH,
                localDataSource.getLibrariesDirectory().getPath());
    }

    public void setModelAndLibsPath(String path) {
        // apply writes to disk in the background, but the in-memory preferences already give the
        // new path to getModelAndLibsPath.
        localDataSource.getPreferences().edit().putString(MODEL_AND_LIBS_PATH, path).apply();
    }

    public Observable<LibraryListResponse> getLibraryDownloadSet(String abi, String names) {
        // The library calls go through the library service, not through smile().
        return remoteDataSource.getLibraryService().getLibraryDownloadSet(abi, names).map(LibraryListResponse::parse);
    }

    public Observable<ResponseBody> getLibraryFile(String url) {
        return remoteDataSource.getLibraryService().getLibraryFile(url, url.hashCode());
    }

    // ------------------------------------------------------------------ helpers

    private com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService smile() {
        // Fetched from the remote data source on each call rather than cached here.
        return remoteDataSource.getSmileToOnboardService();
    }

    private RequestBody idScanBody(FlowConfig flowConfig, CheckType checkType) throws IOException {
        JSONObject body = new JSONObject();
        put(body, "checkType", checkType.name());
        put(body, "manual", flowConfig.manual);
        // The whole image is read into memory and base64-encoded with NO_WRAP, so it has no line
        // breaks and is stored as one JSON string value.
        put(body, "base64Image", Base64.encodeToString(readFile(flowConfig.getImageFile()), Base64.NO_WRAP));
        return new UploadProgressRequestBody(json(body), flowConfig.getListener(), false);
    }

    private static RequestBody json(JSONObject body) {
        return RequestBody.create(JSON, body.toString());
    }

    private static void put(JSONObject body, String key, Object value) {
        try {
            // putOpt ignores a null key or value. This is how each null argument in this class
            // ends up absent from its body instead of being sent as JSON null.
            body.putOpt(key, value);
        } catch (JSONException e) {
            // The key names the failing field. The JSONException, for example from a NaN number,
            // becomes unchecked so the body builders need no throws clause.
            throw new IllegalArgumentException(key, e);
        }
    }

    private static byte[] readFile(File file) throws IOException {
        // Reads the whole file into memory. A missing or unreadable file throws IOException, which
        // the deferred callers turn into onError.
        return java.nio.file.Files.readAllBytes(file.toPath());
    }
}
