/*
 * Callback that receives true once the scroll threshold is reached and false otherwise.
 */
package com.melvirel.claroshop.utils.controlScrollChatButton

interface IControlScrollChatButton {
    fun actionScroll(onTarget: Boolean)
}
