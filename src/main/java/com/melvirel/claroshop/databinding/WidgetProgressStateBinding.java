/*
 * Gives typed access to the widget_progress_state layout, whose root is a LinearLayoutCompat. The
 * layout holds four image views named dot1 to dot4, three ProgressBars named pb1 to pb3 and four
 * text views named tvChekpoint1 to tvChekpoint4. inflate inflates the layout, optionally attaches
 * it by hand, and passes the root to bind. bind checks all eleven children in a fixed order before
 * building the binding. After that the object only holds final view references. Callers change
 * state by acting on these views directly, since the class itself keeps no progress value.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetProgressStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final AppCompatImageView dot3;

  @NonNull
  public final AppCompatImageView dot4;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final AppCompatTextView tvChekpoint1;

  @NonNull
  public final AppCompatTextView tvChekpoint2;

  @NonNull
  public final AppCompatTextView tvChekpoint3;

  @NonNull
  public final AppCompatTextView tvChekpoint4;

  /**
   * Private and reached only from bind, so every field is non-null once an instance exists.
   */
  private WidgetProgressStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView dot1, @NonNull AppCompatImageView dot2,
      @NonNull AppCompatImageView dot3, @NonNull AppCompatImageView dot4, @NonNull ProgressBar pb1,
      @NonNull ProgressBar pb2, @NonNull ProgressBar pb3, @NonNull AppCompatTextView tvChekpoint1,
      @NonNull AppCompatTextView tvChekpoint2, @NonNull AppCompatTextView tvChekpoint3,
      @NonNull AppCompatTextView tvChekpoint4) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.tvChekpoint1 = tvChekpoint1;
    this.tvChekpoint2 = tvChekpoint2;
    this.tvChekpoint3 = tvChekpoint3;
    this.tvChekpoint4 = tvChekpoint4;
  }

  /**
   * Returns LinearLayoutCompat so callers can use it as that type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgressStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgressStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root, not the parent, is what bind receives;
    // attaching is done by hand on the next lines, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.widget_progress_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, and among its descendants there must be a view of the
   * matching class for each of the eleven ids.
   */
  @NonNull
  public static WidgetProgressStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      // Checks run in the order dots, progress bars, then text views, so a layout missing both pb2
      // and tvChekpoint4 is reported as missing pb2.
      id = R.id.dot1;
      AppCompatImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      AppCompatImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      AppCompatImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      AppCompatImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.pb1;
      // A view with id pb1 that is not a ProgressBar throws ClassCastException at this assignment
      // rather than being treated as missing.
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.pb2;
      ProgressBar pb2 = ViewBindings.findChildViewById(rootView, id);
      if (pb2 == null) {
        break missingId;
      }

      id = R.id.pb3;
      ProgressBar pb3 = ViewBindings.findChildViewById(rootView, id);
      if (pb3 == null) {
        break missingId;
      }

      id = R.id.tvChekpoint1;
      AppCompatTextView tvChekpoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChekpoint1 == null) {
        break missingId;
      }

      id = R.id.tvChekpoint2;
      AppCompatTextView tvChekpoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChekpoint2 == null) {
        break missingId;
      }

      id = R.id.tvChekpoint3;
      AppCompatTextView tvChekpoint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvChekpoint3 == null) {
        break missingId;
      }

      id = R.id.tvChekpoint4;
      AppCompatTextView tvChekpoint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvChekpoint4 == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a wrong root type surfaces as
      // ClassCastException here.
      return new WidgetProgressStateBinding((LinearLayoutCompat) rootView, dot1, dot2, dot3, dot4,
          pb1, pb2, pb3, tvChekpoint1, tvChekpoint2, tvChekpoint3, tvChekpoint4);
    }
    // The id of the failed lookup is turned into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
