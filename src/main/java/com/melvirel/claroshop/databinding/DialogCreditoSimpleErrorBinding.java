/*
 * Holds typed references to the views of the dialog_credito_simple_error layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up eight
 * required views in a fixed order and fails on the first one that is missing. Only a full match
 * reaches the private constructor, which stores a Button, a Toolbar, two ImageViews, a
 * LinearLayout and three TextViews as public final fields.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Instances exist only through bind, so every field is non-null and lies inside the
 * ConstraintLayout returned by getRoot.
 */
public final class DialogCreditoSimpleErrorBinding implements ViewBinding {
  /**
   * bind casts to this type, so the layout's root must be a ConstraintLayout, or bind throws
   * ClassCastException after the id checks pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEntendido;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view in the layout must be that class for the
   * field to be usable without a ClassCastException at the point of use.
   */
  @NonNull
  public final Toolbar header;

  @NonNull
  public final ImageView iconAlert;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final LinearLayout lyRecomendaciones;

  @NonNull
  public final TextView tvLeyenda1;

  @NonNull
  public final TextView tvLeyenda2;

  @NonNull
  public final TextView tvLoSentimos;

  private DialogCreditoSimpleErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEntendido, @NonNull Toolbar header, @NonNull ImageView iconAlert,
      @NonNull ImageView imgHome, @NonNull LinearLayout lyRecomendaciones,
      @NonNull TextView tvLeyenda1, @NonNull TextView tvLeyenda2, @NonNull TextView tvLoSentimos) {
    this.rootView = rootView;
    this.btnEntendido = btnEntendido;
    this.header = header;
    this.iconAlert = iconAlert;
    this.imgHome = imgHome;
    this.lyRecomendaciones = lyRecomendaciones;
    this.tvLeyenda1 = tvLeyenda1;
    this.tvLeyenda2 = tvLeyenda2;
    this.tvLoSentimos = tvLoSentimos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditoSimpleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws a NullPointerException.
   */
  @NonNull
  public static DialogCreditoSimpleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that the layout's own root is returned, even when parent is
    // given, and is then added by hand; parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_credito_simple_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order below decides which id is reported when several are missing: with both header and
   * tv_lo_sentimos absent, the message names header.
   */
  @NonNull
  public static DialogCreditoSimpleErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_entendido;
      Button btnEntendido = ViewBindings.findChildViewById(rootView, id);
      if (btnEntendido == null) {
        break missingId;
      }

      id = R.id.header;
      Toolbar header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_alert;
      ImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.ly_recomendaciones;
      LinearLayout lyRecomendaciones = ViewBindings.findChildViewById(rootView, id);
      if (lyRecomendaciones == null) {
        break missingId;
      }

      id = R.id.tv_leyenda_1;
      TextView tvLeyenda1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeyenda1 == null) {
        break missingId;
      }

      id = R.id.tv_leyenda_2;
      TextView tvLeyenda2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeyenda2 == null) {
        break missingId;
      }

      id = R.id.tv_lo_sentimos;
      TextView tvLoSentimos = ViewBindings.findChildViewById(rootView, id);
      if (tvLoSentimos == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views.
      return new DialogCreditoSimpleErrorBinding((ConstraintLayout) rootView, btnEntendido, header,
          iconAlert, imgHome, lyRecomendaciones, tvLeyenda1, tvLeyenda2, tvLoSentimos);
    }
    // id still holds the lookup that failed; its full resource name goes into the exception text
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
