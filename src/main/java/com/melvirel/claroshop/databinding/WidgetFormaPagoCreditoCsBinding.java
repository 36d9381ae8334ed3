/*
 * Gives typed access to R.layout.widget_forma_pago_credito_cs: two ImageViews, two nested
 * LinearLayouts and two TextViews under a LinearLayout root, which is also exposed as the root
 * field. Either inflate overload inflates without attaching, optionally adds the view to the
 * parent, and calls bind. bind resolves the six children by id in a fixed order, casting the root
 * partway through. A NullPointerException naming the first absent id is thrown when a lookup
 * fails, so every field of a returned holder is non-null.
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

public final class WidgetFormaPagoCreditoCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final LinearLayout lyCredito;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCredito;

  @NonNull
  public final TextView tvLeft;

  private WidgetFormaPagoCreditoCsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView6, @NonNull ImageView img, @NonNull LinearLayout lyContainer,
      @NonNull LinearLayout lyCredito, @NonNull LinearLayout root, @NonNull TextView tvCredito,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.img = img;
    this.lyContainer = lyContainer;
    this.lyCredito = lyCredito;
    this.root = root;
    this.tvCredito = tvCredito;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormaPagoCreditoCsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormaPagoCreditoCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root that bind casts; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_forma_pago_credito_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormaPagoCreditoCsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found,
    // and later lookups are skipped.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_credito;
      LinearLayout lyCredito = ViewBindings.findChildViewById(rootView, id);
      if (lyCredito == null) {
        break missingId;
      }

      // The root field is the root view itself, so root and getRoot() are the same object; this
      // cast runs only after the first four lookups succeed, so a missing img is reported before a
      // wrong root type.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_credito;
      TextView tvCredito = ViewBindings.findChildViewById(rootView, id);
      if (tvCredito == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // All six children were found at this point, so the constructor receives no null references.
      return new WidgetFormaPagoCreditoCsBinding((LinearLayout) rootView, imageView6, img,
          lyContainer, lyCredito, root, tvCredito, tvLeft);
    }
    // If only tv_left is missing, every earlier lookup passes and the message ends with the
    // resource name of tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
