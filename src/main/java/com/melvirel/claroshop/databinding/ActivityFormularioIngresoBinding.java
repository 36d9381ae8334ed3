/*
 * Binds the activity_formulario_ingreso layout, whose root is a ConstraintLayout, to typed fields.
 * These cover six radio buttons, a radio group, two text views, a button and an included header
 * wrapped as a HeaderProgressbarBinding. The inflate overloads inflate without attaching through
 * the inflater and then call bind. bind looks up each view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. On success the private constructor
 * stores the references in final fields tied to the hierarchy returned by getRoot.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityFormularioIngresoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout here, unlike the LinearLayoutCompat roots of the other two form
   * bindings; bind casts to this class, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final AppCompatRadioButton rbSelectedIngreso1;

  @NonNull
  public final AppCompatRadioButton rbSelectedIngreso2;

  @NonNull
  public final AppCompatRadioButton rbSelectedIngreso3;

  @NonNull
  public final AppCompatRadioButton rbSelectedIngreso4;

  @NonNull
  public final AppCompatRadioButton rbSelectedIngreso5;

  @NonNull
  public final AppCompatRadioButton rbSelectedIngreso6;

  @NonNull
  public final RadioGroup rgIngreso;

  /**
   * Shares HeaderProgressbarBinding with the header field of ActivityFormularioDireccionBinding;
   * it holds that binding, built from the view under toolbar_credit_ingreso, not the view.
   */
  @NonNull
  public final HeaderProgressbarBinding toolbarCreditIngreso;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitulo;

  private ActivityFormularioIngresoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull AppCompatRadioButton rbSelectedIngreso1,
      @NonNull AppCompatRadioButton rbSelectedIngreso2,
      @NonNull AppCompatRadioButton rbSelectedIngreso3,
      @NonNull AppCompatRadioButton rbSelectedIngreso4,
      @NonNull AppCompatRadioButton rbSelectedIngreso5,
      @NonNull AppCompatRadioButton rbSelectedIngreso6, @NonNull RadioGroup rgIngreso,
      @NonNull HeaderProgressbarBinding toolbarCreditIngreso, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.rbSelectedIngreso1 = rbSelectedIngreso1;
    this.rbSelectedIngreso2 = rbSelectedIngreso2;
    this.rbSelectedIngreso3 = rbSelectedIngreso3;
    this.rbSelectedIngreso4 = rbSelectedIngreso4;
    this.rbSelectedIngreso5 = rbSelectedIngreso5;
    this.rbSelectedIngreso6 = rbSelectedIngreso6;
    this.rgIngreso = rgIngreso;
    this.toolbarCreditIngreso = toolbarCreditIngreso;
    this.tvSubtitle = tvSubtitle;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioIngresoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioIngresoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to addView so
    // that inflate returns the layout root bind expects, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_formulario_ingreso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioIngresoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the error lines after it, with id holding the id
    // that was just searched.
    missingId: {
      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      // The radio buttons are checked from 1 to 6, so if rb_selected_ingreso3 and
      // rb_selected_ingreso5 are both missing, only rb_selected_ingreso3 appears in the exception.
      id = R.id.rb_selected_ingreso1;
      AppCompatRadioButton rbSelectedIngreso1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedIngreso1 == null) {
        break missingId;
      }

      id = R.id.rb_selected_ingreso2;
      AppCompatRadioButton rbSelectedIngreso2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedIngreso2 == null) {
        break missingId;
      }

      id = R.id.rb_selected_ingreso3;
      AppCompatRadioButton rbSelectedIngreso3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedIngreso3 == null) {
        break missingId;
      }

      id = R.id.rb_selected_ingreso4;
      AppCompatRadioButton rbSelectedIngreso4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedIngreso4 == null) {
        break missingId;
      }

      id = R.id.rb_selected_ingreso5;
      AppCompatRadioButton rbSelectedIngreso5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedIngreso5 == null) {
        break missingId;
      }

      id = R.id.rb_selected_ingreso6;
      AppCompatRadioButton rbSelectedIngreso6 = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedIngreso6 == null) {
        break missingId;
      }

      id = R.id.rgIngreso;
      RadioGroup rgIngreso = ViewBindings.findChildViewById(rootView, id);
      if (rgIngreso == null) {
        break missingId;
      }

      id = R.id.toolbar_credit_ingreso;
      // The header is looked up as a plain View and wrapped by HeaderProgressbarBinding.bind; an
      // exception from that call is not caught here.
      View toolbarCreditIngreso = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditIngreso == null) {
        break missingId;
      }
      HeaderProgressbarBinding binding_toolbarCreditIngreso = HeaderProgressbarBinding.bind(toolbarCreditIngreso);

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views.
      return new ActivityFormularioIngresoBinding((ConstraintLayout) rootView, btnContinuar,
          rbSelectedIngreso1, rbSelectedIngreso2, rbSelectedIngreso3, rbSelectedIngreso4,
          rbSelectedIngreso5, rbSelectedIngreso6, rgIngreso, binding_toolbarCreditIngreso,
          tvSubtitle, tvTitulo);
    }
    // getResourceName gives the package:type/entry name, so the message ends in something like
    // id/rb_selected_ingreso3 instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
