/*
 * Wraps the activity_mesa_regalos_monedero layout in an object whose final fields point at nine
 * required child views: six TextViews, an ImageView, a RecyclerView and the toolbar, which is
 * exposed through a ToolbarGeneralBinding. Both inflate overloads build the view tree and pass it
 * to bind. The constructor is private, so bind is the only way to create an instance. A caller
 * therefore gets either an instance with every field set or a NullPointerException, never a partly
 * filled binding. The root must be a LinearLayout, because bind casts it to that type.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosMonederoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentAmount;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imgCodigoBarras;

  @NonNull
  public final TextView nameEvent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding instead of the raw View, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView tvCodigoBarras;

  @NonNull
  public final TextView tvMesa;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument really is
   * non-null as annotated.
   */
  private ActivityMesaRegalosMonederoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentAmount, @NonNull TextView empty,
      @NonNull ImageView imgCodigoBarras, @NonNull TextView nameEvent,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextView totalAmount, @NonNull TextView tvCodigoBarras,
      @NonNull TextView tvMesa) {
    this.rootView = rootView;
    this.currentAmount = currentAmount;
    this.empty = empty;
    this.imgCodigoBarras = imgCodigoBarras;
    this.nameEvent = nameEvent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.tvCodigoBarras = tvCodigoBarras;
    this.tvMesa = tvMesa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosMonederoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosMonederoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. The parent then only supplies
    // layout parameters, and inflate returns the layout's own root rather than the parent; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_monedero, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child still throws even though the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosMonederoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives failures a single exit. Each break skips the remaining lookups and
    // the return, and lands on the throw below with id holding the ID that failed.
    missingId: {
      // Lookups run in this fixed order, so if both currentAmount and tvMesa are absent,
      // currentAmount is the one named.
      id = R.id.currentAmount;
      TextView currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_codigo_barras;
      ImageView imgCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (imgCodigoBarras == null) {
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
      // Looked up as a plain View because it is stored wrapped by ToolbarGeneralBinding.bind, not
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the last three lookups. If totalAmount, tvCodigoBarras or
      // tvMesa is then missing, this binding is dropped and the throw still happens.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_codigo_barras;
      TextView tvCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoBarras == null) {
        break missingId;
      }

      id = R.id.tvMesa;
      TextView tvMesa = ViewBindings.findChildViewById(rootView, id);
      if (tvMesa == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all nine
      // children were found.
      return new ActivityMesaRegalosMonederoBinding((LinearLayout) rootView, currentAmount, empty,
          imgCodigoBarras, nameEvent, recyclerView, binding_toolbar, totalAmount, tvCodigoBarras,
          tvMesa);
    }
    // getResourceName gives the full name, e.g. "com.melvirel.claroshop:id/tvMesa" when tvMesa
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
