/*
 * Carries one face login answer as values fixed by the constructor. It parses nothing, so whatever
 * builds it decides every field. Five strings identify the customer, the interview, the tokens and
 * the transaction, and three flags report the match, the spoof finding and whether another factor
 * is needed.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

/** The answer to a face login: who the face belongs to and the session it opened. */
public class ResponseFaceLogin {

    private final String customerId;
    private final String interviewId;
    private final String interviewToken;
    private final String token;
    private final String transactionId;
    private final boolean faceMatch;
    private final boolean spoofAttempt;
    private final boolean secondFactorRequired;
    /**
     * A boxed Boolean, so unlike the three flags above it can hold null.
     */
    private final Boolean existingUser;

    /**
     * The five String parameters come first and are matched by position only, so swapping two of
     * them still compiles.
     */
    public ResponseFaceLogin(String customerId, String interviewId, String interviewToken, String token,
                             String transactionId, boolean faceMatch, boolean spoofAttempt,
                             boolean secondFactorRequired, Boolean existingUser) {
        this.customerId = customerId;
        this.interviewId = interviewId;
        this.interviewToken = interviewToken;
        this.token = token;
        this.transactionId = transactionId;
        this.faceMatch = faceMatch;
        this.spoofAttempt = spoofAttempt;
        this.secondFactorRequired = secondFactorRequired;
        this.existingUser = existingUser;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getInterviewToken() {
        return interviewToken;
    }

    public String getToken() {
        return token;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean getFaceMatch() {
        return faceMatch;
    }

    public boolean getSpoofAttempt() {
        return spoofAttempt;
    }

    public boolean getSecondFactorRequired() {
        return secondFactorRequired;
    }
}
