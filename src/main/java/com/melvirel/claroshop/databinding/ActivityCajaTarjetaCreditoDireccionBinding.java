/*
 * Ties the views of the activity_caja_tarjeta_credito_direccion layout to typed fields. inflate
 * builds the view tree and hands its root to bind, which can also be called on a tree the caller
 * already holds. bind looks up ten required views in a fixed order, wraps the toolbar in its own
 * ToolbarGeneralBinding, and only then builds the instance, so every public field is set once and
 * is never null. The first absent view ends the lookup with a NullPointerException that names it.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityCajaTarjetaCreditoDireccionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyMain;

  /**
   * Holds a nested binding for the included toolbar rather than a View; the toolbar's child views
   * are reached through that object.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView txtDir;

  private ActivityCajaTarjetaCreditoDireccionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView add, @NonNull LottieAnimationView animationView,
      @NonNull MaterialButton btn, @NonNull CardView cardView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyMain,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvBtn, @NonNull TextView txtDir) {
    this.rootView = rootView;
    this.add = add;
    this.animationView = animationView;
    this.btn = btn;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.lyLoading = lyLoading;
    this.lyMain = lyMain;
    this.toolbar = toolbar;
    this.tvBtn = tvBtn;
    this.txtDir = txtDir;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaTarjetaCreditoDireccionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaTarjetaCreditoDireccionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters; attaching, when asked for, is
    // done by the next step.
    View root = inflater.inflate(R.layout.activity_caja_tarjeta_credito_direccion, parent, false);
    // With attachToParent true, a null parent makes addView fail with a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaTarjetaCreditoDireccionBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so on an early exit it still holds the ID that was
    // not found.
    int id;
    // A failed lookup breaks out of this block to the error path below. Example: if add through
    // lyMain exist but toolbar is absent, id equals R.id.toolbar at the break and the message
    // names toolbar.
    missingId: {
      id = R.id.add;
      CardView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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
      // Checked for null before ToolbarGeneralBinding.bind, so an absent toolbar is reported here
      // under this ID.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.txt_dir;
      TextView txtDir = ViewBindings.findChildViewById(rootView, id);
      if (txtDir == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with a
      // ClassCastException.
      return new ActivityCajaTarjetaCreditoDireccionBinding((LinearLayout) rootView, add,
          animationView, btn, cardView, checkBox, lyLoading, lyMain, binding_toolbar, tvBtn,
          txtDir);
    }
    // Converts the numeric ID to its resource name, e.g. "com.melvirel.claroshop:id/txt_dir",
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
