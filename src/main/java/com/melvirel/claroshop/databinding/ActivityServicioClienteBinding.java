/*
 * Binds the activity_servicio_cliente layout's views to typed final fields: six ConstraintLayout
 * sections, two LinearLayouts and an included header wrapped in its own binding. inflate builds
 * the tree and passes its root to bind. bind resolves nine ids in order and constructs the
 * instance only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityServicioClienteBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, and getRoot returns it with that type, so a root of
   * any other class is rejected with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cCredito;

  @NonNull
  public final ConstraintLayout cDevoluciones;

  @NonNull
  public final ConstraintLayout cGarantia;

  @NonNull
  public final ConstraintLayout cPrivacidad;

  @NonNull
  public final ConstraintLayout cReembolso;

  @NonNull
  public final ConstraintLayout cTerminos;

  /**
   * Bound and required like every other field, so bind fails if the layout lacks this id.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout lyPoliticas;

  /**
   * A nested binding rather than a View, so the header's children are reached through
   * HeaderCenterWhiteBinding's fields.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarServicioCliente;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null. The argument
   * order must match the call in bind, because the six ConstraintLayout parameters would accept a
   * swapped argument silently.
   */
  private ActivityServicioClienteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cCredito, @NonNull ConstraintLayout cDevoluciones,
      @NonNull ConstraintLayout cGarantia, @NonNull ConstraintLayout cPrivacidad,
      @NonNull ConstraintLayout cReembolso, @NonNull ConstraintLayout cTerminos,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout lyPoliticas,
      @NonNull HeaderCenterWhiteBinding toolbarServicioCliente) {
    this.rootView = rootView;
    this.cCredito = cCredito;
    this.cDevoluciones = cDevoluciones;
    this.cGarantia = cGarantia;
    this.cPrivacidad = cPrivacidad;
    this.cReembolso = cReembolso;
    this.cTerminos = cTerminos;
    this.linearLayout4 = linearLayout4;
    this.lyPoliticas = lyPoliticas;
    this.toolbarServicioCliente = toolbarServicioCliente;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicioClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicioClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, while a non-null parent still provides its
    // layout params.
    View root = inflater.inflate(R.layout.activity_servicio_cliente, parent, false);
    // A true attachToParent with a null parent cannot work here, because addView is called on
    // parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicioClienteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // A break leaves id set to the failed lookup; only full success reaches the return inside the
    // block.
    missingId: {
      // Resource ids use underscores while the fields are camelCase, so the error message shows
      // names like c_terminos, not cTerminos.
      id = R.id.c_credito;
      ConstraintLayout cCredito = ViewBindings.findChildViewById(rootView, id);
      if (cCredito == null) {
        break missingId;
      }

      id = R.id.c_devoluciones;
      ConstraintLayout cDevoluciones = ViewBindings.findChildViewById(rootView, id);
      if (cDevoluciones == null) {
        break missingId;
      }

      id = R.id.c_garantia;
      ConstraintLayout cGarantia = ViewBindings.findChildViewById(rootView, id);
      if (cGarantia == null) {
        break missingId;
      }

      id = R.id.c_privacidad;
      ConstraintLayout cPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (cPrivacidad == null) {
        break missingId;
      }

      id = R.id.c_reembolso;
      ConstraintLayout cReembolso = ViewBindings.findChildViewById(rootView, id);
      if (cReembolso == null) {
        break missingId;
      }

      id = R.id.c_terminos;
      ConstraintLayout cTerminos = ViewBindings.findChildViewById(rootView, id);
      if (cTerminos == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.lyPoliticas;
      LinearLayout lyPoliticas = ViewBindings.findChildViewById(rootView, id);
      if (lyPoliticas == null) {
        break missingId;
      }

      id = R.id.toolbarServicioCliente;
      View toolbarServicioCliente = ViewBindings.findChildViewById(rootView, id);
      if (toolbarServicioCliente == null) {
        break missingId;
      }
      // Built only after the header view is found. Because this is the last lookup, it is created
      // only when every other view is already present.
      HeaderCenterWhiteBinding binding_toolbarServicioCliente = HeaderCenterWhiteBinding.bind(toolbarServicioCliente);

      // The cast to LinearLayoutCompat runs only after all nine lookups pass.
      return new ActivityServicioClienteBinding((LinearLayoutCompat) rootView, cCredito,
          cDevoluciones, cGarantia, cPrivacidad, cReembolso, cTerminos, linearLayout4, lyPoliticas,
          binding_toolbarServicioCliente);
    }
    // The message carries the qualified name, for example com.melvirel.claroshop:id/c_credito
    // when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the fields non-null for every caller of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
