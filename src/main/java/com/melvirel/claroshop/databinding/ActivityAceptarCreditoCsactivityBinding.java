/*
 * Turns a layout tree into a binding with six required child views, resolved by id in a fixed
 * order before the private constructor runs. Both inflate methods end in bind. bind stops at the
 * first missing child and throws a NullPointerException that carries that child's resource name.
 * The header child is kept as a nested ToolbarGeneralBinding rather than as a view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle on the views of R.layout.activity_aceptar_credito_csactivity. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityAceptarCreditoCsactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  /**
   * Holds what ToolbarGeneralBinding.bind returned for the header view, not the view itself.
   */
  @NonNull
  public final ToolbarGeneralBinding header;

  @NonNull
  public final LinearLayout lyPagar;

  @NonNull
  public final TextView tvCredito;

  @NonNull
  public final TextView tvPagar;

  @NonNull
  public final TextView tvTerminos;

  private ActivityAceptarCreditoCsactivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn, @NonNull ToolbarGeneralBinding header,
          @NonNull LinearLayout lyPagar, @NonNull TextView tvCredito, @NonNull TextView tvPagar,
              @NonNull TextView tvTerminos) {
    this.rootView = rootView;
    this.btn = btn;
    this.header = header;
    this.lyPagar = lyPagar;
    this.tvCredito = tvCredito;
    this.tvPagar = tvPagar;
    this.tvTerminos = tvTerminos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAceptarCreditoCsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attaching switched off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAceptarCreditoCsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_aceptar_credito_csactivity, parent, false);
    // The layout is inflated with attachToRoot false and attached here instead. That way
    // LayoutInflater returns the layout's own root, which bind needs; with true, it would return
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAceptarCreditoCsactivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.header;
      // Typed as a plain View because the field stores the nested binding built from it on the
      // next lines.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_header = ToolbarGeneralBinding.bind(header);

      id = R.id.ly_pagar;
      LinearLayout lyPagar = ViewBindings.findChildViewById(rootView, id);
      if (lyPagar == null) {
        break missingId;
      }

      id = R.id.tv_credito;
      TextView tvCredito = ViewBindings.findChildViewById(rootView, id);
      if (tvCredito == null) {
        break missingId;
      }

      id = R.id.tv_pagar;
      TextView tvPagar = ViewBindings.findChildViewById(rootView, id);
      if (tvPagar == null) {
        break missingId;
      }

      id = R.id.tv_terminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      // The cast matches getRoot's LinearLayout return type. A root of another class throws
      // ClassCastException here, even though every lookup passed.
      return new ActivityAceptarCreditoCsactivityBinding((LinearLayout) rootView, btn,
          binding_header, lyPagar, tvCredito, tvPagar, tvTerminos);
    }
    // getResourceName turns the last id tried into a name such as ...:id/tv_terminos. An id
    // unknown to the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
