/*
 * Binds the views of the activity_departamentos layout: two RecyclerViews, a Guideline, a title
 * text view and an included toolbar wrapped in its own binding. inflate builds the tree and hands
 * its root to bind. bind looks up the five ids in order and throws on the first one it cannot
 * find. The holder is created only when every view is present and the root is a LinearLayout.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityDepartamentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childs;

  /**
   * Guideline located by id under the root, like any other child view.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeaderToolbarDetalleBuscadorBinding toolbarCategorias;

  @NonNull
  public final TextView txtTitle;

  private ActivityDepartamentosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childs, @NonNull Guideline gl1, @NonNull RecyclerView recyclerView,
      @NonNull HeaderToolbarDetalleBuscadorBinding toolbarCategorias, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.childs = childs;
    this.gl1 = gl1;
    this.recyclerView = recyclerView;
    this.toolbarCategorias = toolbarCategorias;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartamentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartamentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; addView attaches it afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_departamentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartamentosBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw after this block, and id at that moment names the missing
    // view.
    missingId: {
      id = R.id.childs;
      RecyclerView childs = ViewBindings.findChildViewById(rootView, id);
      if (childs == null) {
        break missingId;
      }

      id = R.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarCategorias;
      View toolbarCategorias = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCategorias == null) {
        break missingId;
      }
      // Wrapping the toolbar view runs HeaderToolbarDetalleBuscadorBinding's own checks now,
      // before txt_title is looked up.
      HeaderToolbarDetalleBuscadorBinding binding_toolbarCategorias = HeaderToolbarDetalleBuscadorBinding.bind(toolbarCategorias);

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here after all lookups
      // succeed.
      return new ActivityDepartamentosBinding((LinearLayout) rootView, childs, gl1, recyclerView,
          binding_toolbarCategorias, txtTitle);
    }
    // Reports the first missing id by resource name, e.g. a layout lacking gl_1 stops there and
    // the message names gl_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
