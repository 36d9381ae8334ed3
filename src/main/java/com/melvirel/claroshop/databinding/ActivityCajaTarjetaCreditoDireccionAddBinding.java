/*
 * Binds the activity_caja_tarjeta_credito_direccion_add layout to typed final fields. These cover
 * the address text inputs with their wrapping layouts, a scroll container, a pay button and a
 * nested toolbar binding. Callers get an instance through inflate, which inflates the tree and
 * delegates to bind, or by calling bind on a root they already have. bind looks up each child by
 * ID in a fixed order and throws on the first missing one, so a returned instance always has every
 * field populated.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are public final and set only through the private constructor; an instance is a fixed
 * snapshot of one inflated view tree.
 */
public final class ActivityCajaTarjetaCreditoDireccionAddBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextInputEditText edCalle;

  @NonNull
  public final TextInputEditText edCiudad;

  @NonNull
  public final TextInputEditText edColonia;

  @NonNull
  public final TextInputEditText edCp;

  @NonNull
  public final TextInputEditText edEstado;

  @NonNull
  public final TextInputEditText edMunicipio;

  @NonNull
  public final TextInputEditText edNumeroExterior;

  @NonNull
  public final TextInputEditText edNumeroInterior;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding wraps the toolbar's inner views; the toolbar view is not kept directly in
   * this class.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextInputLayout txtInputCalle;

  @NonNull
  public final TextInputLayout txtInputCiudad;

  @NonNull
  public final TextInputLayout txtInputColonia;

  @NonNull
  public final TextInputLayout txtInputCp;

  @NonNull
  public final TextInputLayout txtInputEstado;

  @NonNull
  public final TextInputLayout txtInputMunicipio;

  @NonNull
  public final TextInputLayout txtInputNumeroExterior;

  @NonNull
  public final TextInputLayout txtInputNumeroInterior;

  /**
   * Private so that bind remains the only entry point, which guarantees each argument was checked
   * for null first.
   */
  private ActivityCajaTarjetaCreditoDireccionAddBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextInputEditText edCalle,
      @NonNull TextInputEditText edCiudad, @NonNull TextInputEditText edColonia,
      @NonNull TextInputEditText edCp, @NonNull TextInputEditText edEstado,
      @NonNull TextInputEditText edMunicipio, @NonNull TextInputEditText edNumeroExterior,
      @NonNull TextInputEditText edNumeroInterior, @NonNull ScrollView scrollView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextInputLayout txtInputCalle,
      @NonNull TextInputLayout txtInputCiudad, @NonNull TextInputLayout txtInputColonia,
      @NonNull TextInputLayout txtInputCp, @NonNull TextInputLayout txtInputEstado,
      @NonNull TextInputLayout txtInputMunicipio, @NonNull TextInputLayout txtInputNumeroExterior,
      @NonNull TextInputLayout txtInputNumeroInterior) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.edCalle = edCalle;
    this.edCiudad = edCiudad;
    this.edColonia = edColonia;
    this.edCp = edCp;
    this.edEstado = edEstado;
    this.edMunicipio = edMunicipio;
    this.edNumeroExterior = edNumeroExterior;
    this.edNumeroInterior = edNumeroInterior;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtInputCalle = txtInputCalle;
    this.txtInputCiudad = txtInputCiudad;
    this.txtInputColonia = txtInputColonia;
    this.txtInputCp = txtInputCp;
    this.txtInputEstado = txtInputEstado;
    this.txtInputMunicipio = txtInputMunicipio;
    this.txtInputNumeroExterior = txtInputNumeroExterior;
    this.txtInputNumeroInterior = txtInputNumeroInterior;
  }

  /**
   * Covariant override: returns the concrete LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place the root, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityCajaTarjetaCreditoDireccionAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent would fail at the addView call.
   */
  @NonNull
  public static ActivityCajaTarjetaCreditoDireccionAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this step so the returned view is the layout's own root; when
    // requested, the root is added to parent explicitly afterwards.
    View root = inflater.inflate(R.layout.activity_caja_tarjeta_credito_direccion_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever inflate path is used, both end here, so they share the same validation and error
    // behavior.
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes the lookups but fails with ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ActivityCajaTarjetaCreditoDireccionAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block bypasses construction and goes to the exception code after
    // it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it identifies the first view
      // that could not be found. For example, if ed_cp is absent, the message names ed_cp even if
      // later views are missing too.
      id = R.id.btn_pay;
      // The generic lookup infers MaterialButton from the variable type; a view of another class
      // under this ID causes ClassCastException rather than null.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      id = R.id.ed_colonia;
      TextInputEditText edColonia = ViewBindings.findChildViewById(rootView, id);
      if (edColonia == null) {
        break missingId;
      }

      id = R.id.ed_cp;
      TextInputEditText edCp = ViewBindings.findChildViewById(rootView, id);
      if (edCp == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only checked for presence here; ToolbarGeneralBinding then applies its own missing-view
      // checks to the toolbar's children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the nested bind is raised before the txt_input_* lookups that follow
      // are attempted.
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

      id = R.id.txt_input_colonia;
      TextInputLayout txtInputColonia = ViewBindings.findChildViewById(rootView, id);
      if (txtInputColonia == null) {
        break missingId;
      }

      id = R.id.txt_input_cp;
      TextInputLayout txtInputCp = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCp == null) {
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

      // Reachable only after every null check has passed.
      return new ActivityCajaTarjetaCreditoDireccionAddBinding((LinearLayout) rootView, btnPay,
          edCalle, edCiudad, edColonia, edCp, edEstado, edMunicipio, edNumeroExterior,
          edNumeroInterior, scrollView, binding_toolbar, txtInputCalle, txtInputCiudad,
          txtInputColonia, txtInputCp, txtInputEstado, txtInputMunicipio, txtInputNumeroExterior,
          txtInputNumeroInterior);
    }
    // The name is resolved from the rootView's resources, so the exception message shows a
    // readable resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps the @NonNull fields from ever holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
