/*
 * Binds its layout, whose root is a ConstraintLayout exposed both as getRoot() and as the cLayout
 * field, plus two required children, imageView10 and tv_name. Inflate produces the tree and bind
 * resolves the children in order, throwing at the first missing one.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetCajaPromocionesSearsProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView tvName;

  private WidgetCajaPromocionesSearsProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull ImageView imageView10,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.imageView10 = imageView10;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCajaPromocionesSearsProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCajaPromocionesSearsProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, reaches bind; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_caja_promociones_sears_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCajaPromocionesSearsProductBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
    // before any child lookup.
    ConstraintLayout cLayout = (ConstraintLayout) rootView;

    int id;
    // imageView10 is checked before tv_name, so with both absent the exception names imageView10.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WidgetCajaPromocionesSearsProductBinding((ConstraintLayout) rootView, cLayout,
          imageView10, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
