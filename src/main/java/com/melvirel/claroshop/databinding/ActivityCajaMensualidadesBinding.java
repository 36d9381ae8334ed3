/*
 * Binds the activity_caja_mensualidades layout: a LinearLayout root holding a Lottie animation, a
 * ListView, two LinearLayouts and a toolbar wrapped in ToolbarGeneralBinding. inflate inflates the
 * resource and calls bind. bind looks up all five ids under the root in order and either builds
 * the instance or throws, naming the first id it could not find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityCajaMensualidadesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  private ActivityCajaMensualidadesBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ListView listView,
      @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyMain,
      @NonNull ToolbarGeneralBinding toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.listView = listView;
    this.lyLoading = lyLoading;
    this.lyMain = lyMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaMensualidadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaMensualidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root, not the
    // parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_caja_mensualidades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaMensualidadesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here to the throw, leaving id on the missing view's id.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.lyMain;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The ListView and the other fields are stored as found; only the toolbar is replaced by its
      // nested binding before construction.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ActivityCajaMensualidadesBinding((LinearLayout) rootView, animationView, listView,
          lyLoading, lyMain, binding_toolbar);
    }
    // Example: if lyMain is missing, the first three lookups succeed and id becomes R.id.lyMain.
    // The break skips the toolbar lookup, and the message names lyMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
