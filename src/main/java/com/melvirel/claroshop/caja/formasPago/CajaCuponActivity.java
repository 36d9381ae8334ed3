/*
 * Takes a coupon code, checks it with a GET to "caja/api/cupon/<code>", and on success shows a
 * dialog with the coupon's amount. Dismissing that dialog with either button returns the code to
 * the caller as RESULT_OK under "cupon". A false status puts the server's message on the input as
 * an error and keeps the screen open. serviceActive is only ever 1 here.
 */
package com.melvirel.claroshop.caja.formasPago;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.rest.ServiceApi;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaCuponActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog {

    private Dialog dialog;
    private MyDialog myDialog;

    private RequestBody requestBody = null;

    private TextView tv_title;

    private ServiceApi serviceApi;

    private TextInputLayout txt_input_cupon;
    private TextInputEditText ed_cupon;
    private String cupon;

    private int serviceActive = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caja_cupon);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Ingresa tu cupón");

        //TextInput
        txt_input_cupon = (TextInputLayout) findViewById(R.id.txt_input_cupon);
        ed_cupon = (TextInputEditText) findViewById(R.id.ed_cupon);

        myDialog = new MyDialog(this);
    }

    public void goBack(View view) {
        finish();
    }


    /**
     * Input is trimmed, so "  ABC " becomes "ABC". A blank or all-space entry shows the
     * required-field error without making a request.
     */
    public void validate(View view) {
        cupon = ed_cupon.getText().toString().trim();

        if (cupon.equals("")) {
            txt_input_cupon.setErrorEnabled(true);
            txt_input_cupon.setError("Campo obligatorio");
        } else {
            txt_input_cupon.setErrorEnabled(false);
            txt_input_cupon.setError(null);
            setCupon();
        }
    }

    /**
     * Reached only from the dialog buttons, which means only after the server accepted the code.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("cupon", cupon);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setCupon() {
        serviceActive = 1;
        serviceApi = new ServiceApi(this, true, 5, "");
        // The trimmed code goes into the path as typed.
        serviceApi.startConnection("caja/api/cupon/" + cupon, requestBody, "GET-CSC-KEY");
    }

    private void showDialog(Double importe) {
        dialog = myDialog.showDialogCupon("¡Cupón válido!", "Este cupón es valido por $" + MyHelper.formatNumber(importe,2),true,"Enterado",false,"Si, eliminar");
        dialog.show();
    }

    @Override
    public void clickPositive(Dialog dialog, String id_producto) {
        // Both buttons end the same way. clickPositive dismisses the dialog it is handed, and
        // clickNegative dismisses the stored field.
        dialog.dismiss();
        finishActivity();
    }

    @Override
    public void clickNegative() {
        dialog.dismiss();
        finishActivity();
    }

    @Override
    public void processFinish(int request_code, JSONObject result) throws JSONException {
        if (serviceActive == 1) {
            // "status" and "message" are needed on every response, and "importe" only when the
            // status is true.
            Boolean status = result.getBoolean("status");
            String message = result.getString("message");

            if (!status) {
                txt_input_cupon.setErrorEnabled(true);
                txt_input_cupon.setError(message);
            } else {
                txt_input_cupon.setErrorEnabled(false);
                txt_input_cupon.setError(null);
                showDialog(result.getDouble("importe"));
            }
        }
    }

    @Override
    public void onFail() throws JSONException {

    }
}
