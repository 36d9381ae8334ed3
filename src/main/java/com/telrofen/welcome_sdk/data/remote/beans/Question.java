package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * A question of the video selfie's question step as the server sends it.
 */
public class Question {

    private final String question;

    public Question(String question) {
        this.question = question;
    }

    /** The question's text. */
    public String getText() {
        return question;
    }
}
