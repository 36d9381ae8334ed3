/*
 * Binds a layout with a LinearLayout root and four required children, one of which is a Material
 * Components MaterialButton. inflate creates the tree and delegates to bind. bind resolves each
 * child in order and returns one holder with all four, or throws a NullPointerException naming the
 * first missing id.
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
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle on the views of R.layout.widget_mesaregalos_como_funciona. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetMesaregalosComoFuncionaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView title;

  private WidgetMesaregalosComoFuncionaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn, @NonNull ImageView img, @NonNull TextView position,
          @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.img = img;
    this.position = position;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMesaregalosComoFuncionaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMesaregalosComoFuncionaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_mesaregalos_como_funciona, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMesaregalosComoFuncionaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checking stops at the first missing view: if btn is absent, id stays R.id.btn and img,
    // position and title are never looked up.
    missingId: {
      id = R.id.btn;
      // findChildViewById returns a generic type, so if the view with this id is not a
      // MaterialButton, the assignment throws ClassCastException rather than leaving the local
      // null.
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point, and the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new WidgetMesaregalosComoFuncionaBinding((LinearLayout) rootView, btn, img, position,
          title);
    }
    // The missing view is reported by resource name, for example a name ending in id/position,
    // instead of its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
