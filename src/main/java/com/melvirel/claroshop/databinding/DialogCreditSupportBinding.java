/*
 * Binds the dialog_credit_support layout, whose root is a CardView holding three LinearLayouts and
 * a WebView. inflate produces the tree, and bind resolves the four children by id, in a fixed
 * order, into the public final fields. A missing child stops binding with a NullPointerException
 * naming its resource, and getRoot returns the CardView passed in.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class DialogCreditSupportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lyDirectoriosCobranza;

  @NonNull
  public final LinearLayout lyLineaCredito;

  @NonNull
  public final LinearLayout lyQuejasSugerencias;

  /**
   * The WebView is only located here and never configured; settings and content are left to the
   * caller.
   */
  @NonNull
  public final WebView webview;

  private DialogCreditSupportBinding(@NonNull CardView rootView,
      @NonNull LinearLayout lyDirectoriosCobranza, @NonNull LinearLayout lyLineaCredito,
      @NonNull LinearLayout lyQuejasSugerencias, @NonNull WebView webview) {
    this.rootView = rootView;
    this.lyDirectoriosCobranza = lyDirectoriosCobranza;
    this.lyLineaCredito = lyLineaCredito;
    this.lyQuejasSugerencias = lyQuejasSugerencias;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the CardView root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_credit_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditSupportBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Order is ly_directorios_cobranza, ly_linea_credito, ly_quejas_sugerencias, webview; if
      // only webview is absent, three lookups succeed and the message names webview.
      id = R.id.ly_directorios_cobranza;
      LinearLayout lyDirectoriosCobranza = ViewBindings.findChildViewById(rootView, id);
      if (lyDirectoriosCobranza == null) {
        break missingId;
      }

      id = R.id.ly_linea_credito;
      LinearLayout lyLineaCredito = ViewBindings.findChildViewById(rootView, id);
      if (lyLineaCredito == null) {
        break missingId;
      }

      id = R.id.ly_quejas_sugerencias;
      LinearLayout lyQuejasSugerencias = ViewBindings.findChildViewById(rootView, id);
      if (lyQuejasSugerencias == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting to CardView last means a root of another type passes all lookups and only then
      // throws a ClassCastException.
      return new DialogCreditSupportBinding((CardView) rootView, lyDirectoriosCobranza,
          lyLineaCredito, lyQuejasSugerencias, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
