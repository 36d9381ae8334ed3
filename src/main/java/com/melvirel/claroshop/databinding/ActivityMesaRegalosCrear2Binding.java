/*
 * Binds the activity_mesa_regalos_crear2 layout to typed references: a LinearLayout root, two
 * CardViews named fisico and virtual, and the toolbar wrapped in a ToolbarGeneralBinding. Both
 * inflate overloads end in bind, which checks fisico, toolbar and virtual in that order and calls
 * the private constructor only when all three are found. A missing view ends binding with a
 * NullPointerException naming its id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityMesaRegalosCrear2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView fisico;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final CardView virtual;

  private ActivityMesaRegalosCrear2Binding(@NonNull LinearLayout rootView,
      @NonNull CardView fisico, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull CardView virtual) {
    this.rootView = rootView;
    this.fisico = fisico;
    this.toolbar = toolbar;
    this.virtual = virtual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCrear2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCrear2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_crear2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCrear2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the view that was absent.
    missingId: {
      id = R.id.fisico;
      CardView fisico = ViewBindings.findChildViewById(rootView, id);
      if (fisico == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before virtual is looked up, so that lookup runs only after this
      // call returns.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.virtual;
      CardView virtual = ViewBindings.findChildViewById(rootView, id);
      if (virtual == null) {
        break missingId;
      }

      return new ActivityMesaRegalosCrear2Binding((LinearLayout) rootView, fisico, binding_toolbar,
          virtual);
    }
    // For example, if virtual is absent, the message ends in id/virtual, the full resource name
    // coming from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
