/*
 * Gives typed access to a form layout with nine text entry fields, their input layouts, a button,
 * a list, a scroll view and a nested toolbar binding. Both inflate methods end in bind. bind looks
 * up 20 required child ids in a fixed order and stops at the first one that is missing, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it call the private
 * constructor, passing the views in parameter order.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * Typed handle on the views of R.layout.activity_caja_telmex_formulario. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityCajaTelmexFormularioBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the root to LinearLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton; a view with the btn_action id of another class fails the assignment
   * in bind.
   */
  @NonNull
  public final MaterialButton btnAction;

  /**
   * The TextInputEditText fields from here to edSColonia each need their id on a TextInputEditText
   * or a subclass of it. A plain EditText with the same id would fail in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText edCalle;

  @NonNull
  public final TextInputEditText edCiudad;

  @NonNull
  public final TextInputEditText edCp;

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

  /**
   * Comes from R.id.ed_scolonia. The field name and the id differ in letter case, so a search for
   * one does not match the other.
   */
  @NonNull
  public final TextInputEditText edSColonia;

  /**
   * A TextView with its own required id, error_colonia, looked up separately from the edit fields.
   */
  @NonNull
  public final TextView errorColonia;

  @NonNull
  public final LinearLayout linearHide;

  /**
   * Looked up as R.id.listView, so an error message for it shows that camel-case name.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the nested binding built from the toolbar view by ToolbarGeneralBinding.bind.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * The TextInputLayout fields are ids separate from the edit fields; bind finds each one on its
   * own and requires all four.
   */
  @NonNull
  public final TextInputLayout txtInputCalle;

  @NonNull
  public final TextInputLayout txtInputCp;

  @NonNull
  public final TextInputLayout txtInputNombre;

  @NonNull
  public final TextInputLayout txtInputNumeroExterior;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind after all 20 lookups succeeded. Nine parameters
   * share the TextInputEditText type, and four share TextInputLayout, so a mix-up in argument
   * order still compiles.
   */
  private ActivityCajaTelmexFormularioBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edCalle,
          @NonNull TextInputEditText edCiudad, @NonNull TextInputEditText edCp,
              @NonNull TextInputEditText edEstado, @NonNull TextInputEditText edMunicipio,
                  @NonNull TextInputEditText edNombre, @NonNull TextInputEditText edNumeroExterior,
                      @NonNull TextInputEditText edNumeroInterior,
                          @NonNull TextInputEditText edSColonia, @NonNull TextView errorColonia,
                              @NonNull LinearLayout linearHide, @NonNull ListView listView,
                                  @NonNull ScrollView scrollView,
                                      @NonNull ToolbarGeneralBinding toolbar,
                                          @NonNull TextInputLayout txtInputCalle,
                                              @NonNull TextInputLayout txtInputCp,
                                                  @NonNull TextInputLayout txtInputNombre,
                                                      @NonNull TextInputLayout txtInputNumeroExterior, @NonNull TextView txtTitle) {
    // Assigned by parameter name, so the order of these lines does not matter.
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.edCalle = edCalle;
    this.edCiudad = edCiudad;
    this.edCp = edCp;
    this.edEstado = edEstado;
    this.edMunicipio = edMunicipio;
    this.edNombre = edNombre;
    this.edNumeroExterior = edNumeroExterior;
    this.edNumeroInterior = edNumeroInterior;
    this.edSColonia = edSColonia;
    this.errorColonia = errorColonia;
    this.linearHide = linearHide;
    this.listView = listView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtInputCalle = txtInputCalle;
    this.txtInputCp = txtInputCp;
    this.txtInputNombre = txtInputNombre;
    this.txtInputNumeroExterior = txtInputNumeroExterior;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaTelmexFormularioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaTelmexFormularioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_caja_telmex_formulario, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaTelmexFormularioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks here to the throw. For example, if ed_cp is missing, id holds
    // R.id.ed_cp and the later ids are never checked.
    missingId: {
      id = R.id.btn_action;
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

      id = R.id.ed_scolonia;
      TextInputEditText edSColonia = ViewBindings.findChildViewById(rootView, id);
      if (edSColonia == null) {
        break missingId;
      }

      id = R.id.error_colonia;
      TextView errorColonia = ViewBindings.findChildViewById(rootView, id);
      if (errorColonia == null) {
        break missingId;
      }

      id = R.id.linear_hide;
      LinearLayout linearHide = ViewBindings.findChildViewById(rootView, id);
      if (linearHide == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Fetched as a plain View and checked for null before it is wrapped in
      // ToolbarGeneralBinding.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.txt_input_calle;
      TextInputLayout txtInputCalle = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCalle == null) {
        break missingId;
      }

      id = R.id.txt_input_cp;
      TextInputLayout txtInputCp = ViewBindings.findChildViewById(rootView, id);
      if (txtInputCp == null) {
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

      // Last lookup; passing it means every required id was found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The nine edit fields are adjacent
      // and share one type, so swapping two would bind the wrong fields without any compile error.
      return new ActivityCajaTelmexFormularioBinding((LinearLayout) rootView, btnAction, edCalle,
          edCiudad, edCp, edEstado, edMunicipio, edNombre, edNumeroExterior, edNumeroInterior,
              edSColonia, errorColonia, linearHide, listView, scrollView, binding_toolbar,
                  txtInputCalle, txtInputCp, txtInputNombre, txtInputNumeroExterior, txtTitle);
    }
    // Names the failed id, such as ...:id/txt_title. getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
