/*
 * Callbacks the presenter makes on the conference screen: hiding the spinner, placing both video
 * views, revealing the chat, passing on the executive's messages and ending the conference with a
 * result.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The video conference with an executive and its presenter.
 */
public interface VideoConferenceContract {

    interface View extends BaseView {
        void hideLoadingSpinner();

        void showMyVideo(android.view.View video);

        void showInterviewerVideo(android.view.View video);

        void onVideoConferenceSet();

        void onChatMessageReceived(VideoConferenceChatMessage message);

        void onVideoConferenceEnded(VideoConferenceResult result);
    }
}
