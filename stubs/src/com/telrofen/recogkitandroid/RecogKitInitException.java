// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): thrown when a recognition kit could not be set up.
package com.telrofen.recogkitandroid;

public class RecogKitInitException extends Exception {
}
