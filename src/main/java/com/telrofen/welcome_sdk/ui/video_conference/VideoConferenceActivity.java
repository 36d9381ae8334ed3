/*
 * Screen of the video conference. onCreate builds the presenter by hand with getRepo(), subscribes
 * to the user's outgoing chat, adds the chat fragment on a fresh start and then starts the
 * presenter. The presenter calls back through VideoConferenceContract.View to show both videos,
 * reveal the chat, deliver the executive's messages and end the screen. Chat history is kept in
 * chatMessages. One PublishSubject carries the messages the user sends, and the other announces
 * each message once it is stored.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The video conference with an executive: both videos and the chat.
 */
public class VideoConferenceActivity extends BaseActivity implements VideoConferenceContract.View {

    VideoConferencePresenter conferencePresenter;

    private final List<VideoConferenceChatMessage> chatMessages = new ArrayList<>();
    /**
     * Being a PublishSubject, it gives a new subscriber only later messages; earlier ones are
     * found in getChatMessages.
     */
    private final PublishSubject<VideoConferenceChatMessage> newChatMessagePublishSubject = PublishSubject.create();
    /**
     * Anything pushed here counts as the user's message: the subscription in onCreate stores it
     * and sends it through the presenter.
     */
    private final PublishSubject<VideoConferenceChatMessage> userChatPublishSubject = PublishSubject.create();
    private Disposable userChatSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboard_sdk_activity_video_conference);
        conferencePresenter = new VideoConferencePresenter(getRepo(), this);
        userChatSubscription = userChatPublishSubject.subscribe(message -> {
            addChatMessage(message);
            conferencePresenter.sendChatMessage(message);
        });
        // Only on a fresh start: after recreation the fragment manager restores the chat fragment,
        // and replacing it would build a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chatContainer, VideoConferenceChatFragment.newInstance(null, null))
                    .commit();
        }
        // Started last, so the outgoing chat subscription and the chat fragment exist before any
        // presenter callback.
        conferencePresenter.start(this);
    }

    public List<VideoConferenceChatMessage> getChatMessages() {
        return chatMessages;
    }

    public PublishSubject<VideoConferenceChatMessage> getNewChatMessagePublishSubject() {
        return newChatMessagePublishSubject;
    }

    public PublishSubject<VideoConferenceChatMessage> getUserChatPublishSubject() {
        return userChatPublishSubject;
    }

    private void addChatMessage(VideoConferenceChatMessage message) {
        chatMessages.add(message);
        // Stored before it is announced, so a subscriber reacting to the event already finds the
        // message in the list.
        newChatMessagePublishSubject.onNext(message);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.VIDEO_CONFERENCE;
    }

    @Override
    public Modules getModule() {
        return Modules.CONFERENCE;
    }

    @Override
    public boolean isScreenCloseable() {
        return false;
    }

    @Override
    public void hideLoadingSpinner() {
        findViewById(R.id.loadingSpinner).setVisibility(View.GONE);
    }

    @Override
    public void showMyVideo(View video) {
        showVideo(R.id.myVideoContainer, video);
    }

    @Override
    public void showInterviewerVideo(View video) {
        showVideo(R.id.interviewerVideoContainer, video);
    }

    private void showVideo(int containerId, View video) {
        ViewGroup container = findViewById(containerId);
        // Clearing first makes a video shown again replace the earlier view instead of stacking
        // beside it.
        container.removeAllViews();
        container.addView(video);
    }

    @Override
    public void onVideoConferenceSet() {
        findViewById(R.id.chatContainer).setVisibility(View.VISIBLE);
    }

    @Override
    public void onChatMessageReceived(VideoConferenceChatMessage message) {
        addChatMessage(message);
    }

    @Override
    public void onVideoConferenceEnded(VideoConferenceResult result) {
        // Only SUCCESS yields RESULT_OK; any other code, such as ERROR from a failed start, gives
        // RESULT_CANCELED.
        setResult(result.resultCode == ResultCode.SUCCESS ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops user messages from reaching the presenter while it disconnects.
        userChatSubscription.dispose();
        conferencePresenter.onDestroy();
        super.onDestroy();
    }
}
