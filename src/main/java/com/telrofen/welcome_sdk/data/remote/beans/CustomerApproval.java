/*
 * Parses the approval answer from a single read of the body, keeping the approved flag and the
 * image path and template id strings.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/** Whether the customer was approved, with the face image and template kept for them. */
public class CustomerApproval {

    private final boolean approved;
    private final String imagePath;
    private final String templateId;

    public CustomerApproval(boolean approved, String imagePath, String templateId) {
        this.approved = approved;
        this.imagePath = imagePath;
        this.templateId = templateId;
    }

    public boolean getApproved() {
        return approved;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * body.string() consumes the body, so a response can go through parse only once.
     */
    public static CustomerApproval parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // A missing approved reads as false, so an answer without it counts as not approved; a
        // missing imagePath or templateId becomes null.
        return new CustomerApproval(json.optBoolean("approved"), json.optString("imagePath", null),
                json.optString("templateId", null));
    }
}
