/*
 * Binds the address credit item layout to typed fields for a select button, a checkbox and two
 * text views. inflate creates the tree and calls bind with its root. bind resolves
 * btn_select_address, chb_select_address, tvAddress and tv_name_address in turn. It returns a
 * binding with them and the root, or throws naming the first id that is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle on the views of R.layout.widget_item_address_credit. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetItemAddressCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so a plain Button under this id fails the lookup's implicit cast with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnSelectAddress;

  @NonNull
  public final CheckBox chbSelectAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNameAddress;

  private WidgetItemAddressCreditBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectAddress, @NonNull CheckBox chbSelectAddress,
          @NonNull TextView tvAddress, @NonNull TextView tvNameAddress) {
    this.rootView = rootView;
    this.btnSelectAddress = btnSelectAddress;
    this.chbSelectAddress = chbSelectAddress;
    this.tvAddress = tvAddress;
    this.tvNameAddress = tvNameAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static WidgetItemAddressCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemAddressCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_item_address_credit, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemAddressCreditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups break to the throw at the first null. For example, with the button found but the
    // checkbox missing, the message names chb_select_address and neither text view is looked up.
    missingId: {
      id = R.id.btn_select_address;
      MaterialButton btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }

      id = R.id.chb_select_address;
      CheckBox chbSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (chbSelectAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_address;
      TextView tvNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAddress == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new WidgetItemAddressCreditBinding((LinearLayout) rootView, btnSelectAddress,
          chbSelectAddress, tvAddress, tvNameAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
