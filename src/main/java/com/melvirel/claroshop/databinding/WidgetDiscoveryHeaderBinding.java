/*
 * Gives typed access to R.layout.widget_discovery_header, a LinearLayout root exposed both through
 * getRoot and as lBtn, plus one required TextView. Either inflate overload ends in bind, which
 * casts the root and then looks up txt_name. A NullPointerException naming the id is thrown when
 * txt_name is absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetDiscoveryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lBtn;

  @NonNull
  public final TextView txtName;

  private WidgetDiscoveryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lBtn, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.lBtn = lBtn;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_discovery_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDiscoveryHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    LinearLayout lBtn = (LinearLayout) rootView;

    int id;
    // lBtn is cast from the root before this block, so a root of the wrong type throws
    // ClassCastException even when txt_name exists.
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new WidgetDiscoveryHeaderBinding((LinearLayout) rootView, lBtn, txtName);
    }
    // The only way here is the break, so id is R.id.txt_name and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
