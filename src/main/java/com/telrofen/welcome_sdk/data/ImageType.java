package com.telrofen.welcome_sdk.data;

/** The images the server keeps of a session, by the names it knows them under. */
public enum ImageType {
    croppedFrontID,
    croppedBackID,
    croppedIDFace
}
