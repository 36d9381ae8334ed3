package com.telrofen.welcome_sdk.ui.video_conference;

/**
 * Who wrote a chat message of the video conference.
 */
public enum VideoConferenceChatMessageAuthor {
    USER,
    INTERVIEWER
}
