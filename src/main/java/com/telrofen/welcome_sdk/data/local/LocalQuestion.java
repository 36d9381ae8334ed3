package com.telrofen.welcome_sdk.data.local;

/**
 * A question of the video selfie's question step as the app supplies it for capture-only mode.
 */
public class LocalQuestion {

    private final String question;

    public LocalQuestion(String question) {
        this.question = question;
    }

    /** The question's text. */
    public String getText() {
        return question;
    }
}
