/*
 * Binds the activity_finish_return_process_guide layout, whose root is a RelativeLayout, to typed
 * fields. One of those fields is a nested ToolbarCenterPlainBinding rather than a view. inflate
 * builds the layout from the resource and hands its root to bind. bind resolves each child by id
 * in the order the fields are declared, wraps the included toolbar in its own binding, and
 * constructs the object only once all nine children are found. A missing child raises
 * NullPointerException naming the first id that was absent.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityFinishReturnProcessGuideBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so a view whose root is not a RelativeLayout
   * throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadGuide;

  @NonNull
  public final MaterialButton btnFinish;

  @NonNull
  public final MaterialButton btnShareGuide;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final LinearLayoutCompat lyGuide;

  /**
   * This is a binding object for the included toolbar layout, not a View. Its children are reached
   * through it, and its own root through its getRoot.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarFinishProcess;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessagePackage;

  @NonNull
  public final MaterialTextView tvTutorial;

  /**
   * Reached only from bind after every lookup, including the toolbar include, has succeeded.
   */
  private ActivityFinishReturnProcessGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDownloadGuide, @NonNull MaterialButton btnFinish,
      @NonNull MaterialButton btnShareGuide, @NonNull MaterialCardView cvContent,
      @NonNull LinearLayoutCompat lyGuide, @NonNull ToolbarCenterPlainBinding toolbarFinishProcess,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvMessagePackage,
      @NonNull MaterialTextView tvTutorial) {
    this.rootView = rootView;
    this.btnDownloadGuide = btnDownloadGuide;
    this.btnFinish = btnFinish;
    this.btnShareGuide = btnShareGuide;
    this.cvContent = cvContent;
    this.lyGuide = lyGuide;
    this.toolbarFinishProcess = toolbarFinishProcess;
    this.tvMessage = tvMessage;
    this.tvMessagePackage = tvMessagePackage;
    this.tvTutorial = tvTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishReturnProcessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishReturnProcessGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent available for layout params. The real attach
    // happens below, only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finish_return_process_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishReturnProcessGuideBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnDownloadGuide;
      MaterialButton btnDownloadGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadGuide == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      MaterialButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnShareGuide;
      MaterialButton btnShareGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnShareGuide == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.lyGuide;
      LinearLayoutCompat lyGuide = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide == null) {
        break missingId;
      }

      // This id names the root of the included toolbar layout. It is found as a plain View and
      // then handed to ToolbarCenterPlainBinding.bind, which gives callers typed access to the
      // toolbar's children.
      id = R.id.toolbar_finish_process;
      View toolbarFinishProcess = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFinishProcess == null) {
        break missingId;
      }
      ToolbarCenterPlainBinding binding_toolbarFinishProcess = ToolbarCenterPlainBinding.bind(toolbarFinishProcess);

      // The lookups after the toolbar run only after the nested binding has been built, so the
      // order of checks follows the order the fields are declared.
      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessagePackage;
      AppCompatTextView tvMessagePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePackage == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      MaterialTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      return new ActivityFinishReturnProcessGuideBinding((RelativeLayout) rootView,
          btnDownloadGuide, btnFinish, btnShareGuide, cvContent, lyGuide,
          binding_toolbarFinishProcess, tvMessage, tvMessagePackage, tvTutorial);
    }
    // Reached only by a break. id then holds the first id whose lookup returned null, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
