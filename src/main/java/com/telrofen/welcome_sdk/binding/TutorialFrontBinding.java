/*
 * Wraps an inflated tutorial front layout in typed fields for its view pager and its skip and next
 * buttons. Both inflate overloads inflate the layout detached, attach it if asked, and then call
 * bind. bind looks up the pager first, then skip, then next, and stops at the first one it does
 * not find. The binding reads or changes no view state itself; it only keeps the references.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_tutorial_front.
 * Once bind returns, every field is non-null.
 */
public final class TutorialFrontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final IncodeButton skipButton;

  @NonNull
  public final IncodeButton nextButton;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a successful
   * lookup.
   */
  private TutorialFrontBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPager, @NonNull IncodeButton skipButton, @NonNull IncodeButton nextButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_tutorial_front, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFrontBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // If skipButton is missing, the break leaves id at R.id.skipButton and the exception message
    // carries that resource name; nextButton is then never searched for.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      IncodeButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      IncodeButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new TutorialFrontBinding((LinearLayout) rootView, viewPager, skipButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
