/*
 * Gives typed access to the activity_formulario_acerca_de layout, whose root is a RelativeLayout.
 * The layout holds two RadioGroups, nine MaterialRadioButtons, a NestedScrollView, a title, a
 * continue button and an included header. inflate builds the view tree from the resource and
 * passes its root to bind. bind resolves all fifteen children by id, wraps the included header in
 * a HeaderProgressbarBinding, and builds the object only when every lookup succeeds; otherwise it
 * throws NullPointerException naming the first missing id. Fields are final and set once in the
 * private constructor.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivityFormularioAcercaDeBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  /**
   * Each radio button is looked up and kept on its own. Nothing here records which RadioGroup
   * contains it, so callers that need the checked option must work through the group fields or
   * these buttons directly.
   */
  @NonNull
  public final MaterialRadioButton rbSelectedCasado;

  @NonNull
  public final MaterialRadioButton rbSelectedCompartida;

  @NonNull
  public final MaterialRadioButton rbSelectedDivorciado;

  @NonNull
  public final MaterialRadioButton rbSelectedOtro;

  @NonNull
  public final MaterialRadioButton rbSelectedPapas;

  @NonNull
  public final MaterialRadioButton rbSelectedPropia;

  @NonNull
  public final MaterialRadioButton rbSelectedRentada;

  @NonNull
  public final MaterialRadioButton rbSelectedSoltero;

  @NonNull
  public final MaterialRadioButton rbSelectedViudo;

  /**
   * The two groups are bound as plain RadioGroups. Which button is checked is not held here; it
   * lives in the views.
   */
  @NonNull
  public final RadioGroup rgEstadoCivil;

  @NonNull
  public final RadioGroup rgVivienda;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a binding object for the included header layout, so its children are read through it
   * rather than found by id again.
   */
  @NonNull
  public final HeaderProgressbarBinding toolbarCreditAbout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind once every argument has been found, so each one is non-null.
   */
  private ActivityFormularioAcercaDeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull MaterialRadioButton rbSelectedCasado,
      @NonNull MaterialRadioButton rbSelectedCompartida,
      @NonNull MaterialRadioButton rbSelectedDivorciado, @NonNull MaterialRadioButton rbSelectedOtro,
      @NonNull MaterialRadioButton rbSelectedPapas, @NonNull MaterialRadioButton rbSelectedPropia,
      @NonNull MaterialRadioButton rbSelectedRentada, @NonNull MaterialRadioButton rbSelectedSoltero,
      @NonNull MaterialRadioButton rbSelectedViudo, @NonNull RadioGroup rgEstadoCivil,
      @NonNull RadioGroup rgVivienda, @NonNull NestedScrollView scrollView,
      @NonNull HeaderProgressbarBinding toolbarCreditAbout, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.rbSelectedCasado = rbSelectedCasado;
    this.rbSelectedCompartida = rbSelectedCompartida;
    this.rbSelectedDivorciado = rbSelectedDivorciado;
    this.rbSelectedOtro = rbSelectedOtro;
    this.rbSelectedPapas = rbSelectedPapas;
    this.rbSelectedPropia = rbSelectedPropia;
    this.rbSelectedRentada = rbSelectedRentada;
    this.rbSelectedSoltero = rbSelectedSoltero;
    this.rbSelectedViudo = rbSelectedViudo;
    this.rgEstadoCivil = rgEstadoCivil;
    this.rgVivienda = rgVivienda;
    this.scrollView = scrollView;
    this.toolbarCreditAbout = toolbarCreditAbout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioAcercaDeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioAcercaDeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the caller's parent still supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_formulario_acerca_de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioAcercaDeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block, id names exactly
    // the view that was not found.
    missingId: {
      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      // The ids use snake_case resource names, while the fields use camelCase. The id on each
      // line, not the field name, is what must exist in the layout.
      id = R.id.rb_selected_casado;
      MaterialRadioButton rbSelectedCasado = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedCasado == null) {
        break missingId;
      }

      id = R.id.rb_selected_compartida;
      MaterialRadioButton rbSelectedCompartida = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedCompartida == null) {
        break missingId;
      }

      id = R.id.rb_selected_divorciado;
      MaterialRadioButton rbSelectedDivorciado = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedDivorciado == null) {
        break missingId;
      }

      id = R.id.rb_selected_otro;
      MaterialRadioButton rbSelectedOtro = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedOtro == null) {
        break missingId;
      }

      id = R.id.rb_selected_papas;
      MaterialRadioButton rbSelectedPapas = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedPapas == null) {
        break missingId;
      }

      id = R.id.rb_selected_propia;
      MaterialRadioButton rbSelectedPropia = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedPropia == null) {
        break missingId;
      }

      id = R.id.rb_selected_rentada;
      MaterialRadioButton rbSelectedRentada = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedRentada == null) {
        break missingId;
      }

      id = R.id.rb_selected_soltero;
      MaterialRadioButton rbSelectedSoltero = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedSoltero == null) {
        break missingId;
      }

      id = R.id.rb_selected_viudo;
      MaterialRadioButton rbSelectedViudo = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedViudo == null) {
        break missingId;
      }

      id = R.id.rgEstadoCivil;
      RadioGroup rgEstadoCivil = ViewBindings.findChildViewById(rootView, id);
      if (rgEstadoCivil == null) {
        break missingId;
      }

      id = R.id.rgVivienda;
      RadioGroup rgVivienda = ViewBindings.findChildViewById(rootView, id);
      if (rgVivienda == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The include root is fetched as a generic View and then wrapped by
      // HeaderProgressbarBinding.bind, so the binding, not the View, is passed to the constructor.
      id = R.id.toolbar_credit_about;
      View toolbarCreditAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditAbout == null) {
        break missingId;
      }
      HeaderProgressbarBinding binding_toolbarCreditAbout = HeaderProgressbarBinding.bind(toolbarCreditAbout);

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of these arguments must match the constructor's parameter order. Several
      // neighbouring parameters share the type MaterialRadioButton, so a swap here would still
      // compile but would bind the wrong buttons.
      return new ActivityFormularioAcercaDeBinding((RelativeLayout) rootView, btnContinuar,
          rbSelectedCasado, rbSelectedCompartida, rbSelectedDivorciado, rbSelectedOtro,
          rbSelectedPapas, rbSelectedPropia, rbSelectedRentada, rbSelectedSoltero, rbSelectedViudo,
          rgEstadoCivil, rgVivienda, scrollView, binding_toolbarCreditAbout, tvTitle);
    }
    // getResourceName gives a readable package:type/entry name for the id that was not found. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
