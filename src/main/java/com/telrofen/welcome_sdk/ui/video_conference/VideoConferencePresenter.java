/*
 * Runs the video conference over OpenTok. start asks the repository for session credentials, and
 * connect then builds a Session with the repository's API key, sets its listeners and joins with
 * the token. Chat text travels as session signals. The session, publisher, subscriber and
 * interviewerJoined fields are shared with the listener classes through the static access methods,
 * each of which reads or sets one field. onDestroy drops the pending request and leaves the
 * session.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.Context;

import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Subscriber;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.SessionCredentials;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;

import java.util.Date;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Joins the OpenTok session of the video conference: publishes the user's camera, shows the
 * executive's stream and carries the chat as the session's signals.
 */
public class VideoConferencePresenter {

    /**
     * Signal type used both when sending and when filtering received signals, so the two sides
     * must agree on it.
     */
    private static final String CHAT_SIGNAL = "chat";

    private final IncodeWelcomeRepository repository;
    private final VideoConferenceContract.View view;
    /**
     * Holds the credentials request so that onDestroy can drop it; an answer arriving later then
     * never calls connect.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Session session;
    private Publisher publisher;
    private Subscriber subscriber;
    /** Whether the executive's stream came, so the conference took place. */
    private boolean interviewerJoined;

    @Inject
    public VideoConferencePresenter(IncodeWelcomeRepository repository, VideoConferenceContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    /**
     * Asks the server for the conference's session and joins it.
     */
    public void start(Context context) {
        // The request runs on the io scheduler and its answer on the main thread. A failure ends
        // the screen at once with an ERROR result that carries the throwable.
        disposables.add(repository.startVideoConference()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(credentials -> connect(context, credentials),
                        error -> view.onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, error))));
    }

    private void connect(Context context, SessionCredentials credentials) {
        session = new Session.Builder(context, repository.getOpenTokApiKey(), credentials.getSessionId()).build();
        // Both listeners are set before connect, so no session event can arrive without a listener
        // in place.
        session.setSessionListener(new VideoConferencePresenter$1(this, context));
        session.setSignalListener((signalSession, type, data, connection) -> {
            // Only chat signals from another connection become interviewer messages. A signal sent
            // to the whole session also comes back to its sender, and the activity has already
            // stored the user's own message.
            if (CHAT_SIGNAL.equals(type) && !connection.equals(signalSession.getConnection())) {
                // Stamped with the local time of receipt, because the signal carries only the
                // text.
                view.onChatMessageReceived(new VideoConferenceChatMessage(data, new Date().getTime(),
                        VideoConferenceChatMessageAuthor.INTERVIEWER));
            }
        });
        session.connect(credentials.getToken());
    }

    /**
     * Sends the user's chat message to the executive.
     */
    public void sendChatMessage(VideoConferenceChatMessage message) {
        // Before connect has built the session, the message is not sent at all.
        if (session != null) {
            session.sendSignal(CHAT_SIGNAL, message.text);
        }
    }

    public void onDestroy() {
        // Clearing first cancels a credentials request that is still in flight; the session exists
        // only if connect has run.
        disposables.clear();
        if (session != null) {
            session.disconnect();
        }
    }

    // Access from VideoConferencePresenter$1 and $1$1, the session and publisher listeners.

    static Publisher access$4000(VideoConferencePresenter presenter) {
        return presenter.publisher;
    }

    static boolean access$4100(VideoConferencePresenter presenter) {
        return presenter.interviewerJoined;
    }

    static void access$4200(VideoConferencePresenter presenter, Publisher publisher) {
        presenter.publisher = publisher;
    }

    static Session access$4300(VideoConferencePresenter presenter) {
        return presenter.session;
    }

    static Subscriber access$4400(VideoConferencePresenter presenter) {
        return presenter.subscriber;
    }

    static VideoConferenceContract.View access$4500(VideoConferencePresenter presenter) {
        return presenter.view;
    }

    static void access$4600(VideoConferencePresenter presenter, Subscriber subscriber) {
        presenter.subscriber = subscriber;
    }

    static void access$4700(VideoConferencePresenter presenter) {
        presenter.interviewerJoined = true;
    }

    /**
     * Returns the repository, the same field that viewOf returns.
     */
    static IncodeWelcomeRepository getEventSource(VideoConferencePresenter presenter) {
        return presenter.repository;
    }

    static IncodeWelcomeRepository viewOf(VideoConferencePresenter presenter) {
        return presenter.repository;
    }
}
