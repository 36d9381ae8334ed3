/*
 * Binds the views of the activity_formulario_ocupacion layout to typed final fields, so callers
 * reach each child without repeated lookups. An instance comes from inflate, which builds the tree
 * from that layout and hands its root to bind, or from bind called directly on a tree the caller
 * already holds. bind resolves every required child by ID and wraps the included header in a
 * HeaderProgressbarBinding before calling the private constructor, so each public field of a
 * returned instance refers to a view found under the root.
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

public final class ActivityFormularioOcupacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  /**
   * The six radio buttons are looked up by ID under the root, separately from rgOcupacion; bind
   * does not check that they are children of that group.
   */
  @NonNull
  public final AppCompatRadioButton rbSelectedDueno;

  @NonNull
  public final AppCompatRadioButton rbSelectedEmpleado;

  @NonNull
  public final AppCompatRadioButton rbSelectedEstudiante;

  @NonNull
  public final AppCompatRadioButton rbSelectedIndependiente;

  @NonNull
  public final AppCompatRadioButton rbSelectedJubilado;

  @NonNull
  public final AppCompatRadioButton rbSelectedVentas;

  @NonNull
  public final RadioGroup rgOcupacion;

  /**
   * Holds a nested binding rather than a View: bind finds the included view by ID and passes it to
   * HeaderProgressbarBinding.bind, whose fields then reach the header's own children.
   */
  @NonNull
  public final HeaderProgressbarBinding toolbarCreditOcupacion;

  @NonNull
  public final TextView tvTitulo;

  private ActivityFormularioOcupacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull AppCompatRadioButton rbSelectedDueno,
      @NonNull AppCompatRadioButton rbSelectedEmpleado,
      @NonNull AppCompatRadioButton rbSelectedEstudiante,
      @NonNull AppCompatRadioButton rbSelectedIndependiente,
      @NonNull AppCompatRadioButton rbSelectedJubilado,
      @NonNull AppCompatRadioButton rbSelectedVentas, @NonNull RadioGroup rgOcupacion,
      @NonNull HeaderProgressbarBinding toolbarCreditOcupacion, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.rbSelectedDueno = rbSelectedDueno;
    this.rbSelectedEmpleado = rbSelectedEmpleado;
    this.rbSelectedEstudiante = rbSelectedEstudiante;
    this.rbSelectedIndependiente = rbSelectedIndependiente;
    this.rbSelectedJubilado = rbSelectedJubilado;
    this.rbSelectedVentas = rbSelectedVentas;
    this.rgOcupacion = rgOcupacion;
    this.toolbarCreditOcupacion = toolbarCreditOcupacion;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioOcupacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and the caller must
    // place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioOcupacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the new root rather than the parent, which
    // is the view bind needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_formulario_ocupacion, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioOcupacionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every null check breaks out of this labeled block to the failure path below. At that point
    // id still holds the failing ID, because it is reassigned just before each lookup.
    missingId: {
      // Lookups run in field order. If btn_continuar and tv_titulo were both absent, only
      // btn_continuar would be named, since the first break skips the rest.
      id = R.id.btn_continuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.rb_selected_dueno;
      AppCompatRadioButton rbSelectedDueno = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedDueno == null) {
        break missingId;
      }

      id = R.id.rb_selected_empleado;
      AppCompatRadioButton rbSelectedEmpleado = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedEmpleado == null) {
        break missingId;
      }

      id = R.id.rb_selected_estudiante;
      AppCompatRadioButton rbSelectedEstudiante = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedEstudiante == null) {
        break missingId;
      }

      id = R.id.rb_selected_independiente;
      AppCompatRadioButton rbSelectedIndependiente = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedIndependiente == null) {
        break missingId;
      }

      id = R.id.rb_selected_jubilado;
      AppCompatRadioButton rbSelectedJubilado = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedJubilado == null) {
        break missingId;
      }

      id = R.id.rb_selected_ventas;
      AppCompatRadioButton rbSelectedVentas = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedVentas == null) {
        break missingId;
      }

      id = R.id.rgOcupacion;
      RadioGroup rgOcupacion = ViewBindings.findChildViewById(rootView, id);
      if (rgOcupacion == null) {
        break missingId;
      }

      id = R.id.toolbar_credit_ocupacion;
      View toolbarCreditOcupacion = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditOcupacion == null) {
        break missingId;
      }
      // If HeaderProgressbarBinding.bind throws, that exception propagates from here before
      // tv_titulo is checked.
      HeaderProgressbarBinding binding_toolbarCreditOcupacion = HeaderProgressbarBinding.bind(toolbarCreditOcupacion);

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast also requires the layout's root to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new ActivityFormularioOcupacionBinding((ConstraintLayout) rootView, btnContinuar,
          rbSelectedDueno, rbSelectedEmpleado, rbSelectedEstudiante, rbSelectedIndependiente,
          rbSelectedJubilado, rbSelectedVentas, rgOcupacion, binding_toolbarCreditOcupacion,
          tvTitulo);
    }
    // getResourceName gives the ID in package:type/entry form. This local can share the label's
    // name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
