/*
 * Gives typed, non-null access to the views of the card layout widget_credito_cs_aceptar: a
 * button, several layouts and three text views. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id in a fixed order, and only then does
 * the private constructor run. A binding holds final references for as long as that tree lives,
 * and getRoot returns the outer MaterialCardView for placing on screen.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCreditoCsAceptarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAceptarCredito;

  @NonNull
  public final LinearLayoutCompat lyCredit;

  @NonNull
  public final ConstraintLayout lyDisponible;

  @NonNull
  public final LinearLayout lyInfoDisponible;

  @NonNull
  public final LinearLayout lyInfoTelmex;

  @NonNull
  public final ConstraintLayout lyLogin;

  /**
   * Refers to the same card as rootView. The outer card carries this id itself, so bind casts the
   * root instead of searching for it.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final TextView tvCredito;

  /**
   * Declared as AppCompatTextView, so the view under tv_credito_2 must be that class or a
   * subclass, or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatTextView tvCredito2;

  @NonNull
  public final TextView tvDisponible;

  /**
   * Private, so instances come only from bind after every argument has been found; each field is
   * assigned once here and never changes.
   */
  private WidgetCreditoCsAceptarBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAceptarCredito, @NonNull LinearLayoutCompat lyCredit,
      @NonNull ConstraintLayout lyDisponible, @NonNull LinearLayout lyInfoDisponible,
      @NonNull LinearLayout lyInfoTelmex, @NonNull ConstraintLayout lyLogin,
      @NonNull MaterialCardView root, @NonNull TextView tvCredito,
      @NonNull AppCompatTextView tvCredito2, @NonNull TextView tvDisponible) {
    this.rootView = rootView;
    this.btnAceptarCredito = btnAceptarCredito;
    this.lyCredit = lyCredit;
    this.lyDisponible = lyDisponible;
    this.lyInfoDisponible = lyInfoDisponible;
    this.lyInfoTelmex = lyInfoTelmex;
    this.lyLogin = lyLogin;
    this.root = root;
    this.tvCredito = tvCredito;
    this.tvCredito2 = tvCredito2;
    this.tvDisponible = tvDisponible;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditoCsAceptarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCreditoCsAceptarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams that suit
    // parent without adding the view. Attaching here would make inflate return parent, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.widget_credito_cs_aceptar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCreditoCsAceptarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_aceptar_credito;
      MaterialButton btnAceptarCredito = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarCredito == null) {
        break missingId;
      }

      id = R.id.ly_credit;
      LinearLayoutCompat lyCredit = ViewBindings.findChildViewById(rootView, id);
      if (lyCredit == null) {
        break missingId;
      }

      id = R.id.ly_disponible;
      ConstraintLayout lyDisponible = ViewBindings.findChildViewById(rootView, id);
      if (lyDisponible == null) {
        break missingId;
      }

      id = R.id.ly_info_disponible;
      LinearLayout lyInfoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoDisponible == null) {
        break missingId;
      }

      id = R.id.ly_info_telmex;
      LinearLayout lyInfoTelmex = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoTelmex == null) {
        break missingId;
      }

      id = R.id.ly_login;
      ConstraintLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById searches only the descendants of
      // rootView, so the layout root must be a MaterialCardView.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.tv_credito;
      TextView tvCredito = ViewBindings.findChildViewById(rootView, id);
      if (tvCredito == null) {
        break missingId;
      }

      id = R.id.tv_credito_2;
      AppCompatTextView tvCredito2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCredito2 == null) {
        break missingId;
      }

      id = R.id.tv_disponible;
      TextView tvDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvDisponible == null) {
        break missingId;
      }

      return new WidgetCreditoCsAceptarBinding((MaterialCardView) rootView, btnAceptarCredito,
          lyCredit, lyDisponible, lyInfoDisponible, lyInfoTelmex, lyLogin, root, tvCredito,
          tvCredito2, tvDisponible);
    }
    // Resource names read like "com.melvirel.claroshop:id/tv_credito", so the message names
    // the id to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
