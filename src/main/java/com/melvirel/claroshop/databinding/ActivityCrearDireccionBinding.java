/*
 * Ties one inflated address-form layout to typed references for its button, text fields and their
 * input layouts, labels, image, containers and a nested toolbar binding. Both inflate overloads
 * inflate the layout resource and pass its root to bind. bind finds every view by id under that
 * root and builds the instance through the private constructor. bind can also be called on a view
 * already inflated from the same layout. Lookup stops at the first absent id and throws, so an
 * instance exists only when every view was found, and no field is reassigned afterwards.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes 29 public final references (12 edit texts, 11 input layouts, a button, a label, an
 * image, two containers and a toolbar binding) plus a private root, all set once in the
 * constructor.
 */
public final class ActivityCrearDireccionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed LinearLayout because bind casts the root to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextInputEditText edCalle;

  @NonNull
  public final TextInputEditText edCiudad;

  @NonNull
  public final TextInputEditText edCp;

  @NonNull
  public final TextInputEditText edEntrecalles;

  @NonNull
  public final TextInputEditText edEstado;

  @NonNull
  public final TextInputEditText edMunicipio;

  @NonNull
  public final TextInputEditText edNombre;

  @NonNull
  public final TextInputEditText edNumeroExterior;

  @NonNull
  public final TextInputEditText edNumeroInterior;

  @NonNull
  public final TextInputEditText edReferencias;

  @NonNull
  public final TextInputEditText edSColonia;

  @NonNull
  public final TextInputEditText edTelefono;

  @NonNull
  public final TextView errorColonia;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout linearHide;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a nested binding rather than a view, so the toolbar's inner views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputCalle;

  @NonNull
  public final TextInputLayout txtInputCiudad;

  @NonNull
  public final TextInputLayout txtInputCp;

  @NonNull
  public final TextInputLayout txtInputEntrecalles;

  @NonNull
  public final TextInputLayout txtInputEstado;

  @NonNull
  public final TextInputLayout txtInputMunicipio;

  @NonNull
  public final TextInputLayout txtInputNombre;

  @NonNull
  public final TextInputLayout txtInputNumeroExterior;

  @NonNull
  public final TextInputLayout txtInputNumeroInterior;

  @NonNull
  public final TextInputLayout txtInputReferencias;

  @NonNull
  public final TextInputLayout txtInputTelefono;

  private ActivityCrearDireccionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edCalle,
      @NonNull TextInputEditText edCiudad, @NonNull TextInputEditText edCp,
      @NonNull TextInputEditText edEntrecalles, @NonNull TextInputEditText edEstado,
      @NonNull TextInputEditText edMunicipio, @NonNull TextInputEditText edNombre,
      @NonNull TextInputEditText edNumeroExterior, @NonNull TextInputEditText edNumeroInterior,
      @NonNull TextInputEditText edReferencias, @NonNull TextInputEditText edSColonia,
      @NonNull TextInputEditText edTelefono, @NonNull TextView errorColonia,
      @NonNull ImageView imgStatus, @NonNull LinearLayout linearHide, @NonNull ScrollView scrollView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextInputLayout txtInputCalle,
      @NonNull TextInputLayout txtInputCiudad, @NonNull TextInputLayout txtInputCp,
      @NonNull TextInputLayout txtInputEntrecalles, @NonNull TextInputLayout txtInputEstado,
      @NonNull TextInputLayout txtInputMunicipio, @NonNull TextInputLayout txtInputNombre,
      @NonNull TextInputLayout txtInputNumeroExterior,
      @NonNull TextInputLayout txtInputNumeroInterior, @NonNull TextInputLayout txtInputReferencias,
      @NonNull TextInputLayout txtInputTelefono) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.edCalle = edCalle;
    this.edCiudad = edCiudad;
    this.edCp = edCp;
    this.edEntrecalles = edEntrecalles;
    this.edEstado = edEstado;
    this.edMunicipio = edMunicipio;
    this.edNombre = edNombre;
    this.edNumeroExterior = edNumeroExterior;
    this.edNumeroInterior = edNumeroInterior;
    this.edReferencias = edReferencias;
    this.edSColonia = edSColonia;
    this.edTelefono = edTelefono;
    this.errorColonia = errorColonia;
    this.imgStatus = imgStatus;
    this.linearHide = linearHide;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtInputCalle = txtInputCalle;
    this.txtInputCiudad = txtInputCiudad;
    this.txtInputCp = txtInputCp;
    this.txtInputEntrecalles = txtInputEntrecalles;
    this.txtInputEstado = txtInputEstado;
    this.txtInputMunicipio = txtInputMunicipio;
    this.txtInputNombre = txtInputNombre;
    this.txtInputNumeroExterior = txtInputNumeroExterior;
    this.txtInputNumeroInterior = txtInputNumeroInterior;
    this.txtInputReferencias = txtInputReferencias;
    this.txtInputTelefono = txtInputTelefono;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCrearDireccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityCrearDireccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching is requested. That way the inflater returns the
    // layout's own root rather than the parent, while the parent still supplies layout params. The
    // root is then added by hand below.
    View root = inflater.inflate(R.layout.activity_crear_direccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing id throws only after the view is already
    // in the parent.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of this layout. A root that is not a ViewGroup fails at
   * the very first lookup, and a root of the wrong type passes all lookups but fails the cast at
   * construction.
   */
  @NonNull
  public static ActivityCrearDireccionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break jumps past this block with id still holding the failed lookup. For example, if ed_cp
    // is absent, btn_action, ed_calle and ed_ciudad are found, id is set to R.id.ed_cp, the null
    // check breaks, and no later id is looked up.
    missingId: {
      id = R.id.btn_action;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ed_calle;
      TextInputEditText edCalle = ViewBindings.findChildViewById(rootView, id);
      if (edCalle == null) {
        break missingId;
      }

      id = R.id.ed_ciudad;
      TextInputEditText edCiudad = ViewBindings.findChildViewById(rootView, id);
      if (edCiudad == null) {
        break missingId;
      }

      id = R.id.ed_cp;
      TextInputEditText edCp = ViewBindings.findChildViewById(rootView, id);
      if (edCp == null) {
        break missingId;
      }

      id = R.id.ed_entrecalles;
      TextInputEditText edEntrecalles = ViewBindings.findChildViewById(rootView, id);
      if (edEntrecalles == null) {
        break missingId;
      }

      id = R.id.ed_estado;
      TextInputEditText edEstado = ViewBindings.findChildViewById(rootView, id);
      if (edEstado == null) {
        break missingId;
      }

      id = R.id.ed_municipio;
      TextInputEditText edMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (edMunicipio == null) {
        break missingId;
      }

      id = R.id.ed_nombre;
      TextInputEditText edNombre = ViewBindings.findChildViewById(rootView, id);
      if (edNombre == null) {
        break missingId;
      }

      id = R.id.ed_numero_exterior;
      TextInputEditText edNumeroExterior = ViewBindings.findChildViewById(rootView, id);
      if (edNumeroExterior == null) {
        break missingId;
      }

      id = R.id.ed_numero_interior;
      TextInputEditText edNumeroInterior = ViewBindings.findChildViewById(rootView, id);
      if (edNumeroInterior == null) {
        break missingId;
      }

      id = R.id.ed_referencias;
      TextInputEditText edReferencias = ViewBindings.findChildViewById(rootView, id);
      if (edReferencias == null) {
        break missingId;
      }

      id = R.id.ed_s_colonia;
      TextInputEditText edSColonia = ViewBindings.findChildViewById(rootView, id);
      if (edSColonia == null) {
        break missingId;
      }

      id = R.id.ed_telefono;
      TextInputEditText edTelefono = ViewBindings.findChildViewById(rootView, id);
      if (edTelefono == null) {
        break missingId;
      }

      id = R.id.error_colonia;
      TextView errorColonia = ViewBindings.findChildViewById(rootView, id);
      if (errorColonia == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.linear_hide;
      LinearLayout linearHide = ViewBindings.findChildViewById(rootView, id);
      if (linearHide == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is wrapped in its own binding below instead of being
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null. It runs before
      // the txt_input lookups that follow.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.txt_input_calle;
      TextInputLayout txtInputCalle = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCalle == null) {
        break missingId;
      }

      id = R.id.txt_input_ciudad;
      TextInputLayout txtInputCiudad = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCiudad == null) {
        break missingId;
      }

      id = R.id.txt_input_cp;
      TextInputLayout txtInputCp = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCp == null) {
        break missingId;
      }

      id = R.id.txt_input_entrecalles;
      TextInputLayout txtInputEntrecalles = ViewBindings.findChildViewById(rootView, id);
      if (txtInputEntrecalles == null) {
        break missingId;
      }

      id = R.id.txt_input_estado;
      TextInputLayout txtInputEstado = ViewBindings.findChildViewById(rootView, id);
      if (txtInputEstado == null) {
        break missingId;
      }

      id = R.id.txt_input_municipio;
      TextInputLayout txtInputMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMunicipio == null) {
        break missingId;
      }

      id = R.id.txt_input_nombre;
      TextInputLayout txtInputNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNombre == null) {
        break missingId;
      }

      id = R.id.txt_input_numero_exterior;
      TextInputLayout txtInputNumeroExterior = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNumeroExterior == null) {
        break missingId;
      }

      id = R.id.txt_input_numero_interior;
      TextInputLayout txtInputNumeroInterior = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNumeroInterior == null) {
        break missingId;
      }

      id = R.id.txt_input_referencias;
      TextInputLayout txtInputReferencias = ViewBindings.findChildViewById(rootView, id);
      if (txtInputReferencias == null) {
        break missingId;
      }

      id = R.id.txt_input_telefono;
      TextInputLayout txtInputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTelefono == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityCrearDireccionBinding((LinearLayout) rootView, btnAction, edCalle, edCiudad,
          edCp, edEntrecalles, edEstado, edMunicipio, edNombre, edNumeroExterior,
          edNumeroInterior, edReferencias, edSColonia, edTelefono, errorColonia, imgStatus,
          linearHide, scrollView, binding_toolbar, txtInputCalle, txtInputCiudad, txtInputCp,
          txtInputEntrecalles, txtInputEstado, txtInputMunicipio, txtInputNombre,
          txtInputNumeroExterior, txtInputNumeroInterior, txtInputReferencias, txtInputTelefono);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // "package:type/entry" form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type for any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
