/*
 * Binds the container_form_create_dir layout into one object of final typed fields. The layout has
 * a LinearLayout root holding an action button, twelve TextInputEditText fields, eleven
 * TextInputLayout views, an error TextView and a nested LinearLayout. inflate only inflates and
 * optionally attaches. bind looks up all twenty-six views under the root in a fixed order and
 * returns a fully populated instance, or throws NullPointerException naming the first id it cannot
 * find. Nothing here touches the views: listeners, text and visibility are left to the caller.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContainerFormCreateDirBinding implements ViewBinding {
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

  /**
   * edSColonia is the only edit text without a same-suffixed txtInput field; errorColonia is a
   * plain TextView, not a TextInputLayout.
   */
  @NonNull
  public final TextInputEditText edSColonia;

  @NonNull
  public final TextInputEditText edTelefono;

  @NonNull
  public final TextView errorColonia;

  /**
   * A plain LinearLayout found under the root; the binding only holds the reference and does not
   * change its visibility.
   */
  @NonNull
  public final LinearLayout linearHide;

  /**
   * The eleven TextInputLayout fields are looked up by their own ids, independently of the edit
   * texts; bind does not check that each one contains the edit text with the same suffix.
   */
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

  /**
   * Private, with twenty-seven parameters in the same order as the fields, and bind is its only
   * caller. Adding a view means updating the field, this parameter list and the call in bind
   * together.
   */
  private ContainerFormCreateDirBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edCalle,
      @NonNull TextInputEditText edCiudad, @NonNull TextInputEditText edCp,
      @NonNull TextInputEditText edEntrecalles, @NonNull TextInputEditText edEstado,
      @NonNull TextInputEditText edMunicipio, @NonNull TextInputEditText edNombre,
      @NonNull TextInputEditText edNumeroExterior, @NonNull TextInputEditText edNumeroInterior,
      @NonNull TextInputEditText edReferencias, @NonNull TextInputEditText edSColonia,
      @NonNull TextInputEditText edTelefono, @NonNull TextView errorColonia,
      @NonNull LinearLayout linearHide, @NonNull TextInputLayout txtInputCalle,
      @NonNull TextInputLayout txtInputCiudad, @NonNull TextInputLayout txtInputCp,
      @NonNull TextInputLayout txtInputEntrecalles, @NonNull TextInputLayout txtInputEstado,
      @NonNull TextInputLayout txtInputMunicipio, @NonNull TextInputLayout txtInputNombre,
      @NonNull TextInputLayout txtInputNumeroExterior,
      @NonNull TextInputLayout txtInputNumeroInterior,
      @NonNull TextInputLayout txtInputReferencias, @NonNull TextInputLayout txtInputTelefono) {
    // Assigns each parameter to its same-named field with no checks; bind has already ensured none
    // is null.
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
    this.linearHide = linearHide;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ContainerFormCreateDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root has no parent layout params; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFormCreateDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root itself, with parent
    // only shaping its layout params.
    View root = inflater.inflate(R.layout.container_form_create_dir, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFormCreateDirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and each failure leaves the labelled block with
      // id set to that lookup, so only the first missing view in this order is reported. For
      // example, if ed_cp and txt_input_cp are both absent, the message names ed_cp.
      id = R.id.btn_action;
      // findChildViewById is generic, so its result is cast to MaterialButton on assignment; a
      // view with this id but of another type throws ClassCastException rather than counting as
      // missing.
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

      // ed_s_colonia is required like every other field; a layout without it fails binding
      // entirely.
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
      // Bound as a plain TextView; nothing here sets its text or visibility.
      TextView errorColonia = ViewBindings.findChildViewById(rootView, id);
      if (errorColonia == null) {
        break missingId;
      }

      id = R.id.linear_hide;
      LinearLayout linearHide = ViewBindings.findChildViewById(rootView, id);
      if (linearHide == null) {
        break missingId;
      }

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

      // Last lookup: passing it means all twenty-six views exist, so the constructor call below
      // never receives a null.
      id = R.id.txt_input_telefono;
      TextInputLayout txtInputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTelefono == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup succeeds, so a root of the wrong
      // type throws ClassCastException only once all children were found. Argument order must
      // match the constructor's.
      return new ContainerFormCreateDirBinding((LinearLayout) rootView, btnAction, edCalle, edCiudad,
          edCp, edEntrecalles, edEstado, edMunicipio, edNombre, edNumeroExterior,
          edNumeroInterior, edReferencias, edSColonia, edTelefono, errorColonia, linearHide,
          txtInputCalle, txtInputCiudad, txtInputCp, txtInputEntrecalles, txtInputEstado,
          txtInputMunicipio, txtInputNombre, txtInputNumeroExterior, txtInputNumeroInterior,
          txtInputReferencias, txtInputTelefono);
    }
    // Runs only after a break, with id naming the first view not found. For example, a layout
    // lacking ed_telefono but having every earlier id gives a message ending in id/ed_telefono.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
