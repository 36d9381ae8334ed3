package com.melvirel.claroshop.myFunctions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.widget.Toast;

import com.melvirel.claroshop.ui.errors.GeneralErrorActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public class MyHelper {
    /**
     * A null email throws NullPointerException from the matcher.
     */
    public static Boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String formatNumber(Double valor) {

        // Rounds to whole units with default-locale grouping. 1234567.5 becomes "1,234,568" where
        // the locale groups with commas.
        return String.format("%,.0f", valor);
    }

    public static String formatNumber(Double valor, int valor_decimales) {
        // A negative valor_decimales produces an invalid pattern, and String.format throws
        // IllegalFormatException.
        return String.format("%,." + valor_decimales + "f", valor);

    }

    /**
     * The order matters. Closed tags go first, so the later first-'>' removal only touches
     * leftover fragments. For example, "<b>Hola</b>" gives "Hola". &amp; becomes a space, not '&'.
     */
    public static String removeHtml(String valor) {
        String descriptionString = "";

        descriptionString = valor.replaceAll("<(.*?)\\>", " ");//Remove HTML tag
        descriptionString = descriptionString.replaceAll("<(.*?)\\\n", " ");//Remove unclosed tag up to a line break
        descriptionString = descriptionString.replaceFirst("(.*?)\\>", " ");//Remove text up to the first '>'
        descriptionString = descriptionString.replaceAll("&nbsp;", " ");//Replace non-breaking space entity
        descriptionString = descriptionString.replaceAll("&amp;", " ");//Replace ampersand entity
        descriptionString = descriptionString.trim();//Remove whitspace from the beginning and end of the line


        return descriptionString;
    }

    /**
     * valores and inputs are parallel arrays, and inputs must be at least as long. isEmpty is
     * returned unchanged when no field is empty, so pass false for a fresh result. A null value
     * throws NullPointerException.
     */
    public static Boolean validateEmptyTextInputEditText(String[] valores, TextInputLayout[] inputs, Boolean isEmpty) {
        for (int i = 0; i < valores.length; i++) {
            if (valores[i].equals("")) {
                inputs[i].setErrorEnabled(true);
                inputs[i].setError("Campo obligatorio");
                isEmpty = true;
            } else {
                inputs[i].setErrorEnabled(false);
                inputs[i].setError(null);
            }
        }
        return isEmpty;
    }

    public static void goRate(Context context) {
        // The market scheme is handled only by a store app. When none is installed,
        // ActivityNotFoundException is caught and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent playstore = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(playstore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    public static void goError(Context context, int codigoError) {
        Intent intent_err404 = new Intent(context, GeneralErrorActivity.class);
        intent_err404.putExtra("code_error", codigoError);
        context.startActivity(intent_err404);
    }

    /**
     * Whole days between two millisecond timestamps, in either order, truncated. 172,800,000 ms
     * gives 2, and 1.5 days gives 1. A null argument throws on unboxing.
     */
    public static int difareceBetweenDate(Long fechaInicio, Long fechaFin) {
        int DAY_MILLIS = 1000 * 60 * 60 * 24;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

        return (int) (Math.abs(fechaFin - fechaInicio) / (DAY_MILLIS));
    }
}
