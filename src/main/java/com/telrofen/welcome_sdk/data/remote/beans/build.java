package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * A question of the video selfie's question step as the server sends it (the class and member names
 * are the ones the step calls).
 */
public class build {

    private final String question;

    public build(String question) {
        this.question = question;
    }

    /** The question's text. */
    public String CameraFacing() {
        return question;
    }
}
