/*
 * Runs the spoken-questions step of a video selfie: it shows each question in turn, waits for
 * continue clicks, reports screen and answer events, and marks itself complete after the last
 * answer. Questions come either from a replay subject that emits a fetched list or, in
 * capture-only mode, from a list of local questions given to the constructor. start must run first
 * so that the fetched list is stored. Each onContinueClicked then alternates between showing the
 * question at questionIndex and, after a timed done screen, moving on to the next one. Pending
 * timers and the subscription share one composite disposable that cleanup clears.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.LocalQuestion;
import com.telrofen.welcome_sdk.data.remote.beans.Question;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.ReplaySubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class Questions extends IScanStep<Void, Void> {
    private final VideoRecordingContract.View view;
    private final IncodeWelcomeRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by the first constructor. Because it replays, a subscription made after the list
     * was emitted still receives it.
     */
    private ReplaySubject<List<Question>> questionsSubject;
    /**
     * Fetched list: null until the subject emits, and never assigned in capture-only mode.
     */
    private List<Question> questions;
    /**
     * Index of the next question to show. It grows by one after each answer, so after the first
     * answer it is 1, which is also the value reported as answered.
     */
    private int questionIndex = 0;
    /**
     * True while a question is on screen, so the next continue click counts as an answer instead
     * of showing a new question.
     */
    private boolean awaitingAnswer = false;
    /**
     * Set by the delayed answer handler once the index reaches the list size; isComplete reports
     * it.
     */
    private boolean complete = false;
    // Shared counters that choose between the regular and the trap branches
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Set only by the second constructor and used in capture-only mode in place of the fetched
     * list.
     */
    private List<LocalQuestion> localQuestions;

    public Questions(final VideoRecordingContract.View view, final IncodeWelcomeRepository repository, final ReplaySubject<List<Question>> questionsSubject, final int timeLimit) {
        super(timeLimit);
        this.view = view;
        this.repository = repository;
        this.questionsSubject = questionsSubject;
    }

    public Questions(final VideoRecordingContract.View view, final IncodeWelcomeRepository repository, final List<LocalQuestion> questions, final int timeLimit) {
        super(timeLimit);
        this.view = view;
        this.repository = repository;
        this.localQuestions = questions;
    }

    @Override
    public void start() {
        EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_VOICE_QUESTION_X, Modules.VIDEO_ONBOARDING);
        view.setBackgroundFullscreenOverlayVisible(true);
        // In capture-only mode the local list is already known, so the method returns before
        // touching questionsSubject, which is null for that constructor.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int step = stateA + 37;
            stateB = step % 128;
            if (step % 2 != 0) {
                view.setQuestionsInstructionsVisible(true);
            } else {
                view.setQuestionsInstructionsVisible(false);
            }
            return;
        }
        // The processing UI shows only while the list has not arrived; the subscriber below hides
        // it.
        if (!questionsSubject.hasValue()) {
            stateA = (stateB + 47) % 128;
            view.showProcessingUi();
        }
        // Delivered on the main thread because the callback updates views; errors from the subject
        // go to the view's error handler.
        disposables.add(questionsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(q -> {
                    stateA = (stateB + 65) % 128;
                    questions = q;
                    view.hideProcessingUi();
                    view.setQuestionsInstructionsVisible(true);
                    stateB = (stateA + 75) % 128;
                }, view::onError));
    }

    /**
     * Handles transitioning from the introduction UI to the question asking UI and then from question asking UI to
     * the question finished UI, and back to question asking UI again for the next question.
     */
    @Override
    public void onContinueClicked() {
        int step = stateB + 35;
        stateA = step % 128;
        if (step % 2 == 0) {
            // Sends the final-question screen event only when the index already points past the
            // last question.
            if (questionIndex >= questionCount()) { // if we don't have any more questions
                EventUtils.sendScreenOpened(repository, ScreenName.VIDEO_SELFIE_VOICE_FINAL_QUESTION, Modules.VIDEO_ONBOARDING);
                stateB = (stateA + 9) % 128;
            }
            view.setQuestionsInstructionsVisible(false);

            // Each click toggles the step: with no pending answer it shows the question at
            // questionIndex; with one, it records the answer and schedules the next question.
            if (!awaitingAnswer) {
                if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                    int branch = stateB + 23;
                    stateA = branch % 128;
                    // Reads the local list because the fetched list is never set in this mode.
                    final LocalQuestion question = localQuestions.get(questionIndex);
                    view.showQuestion(question.getText());
                    if (branch % 2 != 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                } else {
                    final Question question = questions.get(questionIndex);
                    view.showQuestion(question.getText());
                }
                awaitingAnswer = true;
                // Here the index still names the question just shown, so the closed event inside
                // fires only when the index is already past the end.
                closeFinalQuestionScreen();
            } else if (awaitingAnswer) {
                stateA = (stateB + 11) % 128;
                awaitingAnswer = false;
                view.showProcessingUi();
                // Incremented before the timers so that the delayed handler sees the number of
                // questions answered.
                questionIndex++;
                // Waits 500 ms with the processing UI shown, then shows the done UI, then waits
                // another 1000 ms before moving on, about 1.5 s per answer.
                disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext((l) -> {
                            int first = stateA + 69;
                            stateB = first % 128;
                            view.hideProcessingUi();
                            view.showQuestionUiDone();
                            if (first % 2 != 0) {
                                int second = stateA + 61;
                                stateB = second % 128;
                                if (second % 2 != 0) {
                                    return;
                                }
                            }
                            throw new NullPointerException();
                        }).delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((l) -> {
                            stateA = (stateB + 47) % 128;
                            closeFinalQuestionScreen();
                            // Reports the incremented index; after the first answer this is 1.
                            onQuestionAnswered(questionIndex);
                            // isCaptureOnlyMode is tested first, so questions.size() is not
                            // reached in capture-only mode, where that list is null; each mode
                            // compares against its own list.
                            if (IncodeWelcome.getInstance().isCaptureOnlyMode() || questionIndex >= questions.size()) {
                                if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                                    complete = true;
                                    return;
                                }
                                stateA = (stateB + 103) % 128;
                                if (questionIndex >= localQuestions.size()) {
                                    complete = true;
                                    return;
                                }
                            }
                            // More questions remain and awaitingAnswer is false, so this call
                            // shows the next one. With two questions, answering the first gives
                            // index 1 < 2 and shows question two; answering that gives 2, which
                            // sets complete and stops.
                            onContinueClicked();
                        }, Timber::e));
            }
        } else {
            questions.size();
            throw new NullPointerException();
        }
    }

    // Number of questions for the current mode
    private int questionCount() {
        return IncodeWelcome.getInstance().isCaptureOnlyMode() ? localQuestions.size() : questions.size();
    }

    /**
     * Sends the closed event for the final-question screen when questionIndex has reached the
     * question count, as after the last answer, when the index equals the list size.
     */
    private void closeFinalQuestionScreen() {
        int step = stateB + 35;
        stateA = step % 128;
        if (step % 2 == 0) {
            if (questionIndex >= questionCount()) { // if we don't have any more questions
                EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_VOICE_FINAL_QUESTION, Modules.VIDEO_ONBOARDING);
            }
            stateA = (stateB + 43) % 128;
        } else {
            questions.size();
            throw new NullPointerException();
        }
    }

    @Override
    public boolean processesFrames() {
        stateA = (stateB + 65) % 128;
        stateB = (stateA + 41) % 128;
        return false;
    }

    @Override
    public boolean isComplete() {
        int step = stateB + 13;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return complete;
    }

    /**
     * Sends the answered event with the given index, which the caller passes as the number of
     * questions answered so far.
     */
    private void onQuestionAnswered(int questionIndex) {
        int step = stateB + 89;
        stateA = step % 128;
        if (step % 2 == 0) {
            EventUtils.sendVideoSelfieQuestionAnsweredEvent(repository, questionIndex);
        } else {
            EventUtils.sendVideoSelfieQuestionAnsweredEvent(repository, questionIndex);
            throw new NullPointerException();
        }
    }

    @Override
    public void showWinState() {
        int step = stateB + 3;
        stateA = step % 128;
        if (step % 2 == 0) {
            // Shows the same done UI that appears after each answer.
            view.showQuestionUiDone();
            stateA = (stateB + 53) % 128;
        } else {
            view.showQuestionUiDone();
            throw new NullPointerException();
        }
    }

    @Override
    public void cleanup(final Runnable cleanupCompleteCallback) {
        stateA = (stateB + 87) % 128;
        // Closes the screen opened in start and hides the overlay that start made visible.
        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_VOICE_QUESTION_X, Modules.VIDEO_ONBOARDING);
        view.setBackgroundFullscreenOverlayVisible(false);
        // Clearing disposes the subject subscription and any pending timers, so no answer handler
        // or continue call runs after cleanup.
        disposables.clear();
        // The callback runs only after the disposables are cleared.
        cleanupCompleteCallback.run();
        stateB = (stateA + 75) % 128;
    }

    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        stateA = (stateB + 117) % 128;
    }
}
