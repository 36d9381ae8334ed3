/*
 * Binds the widget_tarjeta_credito layout, a LinearLayout root that holds fifteen required child
 * views of several button, layout, image, radio and text types. inflate produces the view tree,
 * and bind walks the ids one by one in field order, stopping at the first absent view. Only when
 * all fifteen are found does the private constructor run, so every public field of a returned
 * binding holds a non-null view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetTarjetaCreditoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditar;

  @NonNull
  public final MaterialButton btnEliminar;

  @NonNull
  public final AppCompatButton btnEnviar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgTc;

  @NonNull
  public final LinearLayout isFvorite;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout noFvorite;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTerminacion;

  @NonNull
  public final TextView tvTitular;

  @NonNull
  public final TextView tvVencimiento;

  @NonNull
  public final TextView txtPredeterminada;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null; the
   * constructor itself performs no checks and only assigns.
   */
  private WidgetTarjetaCreditoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnEditar, @NonNull MaterialButton btnEliminar,
      @NonNull AppCompatButton btnEnviar, @NonNull CardView cardView, @NonNull ImageView imgTc,
      @NonNull LinearLayout isFvorite, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout noFvorite, @NonNull RadioButton radio, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvTc, @NonNull TextView tvTerminacion, @NonNull TextView tvTitular,
      @NonNull TextView tvVencimiento, @NonNull TextView txtPredeterminada) {
    this.rootView = rootView;
    this.btnEditar = btnEditar;
    this.btnEliminar = btnEliminar;
    this.btnEnviar = btnEnviar;
    this.cardView = cardView;
    this.imgTc = imgTc;
    this.isFvorite = isFvorite;
    this.layoutActions = layoutActions;
    this.noFvorite = noFvorite;
    this.radio = radio;
    this.radioGroup = radioGroup;
    this.tvTc = tvTc;
    this.tvTerminacion = tvTerminacion;
    this.tvTitular = tvTitular;
    this.tvVencimiento = tvVencimiento;
    this.txtPredeterminada = txtPredeterminada;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTarjetaCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTarjetaCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so that root is always the layout's own top
    // view; adding it to the parent happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.widget_tarjeta_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTarjetaCreditoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.btn_editar;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but a different class throws ClassCastException instead of reaching
      // the null check.
      MaterialButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.btn_eliminar;
      MaterialButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btn_enviar;
      // In this layout, btn_enviar is expected to be an AppCompatButton, while
      // WidgetTarjetaCreditoCsBinding binds the same id as a MaterialButton; each binding casts to
      // the type its own layout uses.
      AppCompatButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_tc;
      ImageView imgTc = ViewBindings.findChildViewById(rootView, id);
      if (imgTc == null) {
        break missingId;
      }

      // isFvorite and noFvorite are both required, so the layout must contain both at once; bind
      // does not choose between them.
      id = R.id.isFvorite;
      LinearLayout isFvorite = ViewBindings.findChildViewById(rootView, id);
      if (isFvorite == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.noFvorite;
      LinearLayout noFvorite = ViewBindings.findChildViewById(rootView, id);
      if (noFvorite == null) {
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

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_terminacion;
      TextView tvTerminacion = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminacion == null) {
        break missingId;
      }

      id = R.id.tv_titular;
      TextView tvTitular = ViewBindings.findChildViewById(rootView, id);
      if (tvTitular == null) {
        break missingId;
      }

      id = R.id.tv_vencimiento;
      TextView tvVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (tvVencimiento == null) {
        break missingId;
      }

      id = R.id.txt_predeterminada;
      TextView txtPredeterminada = ViewBindings.findChildViewById(rootView, id);
      if (txtPredeterminada == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments share a
      // type (three LinearLayouts, five TextViews), so a swap would still compile and silently
      // bind the wrong view to a field.
      return new WidgetTarjetaCreditoBinding((LinearLayout) rootView, btnEditar, btnEliminar,
          btnEnviar, cardView, imgTc, isFvorite, layoutActions, noFvorite, radio, radioGroup, tvTc,
          tvTerminacion, tvTitular, tvVencimiento, txtPredeterminada);
    }
    // Reached only through a break, with id still holding the last id assigned. For example, if
    // every view through tv_titular is found but tv_vencimiento is not, the message names
    // tv_vencimiento and txt_predeterminada is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
