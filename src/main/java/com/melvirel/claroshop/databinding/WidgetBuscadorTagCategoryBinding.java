/*
 * Binds the widget_buscador_tag_category layout, whose LinearLayout root doubles as the lBtn
 * field, and a single required child, txt_name. Inflate creates the tree and hands it to bind,
 * which fails with an exception if txt_name is absent.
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

public final class WidgetBuscadorTagCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root cast to both.
   */
  @NonNull
  public final LinearLayout lBtn;

  @NonNull
  public final TextView txtName;

  private WidgetBuscadorTagCategoryBinding(@NonNull LinearLayout rootView,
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
  public static WidgetBuscadorTagCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBuscadorTagCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_buscador_tag_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBuscadorTagCategoryBinding bind(@NonNull View rootView) {
    // The root itself is lBtn, so no lookup is needed; a root that is not a LinearLayout throws
    // ClassCastException here, before any child is searched.
    LinearLayout lBtn = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new WidgetBuscadorTagCategoryBinding((LinearLayout) rootView, lBtn, txtName);
    }
    // Only txt_name is looked up, so this message can only name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
