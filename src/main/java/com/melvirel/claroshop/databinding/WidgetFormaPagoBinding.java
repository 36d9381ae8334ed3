/*
 * Gives typed access to R.layout.widget_forma_pago: an ImageView and a TextView under a
 * LinearLayout root. Both inflate overloads finish in bind. bind looks up img and then title, and
 * throws a NullPointerException naming the first one it cannot find, so a returned holder has both
 * fields set.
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

public final class WidgetFormaPagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private WidgetFormaPagoBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormaPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached and without a parent's layout parameters, and must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormaPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; attaching is done below only when asked, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_forma_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormaPagoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each search, so when img is missing the break leaves R.id.img in id
    // and title is never searched.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetFormaPagoBinding((LinearLayout) rootView, img, title);
    }
    // Reached only by a break; the message gives the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
