/*
 * Binds the activity_track_status layout to five typed fields, two of them nested bindings for the
 * lyProductsDir and toolbar_track includes. inflate builds the tree and passes its root to bind,
 * which resolves the ids in the order cvDetails, lyProductsDir, rvTrackShipment, toolbar_track,
 * tvDeliveryDateEstimated. bind creates the instance only when all five are present; the first
 * absent id ends binding with a NullPointerException carrying its resource name.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTrackStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvDetails;

  @NonNull
  public final WidgetTrackProductsBinding lyProductsDir;

  @NonNull
  public final RecyclerView rvTrackShipment;

  /**
   * Nested header binding taken from the include with id toolbar_track; the T1 shipment binding
   * uses a plain Toolbar field in this place instead.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarTrack;

  @NonNull
  public final AppCompatTextView tvDeliveryDateEstimated;

  private ActivityTrackStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvDetails, @NonNull WidgetTrackProductsBinding lyProductsDir,
      @NonNull RecyclerView rvTrackShipment, @NonNull HeaderCenterWhiteBinding toolbarTrack,
      @NonNull AppCompatTextView tvDeliveryDateEstimated) {
    this.rootView = rootView;
    this.cvDetails = cvDetails;
    this.lyProductsDir = lyProductsDir;
    this.rvTrackShipment = rvTrackShipment;
    this.toolbarTrack = toolbarTrack;
    this.tvDeliveryDateEstimated = tvDeliveryDateEstimated;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts. When attaching is requested, the addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_track_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvDetails;
      MaterialCardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.lyProductsDir;
      View lyProductsDir = ViewBindings.findChildViewById(rootView, id);
      if (lyProductsDir == null) {
        break missingId;
      }
      WidgetTrackProductsBinding binding_lyProductsDir = WidgetTrackProductsBinding.bind(lyProductsDir);

      id = R.id.rvTrackShipment;
      RecyclerView rvTrackShipment = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackShipment == null) {
        break missingId;
      }

      id = R.id.toolbar_track;
      View toolbarTrack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrack == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested header binding always receives a view
      // that was found.
      HeaderCenterWhiteBinding binding_toolbarTrack = HeaderCenterWhiteBinding.bind(toolbarTrack);

      id = R.id.tvDeliveryDateEstimated;
      AppCompatTextView tvDeliveryDateEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateEstimated == null) {
        break missingId;
      }

      // Reached after all five checks pass; the root must be a LinearLayoutCompat for this cast to
      // succeed.
      return new ActivityTrackStatusBinding((LinearLayoutCompat) rootView, cvDetails,
          binding_lyProductsDir, rvTrackShipment, binding_toolbarTrack, tvDeliveryDateEstimated);
    }
    // Example: with cvDetails, lyProductsDir and rvTrackShipment present but toolbar_track absent,
    // id holds R.id.toolbar_track here, and tvDeliveryDateEstimated is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
