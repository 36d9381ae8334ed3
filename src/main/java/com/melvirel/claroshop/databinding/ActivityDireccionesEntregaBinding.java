/*
 * Binds the activity_direcciones_entrega layout: a LinearLayout root with a Lottie animation view,
 * a status image, two container layouts, a RecyclerView and an included toolbar. Each inflate
 * overload ends in bind. bind checks the six children in the order the fields are declared and
 * builds the instance only when all of them exist. Because the toolbar is looked up last, a layout
 * missing both the RecyclerView and the toolbar reports the recyclerView id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityDireccionesEntregaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyNotFound;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the view under R.id.toolbar, rather than the raw toolbar view.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityDireccionesEntregaBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyNotFound,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imgStatus = imgStatus;
    this.lyLoading = lyLoading;
    this.lyNotFound = lyNotFound;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDireccionesEntregaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDireccionesEntregaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The later addView does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_direcciones_entrega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDireccionesEntregaBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so leaving the block early still tells which view was missing.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_not_found;
      LinearLayout lyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNotFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind is reached only after the toolbar view is known to exist.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityDireccionesEntregaBinding((LinearLayout) rootView, animationView, imgStatus,
          lyLoading, lyNotFound, recyclerView, binding_toolbar);
    }
    // Example: if animationView and imgStatus are found but ly_loading is not, id is
    // R.id.ly_loading and the message names the package's ":id/ly_loading"; later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
