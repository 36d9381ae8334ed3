/*
 * Declares a callback that receives an action string with a JSON payload and may throw
 * JSONException.
 */
package com.melvirel.claroshop.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventosClick {
    public interface ClickElementInterface{
        void clickElementInterface(String accion, JSONObject jsonObject) throws JSONException;
    }
}
