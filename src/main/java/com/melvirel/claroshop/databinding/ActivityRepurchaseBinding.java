/*
 * Holds typed references to the views of the repurchase layout, which is rooted at a
 * RelativeLayout. inflate builds the tree from R.layout.activity_repurchase and passes its root to
 * bind, which checks each required ID in turn and wraps the included toolbar in
 * HeaderCenterWhiteBinding. An instance is constructed only when all ten lookups succeed;
 * otherwise bind throws, naming the first missing ID.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout {@code R.layout.activity_repurchase}.
 *
 * @see ViewBinding
 */
public final class ActivityRepurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddProducts;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final MaterialCardView cvRepurchase;

  @NonNull
  public final MaterialCardView cvSoldOut;

  @NonNull
  public final LinearLayoutCompat lyButtons;

  @NonNull
  public final RecyclerView rvProductAvailables;

  @NonNull
  public final RecyclerView rvProductSoldOut;

  /**
   * A nested binding for the included header found under R.id.toolbar_repurchase; the header's
   * inner views are reached through this object.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarRepurchase;

  @NonNull
  public final AppCompatTextView tvHeaderSoldOut;

  @NonNull
  public final AppCompatTextView tvSoldOutInfo;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check.
   */
  private ActivityRepurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddProducts, @NonNull CheckBox cbAll,
      @NonNull MaterialCardView cvRepurchase, @NonNull MaterialCardView cvSoldOut,
      @NonNull LinearLayoutCompat lyButtons, @NonNull RecyclerView rvProductAvailables,
      @NonNull RecyclerView rvProductSoldOut, @NonNull HeaderCenterWhiteBinding toolbarRepurchase,
      @NonNull AppCompatTextView tvHeaderSoldOut, @NonNull AppCompatTextView tvSoldOutInfo) {
    this.rootView = rootView;
    this.btnAddProducts = btnAddProducts;
    this.cbAll = cbAll;
    this.cvRepurchase = cvRepurchase;
    this.cvSoldOut = cvSoldOut;
    this.lyButtons = lyButtons;
    this.rvProductAvailables = rvProductAvailables;
    this.rvProductSoldOut = rvProductSoldOut;
    this.toolbarRepurchase = toolbarRepurchase;
    this.tvHeaderSoldOut = tvHeaderSoldOut;
    this.tvSoldOutInfo = tvSoldOutInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params from parent without
   * attaching it. With attachToParent true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityRepurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repurchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to the failed ID for
    // the error code below.
    missingId: {
      id = R.id.btnAddProducts;
      MaterialButton btnAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProducts == null) {
        break missingId;
      }

      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cvRepurchase;
      MaterialCardView cvRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (cvRepurchase == null) {
        break missingId;
      }

      id = R.id.cvSoldOut;
      MaterialCardView cvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (cvSoldOut == null) {
        break missingId;
      }

      id = R.id.lyButtons;
      LinearLayoutCompat lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.rvProductAvailables;
      RecyclerView rvProductAvailables = ViewBindings.findChildViewById(rootView, id);
      if (rvProductAvailables == null) {
        break missingId;
      }

      id = R.id.rvProductSoldOut;
      RecyclerView rvProductSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSoldOut == null) {
        break missingId;
      }

      id = R.id.toolbar_repurchase;
      // The toolbar include is found as a plain View and converted by
      // HeaderCenterWhiteBinding.bind, which resolves the header's own views.
      View toolbarRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRepurchase == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarRepurchase = HeaderCenterWhiteBinding.bind(toolbarRepurchase);

      id = R.id.tvHeaderSoldOut;
      AppCompatTextView tvHeaderSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSoldOut == null) {
        break missingId;
      }

      id = R.id.tvSoldOutInfo;
      AppCompatTextView tvSoldOutInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOutInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException. Arguments follow the constructor's parameter order.
      return new ActivityRepurchaseBinding((RelativeLayout) rootView, btnAddProducts, cbAll,
          cvRepurchase, cvSoldOut, lyButtons, rvProductAvailables, rvProductSoldOut,
          binding_toolbarRepurchase, tvHeaderSoldOut, tvSoldOutInfo);
    }
    // Example: if cbAll is absent, btnAddProducts passes, id stays R.id.cbAll, and the exception
    // message names that resource, ending in id/cbAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
