/*
 * Gives typed access to the views of the results activity layout, whose root is a FrameLayout.
 * That layout holds a header with back and report buttons, a name, a title and face or avatar
 * images, plus a tab layout, a view pager and a loading indicator. inflate creates the tree and
 * delegates to bind. bind resolves the ten required children by id and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find. An
 * activity typically passes getRoot to setContentView and then works through the public fields.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;

/**
 * Typed handle on the views of R.layout.onboard_sdk_activity_results.
 * Once bind returns, every field is non-null.
 */
public final class ResultsBinding implements ViewBinding {
  /**
   * The top-level FrameLayout, reachable only through getRoot; bind casts its argument to this
   * type, so a different root class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView backButton;

  /**
   * A custom view class; because bind assigns each lookup result to a local of the declared type,
   * a view of another class under this id throws ClassCastException during binding.
   */
  @NonNull
  public final TextViewName nameView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final ImageView faceImageView;

  @NonNull
  public final ImageView avatarImageView;

  /**
   * A custom tab layout subclass; the same type check applies when bind assigns it.
   */
  @NonNull
  public final PersistentIconsTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Private so that only bind creates instances, and only after every view has been found.
   */
  private ResultsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull ImageView backButton, @NonNull TextViewName nameView, @NonNull TextView titleTextView, @NonNull ImageView reportButton, @NonNull ImageView faceImageView, @NonNull ImageView avatarImageView, @NonNull PersistentIconsTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.backButton = backButton;
    this.nameView = nameView;
    this.titleTextView = titleTextView;
    this.reportButton = reportButton;
    this.faceImageView = faceImageView;
    this.avatarImageView = avatarImageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until the caller
   * attaches it.
   */
  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the FrameLayout inflated from this layout. Only the ids below are
   * checked, in the order written, and the lookups search beneath rootView rather than matching
   * it.
   */
  @NonNull
  public static ResultsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A missing view breaks out of this block with id set to that view's id, skipping the
    // constructor call. Code after the block runs only on a miss.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextViewName nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.reportButton;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.faceImageView;
      ImageView faceImageView = ViewBindings.findChildViewById(rootView, id);
      if (faceImageView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PersistentIconsTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, which is what lets every field be
      // declared non-null.
      return new ResultsBinding((FrameLayout) rootView, contentView, backButton, nameView, titleTextView, reportButton, faceImageView, avatarImageView, tabLayout, viewPager, loadingView);
    }
    // getResourceName converts the failing id into its package:type/entry name, so the message
    // names the first missing view, for example the loadingView entry if that lookup alone failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
