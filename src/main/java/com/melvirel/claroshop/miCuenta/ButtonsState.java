/*
 * Package-private enum with three constants: GONE, LEFT_VISIBLE, RIGHT_VISIBLE.
 */
package com.melvirel.claroshop.miCuenta;

enum ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
