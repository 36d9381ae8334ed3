// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): thrown when the kit failed while processing.
package com.telrofen.recogkitandroid;

public class RecogKitProcessException extends Exception {
}
