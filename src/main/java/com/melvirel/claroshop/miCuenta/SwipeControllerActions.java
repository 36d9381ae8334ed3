/*
 * Base callbacks with empty defaults; SwipeController calls only onLeftClicked.
 */
package com.melvirel.claroshop.miCuenta;

public class SwipeControllerActions {

    public void onLeftClicked(int position) { }
    public void onRightClicked(int position) { }
}
