/*
 * Binds the activity_track_shipment_t1_pedidos layout to one nested binding for the lyProductsDir
 * include and nine plain views, among them a Toolbar, a RecyclerView and three text views. inflate
 * creates the tree and hands its root to bind. bind resolves ten ids in declaration order, stops
 * at the first absent one and throws a NullPointerException with its resource name, so a returned
 * instance always has every field set. The toolbar here is a plain Toolbar field, not a nested
 * header binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Field types must match the layout's view classes. bind assigns each found view to a typed local,
 * so if the layout changes, say, cvDetails to a different class, binding fails with a
 * ClassCastException at that assignment.
 */
public final class ActivityTrackShipmentT1PedidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvDetails;

  @NonNull
  public final ImageView imgSears;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final AppCompatImageView imvCopyGuide;

  @NonNull
  public final WidgetTrackProductsBinding lyProductsDir;

  @NonNull
  public final RecyclerView rvTrackShipment;

  /**
   * Unlike the header fields in the other bindings, this is an androidx Toolbar looked up directly
   * by id toolbar_track_t1, so its children are not wrapped in a nested binding.
   */
  @NonNull
  public final Toolbar toolbarTrackT1;

  @NonNull
  public final AppCompatTextView tvDeliveryDateEstimated;

  @NonNull
  public final AppCompatTextView tvGuide;

  @NonNull
  public final AppCompatTextView tvUrlTracking;

  /**
   * Only bind calls this, after all ten lookups succeed, so no NonNull field is ever set to null.
   */
  private ActivityTrackShipmentT1PedidosBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvDetails, @NonNull ImageView imgSears, @NonNull ImageView imvBack,
      @NonNull AppCompatImageView imvCopyGuide, @NonNull WidgetTrackProductsBinding lyProductsDir,
      @NonNull RecyclerView rvTrackShipment, @NonNull Toolbar toolbarTrackT1,
      @NonNull AppCompatTextView tvDeliveryDateEstimated, @NonNull AppCompatTextView tvGuide,
      @NonNull AppCompatTextView tvUrlTracking) {
    this.rootView = rootView;
    this.cvDetails = cvDetails;
    this.imgSears = imgSears;
    this.imvBack = imvBack;
    this.imvCopyGuide = imvCopyGuide;
    this.lyProductsDir = lyProductsDir;
    this.rvTrackShipment = rvTrackShipment;
    this.toolbarTrackT1 = toolbarTrackT1;
    this.tvDeliveryDateEstimated = tvDeliveryDateEstimated;
    this.tvGuide = tvGuide;
    this.tvUrlTracking = tvUrlTracking;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackShipmentT1PedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackShipmentT1PedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_track_shipment_t1_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackShipmentT1PedidosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cvDetails;
      MaterialCardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.img_sears;
      ImageView imgSears = ViewBindings.findChildViewById(rootView, id);
      if (imgSears == null) {
        break missingId;
      }

      id = R.id.imvBack;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvCopyGuide;
      AppCompatImageView imvCopyGuide = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyGuide == null) {
        break missingId;
      }

      id = R.id.lyProductsDir;
      View lyProductsDir = ViewBindings.findChildViewById(rootView, id);
      if (lyProductsDir == null) {
        break missingId;
      }
      // The presence check for lyProductsDir runs before wrapping, so an absent include is
      // reported under id lyProductsDir, and later lookups such as rvTrackShipment are skipped.
      WidgetTrackProductsBinding binding_lyProductsDir = WidgetTrackProductsBinding.bind(lyProductsDir);

      id = R.id.rvTrackShipment;
      RecyclerView rvTrackShipment = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackShipment == null) {
        break missingId;
      }

      id = R.id.toolbar_track_t1;
      Toolbar toolbarTrackT1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTrackT1 == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateEstimated;
      AppCompatTextView tvDeliveryDateEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateEstimated == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      AppCompatTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvUrlTracking;
      AppCompatTextView tvUrlTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlTracking == null) {
        break missingId;
      }

      return new ActivityTrackShipmentT1PedidosBinding((LinearLayoutCompat) rootView, cvDetails,
          imgSears, imvBack, imvCopyGuide, binding_lyProductsDir, rvTrackShipment, toolbarTrackT1,
          tvDeliveryDateEstimated, tvGuide, tvUrlTracking);
    }
    // Example: if cvDetails is found but img_sears is absent, the first break fires with id set to
    // R.id.img_sears, and the message names that entry, not imvBack or any later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
