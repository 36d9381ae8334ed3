/*
 * Binds the activity_mesa_regalos_crear3 layout to typed references for sixteen child views and a
 * LinearLayout root: an action button, a CheckBox, two LinearLayouts, two RadioButtons, three
 * TextViews, six TextInputLayouts and the toolbar wrapped in a ToolbarGeneralBinding. Callers
 * either inflate the layout or hand an existing view to bind, and both paths end in bind. bind
 * checks every id in a fixed order, and the first one that is missing ends binding with a
 * NullPointerException. Only when all sixteen are found does the private constructor run, so every
 * public field is set once and non-null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMesaRegalosCrear3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout lyFestejado2;

  @NonNull
  public final LinearLayout lyOtro;

  /**
   * The two RadioButtons are bound as separate fields; nothing in this class groups them or links
   * their checked state.
   */
  @NonNull
  public final RadioButton radioFestejado1;

  @NonNull
  public final RadioButton radioFestejado2;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvFestejado1;

  @NonNull
  public final TextView tvFestejado2;

  @NonNull
  public final TextView tvOtro;

  /**
   * The six TextInputLayout fields come in plain, 2 and Otro variants for apellido and nombre, and
   * each is bound to its own id.
   */
  @NonNull
  public final TextInputLayout txtInputApellido;

  @NonNull
  public final TextInputLayout txtInputApellido2;

  @NonNull
  public final TextInputLayout txtInputApellidoOtro;

  @NonNull
  public final TextInputLayout txtInputNombre;

  @NonNull
  public final TextInputLayout txtInputNombre2;

  @NonNull
  public final TextInputLayout txtInputNombreOtro;

  /**
   * Several parameters share a type (three LinearLayouts counting rootView, two RadioButtons,
   * three TextViews, six TextInputLayouts), so a swapped argument would still compile; the call in
   * bind must keep exactly this order.
   */
  private ActivityMesaRegalosCrear3Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull CheckBox cb,
      @NonNull LinearLayout lyFestejado2, @NonNull LinearLayout lyOtro,
      @NonNull RadioButton radioFestejado1, @NonNull RadioButton radioFestejado2,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvFestejado1,
      @NonNull TextView tvFestejado2, @NonNull TextView tvOtro,
      @NonNull TextInputLayout txtInputApellido, @NonNull TextInputLayout txtInputApellido2,
      @NonNull TextInputLayout txtInputApellidoOtro, @NonNull TextInputLayout txtInputNombre,
      @NonNull TextInputLayout txtInputNombre2, @NonNull TextInputLayout txtInputNombreOtro) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cb = cb;
    this.lyFestejado2 = lyFestejado2;
    this.lyOtro = lyOtro;
    this.radioFestejado1 = radioFestejado1;
    this.radioFestejado2 = radioFestejado2;
    this.toolbar = toolbar;
    this.tvFestejado1 = tvFestejado1;
    this.tvFestejado2 = tvFestejado2;
    this.tvOtro = tvOtro;
    this.txtInputApellido = txtInputApellido;
    this.txtInputApellido2 = txtInputApellido2;
    this.txtInputApellidoOtro = txtInputApellidoOtro;
    this.txtInputNombre = txtInputNombre;
    this.txtInputNombre2 = txtInputNombre2;
    this.txtInputNombreOtro = txtInputNombreOtro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCrear3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCrear3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; parent only provides layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_crear3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCrear3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the sixteen checks break straight to the exception, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.lyFestejado2;
      LinearLayout lyFestejado2 = ViewBindings.findChildViewById(rootView, id);
      if (lyFestejado2 == null) {
        break missingId;
      }

      id = R.id.lyOtro;
      LinearLayout lyOtro = ViewBindings.findChildViewById(rootView, id);
      if (lyOtro == null) {
        break missingId;
      }

      id = R.id.radioFestejado1;
      // Each typed lookup infers its class from the assignment, so a view with this id but another
      // type throws ClassCastException rather than the missing-id error.
      RadioButton radioFestejado1 = ViewBindings.findChildViewById(rootView, id);
      if (radioFestejado1 == null) {
        break missingId;
      }

      id = R.id.radioFestejado2;
      RadioButton radioFestejado2 = ViewBindings.findChildViewById(rootView, id);
      if (radioFestejado2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped here, so the ten lookups after it run only once this call has
      // returned.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tvFestejado1;
      TextView tvFestejado1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFestejado1 == null) {
        break missingId;
      }

      id = R.id.tvFestejado2;
      TextView tvFestejado2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFestejado2 == null) {
        break missingId;
      }

      id = R.id.tvOtro;
      TextView tvOtro = ViewBindings.findChildViewById(rootView, id);
      if (tvOtro == null) {
        break missingId;
      }

      // The six text input lookups run apellido, apellido_2, apellido_otro, then nombre, nombre_2,
      // nombre_otro; if two are missing, only the earlier one in this order is reported.
      id = R.id.txt_input_apellido;
      TextInputLayout txtInputApellido = ViewBindings.findChildViewById(rootView, id);
      if (txtInputApellido == null) {
        break missingId;
      }

      id = R.id.txt_input_apellido_2;
      TextInputLayout txtInputApellido2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInputApellido2 == null) {
        break missingId;
      }

      id = R.id.txt_input_apellido_otro;
      TextInputLayout txtInputApellidoOtro = ViewBindings.findChildViewById(rootView, id);
      if (txtInputApellidoOtro == null) {
        break missingId;
      }

      id = R.id.txt_input_nombre;
      TextInputLayout txtInputNombre = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNombre == null) {
        break missingId;
      }

      id = R.id.txt_input_nombre_2;
      TextInputLayout txtInputNombre2 = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNombre2 == null) {
        break missingId;
      }

      id = R.id.txt_input_nombre_otro;
      TextInputLayout txtInputNombreOtro = ViewBindings.findChildViewById(rootView, id);
      if (txtInputNombreOtro == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws; the arguments follow the constructor's
      // parameter order one for one.
      return new ActivityMesaRegalosCrear3Binding((LinearLayout) rootView, btnAction, cb,
          lyFestejado2, lyOtro, radioFestejado1, radioFestejado2, binding_toolbar, tvFestejado1,
          tvFestejado2, tvOtro, txtInputApellido, txtInputApellido2, txtInputApellidoOtro,
          txtInputNombre, txtInputNombre2, txtInputNombreOtro);
    }
    // For example, with txt_input_nombre_2 absent, id still holds that id after the break, and the
    // message ends in id/txt_input_nombre_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
