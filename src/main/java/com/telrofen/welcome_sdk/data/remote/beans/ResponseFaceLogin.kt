/*
 * Maps a face-login response onto FaceLoginResult, copying six fields in constructor order.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.results.FaceLoginResult

fun ResponseFaceLogin.toFaceLoginResult(): FaceLoginResult = FaceLoginResult(
    this.faceMatch,
    this.customerId,
    this.interviewId,
    this.interviewToken,
    this.token,
    this.transactionId
)
