/*
 * Turns the activity_formulario_direccion layout into one object with typed references to its
 * button, eight text inputs, seven input wrappers, the error text view, two linear layouts, the
 * scroll view and an included header. Both inflate overloads end in bind, and callers may also
 * call bind directly. bind looks up all 21 views by id and throws a NullPointerException naming
 * the first id it cannot find; otherwise it passes every view to the private constructor. The
 * fields are final, so the references never change after bind returns, and they all sit inside the
 * hierarchy returned by getRoot.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind can create an instance because the constructor is private, and an instance holds
 * nothing besides the view references captured when bind ran.
 */
public final class ActivityFormularioDireccionBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to that class; a layout whose root is
   * any other class makes bind throw ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnAction;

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
  public final TextInputEditText edResidirAno;

  @NonNull
  public final TextInputEditText edResidirMes;

  @NonNull
  public final TextInputEditText edSColonia;

  @NonNull
  public final TextView errorColonia;

  @NonNull
  public final LinearLayout linearHide;

  @NonNull
  public final LinearLayout lyResidir;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the binding of the included header, built by HeaderProgressbarBinding.bind from the view
   * found under toolbar_credit_dir, rather than a view; ActivityFormularioIngresoBinding wraps its
   * header with the same class.
   */
  @NonNull
  public final HeaderProgressbarBinding toolbarCreditDir;

  @NonNull
  public final TextInputLayout txtInputCalle;

  @NonNull
  public final TextInputLayout txtInputCiudad;

  @NonNull
  public final TextInputLayout txtInputCp;

  @NonNull
  public final TextInputLayout txtInputEstado;

  @NonNull
  public final TextInputLayout txtInputMunicipio;

  @NonNull
  public final TextInputLayout txtInputResidirAno;

  @NonNull
  public final TextInputLayout txtInputResidirMes;

  /**
   * Stores references and does nothing else; the non-null promise on every field rests on bind
   * having checked each lookup before calling here.
   */
  private ActivityFormularioDireccionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edCalle,
      @NonNull TextInputEditText edCiudad, @NonNull TextInputEditText edCp,
      @NonNull TextInputEditText edEstado, @NonNull TextInputEditText edMunicipio,
      @NonNull TextInputEditText edResidirAno, @NonNull TextInputEditText edResidirMes,
      @NonNull TextInputEditText edSColonia, @NonNull TextView errorColonia,
      @NonNull LinearLayout linearHide, @NonNull LinearLayout lyResidir,
      @NonNull ScrollView scrollView, @NonNull HeaderProgressbarBinding toolbarCreditDir,
      @NonNull TextInputLayout txtInputCalle, @NonNull TextInputLayout txtInputCiudad,
      @NonNull TextInputLayout txtInputCp, @NonNull TextInputLayout txtInputEstado,
      @NonNull TextInputLayout txtInputMunicipio, @NonNull TextInputLayout txtInputResidirAno,
      @NonNull TextInputLayout txtInputResidirMes) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.edCalle = edCalle;
    this.edCiudad = edCiudad;
    this.edCp = edCp;
    this.edEstado = edEstado;
    this.edMunicipio = edMunicipio;
    this.edResidirAno = edResidirAno;
    this.edResidirMes = edResidirMes;
    this.edSColonia = edSColonia;
    this.errorColonia = errorColonia;
    this.linearHide = linearHide;
    this.lyResidir = lyResidir;
    this.scrollView = scrollView;
    this.toolbarCreditDir = toolbarCreditDir;
    this.txtInputCalle = txtInputCalle;
    this.txtInputCiudad = txtInputCiudad;
    this.txtInputCp = txtInputCp;
    this.txtInputEstado = txtInputEstado;
    this.txtInputMunicipio = txtInputMunicipio;
    this.txtInputResidirAno = txtInputResidirAno;
    this.txtInputResidirMes = txtInputResidirMes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view bind received, which is the top of the hierarchy in which every other field
    // was found.
    return rootView;
  }

  @NonNull
  public static ActivityFormularioDireccionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioDireccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params for the root. Attachment
    // stays off so that the inflater returns the layout's own root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_formulario_direccion, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added after inflation and before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioDireccionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives all failed lookups one exit: break skips the constructor call and
    // falls to the lines after the block, with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_action;
      // findChildViewById returns null when no view under rootView has the id, and its generic
      // return lets the result land in a MaterialButton variable without an explicit cast.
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

      // Lookups run in a fixed order and stop at the first miss: if btn_action, ed_calle and
      // ed_ciudad are found but ed_cp is not, id stays at R.id.ed_cp, and ed_estado and the rest
      // are never checked even if they are also absent.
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

      id = R.id.ed_residir_ano;
      TextInputEditText edResidirAno = ViewBindings.findChildViewById(rootView, id);
      if (edResidirAno == null) {
        break missingId;
      }

      id = R.id.ed_residir_mes;
      TextInputEditText edResidirMes = ViewBindings.findChildViewById(rootView, id);
      if (edResidirMes == null) {
        break missingId;
      }

      id = R.id.ed_s_colonia;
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

      id = R.id.ly_residir;
      LinearLayout lyResidir = ViewBindings.findChildViewById(rootView, id);
      if (lyResidir == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_credit_dir;
      // The included header is fetched as a plain View and then wrapped by
      // HeaderProgressbarBinding.bind; anything that call throws leaves this method directly, not
      // through the missingId path.
      View toolbarCreditDir = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditDir == null) {
        break missingId;
      }
      HeaderProgressbarBinding binding_toolbarCreditDir = HeaderProgressbarBinding.bind(toolbarCreditDir);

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

      id = R.id.txt_input_residir_ano;
      TextInputLayout txtInputResidirAno = ViewBindings.findChildViewById(rootView, id);
      if (txtInputResidirAno == null) {
        break missingId;
      }

      id = R.id.txt_input_residir_mes;
      TextInputLayout txtInputResidirMes = ViewBindings.findChildViewById(rootView, id);
      if (txtInputResidirMes == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned a view.
      return new ActivityFormularioDireccionBinding((LinearLayoutCompat) rootView, btnAction,
          edCalle, edCiudad, edCp, edEstado, edMunicipio, edResidirAno, edResidirMes, edSColonia,
          errorColonia, linearHide, lyResidir, scrollView, binding_toolbarCreditDir, txtInputCalle,
          txtInputCiudad, txtInputCp, txtInputEstado, txtInputMunicipio, txtInputResidirAno,
          txtInputResidirMes);
    }
    // getResourceName converts the numeric id into package:type/entry form, so a miss on ed_cp
    // gives a message ending in id/ed_cp instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, inflate and bind either return a binding with every field filled or
    // raise an exception, and never return a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
