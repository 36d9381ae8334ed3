/*
 * Starts the general error screen with the given code in the code_error extra, with no intent
 * flags set.
 */
package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.content.Intent;

import com.melvirel.claroshop.ui.errors.GeneralErrorActivity;

public class GoErrors {
    public static void goError(Context context, int codigoError) {
        Intent intent_err404 = new Intent(context, GeneralErrorActivity.class);
        intent_err404.putExtra("code_error", codigoError);
        context.startActivity(intent_err404);
    }
}
