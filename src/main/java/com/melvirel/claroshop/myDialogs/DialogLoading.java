/*
 * Builds a loading dialog from R.layout.dialog_loading with no title bar. The window background is
 * transparent, so only the layout's own content shows over the screen.
 */
package com.melvirel.claroshop.myDialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.melvirel.claroshop.R;

public class DialogLoading {

    /**
     * Builds the loading dialog unshown and not cancelable; the caller shows and dismisses it.
     */
    public static AlertDialog cretaeDialogLoading(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
        AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // The transparent background keeps the dialog's default frame from drawing around the
        // inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
