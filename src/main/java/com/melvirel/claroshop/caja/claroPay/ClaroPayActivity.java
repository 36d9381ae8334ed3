/*
 * Shows a screen whose header asks for a Claro Pay code; goBack closes it.
 */
package com.melvirel.claroshop.caja.claroPay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;

public class ClaroPayActivity extends AppCompatActivity {

    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claro_pay);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Ingresa tu código Claro Pay");
    }

    /**
     * The View parameter matches the XML onClick handler signature.
     */
    public void goBack(View view) {
        finish();
    }
}
