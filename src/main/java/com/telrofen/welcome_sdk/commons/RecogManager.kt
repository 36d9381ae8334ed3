package com.telrofen.welcome_sdk.commons

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit

/**
 * Holds the recognition kits that FaceRecogModule loaded; a kit whose model is missing stays null.
 */
class RecogManager {
    var recogKitAndroid: RecogKitAndroid? = null
    var idFaceDetectorKit: IdFaceDetectorKit? = null
    var selfieFaceDetectorKit: SelfieFaceDetectorKit? = null
    var facePadKitAndroid: FacePadKitAndroid? = null
    var faceAttributesDetectorKit: FaceAttributesDetectorKitAndroid? = null
}
