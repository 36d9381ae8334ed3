/*
 * Wraps the widget_buscador layout in an object with one typed field per required view, plus the
 * root. Inflating and binding share one path: inflate creates the view tree and hands its root to
 * bind, which checks the four children in a fixed order and only then builds the object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetBuscadorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgIr;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, after all four lookups succeeded, so the public fields never hold
   * null.
   */
  private WidgetBuscadorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imgIr,
      @NonNull TextView txtHeader, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgIr = imgIr;
    this.txtHeader = txtHeader;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static WidgetBuscadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBuscadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_buscador, parent, false);
    // Attaching here instead of in inflate keeps the returned root the inflated view; a null
    // parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBuscadorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_ir;
      ImageView imgIr = ViewBindings.findChildViewById(rootView, id);
      if (imgIr == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
      return new WidgetBuscadorBinding((LinearLayout) rootView, constraintLayout, imgIr, txtHeader,
          txtTitle);
    }
    // Reached only through a break; id still holds the first lookup that returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
