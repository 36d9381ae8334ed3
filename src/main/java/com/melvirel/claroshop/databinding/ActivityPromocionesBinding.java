/*
 * Binds the activity_promociones layout. bind resolves a card, a RecyclerView, the included header
 * and two text views in that order. It then builds an object whose final fields expose them and
 * whose getRoot is the outer LinearLayoutCompat. If any of them is absent, bind throws a
 * NullPointerException naming the first one missing, and no binding is created.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityPromocionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvDiscount;

  /**
   * Only a reference to the list view; nothing here gives it an adapter or a layout manager, so
   * the caller must set both before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvMensualidades;

  /**
   * A binding of the included header, not a view; its getRoot returns the included view.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarPromociones;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvMonthlyRow;

  private ActivityPromocionesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvDiscount, @NonNull RecyclerView rvMensualidades,
      @NonNull HeaderCenterWhiteBinding toolbarPromociones, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvMonthlyRow) {
    this.rootView = rootView;
    this.cvDiscount = cvDiscount;
    this.rvMensualidades = rvMensualidades;
    this.toolbarPromociones = toolbarPromociones;
    this.tvDiscount = tvDiscount;
    this.tvMonthlyRow = tvMonthlyRow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromocionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromocionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is this layout's root and not
    // parent; a true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.activity_promociones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromocionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cvDiscount;
      MaterialCardView cvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cvDiscount == null) {
        break missingId;
      }

      id = R.id.rvMensualidades;
      RecyclerView rvMensualidades = ViewBindings.findChildViewById(rootView, id);
      if (rvMensualidades == null) {
        break missingId;
      }

      // The field name matches this camel-case XML id directly, unlike the underscored toolbar ids
      // in the other bindings.
      id = R.id.toolbarPromociones;
      View toolbarPromociones = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPromociones == null) {
        break missingId;
      }
      // Wrapping the include runs its own bind, so a view missing inside the header also throws,
      // naming that inner id.
      HeaderCenterWhiteBinding binding_toolbarPromociones = HeaderCenterWhiteBinding.bind(toolbarPromociones);

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMonthlyRow;
      AppCompatTextView tvMonthlyRow = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyRow == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the cast requires the layout's top
      // element to be a LinearLayoutCompat.
      return new ActivityPromocionesBinding((LinearLayoutCompat) rootView, cvDiscount,
          rvMensualidades, binding_toolbarPromociones, tvDiscount, tvMonthlyRow);
    }
    // Example: if rvMensualidades is absent, cvDiscount is found, id becomes R.id.rvMensualidades,
    // the lookup returns null, and the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
