/*
 * Binds a layout whose root is a MaterialCardView to typed fields. Those fields are a
 * MaterialButton, two image views, two LinearLayouts, a LinearLayoutCompat and a TextView, and the
 * root is exposed again as the field root. inflate creates the layout and hands the root to bind.
 * bind looks up seven children, takes root from the root view by cast, and passes everything to
 * the private constructor. The resource ids are snake_case while the fields are camelCase, so
 * btnConsultarCredito is found through R.id.btn_consultar_credito.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCreditCsRequestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnConsultarCredito;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imgClose2;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout lyCredit;

  @NonNull
  public final LinearLayoutCompat lyLogin;

  /**
   * This is the same object as rootView and getRoot, because bind fills it by casting the root
   * rather than by a lookup.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView tvCredito;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private WidgetCreditCsRequestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnConsultarCredito, @NonNull ImageView imageView19,
      @NonNull ImageView imgClose2, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout lyCredit, @NonNull LinearLayoutCompat lyLogin,
      @NonNull MaterialCardView root, @NonNull TextView tvCredito) {
    this.rootView = rootView;
    this.btnConsultarCredito = btnConsultarCredito;
    this.imageView19 = imageView19;
    this.imgClose2 = imgClose2;
    this.linearLayout10 = linearLayout10;
    this.lyCredit = lyCredit;
    this.lyLogin = lyLogin;
    this.root = root;
    this.tvCredito = tvCredito;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditCsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditCsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, so bind receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.widget_credit_cs_request, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditCsRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Lookups follow field order, so the first absent id, for example img_close_2 before
    // tv_credito, is the one reported.
    missingId: {
      id = R.id.btn_consultar_credito;
      MaterialButton btnConsultarCredito = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultarCredito == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.img_close_2;
      ImageView imgClose2 = ViewBindings.findChildViewById(rootView, id);
      if (imgClose2 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.ly_credit;
      LinearLayout lyCredit = ViewBindings.findChildViewById(rootView, id);
      if (lyCredit == null) {
        break missingId;
      }

      id = R.id.ly_login;
      LinearLayoutCompat lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast with no null
      // check. A root of another type throws a ClassCastException here, before tv_credito is
      // looked up.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.tv_credito;
      TextView tvCredito = ViewBindings.findChildViewById(rootView, id);
      if (tvCredito == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and root refer to the same view.
      return new WidgetCreditCsRequestBinding((MaterialCardView) rootView, btnConsultarCredito,
          imageView19, imgClose2, linearLayout10, lyCredit, lyLogin, root, tvCredito);
    }
    // Reached only by a break, with id set to the missing view's id, which is converted to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
