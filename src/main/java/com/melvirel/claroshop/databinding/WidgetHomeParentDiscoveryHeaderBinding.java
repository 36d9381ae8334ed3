/*
 * Exposes the views of the discovery header layout (a container, a progress bar and a
 * RecyclerView) plus a nested binding for a title block. inflate builds the tree and passes its
 * root to bind. bind resolves each id in order and wraps the title view in its own binding as soon
 * as it is found. It either returns the combined binding or throws naming the first absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Typed handle on the views of R.layout.widget_home_parent_discovery_header. Once bind returns,
     every field is
 * non-null.
 */
public final class WidgetHomeParentDiscoveryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyRecomendaciones;

  /**
   * A nested binding rather than a view, built from the view found under R.id.lyTitle.
   */
  @NonNull
  public final WidgetCarouselTitleBinding lyTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerDiscoveryHeader;

  private WidgetHomeParentDiscoveryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyRecomendaciones, @NonNull WidgetCarouselTitleBinding lyTitle,
          @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerDiscoveryHeader) {
    this.rootView = rootView;
    this.lyRecomendaciones = lyRecomendaciones;
    this.lyTitle = lyTitle;
    this.progressBar = progressBar;
    this.recyclerDiscoveryHeader = recyclerDiscoveryHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHomeParentDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHomeParentDiscoveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.widget_home_parent_discovery_header, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHomeParentDiscoveryHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ly_recomendaciones;
      LinearLayout lyRecomendaciones = ViewBindings.findChildViewById(rootView, id);
      if (lyRecomendaciones == null) {
        break missingId;
      }

      id = R.id.lyTitle;
      // Kept as a plain View; any check of its type or children is left to the nested bind call
      // below.
      View lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }
      // Runs before progressBar and recycler_discovery_header are looked up, so any exception the
      // nested bind throws surfaces ahead of a missing-view error for those two ids.
      WidgetCarouselTitleBinding binding_lyTitle = WidgetCarouselTitleBinding.bind(lyTitle);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_discovery_header;
      RecyclerView recyclerDiscoveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiscoveryHeader == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a wrong root type throws ClassCastException
      // only when all four ids resolve.
      return new WidgetHomeParentDiscoveryHeaderBinding((LinearLayout) rootView, lyRecomendaciones,
          binding_lyTitle, progressBar, recyclerDiscoveryHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
