/*
 * Runs one asynchronous request each time startConnection is called. Headers come from stored
 * preferences, the ConnectionModel method comes from the verb string, and the call is enqueued
 * after an optional loading dialog is shown. Both Retrofit callbacks hand over to a main-looper
 * Handler, which closes the dialog before answering. Instances share only the preferences: a
 * csc-key header in any response is stored and then sent by later requests whose method ends in
 * CSC-KEY.
 */
package com.melvirel.claroshop.rest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.melvirel.claroshop.myDialogs.DialogLoading;
import com.melvirel.claroshop.myFunctions.Constants;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.ui.errors.GeneralErrorActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One request of the old screens. The connection type picks the SingleTon Retrofit (the
 * Constants.TYPE_CONN_* values), the method string the verb and extra headers, for example
 * "GET-CSC-KEY" or "DELETE_FORM". The answer reaches the ResponseHttp on the main thread:
 * processFinish with the HTTP code and the body as JSON (an empty object when the body is no JSON
 * object), or onFail when no answer arrived.
 */
public class ServiceApi {

    /** Request code of the connection-error screen that a failed request opens. */
    public static final int RELOAD_ACTIVITY_BY_ERROR_CONNECTION = 100;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Both methods may throw JSONException; ServiceApi catches and prints it, so a failing handler
     * never reaches Retrofit.
     */
    public interface ResponseHttp {
        void processFinish(int statusCode, JSONObject response) throws JSONException;

        void onFail() throws JSONException;
    }

    private final Context context;
    private final boolean showProgressBar;
    private final int connectionType;
    private final String value;
    private final ResponseHttp responseHttp;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog dialogLoading;

    /**
     * The context answers the request, so it must implement ResponseHttp.
     */
    public ServiceApi(Context context, boolean showProgressBar, int connectionType, String value) {
        // The cast throws ClassCastException during construction when the context does not
        // implement ResponseHttp.
        this(context, showProgressBar, connectionType, value, (ResponseHttp) context);
    }

    /**
     * value is the form field of the "POST_FORM" (search) and "POST_RECUPERAR_PASS" (email)
     * requests.
     */
    public ServiceApi(Context context, boolean showProgressBar, int connectionType, String value,
                      ResponseHttp responseHttp) {
        this.context = context;
        this.showProgressBar = showProgressBar;
        this.connectionType = connectionType;
        this.value = value;
        this.responseHttp = responseHttp;
    }

    public RequestBody makeRequestBody(JSONObject json) {
        return makeRequestBodyGlobal(json);
    }

    /**
     * Static so that callers without a ServiceApi can build the same body: the object's toString
     * text, encoded as UTF-8 per the JSON media type.
     */
    public static RequestBody makeRequestBodyGlobal(JSONObject json) {
        return RequestBody.create(json.toString(), JSON);
    }

    /**
     * Resolved on each startConnection call, so an instance always talks to the base URL of its
     * connectionType; any value without its own case, not only 4, gets the default setSingleton.
     */
    private ConnectionModel connection() {
        switch (connectionType) {
            case Constants.TYPE_CONN_ANTEATER:
                return SingleTon.setSingletonAnteater();
            case Constants.TYPE_CONN_YOTPO:
                return SingleTon.setSingletonYotpo();
            case Constants.TYPE_CONN_DEV_CLARO:
                return SingleTon.setSingletonDevClaro();
            case Constants.TYPE_CONN_RELEASE_CLARO:
                return SingleTon.setSingletonReleaseClaro();
            case Constants.TYPE_CONN_CLARO:
                return SingleTon.setSingletonClaro();
            case Constants.TYPE_CONN_T1:
                return SingleTon.setSingletonT1();
            case Constants.TYPE_CONN_CSAPI_CLARO:
                return SingleTon.setSingletonCSAPI();
            case 10: // the review votes of ReviewsActivity
                return SingleTon.setSingletonYotpoReview();
            case Constants.TYPE_CONN_GAMMA:
                return SingleTon.setSingletonGammaDevClaro();
            default: // the web site, for example 4, the password recovery
                return SingleTon.setSingleton();
        }
    }

    public void startConnection(String endpoint, RequestBody requestBody, String method) {
        Map<String, String> headers = new HashMap<>();
        // At most one header is added, and the order of the tests decides which. "GET-CSC-KEY"
        // gets only csc-key, "POST-T1" gets the t1_android token and "GET-PEDIDOS-KEY" gets the
        // token_pedidos one; a method that matches none of them sends no extra header.
        if (method.endsWith("CSC-KEY")) {
            headers.put("csc-key", MySettings.getPrefVal(context, "csc-key"));
        } else if (method.contains("T1")) {
            headers.put("authorization", "Bearer " + MySettings.getPrefVal(context, "t1_android"));
        } else if (method.endsWith("PEDIDOS-KEY")) {
            headers.put("authorization", "Bearer " + MySettings.getPrefVal(context, "token_pedidos"));
        }
        // Retrofit rejects a null @Body argument, so a missing body becomes an empty one for POST,
        // PUT and DELETE; GET and the form requests ignore it.
        RequestBody body = requestBody != null ? requestBody : RequestBody.create(new byte[0], null);

        ConnectionModel api = connection();
        Call<ResponseBody> call;
        // The two exact names are tested before the POST prefix, which both of them also match;
        // their body is ignored and value goes out as the single form field.
        if (method.equals("POST_FORM") || method.equals("POST_RECUPERAR_PASS")) {
            Map<String, String> fields = new HashMap<>();
            fields.put(method.equals("POST_FORM") ? "search" : "email", value);
            call = api.postForm(endpoint, fields, headers);
        } else if (method.startsWith("POST")) {
            call = api.post(endpoint, body, headers);
        } else if (method.startsWith("PUT")) {
            call = api.put(endpoint, body, headers);
        } else if (method.startsWith("DELETE")) {
            call = api.delete(endpoint, body, headers);
        } else {
            // Every remaining method, including an unknown string, is sent as a GET without a
            // body.
            call = api.get(endpoint, headers);
        }

        if (showProgressBar) {
            dialogLoading = DialogLoading.cretaeDialogLoading(context);
            dialogLoading.show();
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The header is read from error responses too, so every answer that carries a
                // fresh csc-key replaces the stored one; an absent or empty header keeps the old
                // key.
                String cscKey = response.headers().get("csc-key");
                if (cscKey != null && !cscKey.isEmpty()) {
                    MySettings.setPrefVal(context, "csc-key", cscKey);
                }
                JSONObject json = new JSONObject();
                // A non-2xx answer's error body is parsed as well, so processFinish receives, for
                // example, code 400 together with the service's JSON error object.
                ResponseBody responseBody = response.isSuccessful() ? response.body() : response.errorBody();
                try {
                    // string() consumes the body, which can be read only once. Text that does not
                    // start with "{" (an array, HTML or nothing) and text that fails to parse both
                    // leave the empty object.
                    String text = responseBody != null ? responseBody.string().trim() : "";
                    if (text.startsWith("{")) {
                        json = new JSONObject(text);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                final JSONObject result = json;
                // The dialog is closed first, so it goes away even when processFinish throws.
                handler.post(() -> {
                    dismissLoading();
                    try {
                        responseHttp.processFinish(response.code(), result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                handler.post(() -> {
                    dismissLoading();
                    try {
                        responseHttp.onFail();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a still-running Activity opens the error screen, and only after onFail
                    // has run; it gets the outcome in onActivityResult under
                    // RELOAD_ACTIVITY_BY_ERROR_CONNECTION. Any other context gets onFail alone.
                    if (context instanceof Activity && !((Activity) context).isFinishing()) {
                        Intent intent = new Intent(context, GeneralErrorActivity.class);
                        intent.putExtra("condition", true);
                        ((Activity) context).startActivityForResult(intent, RELOAD_ACTIVITY_BY_ERROR_CONNECTION);
                    }
                });
            }
        });
    }

    /**
     * Does nothing when no dialog was created or it is already closed, so both callbacks can call
     * it unconditionally.
     */
    private void dismissLoading() {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }
}
