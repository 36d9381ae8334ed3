/*
 * Gives typed access to the views of the activity_solicitud_credito3 layout: a button, three error
 * texts, six radio buttons, a scroll view, five other text views and an included header. inflate
 * builds the layout and passes the root to bind, which checks all seventeen children by ID in
 * declaration order. bind wraps the header view in HeaderProgressbarBinding and only then calls
 * the private constructor. The first missing ID stops the lookup and is reported in a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySolicitudCredito3Binding implements ViewBinding {
  /**
   * Private; bind casts the root to LinearLayoutCompat, so the layout's outermost element must be
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final TextView errorCreditoAutomotriz;

  @NonNull
  public final TextView errorCreditoBancario;

  @NonNull
  public final TextView errorTarjeta;

  /**
   * Each field matches an underscore ID looked up in bind; for instance, radioNAutomotriz comes
   * from R.id.radio_n_automotriz and radioN from R.id.radio_n.
   */
  @NonNull
  public final AppCompatRadioButton radioN;

  @NonNull
  public final AppCompatRadioButton radioNAutomotriz;

  @NonNull
  public final AppCompatRadioButton radioNBancario;

  @NonNull
  public final AppCompatRadioButton radioS;

  @NonNull
  public final AppCompatRadioButton radioSAutomotriz;

  @NonNull
  public final AppCompatRadioButton radioSBancario;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding for the included header; its inner views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final HeaderProgressbarBinding toolbarCreditRequest;

  @NonNull
  public final TextView tvCreditoAutomotriz;

  @NonNull
  public final TextView tvCreditoBancario;

  @NonNull
  public final TextView tvTarjeta;

  @NonNull
  public final TextView tvTerminos;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, with eighteen parameters in the same order as the fields; bind is its only caller.
   */
  private ActivitySolicitudCredito3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnContinuar, @NonNull TextView errorCreditoAutomotriz,
      @NonNull TextView errorCreditoBancario, @NonNull TextView errorTarjeta,
      @NonNull AppCompatRadioButton radioN, @NonNull AppCompatRadioButton radioNAutomotriz,
      @NonNull AppCompatRadioButton radioNBancario, @NonNull AppCompatRadioButton radioS,
      @NonNull AppCompatRadioButton radioSAutomotriz,
      @NonNull AppCompatRadioButton radioSBancario, @NonNull ScrollView scrollView,
      @NonNull HeaderProgressbarBinding toolbarCreditRequest,
      @NonNull TextView tvCreditoAutomotriz, @NonNull TextView tvCreditoBancario,
      @NonNull TextView tvTarjeta, @NonNull TextView tvTerminos, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.errorCreditoAutomotriz = errorCreditoAutomotriz;
    this.errorCreditoBancario = errorCreditoBancario;
    this.errorTarjeta = errorTarjeta;
    this.radioN = radioN;
    this.radioNAutomotriz = radioNAutomotriz;
    this.radioNBancario = radioNBancario;
    this.radioS = radioS;
    this.radioSAutomotriz = radioSAutomotriz;
    this.radioSBancario = radioSBancario;
    this.scrollView = scrollView;
    this.toolbarCreditRequest = toolbarCreditRequest;
    this.tvCreditoAutomotriz = tvCreditoAutomotriz;
    this.tvCreditoBancario = tvCreditoBancario;
    this.tvTarjeta = tvTarjeta;
    this.tvTerminos = tvTerminos;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolicitudCredito3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolicitudCredito3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent; the parent only
    // supplies layout parameters, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_solicitud_credito3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolicitudCredito3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Lookups run in declaration order, so the reported ID is the first missing one: if both
    // radio_n and tv_titulo were absent, id would still be R.id.radio_n when the break happens,
    // and tv_titulo would go unmentioned.
    missingId: {
      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.error_credito_automotriz;
      TextView errorCreditoAutomotriz = ViewBindings.findChildViewById(rootView, id);
      if (errorCreditoAutomotriz == null) {
        break missingId;
      }

      id = R.id.error_credito_bancario;
      TextView errorCreditoBancario = ViewBindings.findChildViewById(rootView, id);
      if (errorCreditoBancario == null) {
        break missingId;
      }

      id = R.id.error_tarjeta;
      TextView errorTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (errorTarjeta == null) {
        break missingId;
      }

      id = R.id.radio_n;
      AppCompatRadioButton radioN = ViewBindings.findChildViewById(rootView, id);
      if (radioN == null) {
        break missingId;
      }

      id = R.id.radio_n_automotriz;
      AppCompatRadioButton radioNAutomotriz = ViewBindings.findChildViewById(rootView, id);
      if (radioNAutomotriz == null) {
        break missingId;
      }

      id = R.id.radio_n_bancario;
      AppCompatRadioButton radioNBancario = ViewBindings.findChildViewById(rootView, id);
      if (radioNBancario == null) {
        break missingId;
      }

      id = R.id.radio_s;
      AppCompatRadioButton radioS = ViewBindings.findChildViewById(rootView, id);
      if (radioS == null) {
        break missingId;
      }

      id = R.id.radio_s_automotriz;
      AppCompatRadioButton radioSAutomotriz = ViewBindings.findChildViewById(rootView, id);
      if (radioSAutomotriz == null) {
        break missingId;
      }

      id = R.id.radio_s_bancario;
      AppCompatRadioButton radioSBancario = ViewBindings.findChildViewById(rootView, id);
      if (radioSBancario == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_credit_request;
      View toolbarCreditRequest = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditRequest == null) {
        break missingId;
      }
      // The header is wrapped only once its view is known to exist, since the nested bind takes
      // that view as its root.
      HeaderProgressbarBinding binding_toolbarCreditRequest = HeaderProgressbarBinding.bind(toolbarCreditRequest);

      id = R.id.tv_credito_automotriz;
      TextView tvCreditoAutomotriz = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditoAutomotriz == null) {
        break missingId;
      }

      id = R.id.tv_credito_bancario;
      TextView tvCreditoBancario = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditoBancario == null) {
        break missingId;
      }

      id = R.id.tv_tarjeta;
      TextView tvTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (tvTarjeta == null) {
        break missingId;
      }

      id = R.id.tvTerminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ActivitySolicitudCredito3Binding((LinearLayoutCompat) rootView, btnContinuar,
          errorCreditoAutomotriz, errorCreditoBancario, errorTarjeta, radioN, radioNAutomotriz,
          radioNBancario, radioS, radioSAutomotriz, radioSBancario, scrollView,
          binding_toolbarCreditRequest, tvCreditoAutomotriz, tvCreditoBancario, tvTarjeta,
          tvTerminos, tvTitulo);
    }
    // Resolves id to its full resource name for the message; for example, the name ends in
    // id/error_tarjeta if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
