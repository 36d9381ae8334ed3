/*
 * Immutable chat message: its text, its time in epoch milliseconds, and whether the user or the
 * interviewer wrote it.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

/**
 * A chat message of the video conference.
 */
public class VideoConferenceChatMessage {

    public final String text;
    public final long timestamp;
    public final VideoConferenceChatMessageAuthor type;

    public VideoConferenceChatMessage(String text, long timestamp, VideoConferenceChatMessageAuthor type) {
        this.text = text;
        this.timestamp = timestamp;
        this.type = type;
    }
}
