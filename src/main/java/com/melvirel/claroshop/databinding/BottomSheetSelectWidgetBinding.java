/*
 * Wraps the bottom_sheet_select_widget layout, whose LinearLayout root holds the one required
 * TextView nombre, found in bind and exposed as a public final field.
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

public final class BottomSheetSelectWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nombre;

  private BottomSheetSelectWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nombre) {
    this.rootView = rootView;
    this.nombre = nombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach happens on the next lines, which
    // require a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_select_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With one lookup, the break can only leave id as R.id.nombre, so that is the only resource
      // the exception can name.
      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      // The root is cast to the framework LinearLayout, not LinearLayoutCompat as in the sibling
      // sheets.
      return new BottomSheetSelectWidgetBinding((LinearLayout) rootView, nombre);
    }
    // Only reached after the break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
