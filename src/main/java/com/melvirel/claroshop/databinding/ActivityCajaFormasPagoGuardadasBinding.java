/*
 * Holds typed references to the views of the activity_caja_formas_pago_guardadas layout, with the
 * same fields and lookup order as the activity_caja_formas_pago binding but a different layout
 * resource. The inflate overloads inflate that resource and pass the root to bind. bind checks
 * each required id under the root, wraps the toolbar view in a ToolbarGeneralBinding, and builds
 * the instance only when nothing is missing. Otherwise it throws, naming the first absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityCajaFormasPagoGuardadasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView linearLayout2;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the result of ToolbarGeneralBinding.bind on the view with id toolbar, not the raw view.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvCostoEnvio;

  @NonNull
  public final TextView tvCupon;

  @NonNull
  public final TextView tvCuponLabel;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalProductos;

  private ActivityCajaFormasPagoGuardadasBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView linearLayout2,
      @NonNull LinearLayout lyContainer, @NonNull LinearLayout lyLoading,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextView tvCostoEnvio, @NonNull TextView tvCupon, @NonNull TextView tvCuponLabel,
      @NonNull TextView tvSubTotal, @NonNull TextView tvTotal, @NonNull TextView tvTotalProductos) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.linearLayout2 = linearLayout2;
    this.lyContainer = lyContainer;
    this.lyLoading = lyLoading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCostoEnvio = tvCostoEnvio;
    this.tvCupon = tvCupon;
    this.tvCuponLabel = tvCuponLabel;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
    this.tvTotalProductos = tvTotalProductos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaFormasPagoGuardadasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated standalone, and the caller has to add
    // getRoot() to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaFormasPagoGuardadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params because attachToRoot is false.
    // Attaching inside inflate would make it return the parent, so the add is done separately
    // below, and bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.activity_caja_formas_pago_guardadas, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaFormasPagoGuardadasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup skips the return at the end of the block and lands on the throw,
    // with id left at the value that failed.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      CardView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, since only the nested binding built from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_costo_envio;
      TextView tvCostoEnvio = ViewBindings.findChildViewById(rootView, id);
      if (tvCostoEnvio == null) {
        break missingId;
      }

      id = R.id.tv_cupon;
      TextView tvCupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCupon == null) {
        break missingId;
      }

      id = R.id.tvCuponLabel;
      TextView tvCuponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCuponLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_productos;
      TextView tvTotalProductos = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductos == null) {
        break missingId;
      }

      // The cast to LinearLayout is the one check not guarded by the labeled block, so a root of
      // another type throws ClassCastException instead.
      return new ActivityCajaFormasPagoGuardadasBinding((LinearLayout) rootView, animationView,
          linearLayout2, lyContainer, lyLoading, recyclerView, binding_toolbar, tvCostoEnvio,
          tvCupon, tvCuponLabel, tvSubTotal, tvTotal, tvTotalProductos);
    }
    // Example: a layout lacking tv_total passes the first ten lookups and breaks with id equal to
    // R.id.tv_total. The message names that resource, not tv_total_productos, which was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
