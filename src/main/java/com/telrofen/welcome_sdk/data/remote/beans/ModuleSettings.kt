/*
 * Turns one module's JSON settings object into a typed value. Each subclass of the sealed
 * ModuleSettings holds the options of one workflow module, and the companion's create picks the
 * subclass from the Modules value and fills it field by field. No JSON key is written out in the
 * code. For each key, create asks decode to build it from a slice of the shared character table
 * data, given a mask, a length and a start offset. decode turns each table character through
 * static helpers that it looks up by reflection and keeps in ReflectionCache.methods, and
 * decodeName builds those helpers' names. All of this needs the companion's static initializer to
 * have set nameBytes, data and cipherKey first, and any module without its own branch gets the
 * shared Default object.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.IndexHolder
import com.a.b.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.getJsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapJsonObjects
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import org.json.JSONObject
import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * Additional settings for certain Modules.
 */
sealed class ModuleSettings private constructor() {

    /**
     * Result that create returns for every module it has no branch for. Being an object, all of
     * those modules share this one instance. Its init runs once, on first access, and with seed at
     * 0 it leaves state at 37.
     */
    object Default : ModuleSettings() {
        private var seed = 0
        private var state = 1

        init {
            state = (seed + 37) % 128
        }
    }

    /**
     * Options of the tutorial ID step, filled only by the TUTORIAL_ID branch of create. Seven of
     * its booleans fall back to true when their key is absent, while autoCapture, manualCapture
     * and showPreview fall back to false. The counts fall back to 24, 3 and 1, and idRank to
     * IdRank.DEFAULT.
     */
    class TutorialId(
        val showIntro: Boolean,
        val showExposureTutorial: Boolean,
        val isShowExitConfirmation: Boolean,
        val showCloseButton: Boolean,
        val showHelp: Boolean,
        val autoCapture: Boolean,
        val manualCapture: Boolean,
        val checkSpoof: Boolean,
        val optimalExposureLevel: Int,
        val maxAttempts: Int,
        val minAttempts: Int,
        val idRank: IdRank,
        val showPreview: Boolean
    ) : ModuleSettings()

    /**
     * Filled by the VIDEO_ONBOARDING branch. companyName is the empty string that optString
     * returns for a missing key, and voiceConsentQuestions falls back to 2. Six of the checks fall
     * back to true and the rest to false.
     */
    class VideoOnboarding(
        val useAsSelfie: Boolean,
        val showTutorials: Boolean,
        val authorizationScreen: Boolean,
        val companyName: String,
        val checkLiveness: Boolean,
        val checkIdScan: Boolean,
        val checkDocumentScan: Boolean,
        val compareIdEnabled: Boolean,
        val compareOcrEnabled: Boolean,
        val checkVoiceConsent: Boolean,
        val voiceConsentQuestions: Int
    ) : ModuleSettings()

    /**
     * Filled by the SELFIE branch. threshold falls back to 30, optimalExposureLevel to 24,
     * maxAttempts to 3 and cameraFacing to FeatureMode.DEFAULT. useFrontCamera, checkGlare and
     * checkMask fall back to false and every other boolean to true.
     */
    class Selfie(
        val showIntro: Boolean,
        val useFrontCamera: Boolean,
        val checkGlare: Boolean,
        val checkMask: Boolean,
        val optimalExposureLevel: Int,
        val maxAttempts: Int,
        val showTutorial: Boolean,
        val cameraFacing: FeatureMode,
        val isShowExitConfirmation: Boolean,
        val showExposureTutorial: Boolean,
        val isShowCloseButton: Boolean,
        val checkBlur: Boolean,
        val checkSpoof: Boolean,
        val threshold: Int
    ) : ModuleSettings()

    /**
     * Three plain strings, each the empty string when its key is missing. title and text come from
     * the same key slices that UserConsent and AddressModule read.
     */
    class DocumentCapture(
        val processingType: String,
        val title: String,
        val text: String
    ) : ModuleSettings()

    /**
     * Both flags are false unless the JSON holds a value that optBoolean can read as true.
     */
    class NfcScan(
        val nfcAvailability: Boolean,
        val nfcValidation: Boolean
    ) : ModuleSettings()

    /**
     * Unlike Selfie, isShowCloseButton and isShowFlashOnStart are FeatureMode values here, so the
     * JSON must name a FeatureMode constant for them. Of the getIdBack fields, the auto-capture
     * timeout falls back to true, size and exposure to 30, and the rest to false.
     */
    class IdModule(
        val idScaleFactor: Double,
        val mirrorUserImage: Boolean,
        val cameraFacing: FeatureMode,
        val isShowExitConfirmation: Boolean,
        val isShowCloseButton: FeatureMode,
        val showTutorial: Boolean,
        val isShowFlashOnStart: FeatureMode,
        val isShowMenu: Boolean,
        val strictMode: Boolean,
        val attemptLimit: Int,
        val getIdBackAutoCaptureTimeout: Boolean,
        val getIdBackCheckDocumentExtension: Boolean,
        val getIdBackCheckDocumentLight: Boolean,
        val getIdBackCheckDocumentPhotocopy: Boolean,
        val getIdBackCheckDocumentQuad: Boolean,
        val getIdBackCheckDocumentSize: Int,
        val getIdBackEnableFlash: Boolean,
        val getIdBackMinExposureLevel: Int,
        val idRank: IdRank) : ModuleSettings()

    /**
     * Shaped the same as Phone, and create reads both from the same two key slices, so one JSON
     * layout fills either. otpExpirationInMinutes is 0 when its key is absent.
     */
    class Email(
        val otpVerification: Boolean,
        val otpExpirationInMinutes: Int
    ) : ModuleSettings()

    /**
     * Mirrors Email: the PHONE branch decodes the same slices with equal mask, length and offset.
     */
    class Phone(
        val otpVerification: Boolean,
        val otpExpirationInMinutes: Int
    ) : ModuleSettings()

    /**
     * idRank stays a raw string here, while TutorialId, IdModule and FaceMatchSettings parse the
     * same key slice into IdRank. Any value, including the empty string, is therefore accepted.
     */
    class IdOcr(
        val editableOcr: Boolean,
        val idRank: String
    ) : ModuleSettings()

    /**
     * consentType is whatever MachineLearningConsent.ConsentType.fromString returns for the raw
     * string, or for the empty string when the key is absent.
     */
    class MlConsent(
        val consentType: MachineLearningConsent.ConsentType
    ) : ModuleSettings()

    /**
     * button is typed IdRank and is read from the key slice that other branches use for idRank.
     * threshold shares its slice with Selfie's threshold, but here it falls back to 0 instead of
     * 30.
     */
    class FaceMatchSettings(
        val optWorkflowStep: FeatureMode,
        val optCheckDocumentExtension: Boolean,
        val optCheckDocumentLight: FeatureMode,
        val optCheckDocumentPhotocopy: Boolean,
        val threshold: Int,
        val faceMatch: FaceMatch.MatchType,
        val checkEnabled: Boolean,
        val button: IdRank
    ) : ModuleSettings()

    /**
     * customFields holds one entry for each JSON object that mapJsonObjects passes to
     * CustomField.fromJson. title is read before the array but is the second constructor argument.
     */
    class CustomFields(
        val customFields: List<CustomField>,
        val title: String
    ) : ModuleSettings()

    /**
     * title and text are decoded from data[72..76] and data[77..80], the same slices that
     * CUSTOM_FIELDS, DOCUMENT_CAPTURE and ADDRESS use.
     */
    class UserConsent(
        val title: String,
        val text: String
    ) : ModuleSettings()

    /**
     * All four flags fall back to false. The ADDRESS branch reads them from the first slices of
     * data, starting at offset 0.
     */
    class AddressModule(
        val addressFieldsMandatory: Boolean,
        val dateFieldMandatory: Boolean,
        val disableSkipPoa: Boolean,
        val poaAsBankStatement: Boolean,
        val title: String,
        val text: String
    ) : ModuleSettings()

    /**
     * Every field falls back to false. The INE_VALIDATION branch reads the ten keys from
     * back-to-back slices running from data[726] to data[880].
     */
    class IneValidation(
        val facialValidation: Boolean,
        val alternativeFacialValidation: Boolean,
        val fallbackEnabled: Boolean,
        val scrapingMethod: Boolean,
        val scrapingV2: Boolean,
        val scrapingV3: Boolean,
        val skipUnsupportedId: Boolean,
        val mockConnectionError: Boolean,
        val mockUserNotFoundError: Boolean,
        val mockOK: Boolean
    ) : ModuleSettings()

    /**
     * The three EkybSetting fields come from EkybSetting.fromString on the raw string, which is
     * empty when the key is missing. The three booleans fall back to false.
     */
    class Ekyb(
        val metadataRetrieval: EkybSetting,
        val assignInitialRiskscore: EkybSetting,
        val useEnrichment: Boolean,
        val useAsReference: Boolean,
        val extendedCheck: Boolean,
        val scanRisk: EkybSetting
    ) : ModuleSettings()

    /**
     * Static state shared by create, decode and decodeName. The init block fills it once, when the
     * class is loaded, so it is ready before create can run.
     */
    companion object {
        // Byte table that decodeName sums into method-name bytes. It is public through @JvmField,
        // and initTables sets it before anything in init can call decodeName.
        @JvmField
        var nameBytes: ByteArray? = null
        @JvmField
        var nameSeed = 0
        // Written by decode, as (decodeStep + 59) % 128 inside the loop and (decodeStep + 121) %
        // 128 at the end. With decodeStep at 1 those are 60 and 122, and no decoded character
        // depends on them.
        private var decodeCounter = 0
        private var decodeStep = 0
        // init sets branchCounter to 0 and nothing in this file changes it. The TUTORIAL_ID and
        // ID_OCR branches therefore store 79 and 97 into branchState, and the returned settings do
        // not depend on either value.
        private var branchCounter = 0
        private var branchState = 0
        // The 1416-character table that every decode call indexes as data[offset + i]. Traced
        // through create, the key slices lie back to back from data[0] to data[1415]: for example
        // ADDRESS starts at 0, and the last VIDEO_ONBOARDING key ends at 1395 + 21 - 1 = 1415.
        // Branches that need the same key reuse one slice, so editing the table changes every
        // branch that points into the edited part.
        private val data: CharArray
        // Passed unchanged as the third argument of the combining helper for every character of
        // every key, so changing it changes every decoded key.
        private val cipherKey: Long
        // init reads seed, which is still 0 at that point, to compute state.
        private var seed = 0
        private var state = 0

        // The order matters. initTables runs first so nameBytes is set before any decodeName call,
        // and data and cipherKey are vals with no initializer, so this block must assign both.
        init {
            initTables()
            decodeCounter = 0
            decodeStep = 1
            branchCounter = 0
            branchState = 1
            val chars = CharArray(1416)
            // asCharBuffer reads the ISO-8859-1 bytes as 16-bit chars, two bytes each with the
            // high byte first. Copying 1416 chars therefore needs 2832 bytes, and get throws
            // BufferUnderflowException if fewer remain.
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 1416)
            data = chars
            cipherKey = -6979893928271843397L
            state = 1
            // With seed 0, next is 49 and state becomes 49. Since 49 is odd, the throw below is
            // not reached.
            val next = seed + 49
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds the settings value for module from settings. Each field is read through an
        // org.json opt getter, which returns false, 0, the empty string or the given fallback when
        // the key is missing or cannot be converted, so a missing key does not throw. What can
        // throw is FeatureMode.valueOf or IdRank.valueOf on a present but unknown name, and
        // whatever fromString, fromJson or the array helpers do. Every key first comes from a
        // decode call that fills a one-element array, whose single entry is then cast to String.
        @JvmStatic
        fun create(module: Modules, settings: JSONObject): ModuleSettings {
            // Exhaustive over the listed modules only. Any other Modules value falls to the else
            // branch and gets Default.
            return when (module) {
                Modules.USER_CONSENT -> {
                    val titleKey = arrayOfNulls<Any>(1)
                    // The arguments reduce to fixed values. 0.0f compared with 0.0f gives mask 0,
                    // and the positive elapsedRealtimeNanos gives length 6 - 1 = 5.
                    // combineMeasuredStates(0, 0) is 0, so the offset is 72 and the key is read
                    // from data[72..76].
                    decode(TypedValue.complexToFloat(0).compareTo(0.0f).toChar(), 6 - SystemClock.elapsedRealtimeNanos().compareTo(0L), View.combineMeasuredStates(0, 0) + 72, titleKey)
                    // intern returns the pooled copy of the decoded key. optString looks keys up
                    // by equality, so the lookup result is the same either way, and a missing key
                    // gives the empty string.
                    val title = settings.optString((titleKey[0] as String).intern())
                    val textKey = arrayOfNulls<Any>(1)
                    // makeMeasureSpec, getCapsMode and resolveSizeAndState all give 0 for these
                    // inputs. The result is mask 0, length 4 and offset 77, the slice right after
                    // the title's.
                    decode(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), TextUtils.getCapsMode("", 0, 0) + 4, View.resolveSizeAndState(0, 0, 0) + 77, textKey)
                    val text = settings.optString((textKey[0] as String).intern())
                    UserConsent(title, text)
                }

                Modules.CUSTOM_FIELDS -> {
                    val titleKey = arrayOfNulls<Any>(1)
                    // getPackedPositionType(0L) is 0 and getWindowTouchSlop() shr 8 is 0, so this
                    // reaches the same mask, length and slice, data[72..76], as the USER_CONSENT
                    // title key.
                    decode(ExpandableListView.getPackedPositionType(0L).toChar(), 5 - View.combineMeasuredStates(0, 0), 72 - (ViewConfiguration.getWindowTouchSlop() shr 8), titleKey)
                    val title = settings.optString((titleKey[0] as String).intern())
                    val fieldsKey = arrayOfNulls<Any>(1)
                    // The zoom-controls timeout is positive, so the length is 1 + 11 = 12.
                    // indexOf("", "", 0) is 0, so the offset is 81 and the key covers
                    // data[81..92], just after the text slice.
                    decode(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(), ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 11, TextUtils.indexOf("", "", 0) + 81, fieldsKey)
                    // What happens when this key is absent or not an array is decided by the
                    // getJsonArray extension, not by this branch.
                    val array = settings.getJsonArray((fieldsKey[0] as String).intern())
                    // Each JSON object that mapJsonObjects yields is turned into a CustomField by
                    // CustomField.fromJson, and the results are collected into the list stored in
                    // CustomFields.
                    val fields = array.mapJsonObjects { CustomField.fromJson(it) }
                    CustomFields(fields, title)
                }
                // The eleven keys of this branch lie back to back in data[1250..1415]. Each slice
                // starts where the one before ends: useAsSelfie covers 1250..1260, showTutorials
                // 1261..1273 and so on. Six booleans fall back to true, the other four to false,
                // and voiceConsentQuestions to 2.
                Modules.VIDEO_ONBOARDING -> {
                    val useAsSelfieKey = arrayOfNulls<Any>(1)
                    // resolveOpacity(0, 0) is 0 and getPackedPositionChild(0L) is -1 for a group
                    // position. So mask is 59438, length 1 + 10 = 11 and offset 1249 + 1 = 1250.
                    decode((Drawable.resolveOpacity(0, 0) + 59438).toChar(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 10, 1249 - ExpandableListView.getPackedPositionChild(0L), useAsSelfieKey)
                    val useAsSelfie = settings.optBoolean((useAsSelfieKey[0] as String).intern())
                    val showTutorialsKey = arrayOfNulls<Any>(1)
                    decode((64462 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 13, AudioTrack.getMaxVolume().compareTo(0.0f) + 1260, showTutorialsKey)
                    // The second argument of optBoolean is the fallback, so a missing key leaves
                    // showTutorials true, while a JSON false still turns it off.
                    val showTutorials = settings.optBoolean((showTutorialsKey[0] as String).intern(), true)
                    val authorizationScreenKey = arrayOfNulls<Any>(1)
                    decode(PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 20, 1274 - AudioTrack.getMinVolume().compareTo(0.0f), authorizationScreenKey)
                    val authorizationScreen = settings.optBoolean((authorizationScreenKey[0] as String).intern())
                    val companyNameKey = arrayOfNulls<Any>(1)
                    // currentThreadTimeMillis() is never below -1, so its compareTo(-1L) is 1.
                    // That gives mask 1236, length 12 - 1 = 11 and offset 0 + 1293, which is
                    // data[1293..1303].
                    decode((SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1235).toChar(), 12 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1293, companyNameKey)
                    val companyName = settings.optString((companyNameKey[0] as String).intern())
                    val checkLivenessKey = arrayOfNulls<Any>(1)
                    decode((31866 - Color.blue(0)).toChar(), TextUtils.indexOf("", "") + 13, 1305 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), checkLivenessKey)
                    val checkLiveness = settings.optBoolean((checkLivenessKey[0] as String).intern(), true)
                    val checkIdScanKey = arrayOfNulls<Any>(1)
                    decode((38513 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 10, 1317 - Color.alpha(0), checkIdScanKey)
                    val checkIdScan = settings.optBoolean((checkIdScanKey[0] as String).intern(), true)
                    val checkDocumentScanKey = arrayOfNulls<Any>(1)
                    decode((37934 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), 17 - AudioTrack.getMinVolume().compareTo(0.0f), TextUtils.indexOf("", '0') + 1329, checkDocumentScanKey)
                    val checkDocumentScan = settings.optBoolean((checkDocumentScanKey[0] as String).intern(), true)
                    val compareIdEnabledKey = arrayOfNulls<Any>(1)
                    decode(Color.blue(0).toChar(), 16 - TypedValue.complexToFloat(0).compareTo(0.0f), 1345 - TextUtils.indexOf("", ""), compareIdEnabledKey)
                    val compareIdEnabled = settings.optBoolean((compareIdEnabledKey[0] as String).intern(), true)
                    val compareOcrEnabledKey = arrayOfNulls<Any>(1)
                    decode(View.getDefaultSize(0, 0).toChar(), 17 - Gravity.getAbsoluteGravity(0, 0), 1362 - SystemClock.elapsedRealtime().compareTo(0L), compareOcrEnabledKey)
                    val compareOcrEnabled = settings.optBoolean((compareOcrEnabledKey[0] as String).intern(), true)
                    val checkVoiceConsentKey = arrayOfNulls<Any>(1)
                    decode(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(), Color.green(0) + 17, 1378 - (ViewConfiguration.getScrollDefaultDelay() shr 16), checkVoiceConsentKey)
                    val checkVoiceConsent = settings.optBoolean((checkVoiceConsentKey[0] as String).intern())
                    val questionsKey = arrayOfNulls<Any>(1)
                    // getPackedPositionForChild(0, 0) sets the top bit and is negative, so its
                    // compareTo(0L) is -1 and the length is 21. With offset 1395, the slice ends
                    // at data[1415], the last entry of the table.
                    decode((29364 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 22, TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1395, questionsKey)
                    // optInt also accepts numeric strings and truncates doubles. Only a missing or
                    // unconvertible value gives the fallback of 2.
                    val voiceConsentQuestions = settings.optInt((questionsKey[0] as String).intern(), 2)
                    VideoOnboarding(
                        useAsSelfie = useAsSelfie,
                        showTutorials = showTutorials,
                        authorizationScreen = authorizationScreen,
                        companyName = companyName,
                        checkLiveness = checkLiveness,
                        checkIdScan = checkIdScan,
                        checkDocumentScan = checkDocumentScan,
                        compareIdEnabled = compareIdEnabled,
                        compareOcrEnabled = compareOcrEnabled,
                        checkVoiceConsent = checkVoiceConsent,
                        voiceConsentQuestions = voiceConsentQuestions,
                    )
                }
                // SELFIE reads fourteen keys. Several of them reuse TUTORIAL_ID slices: the
                // showIntro, optimalExposureLevel, maxAttempts and checkSpoof keys decode the same
                // data ranges with the same masks, so changing one of those slices affects both
                // branches.
                Modules.SELFIE -> {
                    val showIntroKey = arrayOfNulls<Any>(1)
                    // lastIndexOf on the empty string is -1, and myPid() shr 22 is 0 for any Linux
                    // pid. So mask is 23341, length 11 + 1 = 12 and offset 920, the same values
                    // that the TUTORIAL_ID showIntro call reaches.
                    decode((TextUtils.lastIndexOf("", '0', 0, 0) + 23342).toChar(), 11 - TextUtils.lastIndexOf("", '0', 0, 0), 920 - (Process.myPid() shr 22), showIntroKey)
                    val showIntro = settings.optBoolean((showIntroKey[0] as String).intern(), true)
                    val useFrontCameraKey = arrayOfNulls<Any>(1)
                    decode(((ViewConfiguration.getPressedStateDuration() shr 16) + 29641).toChar(), 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), (ViewConfiguration.getScrollBarSize() shr 8) + 1105, useFrontCameraKey)
                    val useFrontCamera = settings.optBoolean((useFrontCameraKey[0] as String).intern())
                    val checkGlareKey = arrayOfNulls<Any>(1)
                    decode(((ViewConfiguration.getLongPressTimeout() shr 16) + 32146).toChar(), MotionEvent.axisFromString("") + 19, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1116, checkGlareKey)
                    val checkGlare = settings.optBoolean((checkGlareKey[0] as String).intern())
                    val checkMaskKey = arrayOfNulls<Any>(1)
                    decode((6575 - KeyEvent.keyCodeFromString("")).toChar(), KeyEvent.getDeadChar(0, 0) + 19, TextUtils.indexOf("", "", 0) + 1134, checkMaskKey)
                    val checkMask = settings.optBoolean((checkMaskKey[0] as String).intern())
                    val exposureKey = arrayOfNulls<Any>(1)
                    // The positive scroll friction gives mask 1 - 1 = 0. makeMeasureSpec(0, 0)
                    // gives length 18, and the positive action-key timeout gives offset 1038 - 1 =
                    // 1037, which is data[1037..1054].
                    decode((1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(), View.MeasureSpec.makeMeasureSpec(0, 0) + 18, 1038 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), exposureKey)
                    val optimalExposureLevel = settings.optInt((exposureKey[0] as String).intern(), 24)
                    val maxAttemptsKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.lastIndexOf("", '0', 0) + 33702).toChar(), 15 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), 1054 - TextUtils.indexOf("", '0', 0), maxAttemptsKey)
                    val maxAttempts = settings.optInt((maxAttemptsKey[0] as String).intern(), 3)
                    val showTutorialKey = arrayOfNulls<Any>(1)
                    decode((47482 - SystemClock.uptimeMillis().compareTo(0L)).toChar(), 15 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getPressedStateDuration() shr 16) + 1153, showTutorialKey)
                    val showTutorial = settings.optBoolean((showTutorialKey[0] as String).intern(), true)
                    val cameraFacingKey = arrayOfNulls<Any>(1)
                    decode(View.resolveSize(0, 0).toChar(), 17 - SystemClock.elapsedRealtimeNanos().compareTo(0L), SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1167, cameraFacingKey)
                    // A missing key falls back to the name of FeatureMode.DEFAULT, so valueOf
                    // succeeds. A value that is present must match a constant name exactly, case
                    // included, or IllegalArgumentException escapes create.
                    val cameraFacing = FeatureMode.valueOf(settings.optString((cameraFacingKey[0] as String).intern(), FeatureMode.DEFAULT.name))
                    val exitConfirmationKey = arrayOfNulls<Any>(1)
                    decode((17604 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), 18 - (ViewConfiguration.getJumpTapTimeout() shr 16), View.resolveSize(0, 0) + 1184, exitConfirmationKey)
                    val isShowExitConfirmation = settings.optBoolean((exitConfirmationKey[0] as String).intern(), true)
                    val exposureTutorialKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), View.MeasureSpec.getSize(0) + 14, 1202 - Color.argb(0, 0, 0, 0), exposureTutorialKey)
                    val showExposureTutorial = settings.optBoolean((exposureTutorialKey[0] as String).intern(), true)
                    val closeButtonKey = arrayOfNulls<Any>(1)
                    decode((5425 - Drawable.resolveOpacity(0, 0)).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 16, ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1216, closeButtonKey)
                    val isShowCloseButton = settings.optBoolean((closeButtonKey[0] as String).intern(), true)
                    val checkBlurKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), TextUtils.getOffsetAfter("", 0) + 18, 1232 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), checkBlurKey)
                    val checkBlur = settings.optBoolean((checkBlurKey[0] as String).intern(), true)
                    val checkSpoofKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), TextUtils.lastIndexOf("", '0', 0, 0) + 18, TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1020, checkSpoofKey)
                    val checkSpoof = settings.optBoolean((checkSpoofKey[0] as String).intern(), true)
                    val thresholdKey = arrayOfNulls<Any>(1)
                    // resolveOpacity(0, 0) and getPackedPositionType(0L) are both 0, and the max
                    // volume 1.0 compares as 1. That gives mask 30907, length 20 and offset 296,
                    // the same slice as the FACE_MATCH threshold key.
                    decode((30907 - Drawable.resolveOpacity(0, 0)).toChar(), AudioTrack.getMaxVolume().compareTo(0.0f) + 19, ExpandableListView.getPackedPositionType(0L) + 296, thresholdKey)
                    // With no threshold key the selfie threshold is 30. FACE_MATCH reads the same
                    // key without a fallback and gets 0.
                    val threshold = settings.optInt((thresholdKey[0] as String).intern(), 30)
                    Selfie(
                        showIntro = showIntro,
                        useFrontCamera = useFrontCamera,
                        checkGlare = checkGlare,
                        checkMask = checkMask,
                        optimalExposureLevel = optimalExposureLevel,
                        maxAttempts = maxAttempts,
                        showTutorial = showTutorial,
                        cameraFacing = cameraFacing,
                        isShowExitConfirmation = isShowExitConfirmation,
                        showExposureTutorial = showExposureTutorial,
                        isShowCloseButton = isShowCloseButton,
                        checkBlur = checkBlur,
                        checkSpoof = checkSpoof,
                        threshold = threshold,
                    )
                }
                // TUTORIAL_ID reads thirteen keys. Apart from showIntro and idRank, they cover
                // data[932..1104] in order: exposure tutorial from 932, exit confirmation from
                // 940, close button from 954, through to showPreview at 1088..1104.
                Modules.TUTORIAL_ID -> {
                    val showIntroKey = arrayOfNulls<Any>(1)
                    // Thread priority lies in -20..19, so (priority + 20) shr 6 is 0. The mask is
                    // therefore 23341, the length 0 + 12 and the offset 920, the same as the
                    // SELFIE showIntro key.
                    decode((((Process.getThreadPriority(0) + 20) shr 6) + 23341).toChar(), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 12, View.MeasureSpec.getMode(0) + 920, showIntroKey)
                    val showIntro = settings.optBoolean((showIntroKey[0] as String).intern(), true)
                    val exposureTutorialKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), Color.alpha(0) + 8, 980 - AndroidCharacter.getMirror('0').code, exposureTutorialKey)
                    val showExposureTutorial = settings.optBoolean((exposureTutorialKey[0] as String).intern(), true)
                    val exitConfirmationKey = arrayOfNulls<Any>(1)
                    decode((Process.getElapsedCpuTime().compareTo(0L) + 12872).toChar(), 14 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), 939 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), exitConfirmationKey)
                    val isShowExitConfirmation = settings.optBoolean((exitConfirmationKey[0] as String).intern(), true)
                    val closeButtonKey = arrayOfNulls<Any>(1)
                    decode(Gravity.getAbsoluteGravity(0, 0).toChar(), 30 - View.combineMeasuredStates(0, 0), 954 - (ViewConfiguration.getWindowTouchSlop() shr 8), closeButtonKey)
                    val showCloseButton = settings.optBoolean((closeButtonKey[0] as String).intern(), true)
                    val showHelpKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.indexOf("", '0', 0, 0) + 1).toChar(), 21 - TextUtils.indexOf("", "", 0), 984 - (ViewConfiguration.getFadingEdgeLength() shr 16), showHelpKey)
                    val showHelp = settings.optBoolean((showHelpKey[0] as String).intern(), true)
                    val autoCaptureKey = arrayOfNulls<Any>(1)
                    decode((1 - ViewConfiguration.getScrollFriction().compareTo(0.0f)).toChar(), 8 - KeyEvent.getDeadChar(0, 0), 1004 - TextUtils.lastIndexOf("", '0'), autoCaptureKey)
                    val autoCapture = settings.optBoolean((autoCaptureKey[0] as String).intern())
                    val manualCaptureKey = arrayOfNulls<Any>(1)
                    decode(((ViewConfiguration.getEdgeSlop() shr 16) + 27403).toChar(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7, 1061 - AndroidCharacter.getMirror('0').code, manualCaptureKey)
                    val manualCapture = settings.optBoolean((manualCaptureKey[0] as String).intern())
                    val checkSpoofKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getTapTimeout() shr 16).toChar(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 18, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1020, checkSpoofKey)
                    val checkSpoof = settings.optBoolean((checkSpoofKey[0] as String).intern(), true)
                    val exposureKey = arrayOfNulls<Any>(1)
                    decode((ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), Process.getElapsedCpuTime().compareTo(0L) + 17, CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1037, exposureKey)
                    val optimalExposureLevel = settings.optInt((exposureKey[0] as String).intern(), 24)
                    val maxAttemptsKey = arrayOfNulls<Any>(1)
                    decode((33700 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 15, (ViewConfiguration.getTapTimeout() shr 16) + 1055, maxAttemptsKey)
                    val maxAttempts = settings.optInt((maxAttemptsKey[0] as String).intern(), 3)
                    val minAttemptsKey = arrayOfNulls<Any>(1)
                    decode(((ViewConfiguration.getTouchSlop() shr 8) + 7536).toChar(), 19 - Process.getElapsedCpuTime().compareTo(0L), ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1069, minAttemptsKey)
                    val minAttempts = settings.optInt((minAttemptsKey[0] as String).intern(), 1)
                    val idRankKey = arrayOfNulls<Any>(1)
                    // getMirror('0') returns '0' itself, code 48, so the length is 54 - 48 = 6 and
                    // the offset 353. The ID, ID_OCR and FACE_MATCH branches decode the same
                    // data[353..358].
                    decode((ViewConfiguration.getPressedStateDuration() shr 16).toChar(), 54 - AndroidCharacter.getMirror('0').code, (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 353, idRankKey)
                    // As with FeatureMode, a missing key gives IdRank.DEFAULT, and an unknown name
                    // makes valueOf throw IllegalArgumentException.
                    val idRank = IdRank.valueOf(settings.optString((idRankKey[0] as String).intern(), IdRank.DEFAULT.name))
                    val showPreviewKey = arrayOfNulls<Any>(1)
                    decode(ExpandableListView.getPackedPositionType(0L).toChar(), 17 - TextUtils.indexOf("", ""), 1088 - (ViewConfiguration.getJumpTapTimeout() shr 16), showPreviewKey)
                    val showPreview = settings.optBoolean((showPreviewKey[0] as String).intern())
                    // Kept in a local so that branchState can be updated before the value is
                    // returned from the when branch.
                    val result = TutorialId(
                        showIntro = showIntro,
                        showExposureTutorial = showExposureTutorial,
                        isShowExitConfirmation = isShowExitConfirmation,
                        showCloseButton = showCloseButton,
                        showHelp = showHelp,
                        autoCapture = autoCapture,
                        manualCapture = manualCapture,
                        checkSpoof = checkSpoof,
                        optimalExposureLevel = optimalExposureLevel,
                        maxAttempts = maxAttempts,
                        minAttempts = minAttempts,
                        idRank = idRank,
                        showPreview = showPreview,
                    )
                    // branchCounter is 0 after init, so this stores 79 and does not affect the
                    // returned settings.
                    branchState = (branchCounter + 79) % 128
                    result
                }
                // DOCUMENT_CAPTURE reads processingType from its own slice, then the title and
                // text keys, which decode to the same slices as in USER_CONSENT.
                Modules.DOCUMENT_CAPTURE -> {
                    val processingTypeKey = arrayOfNulls<Any>(1)
                    decode((KeyEvent.normalizeMetaState(0) + 29306).toChar(), 14 - ((Process.getThreadPriority(0) + 20) shr 6), KeyEvent.getModifierMetaStateMask().toByte() + 94, processingTypeKey)
                    val processingType = settings.optString((processingTypeKey[0] as String).intern())
                    val titleKey = arrayOfNulls<Any>(1)
                    // getPackedPositionForChild(0, 0) compares as -1 in both places, giving length
                    // 6 - 1 = 5 and offset 71 + 1 = 72, which is again data[72..76].
                    decode((ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 6, 71 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), titleKey)
                    val title = settings.optString((titleKey[0] as String).intern())
                    val textKey = arrayOfNulls<Any>(1)
                    decode(Gravity.getAbsoluteGravity(0, 0).toChar(), TextUtils.lastIndexOf("", '0', 0, 0) + 5, 77 - TextUtils.getOffsetAfter("", 0), textKey)
                    val text = settings.optString((textKey[0] as String).intern())
                    DocumentCapture(
                        processingType = processingType,
                        title = title,
                        text = text
                    )
                }
                // Both NFC keys sit just before the showIntro slice: availability covers
                // data[892..906] and validation covers data[907..919]. Each falls back to false.
                Modules.NFC_SCAN -> {
                    val availabilityKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), (ViewConfiguration.getTapTimeout() shr 16) + 15, Drawable.resolveOpacity(0, 0) + 892, availabilityKey)
                    val nfcAvailability = settings.optBoolean((availabilityKey[0] as String).intern())
                    val validationKey = arrayOfNulls<Any>(1)
                    decode(Color.red(0).toChar(), 13 - (ViewConfiguration.getWindowTouchSlop() shr 8), TextUtils.lastIndexOf("", '0', 0) + 908, validationKey)
                    val nfcValidation = settings.optBoolean((validationKey[0] as String).intern())
                    NfcScan(
                        nfcAvailability = nfcAvailability,
                        nfcValidation = nfcValidation
                    )
                }
                // ID reads nineteen keys from back-to-back slices covering data[359..714], from
                // idScaleFactor through getIdBackMinExposureLevel. Only idRank comes from the
                // shared slice at 353.
                Modules.ID -> {
                    val scaleKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.indexOf("", '0', 0) + 488).toChar(), 15 - (ViewConfiguration.getTouchSlop() shr 8), 359 - TypedValue.complexToFloat(0).compareTo(0.0f), scaleKey)
                    // optDouble falls back to 1.0 when the key is missing or its value cannot be
                    // read as a number.
                    val idScaleFactor = settings.optDouble((scaleKey[0] as String).intern(), 1.0)
                    val mirrorKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.lastIndexOf("", '0', 0) + 63233).toChar(), 24 - ViewConfiguration.getScrollFriction().compareTo(0.0f), TextUtils.getOffsetBefore("", 0) + 374, mirrorKey)
                    val mirrorUserImage = settings.optBoolean((mirrorKey[0] as String).intern(), true)
                    val cameraFacingKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.lastIndexOf("", '0', 0) + 1).toChar(), ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 23, 397 - KeyEvent.normalizeMetaState(0), cameraFacingKey)
                    val cameraFacing = FeatureMode.valueOf(settings.optString((cameraFacingKey[0] as String).intern(), FeatureMode.DEFAULT.name))
                    val exitConfirmationKey = arrayOfNulls<Any>(1)
                    decode(((Process.getThreadPriority(0) + 20) shr 6).toChar(), Color.red(0) + 22, TextUtils.lastIndexOf("", '0') + 422, exitConfirmationKey)
                    val isShowExitConfirmation = settings.optBoolean((exitConfirmationKey[0] as String).intern(), true)
                    val closeButtonKey = arrayOfNulls<Any>(1)
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the offset
                    // is 16777659 - 16777216 = 443. The length is 0 + 23.
                    decode(TextUtils.indexOf("", "", 0).toChar(), ((Process.getThreadPriority(0) + 20) shr 6) + 23, Color.rgb(0, 0, 0) + 16777659, closeButtonKey)
                    // This flag is parsed as a FeatureMode name, not as a boolean, so a JSON true
                    // here makes valueOf throw.
                    val isShowCloseButton = FeatureMode.valueOf(settings.optString((closeButtonKey[0] as String).intern(), FeatureMode.DEFAULT.name))
                    val showTutorialKey = arrayOfNulls<Any>(1)
                    decode((19151 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), 18 - Color.red(0), 466 - (ViewConfiguration.getWindowTouchSlop() shr 8), showTutorialKey)
                    val showTutorial = settings.optBoolean((showTutorialKey[0] as String).intern(), true)
                    val flashKey = arrayOfNulls<Any>(1)
                    decode((CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 11495).toChar(), (Process.myTid() shr 22) + 19, 484 - Color.blue(0), flashKey)
                    val isShowFlashOnStart = FeatureMode.valueOf(settings.optString((flashKey[0] as String).intern(), FeatureMode.DEFAULT.name))
                    val menuKey = arrayOfNulls<Any>(1)
                    decode((40178 - Drawable.resolveOpacity(0, 0)).toChar(), TextUtils.getOffsetBefore("", 0) + 14, View.getDefaultSize(0, 0) + 503, menuKey)
                    val isShowMenu = settings.optBoolean((menuKey[0] as String).intern(), true)
                    val strictModeKey = arrayOfNulls<Any>(1)
                    decode((View.getDefaultSize(0, 0) + 27475).toChar(), 13 - ((Process.getThreadPriority(0) + 20) shr 6), PointF.length(0.0f, 0.0f).compareTo(0.0f) + 517, strictModeKey)
                    val strictMode = settings.optBoolean((strictModeKey[0] as String).intern())
                    val attemptLimitKey = arrayOfNulls<Any>(1)
                    // -16777203 minus the rgb value -16777216 gives a length of 13, read from
                    // data[530..542].
                    decode((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), -16777203 - Color.rgb(0, 0, 0), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 530, attemptLimitKey)
                    // attemptLimit falls back to 10 when its key is missing.
                    val attemptLimit = settings.optInt((attemptLimitKey[0] as String).intern(), 10)
                    val autoCaptureKey = arrayOfNulls<Any>(1)
                    decode((24992 - AudioTrack.getMinVolume().compareTo(0.0f)).toChar(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 18, 543 - TextUtils.getCapsMode("", 0, 0), autoCaptureKey)
                    val getIdBackAutoCaptureTimeout = settings.optBoolean((autoCaptureKey[0] as String).intern(), true)
                    val extensionKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getTouchSlop() shr 8).toChar(), Color.red(0) + 26, SystemClock.elapsedRealtime().compareTo(0L) + 560, extensionKey)
                    val getIdBackCheckDocumentExtension = settings.optBoolean((extensionKey[0] as String).intern())
                    val lightKey = arrayOfNulls<Any>(1)
                    decode(View.MeasureSpec.getMode(0).toChar(), 14 - Color.argb(0, 0, 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 587, lightKey)
                    val getIdBackCheckDocumentLight = settings.optBoolean((lightKey[0] as String).intern())
                    val photocopyKey = arrayOfNulls<Any>(1)
                    decode(TextUtils.getCapsMode("", 0, 0).toChar(), 28 - View.getDefaultSize(0, 0), 601 - Color.green(0), photocopyKey)
                    val getIdBackCheckDocumentPhotocopy = settings.optBoolean((photocopyKey[0] as String).intern())
                    val quadKey = arrayOfNulls<Any>(1)
                    decode(((ViewConfiguration.getTouchSlop() shr 8) + 50050).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 21, 628 - TextUtils.lastIndexOf("", '0'), quadKey)
                    val getIdBackCheckDocumentQuad = settings.optBoolean((quadKey[0] as String).intern())
                    val sizeKey = arrayOfNulls<Any>(1)
                    decode((37036 - Color.alpha(0)).toChar(), Color.rgb(0, 0, 0) + 16777239, TextUtils.getTrimmedLength("") + 650, sizeKey)
                    val getIdBackCheckDocumentSize = settings.optInt((sizeKey[0] as String).intern(), 30)
                    val flashEnabledKey = arrayOfNulls<Any>(1)
                    decode((21767 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), KeyEvent.getModifierMetaStateMask().toByte() + 21, 673 - (ViewConfiguration.getJumpTapTimeout() shr 16), flashEnabledKey)
                    val getIdBackEnableFlash = settings.optBoolean((flashEnabledKey[0] as String).intern())
                    val exposureKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getEdgeSlop() shr 16).toChar(), 22 - (ViewConfiguration.getEdgeSlop() shr 16), 693 - (ViewConfiguration.getScrollDefaultDelay() shr 16), exposureKey)
                    val getIdBackMinExposureLevel = settings.optInt((exposureKey[0] as String).intern(), 30)
                    val idRankKey = arrayOfNulls<Any>(1)
                    // uptimeMillis compares as 1, so the mask is 0. The length is 7 - 1 = 6 and
                    // the offset 352 + 1 = 353, the shared IdRank slice.
                    decode((SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(), 7 - SystemClock.currentThreadTimeMillis().compareTo(-1L), AudioTrack.getMaxVolume().compareTo(0.0f) + 352, idRankKey)
                    val idRank = IdRank.valueOf(settings.optString((idRankKey[0] as String).intern(), IdRank.DEFAULT.name))
                    IdModule(
                        idScaleFactor = idScaleFactor,
                        mirrorUserImage = mirrorUserImage,
                        cameraFacing = cameraFacing,
                        isShowExitConfirmation = isShowExitConfirmation,
                        isShowCloseButton = isShowCloseButton,
                        showTutorial = showTutorial,
                        isShowFlashOnStart = isShowFlashOnStart,
                        isShowMenu = isShowMenu,
                        strictMode = strictMode,
                        attemptLimit = attemptLimit,
                        getIdBackAutoCaptureTimeout = getIdBackAutoCaptureTimeout,
                        getIdBackCheckDocumentExtension = getIdBackCheckDocumentExtension,
                        getIdBackCheckDocumentLight = getIdBackCheckDocumentLight,
                        getIdBackCheckDocumentPhotocopy = getIdBackCheckDocumentPhotocopy,
                        getIdBackCheckDocumentQuad = getIdBackCheckDocumentQuad,
                        getIdBackCheckDocumentSize = getIdBackCheckDocumentSize,
                        getIdBackEnableFlash = getIdBackEnableFlash,
                        getIdBackMinExposureLevel = getIdBackMinExposureLevel,
                        idRank = idRank,
                    )
                }
                // ID_OCR's editable key covers data[715..725], between the ID slices and the
                // INE_VALIDATION slices. Its idRank key decodes the shared data[353..358].
                Modules.ID_OCR -> {
                    val editableKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(), 11 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), 715 - (ViewConfiguration.getKeyRepeatDelay() shr 16), editableKey)
                    val editableOcr = settings.optBoolean((editableKey[0] as String).intern())
                    val idRankKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), 6 - ExpandableListView.getPackedPositionGroup(0L), 352 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), idRankKey)
                    // Kept as the raw string with no fallback, so a missing key gives the empty
                    // string instead of IdRank.DEFAULT.
                    val idRank = settings.optString((idRankKey[0] as String).intern())
                    val result = IdOcr(
                        editableOcr = editableOcr,
                        idRank = idRank
                    )
                    // With branchCounter at 0 this stores 97. The IdOcr result held in result is
                    // unaffected.
                    branchState = (branchCounter + 97) % 128
                    result
                }
                // EMAIL's verification key covers data[182..196] and its expiration key covers
                // data[197..218]. The expiration has no fallback, so a missing key gives 0
                // minutes.
                Modules.EMAIL -> {
                    val verificationKey = arrayOfNulls<Any>(1)
                    decode((KeyEvent.getMaxKeyCode() shr 16).toChar(), 15 - View.resolveSize(0, 0), 182 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), verificationKey)
                    val otpVerification = settings.optBoolean((verificationKey[0] as String).intern())
                    val expirationKey = arrayOfNulls<Any>(1)
                    decode(TextUtils.getCapsMode("", 0, 0).toChar(), SystemClock.currentThreadTimeMillis().compareTo(-1L) + 21, TextUtils.indexOf("", '0', 0, 0) + 198, expirationKey)
                    val otpExpirationInMinutes = settings.optInt((expirationKey[0] as String).intern())
                    Email(
                        otpVerification = otpVerification,
                        otpExpirationInMinutes = otpExpirationInMinutes
                    )
                }
                // PHONE reaches the same two slices, masks and lengths as EMAIL through different
                // platform calls.
                Modules.PHONE -> {
                    val verificationKey = arrayOfNulls<Any>(1)
                    // PointF.length(0, 0) is 0, so the mask is 0. getOffsetAfter("", 0) is 0,
                    // giving length 15, and the positive elapsed CPU time gives offset 183 - 1 =
                    // 182, matching EMAIL.
                    decode(PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(), 15 - TextUtils.getOffsetAfter("", 0), 183 - Process.getElapsedCpuTime().compareTo(0L), verificationKey)
                    val otpVerification = settings.optBoolean((verificationKey[0] as String).intern())
                    val expirationKey = arrayOfNulls<Any>(1)
                    decode(View.MeasureSpec.getSize(0).toChar(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 22, ((Process.getThreadPriority(0) + 20) shr 6) + 197, expirationKey)
                    val otpExpirationInMinutes = settings.optInt((expirationKey[0] as String).intern())
                    Phone(
                        otpVerification = otpVerification,
                        otpExpirationInMinutes = otpExpirationInMinutes
                    )
                }
                // FACE_MATCH's keys cover data[219..358] in order, ending with the shared IdRank
                // slice that button is read from.
                Modules.FACE_MATCH -> {
                    val workflowStepKey = arrayOfNulls<Any>(1)
                    decode(((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 20416).toChar(), 23 - (ViewConfiguration.getScrollBarSize() shr 8), ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 218, workflowStepKey)
                    val optWorkflowStep = FeatureMode.valueOf(settings.optString((workflowStepKey[0] as String).intern(), FeatureMode.DEFAULT.name))
                    val extensionKey = arrayOfNulls<Any>(1)
                    decode((45866 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(), 14 - Color.red(0), 241 - ImageFormat.getBitsPerPixel(0), extensionKey)
                    val optCheckDocumentExtension = settings.optBoolean((extensionKey[0] as String).intern())
                    val lightKey = arrayOfNulls<Any>(1)
                    decode(View.MeasureSpec.getMode(0).toChar(), 22 - KeyEvent.keyCodeFromString(""), ((Process.getThreadPriority(0) + 20) shr 6) + 256, lightKey)
                    val optCheckDocumentLight = FeatureMode.valueOf(settings.optString((lightKey[0] as String).intern(), FeatureMode.DEFAULT.name))
                    val photocopyKey = arrayOfNulls<Any>(1)
                    decode((16995 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(), AudioTrack.getMaxVolume().compareTo(0.0f) + 17, 278 - ((Process.getThreadPriority(0) + 20) shr 6), photocopyKey)
                    val optCheckDocumentPhotocopy = settings.optBoolean((photocopyKey[0] as String).intern())
                    val thresholdKey = arrayOfNulls<Any>(1)
                    // lastIndexOf on the empty string is -1, so the mask is 30907. getBitsPerPixel
                    // of the unknown format is -1, giving length 19 + 1 = 20, and the offset is 1
                    // + 295 = 296, the selfie threshold slice.
                    decode((TextUtils.lastIndexOf("", '0', 0) + 30908).toChar(), 19 - ImageFormat.getBitsPerPixel(0), SystemClock.uptimeMillis().compareTo(0L) + 295, thresholdKey)
                    // There is no fallback here, so a missing threshold gives 0.
                    val threshold = settings.optInt((thresholdKey[0] as String).intern())
                    val faceMatchKey = arrayOfNulls<Any>(1)
                    decode((3486 - (Process.myPid() shr 22)).toChar(), (Process.myTid() shr 22) + 12, Process.getElapsedCpuTime().compareTo(0L) + 315, faceMatchKey)
                    // MatchType.fromString gets the empty string when the key is missing, and its
                    // handling of that case decides faceMatch.
                    val faceMatch: FaceMatch.MatchType = FaceMatch.MatchType.fromString(settings.optString((faceMatchKey[0] as String).intern()))
                    val checkEnabledKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(), AndroidCharacter.getMirror('0').code - 23, 328 - TextUtils.indexOf("", ""), checkEnabledKey)
                    val checkEnabled = settings.optBoolean((checkEnabledKey[0] as String).intern())
                    val buttonKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), KeyEvent.keyCodeFromString("") + 6, ViewConfiguration.getScrollFriction().compareTo(0.0f) + 352, buttonKey)
                    // Parsed as IdRank from the shared data[353..358] slice, so an unknown name
                    // throws IllegalArgumentException as in the other IdRank reads.
                    val button = IdRank.valueOf(settings.optString((buttonKey[0] as String).intern(), IdRank.DEFAULT.name))
                    FaceMatchSettings(
                        optWorkflowStep = optWorkflowStep,
                        optCheckDocumentExtension = optCheckDocumentExtension,
                        optCheckDocumentLight = optCheckDocumentLight,
                        optCheckDocumentPhotocopy = optCheckDocumentPhotocopy,
                        threshold = threshold,
                        faceMatch = faceMatch,
                        checkEnabled = checkEnabled,
                        button = button,
                    )
                }
                // getGidForName("") returns -1 when no group has that name, so the mask is 0. The
                // key covers data[881..891].
                Modules.ML_CONSENT -> {
                    val consentTypeKey = arrayOfNulls<Any>(1)
                    decode((-1 - Process.getGidForName("")).toChar(), Color.green(0) + 11, 881 - TextUtils.getCapsMode("", 0, 0), consentTypeKey)
                    val consentType = settings.optString((consentTypeKey[0] as String).intern())
                    MlConsent(
                        consentType = MachineLearningConsent.ConsentType.fromString(consentType)
                    )
                }
                // ADDRESS starts the table: the four flag keys cover data[0..21], [22..39],
                // [40..53] and [54..71]. The title and text keys that follow reuse data[72..76]
                // and [77..80].
                Modules.ADDRESS -> {
                    val addressKey = arrayOfNulls<Any>(1)
                    // combineMeasuredStates(0, 0) is 0, so this key starts at the first entry of
                    // data. The length is 0 + 22.
                    decode(((Process.getThreadPriority(0) + 20) shr 6).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 22, View.combineMeasuredStates(0, 0), addressKey)
                    val addressFieldsMandatory = settings.optBoolean((addressKey[0] as String).intern())
                    val dateKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.indexOf("", '0') + 1).toChar(), TextUtils.getOffsetBefore("", 0) + 18, 22 - TextUtils.getCapsMode("", 0, 0), dateKey)
                    val dateFieldMandatory = settings.optBoolean((dateKey[0] as String).intern())
                    val skipPoaKey = arrayOfNulls<Any>(1)
                    decode((Color.rgb(0, 0, 0) + 16777216).toChar(), 14 - View.MeasureSpec.makeMeasureSpec(0, 0), 40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), skipPoaKey)
                    val disableSkipPoa = settings.optBoolean((skipPoaKey[0] as String).intern())
                    val bankStatementKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.lastIndexOf("", '0', 0, 0) + 56618).toChar(), (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18, CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 54, bankStatementKey)
                    val poaAsBankStatement = settings.optBoolean((bankStatementKey[0] as String).intern())
                    val titleKey = arrayOfNulls<Any>(1)
                    decode(TextUtils.getOffsetAfter("", 0).toChar(), 5 - ExpandableListView.getPackedPositionGroup(0L), 72 - (ViewConfiguration.getWindowTouchSlop() shr 8), titleKey)
                    val title = settings.optString((titleKey[0] as String).intern())
                    val textKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 4, 77 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), textKey)
                    val text = settings.optString((textKey[0] as String).intern())
                    AddressModule(
                        addressFieldsMandatory = addressFieldsMandatory,
                        dateFieldMandatory = dateFieldMandatory,
                        disableSkipPoa = disableSkipPoa,
                        poaAsBankStatement = poaAsBankStatement,
                        title = title,
                        text = text
                    )
                }
                // INE_VALIDATION reads ten keys covering data[726..880] in order. The last,
                // mockOK, covers 875..880, just before the ML_CONSENT slice.
                Modules.INE_VALIDATION -> {
                    val facialKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getTapTimeout() shr 16).toChar(), View.getDefaultSize(0, 0) + 16, KeyEvent.keyCodeFromString("") + 726, facialKey)
                    val facialValidation = settings.optBoolean((facialKey[0] as String).intern())
                    val alternativeKey = arrayOfNulls<Any>(1)
                    decode((TextUtils.indexOf("", "") + 51365).toChar(), Drawable.resolveOpacity(0, 0) + 27, View.MeasureSpec.getSize(0) + 742, alternativeKey)
                    val alternativeFacialValidation = settings.optBoolean((alternativeKey[0] as String).intern())
                    val fallbackKey = arrayOfNulls<Any>(1)
                    decode((27879 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar(), 15 - PointF.length(0.0f, 0.0f).compareTo(0.0f), 769 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), fallbackKey)
                    val fallbackEnabled = settings.optBoolean((fallbackKey[0] as String).intern())
                    val scrapingMethodKey = arrayOfNulls<Any>(1)
                    decode((ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 14 - AudioTrack.getMinVolume().compareTo(0.0f), 784 - View.resolveSizeAndState(0, 0, 0), scrapingMethodKey)
                    val scrapingMethod = settings.optBoolean((scrapingMethodKey[0] as String).intern())
                    val scrapingV2Key = arrayOfNulls<Any>(1)
                    decode(Color.red(0).toChar(), ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 11, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 798, scrapingV2Key)
                    val scrapingV2 = settings.optBoolean((scrapingV2Key[0] as String).intern())
                    val scrapingV3Key = arrayOfNulls<Any>(1)
                    decode((-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(), 10 - (Process.myPid() shr 22), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 808, scrapingV3Key)
                    val scrapingV3 = settings.optBoolean((scrapingV3Key[0] as String).intern())
                    val skipUnsupportedKey = arrayOfNulls<Any>(1)
                    decode(Color.alpha(0).toChar(), 17 - ((Process.getThreadPriority(0) + 20) shr 6), 818 - (ViewConfiguration.getDoubleTapTimeout() shr 16), skipUnsupportedKey)
                    val skipUnsupportedId = settings.optBoolean((skipUnsupportedKey[0] as String).intern())
                    val connectionErrorKey = arrayOfNulls<Any>(1)
                    decode((Process.getGidForName("") + 10717).toChar(), 19 - TextUtils.indexOf("", ""), View.resolveSizeAndState(0, 0, 0) + 835, connectionErrorKey)
                    val mockConnectionError = settings.optBoolean((connectionErrorKey[0] as String).intern())
                    val userNotFoundKey = arrayOfNulls<Any>(1)
                    decode(ExpandableListView.getPackedPositionType(0L).toChar(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 21, 854 - TypedValue.complexToFloat(0).compareTo(0.0f), userNotFoundKey)
                    val mockUserNotFoundError = settings.optBoolean((userNotFoundKey[0] as String).intern())
                    val mockOkKey = arrayOfNulls<Any>(1)
                    decode(ExpandableListView.getPackedPositionType(0L).toChar(), 6 - TypedValue.complexToFloat(0).compareTo(0.0f), 875 - ExpandableListView.getPackedPositionGroup(0L), mockOkKey)
                    val mockOK = settings.optBoolean((mockOkKey[0] as String).intern())
                    IneValidation(
                        facialValidation = facialValidation,
                        alternativeFacialValidation = alternativeFacialValidation,
                        fallbackEnabled = fallbackEnabled,
                        scrapingMethod = scrapingMethod,
                        scrapingV2 = scrapingV2,
                        scrapingV3 = scrapingV3,
                        skipUnsupportedId = skipUnsupportedId,
                        mockConnectionError = mockConnectionError,
                        mockUserNotFoundError = mockUserNotFoundError,
                        mockOK = mockOK,
                    )
                }

                // EKYB reads six keys covering data[107..181] in order, between the
                // DOCUMENT_CAPTURE processingType slice and the EMAIL slices.
                Modules.EKYB -> {
                    val metadataKey = arrayOfNulls<Any>(1)
                    decode((KeyEvent.keyCodeFromString("") + 41970).toChar(), SystemClock.uptimeMillis().compareTo(0L) + 6, 107 - Color.alpha(0), metadataKey)
                    // EkybSetting.fromString gets the empty string when the key is missing, and
                    // that method decides the result.
                    val metadataRetrieval = EkybSetting.fromString(settings.optString((metadataKey[0] as String).intern()))
                    val referenceKey = arrayOfNulls<Any>(1)
                    decode((AudioTrack.getMinVolume().compareTo(0.0f) + 53113).toChar(), 17 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), 114 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), referenceKey)
                    val useAsReference = settings.optBoolean((referenceKey[0] as String).intern())
                    val riskscoreKey = arrayOfNulls<Any>(1)
                    decode((53982 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), Gravity.getAbsoluteGravity(0, 0) + 18, 130 - ImageFormat.getBitsPerPixel(0), riskscoreKey)
                    val assignInitialRiskscore = EkybSetting.fromString(settings.optString((riskscoreKey[0] as String).intern()))
                    val enrichmentKey = arrayOfNulls<Any>(1)
                    decode((43992 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(), TypedValue.complexToFloat(0).compareTo(0.0f) + 12, 149 - View.resolveSize(0, 0), enrichmentKey)
                    val useEnrichment = settings.optBoolean((enrichmentKey[0] as String).intern())
                    val extendedCheckKey = arrayOfNulls<Any>(1)
                    decode(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(), 10 - Drawable.resolveOpacity(0, 0), ((Process.getThreadPriority(0) + 20) shr 6) + 161, extendedCheckKey)
                    val extendedCheck = settings.optBoolean((extendedCheckKey[0] as String).intern())
                    val scanRiskKey = arrayOfNulls<Any>(1)
                    decode((1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(), ExpandableListView.getPackedPositionGroup(0L) + 11, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 171, scanRiskKey)
                    val scanRisk = EkybSetting.fromString(settings.optString((scanRiskKey[0] as String).intern()))
                    Ekyb(
                        metadataRetrieval = metadataRetrieval,
                        assignInitialRiskscore = assignInitialRiskscore,
                        useEnrichment = useEnrichment,
                        useAsReference = useAsReference,
                        extendedCheck = extendedCheck,
                        scanRisk = scanRisk,
                    )
                }
                else -> Default
            }
        }

        // Decodes one settings key from the packed character table.
        private fun decode(mask: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The loop never increments holder.index itself. It moves only through the reflective
            // call after each write, so that call must advance the index for the loop to end.
            val holder = IndexHolder()
            // Holds one value per output character. offset + length must stay within the 1416
            // entries of data, or data[offset + i] throws ArrayIndexOutOfBoundsException.
            val expanded = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Characters are taken in order from one contiguous slice of the table, one per
                // output position.
                val source = data[offset + holder.index]
                val widened = try {
                    val args = arrayOf<Any?>(source.code)
                    // Reuses the Method stored under this id. When no entry is cached, it resolves
                    // the helper once and stores it, so later characters and later keys skip
                    // loadClass and getMethod.
                    var method = ReflectionCache.methods.get(809665822)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(View.resolveSize(0, 0).toChar(), TextUtils.getTrimmedLength("") + 27, KeyEvent.getDeadChar(0, 0) + 507) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // first is 0 and second is -1, so decodeName gets shift 0, start -1 and
                        // size 0, which produces a one-character name.
                        decodeName(first.toShort(), second.toShort(), (second + 1).toByte().toInt(), name)
                        // Looks up a public static method taking one primitive int. invoke then
                        // passes null as the receiver and casts the boxed result to Long.
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(809665822, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // invoke wraps an exception thrown by the helper in InvocationTargetException.
                    // Rethrowing its cause surfaces the helper's own exception, while an error
                    // with no cause, such as a failed lookup, is rethrown as it is.
                    throw e.cause ?: e
                }
                // The position within the key is an input to the combining step, so the same table
                // character can decode differently at different positions.
                val index = holder.index.toLong()
                val currentKey = cipherKey
                val decoded = try {
                    // Slots are filled by index, so the reverse order does not matter. The layout
                    // (widened, index, cipherKey, mask) matches the long, long, long, int
                    // signature resolved below.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = mask.code
                    args[2] = currentKey
                    args[1] = index
                    args[0] = widened
                    var method = ReflectionCache.methods.get(-477442310)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L).toChar(), 25 - KeyEvent.getDeadChar(0, 0), 431 - View.getDefaultSize(0, 0)) as Class<*>
                        val first: Byte = 1
                        // -first is -1 and -1 + 1 is 0, so this name is also built with size 0.
                        // The shift is 1 instead of 0, which gives decodeName a different starting
                        // value.
                        val second = (-first).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toShort(), (second + 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-477442310, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException in the same way as the widening call
                    // above.
                    throw e.cause ?: e
                }
                // Written at the position captured before the advance call, so the stored value is
                // not affected by the index moving.
                expanded[position] = decoded
                // Advances the holder's index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = holder
                    // The same holder goes into both Object parameters of the advance helper.
                    args[0] = holder
                    var method = ReflectionCache.methods.get(1575965699)
                    if (method == null) {
                        val group = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val size = ExpandableListView.getPackedPositionType(0L) + 42
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // getPackedPositionGroup(0L) is 0, the size is 0 + 42, and a non-negative
                        // thread time compares as 1 against -1, giving 1551 - 1 = 1550. That is
                        // the same triple the second loop builds, so both loops resolve the same
                        // class under the shared id 1575965699.
                        method = (ReflectionCache.loadClass(group, size, 1551 - threadTime.compareTo(-1L)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1575965699, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass. Each stored Long is narrowed to Int and then to Char, keeping only its
            // low 16 bits, so a helper result above 0xFFFF would lose its upper bits.
            val chars = CharArray(length)
            // Reset so that the second pass again starts at position 0 and again relies on the
            // advance helper to move forward.
            holder.index = 0
            while (holder.index < length) {
                // decodeStep stays 1, so this stores 60 on every pass without affecting chars.
                decodeCounter = (decodeStep + 59) % 128
                chars[holder.index] = expanded[holder.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = holder
                    args[0] = holder
                    var method = ReflectionCache.methods.get(1575965699)
                    if (method == null) {
                        val group = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val size = (ViewConfiguration.getTouchSlop() shr 8) + 42
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // getMinimumFlingVelocity() shr 16 and getTouchSlop() shr 8 are both 0,
                        // and complexToFraction of 0 compares as 0. The loadClass triple is
                        // therefore (0, 42, 1550), as in the first loop.
                        method = (ReflectionCache.loadClass(group, size, fraction.compareTo(0.0f) + 1550) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1575965699, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded key has exactly length characters, one per table character read.
            val result = String(chars)
            decodeCounter = (decodeStep + 121) % 128
            // Returned through the caller's one-element array. create casts out[0] to String
            // before interning it.
            out[0] = result
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(shift: Short, start: Short, size: Int, out: Array<Any?>) {
            // Both call sites pass start -1, so index begins at 3. It is incremented before each
            // table read.
            var index = start + 4
            // The starting byte is 116 minus three times shift: 116 for the first call site and
            // 113 for the second.
            var value = 116 - shift * 3
            // An odd length of 2 * size + 1. Both call sites pass size 0, so the name is one
            // character long.
            val length = size * 2 + 1
            val table = nameBytes
            val buffer = ByteArray(length)
            val last = length - 1
            // With no table, the starting value becomes index + last instead. For start -1 and
            // size 0 that is 3 + 0 = 3.
            if (table == null) {
                value = index + last
            }
            var position = 0
            // Writes a byte, then returns once the last position is filled. Otherwise it steps
            // index and adds the next table byte to value. With size 0, last is 0, so the loop
            // writes once and returns before reading the table.
            while (true) {
                buffer[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one character with a zero high byte.
                    out[0] = String(CharArray(length) { (buffer[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each later byte is the previous value plus nameBytes[index], a running sum that
                // is truncated to a byte when stored. Reads start at index start + 5, so the table
                // must reach index start + 4 + last.
                index++
                value += table!![index]
                position++
            }
        }

        // Runs first in the companion init so that nameBytes is in place before any decodeName
        // call. It also sets nameSeed to 180.
        private fun initTables() {
            nameBytes = byteArrayOf()
            nameSeed = 180
        }
    }
}
