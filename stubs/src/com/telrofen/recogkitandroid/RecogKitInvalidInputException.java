// Stand-in for the face/ID recognition kit com.telrofen.recogkitandroid (vendor kit, no public coordinate): thrown when the input given to the kit was not valid.
package com.telrofen.recogkitandroid;

public class RecogKitInvalidInputException extends Exception {
}
