/*
 * Collects typed references to the twelve views of the activity_antes_de_empezarctivity layout,
 * among them a MaterialButton, a CheckBox, an image view, a ConstraintLayout, a ScrollView and
 * several text views. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up every id in a fixed order and wraps four included layouts in their own binding classes.
 * Only then does it call the private constructor. A missing view stops bind with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAntesDeEmpezarctivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnComenzar;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final AppCompatImageView imvIne;

  /**
   * ly1, ly2 and ly3 share the type WidgetCreditoItemListIconAprobadoBinding, but each is a
   * separate binding over its own included view (ly_1, ly_2, ly_3), so their inner views are
   * reached through the matching field.
   */
  @NonNull
  public final WidgetCreditoItemListIconAprobadoBinding ly1;

  @NonNull
  public final WidgetCreditoItemListIconAprobadoBinding ly2;

  @NonNull
  public final WidgetCreditoItemListIconAprobadoBinding ly3;

  @NonNull
  public final ConstraintLayout lyAntesDeEmpezar;

  @NonNull
  public final ScrollView lyConsideraciones;

  /**
   * Binding of the included header, not a raw View; it is built by HeaderCenterWhiteBinding.bind
   * while this class binds.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarCreditInit;

  @NonNull
  public final TextView tvAntesDeEmpezar;

  @NonNull
  public final AppCompatTextView tvTerminosCondiciones;

  @NonNull
  public final TextView tvValidaremos;

  private ActivityAntesDeEmpezarctivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnComenzar, @NonNull CheckBox cbCheck,
      @NonNull AppCompatImageView imvIne,
      @NonNull WidgetCreditoItemListIconAprobadoBinding ly1,
      @NonNull WidgetCreditoItemListIconAprobadoBinding ly2,
      @NonNull WidgetCreditoItemListIconAprobadoBinding ly3,
      @NonNull ConstraintLayout lyAntesDeEmpezar, @NonNull ScrollView lyConsideraciones,
      @NonNull HeaderCenterWhiteBinding toolbarCreditInit, @NonNull TextView tvAntesDeEmpezar,
      @NonNull AppCompatTextView tvTerminosCondiciones, @NonNull TextView tvValidaremos) {
    this.rootView = rootView;
    this.btnComenzar = btnComenzar;
    this.cbCheck = cbCheck;
    this.imvIne = imvIne;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.lyAntesDeEmpezar = lyAntesDeEmpezar;
    this.lyConsideraciones = lyConsideraciones;
    this.toolbarCreditInit = toolbarCreditInit;
    this.tvAntesDeEmpezar = tvAntesDeEmpezar;
    this.tvTerminosCondiciones = tvTerminosCondiciones;
    this.tvValidaremos = tvValidaremos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntesDeEmpezarctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntesDeEmpezarctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout parameters; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_antes_de_empezarctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntesDeEmpezarctivityBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The twelve lookups run in declaration order and end at the first absent id; with cb_check
    // and tv_validaremos both missing, the message names cb_check.
    missingId: {
      id = R.id.btn_comenzar;
      MaterialButton btnComenzar = ViewBindings.findChildViewById(rootView, id);
      if (btnComenzar == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.imvIne;
      AppCompatImageView imvIne = ViewBindings.findChildViewById(rootView, id);
      if (imvIne == null) {
        break missingId;
      }

      id = R.id.ly_1;
      View ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }
      // The nested bind runs on the found view straight away, so any exception it throws leaves
      // this method before ly_2 is searched.
      WidgetCreditoItemListIconAprobadoBinding binding_ly1 = WidgetCreditoItemListIconAprobadoBinding.bind(ly1);

      id = R.id.ly_2;
      View ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }
      WidgetCreditoItemListIconAprobadoBinding binding_ly2 = WidgetCreditoItemListIconAprobadoBinding.bind(ly2);

      id = R.id.ly_3;
      View ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }
      WidgetCreditoItemListIconAprobadoBinding binding_ly3 = WidgetCreditoItemListIconAprobadoBinding.bind(ly3);

      id = R.id.ly_antes_de_empezar;
      ConstraintLayout lyAntesDeEmpezar = ViewBindings.findChildViewById(rootView, id);
      if (lyAntesDeEmpezar == null) {
        break missingId;
      }

      id = R.id.ly_consideraciones;
      ScrollView lyConsideraciones = ViewBindings.findChildViewById(rootView, id);
      if (lyConsideraciones == null) {
        break missingId;
      }

      id = R.id.toolbar_credit_init;
      View toolbarCreditInit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditInit == null) {
        break missingId;
      }
      // The header view is wrapped the same way as the three list items, and exceptions from this
      // nested bind propagate out before the last three text views are looked up.
      HeaderCenterWhiteBinding binding_toolbarCreditInit = HeaderCenterWhiteBinding.bind(toolbarCreditInit);

      id = R.id.tv_antes_de_empezar;
      TextView tvAntesDeEmpezar = ViewBindings.findChildViewById(rootView, id);
      if (tvAntesDeEmpezar == null) {
        break missingId;
      }

      id = R.id.tvTerminosCondiciones;
      AppCompatTextView tvTerminosCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminosCondiciones == null) {
        break missingId;
      }

      id = R.id.tv_validaremos;
      TextView tvValidaremos = ViewBindings.findChildViewById(rootView, id);
      if (tvValidaremos == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root type; the four nested bindings
      // are passed in place of the raw included views.
      return new ActivityAntesDeEmpezarctivityBinding((LinearLayout) rootView, btnComenzar, cbCheck,
          imvIne, binding_ly1, binding_ly2, binding_ly3, lyAntesDeEmpezar, lyConsideraciones,
          binding_toolbarCreditInit, tvAntesDeEmpezar, tvTerminosCondiciones, tvValidaremos);
    }
    // Only reached via a break, so id holds the lookup that failed; getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
