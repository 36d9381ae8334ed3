/*
 * Binds the activity_mesa_regalos_regalos_recibidos layout to seven typed fields: four TextViews,
 * a MaterialButton, a RecyclerView and the toolbar, held as a ToolbarGeneralBinding. inflate
 * builds the view tree and hands it to bind. bind is the only path to the private constructor: it
 * either returns an instance with every field set or throws a NullPointerException naming the ID
 * it could not find. The root is cast to LinearLayout at construction.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMesaRegalosRegalosRecibidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acumulado;

  @NonNull
  public final TextView empty;

  /**
   * Typed as MaterialButton, so the layout must give this ID a MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton monedero;

  @NonNull
  public final TextView nameEvent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored as a nested binding; the raw toolbar View is not kept in any field.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvMesa;

  private ActivityMesaRegalosRegalosRecibidosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acumulado, @NonNull TextView empty, @NonNull MaterialButton monedero,
      @NonNull TextView nameEvent, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvMesa) {
    this.rootView = rootView;
    this.acumulado = acumulado;
    this.empty = empty;
    this.monedero = monedero;
    this.nameEvent = nameEvent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvMesa = tvMesa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosRegalosRecibidosBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosRegalosRecibidosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the binding built from root is returned even when attaching; the
    // parent itself is never returned.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_regalos_recibidos, parent, false);
    // attachToParent true requires a non-null parent, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosRegalosRecibidosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from inside the labeled block skips the return and reaches the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.acumulado;
      TextView acumulado = ViewBindings.findChildViewById(rootView, id);
      if (acumulado == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.monedero;
      // findChildViewById is generic, so the cast to MaterialButton happens at this assignment. A
      // view of another type here fails with ClassCastException, not with the missing-view
      // message.
      MaterialButton monedero = ViewBindings.findChildViewById(rootView, id);
      if (monedero == null) {
        break missingId;
      }

      id = R.id.nameEvent;
      TextView nameEvent = ViewBindings.findChildViewById(rootView, id);
      if (nameEvent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before tvMesa is checked. If tvMesa is absent, this binding is
      // discarded and the throw still follows.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tvMesa;
      TextView tvMesa = ViewBindings.findChildViewById(rootView, id);
      if (tvMesa == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMesaRegalosRegalosRecibidosBinding((LinearLayout) rootView, acumulado,
          empty, monedero, nameEvent, recyclerView, binding_toolbar, tvMesa);
    }
    // For a missing tvMesa the message ends in "com.melvirel.claroshop:id/tvMesa".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
