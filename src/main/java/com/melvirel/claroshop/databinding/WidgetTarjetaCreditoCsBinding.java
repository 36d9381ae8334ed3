/*
 * Binds the widget_tarjeta_credito_cs layout, a LinearLayout root with six required children: a
 * MaterialButton, a CardView, a LinearLayout, a RadioButton with its RadioGroup, and a TextView.
 * inflate builds the tree without attaching it, optionally adds it to the parent, and passes the
 * root to bind. bind resolves each id in declaration order and constructs the binding only once
 * all six are present.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetTarjetaCreditoCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id btn_enviar must be a MaterialButton in this layout, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCredito;

  private WidgetTarjetaCreditoCsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEnviar, @NonNull CardView cardView,
      @NonNull LinearLayout layoutActions, @NonNull RadioButton radio,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvCredito) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.cardView = cardView;
    this.layoutActions = layoutActions;
    this.radio = radio;
    this.radioGroup = radioGroup;
    this.tvCredito = tvCredito;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTarjetaCreditoCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTarjetaCreditoCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root pointing at the layout's top view; if
    // attachToParent is true with a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.widget_tarjeta_credito_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTarjetaCreditoCsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btn_enviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_credito;
      TextView tvCredito = ViewBindings.findChildViewById(rootView, id);
      if (tvCredito == null) {
        break missingId;
      }

      // Because construction happens only after all six lookups succeed, no partially filled
      // binding is ever returned.
      return new WidgetTarjetaCreditoCsBinding((LinearLayout) rootView, btnEnviar, cardView,
          layoutActions, radio, radioGroup, tvCredito);
    }
    // For example, with tv_credito missing and the other five present, id still holds
    // R.id.tv_credito here, so getResourceName turns it into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
