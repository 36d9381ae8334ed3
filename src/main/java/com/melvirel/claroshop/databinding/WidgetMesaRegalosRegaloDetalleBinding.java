/*
 * Binds a layout with a LinearLayout root and four required children: an image and three text
 * views. The inflate overloads create the tree and end in bind. bind resolves the ids one after
 * another and builds the holder only when all of them are present; otherwise it throws for the
 * first gap. Holding a binding keeps its root and all four child views referenced.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_mesa_regalos_regalo_detalle. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetMesaRegalosRegaloDetalleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView title;

  private WidgetMesaRegalosRegaloDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull TextView quantity, @NonNull TextView salePrice,
          @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.quantity = quantity;
    this.salePrice = salePrice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaRegalosRegaloDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller places getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaRegalosRegaloDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_mesa_regalos_regalo_detalle, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaRegalosRegaloDetalleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run img, quantity, sale_price, title. For example, if quantity is missing, the
    // break fires with id equal to R.id.quantity and the last two lookups are skipped.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new WidgetMesaRegalosRegaloDetalleBinding((LinearLayout) rootView, img, quantity,
          salePrice, title);
    }
    // The message uses the id's resource name, for example one ending in id/quantity, rather than
    // the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
