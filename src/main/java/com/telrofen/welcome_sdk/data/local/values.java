package com.telrofen.welcome_sdk.data.local;

/**
 * A question of the video selfie's question step as the app supplies it for capture-only mode
 * (the class and member names are the ones the step calls).
 */
public class values {

    private final String question;

    public values(String question) {
        this.question = question;
    }

    /** The question's text. */
    public String valueOf() {
        return question;
    }
}
