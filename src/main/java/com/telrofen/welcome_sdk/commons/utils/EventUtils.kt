/*
 * Reports interview events along two paths: each event is handed synchronously to IncodeWelcome's
 * interview-event callback and is also sent to the server through the repository on an io thread.
 * The repository's currentScreenName is shared state. sendScreenOpened and sendTutorialShownEvent
 * set it, and the senders that take no screen name read it, so their events are tagged with the
 * last screen opened. A failed server send is logged and otherwise dropped.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.FaceProcessingState
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventKeys
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.InterviewEventResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Sends the interview events of the module's screens: to the server through the repository, and
 * to the running section's listener through IncodeWelcome. Sending never blocks the screen; a
 * failed send is only logged.
 */
object EventUtils {

    /**
     * Property keys of the event maps built below.
     */
    private const val QUESTION_INDEX = "questionIndex"
    private const val ID_CATEGORY = "idCategory"
    private const val DETAIL = "detail"
    private const val ID_EVENT = "idEvent"

    @JvmStatic
    fun sendScreenOpened(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        // Stored before sending so that later events with no screen name of their own, such as
        // those from sendEvent, are tagged with this screen.
        repository.currentScreenName = screenName
        send(repository, Event.SCREEN_OPENED.name, screenName.name, module, null)
    }

    @JvmStatic
    fun sendScreenClosed(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        // Leaves currentScreenName as it is, so events sent after closing still carry this screen
        // until another one opens.
        send(repository, Event.SCREEN_CLOSED.name, screenName.name, module, null)
    }

    @JvmStatic
    @JvmOverloads
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?, properties: Map<String, Any?>? = null) {
        // The screen comes from currentScreenName, which stays null until a screen has opened or
        // shown its tutorial.
        send(repository, event.name, repository.currentScreenName?.name, module, properties)
    }

    /** The user pressed continue on the activity's screen. */
    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, activity: BaseActivity) {
        send(repository, Event.CONTINUE.name, activity.screenName.name, activity.module, null)
    }

    @JvmStatic
    @JvmOverloads
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, activity: BaseActivity, idCategory: IdCategory? = null) {
        repository.currentScreenName = activity.screenName
        // With no category, the properties map is null rather than an empty map.
        val properties = idCategory?.let { mapOf(ID_CATEGORY to it.name) }
        send(repository, Event.TUTORIAL_SHOWN.name, activity.screenName.name, activity.module, properties)
    }

    @JvmStatic
    fun sendExitPromptEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules?) {
        send(repository, Event.EXIT_PROMPT.name, screenName, module, null)
    }

    @JvmStatic
    fun sendExitConfirmedEvent(repository: IncodeWelcomeRepository, screenName: String, module: Modules?, detail: String?) {
        // A null detail likewise sends null properties instead of an empty map.
        send(repository, Event.EXIT_CONFIRMED.name, screenName, module, detail?.let { mapOf(DETAIL to it) })
    }

    @JvmStatic
    fun sendIdDetectedEvent(repository: IncodeWelcomeRepository, screenName: ScreenName?, idEvent: String) {
        // Always reported under Modules.ID, whatever screen sends it.
        send(repository, Event.ID_DETECTED.name, screenName?.name, Modules.ID, mapOf(ID_EVENT to idEvent))
    }

    /** The face processing states the user went through, in order, sent as one event. */
    @JvmStatic
    fun sendVideoSelfieProcessingEvent(
        repository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        processingEvents: List<String>?
    ) {
        // A null list is sent as an empty list, so the key is always present.
        val properties = mapOf(EventKeys.EXTRA_LIST.getKey() to (processingEvents ?: emptyList()))
        send(repository, event.name, repository.currentScreenName?.name, module, properties)
    }

    @JvmStatic
    fun sendVideoSelfieQuestionAnsweredEvent(repository: IncodeWelcomeRepository, questionIndex: Int) {
        send(
            repository, Event.VIDEO_SELFIE_QUESTION_ANSWERED.name, repository.currentScreenName?.name,
            Modules.VIDEO_ONBOARDING, mapOf(QUESTION_INDEX to questionIndex)
        )
    }

    /** Sends an event given by its name, as the capture switch names its events. */
    @JvmStatic
    fun supportSendEvent(repository: IncodeWelcomeRepository, eventName: String, module: Modules?, properties: Map<String, Any?>?) {
        // The name is passed through unchecked, so it need not match an Event constant.
        send(repository, eventName, repository.currentScreenName?.name, module, properties)
    }

    /** The name of the event a validation state is reported under. */
    @JvmStatic
    fun validationStateToEvent(state: ValidationState?): String? = state?.name

    /** The name of the event a face processing state is reported under; none while nothing is ready. */
    @JvmStatic
    fun faceProcessingStateToEvent(state: FaceProcessingState?): String? =
        if (state == null || state == FaceProcessingState.NOT_READY) null else state.name

    @JvmStatic
    fun getLinkGeneratedEvent(recordingType: String?): Event = Event.SCREEN_RECORD_VIDEO_LINK_GENERATED

    @JvmStatic
    fun getVideoUploadedEvent(recordingType: String?): Event = Event.SCREEN_RECORD_VIDEO_UPLOADED

    private fun send(
        repository: IncodeWelcomeRepository,
        eventName: String,
        screenName: String?,
        module: Modules?,
        properties: Map<String, Any?>?
    ) {
        // The listener is told first, on the calling thread; only the server send moves to the io
        // scheduler.
        IncodeWelcome.getInstance().onInterviewEvent(InterviewEventResult(eventName, screenName, module?.name))
        // subscribeOn runs the request off the caller's thread. The returned subscription is not
        // kept, so a send cannot be cancelled and goes on even after the screen closes.
        repository.sendEvent(eventName, screenName, module?.name, properties)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it, "Event %s was not sent", eventName) })
    }
}
