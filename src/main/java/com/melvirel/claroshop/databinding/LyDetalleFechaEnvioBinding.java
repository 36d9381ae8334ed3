/*
 * Binds ly_detalle_fecha_envio: an ImageView, two LinearLayouts and four TextViews under a
 * LinearLayout root. Callers either call inflate, which feeds the new root to bind, or call bind
 * on a view inflated elsewhere. Either way, bind resolves all seven ids before creating the
 * binding. A missing id ends in a NullPointerException naming it.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Each public field is non-null for as long as the binding exists, since the binding is built only
 * after every lookup returned a view.
 */
public final class LyDetalleFechaEnvioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpress;

  @NonNull
  public final LinearLayout lyFechaEntrega2;

  @NonNull
  public final LinearLayout lySelectTallaColorFullfilment;

  @NonNull
  public final TextView textViewSeleccionar;

  @NonNull
  public final TextView tvEnvioGratis;

  @NonNull
  public final TextView tvFechaEntrega;

  @NonNull
  public final TextView tvFechaEntrega2;

  private LyDetalleFechaEnvioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgExpress,
      @NonNull LinearLayout lyFechaEntrega2, @NonNull LinearLayout lySelectTallaColorFullfilment,
      @NonNull TextView textViewSeleccionar, @NonNull TextView tvEnvioGratis,
      @NonNull TextView tvFechaEntrega, @NonNull TextView tvFechaEntrega2) {
    this.rootView = rootView;
    this.imgExpress = imgExpress;
    this.lyFechaEntrega2 = lyFechaEntrega2;
    this.lySelectTallaColorFullfilment = lySelectTallaColorFullfilment;
    this.textViewSeleccionar = textViewSeleccionar;
    this.tvEnvioGratis = tvEnvioGratis;
    this.tvFechaEntrega = tvFechaEntrega;
    this.tvFechaEntrega2 = tvFechaEntrega2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyDetalleFechaEnvioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyDetalleFechaEnvioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied for layout parameters while attachToRoot stays false. The view is
    // therefore added to parent only by the explicit addView below, never twice.
    View root = inflater.inflate(R.layout.ly_detalle_fecha_envio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyDetalleFechaEnvioBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the view that
    // failed. For example, a layout that lacks tvEnvioGratis but holds the four earlier ids exits
    // here after the fifth lookup.
    missingId: {
      id = R.id.imgExpress;
      ImageView imgExpress = ViewBindings.findChildViewById(rootView, id);
      if (imgExpress == null) {
        break missingId;
      }

      id = R.id.lyFechaEntrega2;
      LinearLayout lyFechaEntrega2 = ViewBindings.findChildViewById(rootView, id);
      if (lyFechaEntrega2 == null) {
        break missingId;
      }

      id = R.id.ly_select_talla_color_fullfilment;
      LinearLayout lySelectTallaColorFullfilment = ViewBindings.findChildViewById(rootView, id);
      if (lySelectTallaColorFullfilment == null) {
        break missingId;
      }

      id = R.id.textViewSeleccionar;
      TextView textViewSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeleccionar == null) {
        break missingId;
      }

      id = R.id.tvEnvioGratis;
      TextView tvEnvioGratis = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvioGratis == null) {
        break missingId;
      }

      id = R.id.tvFechaEntrega;
      TextView tvFechaEntrega = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaEntrega == null) {
        break missingId;
      }

      id = R.id.tvFechaEntrega2;
      TextView tvFechaEntrega2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaEntrega2 == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a LinearLayout fails here with
      // ClassCastException, even after all children were found.
      return new LyDetalleFechaEnvioBinding((LinearLayout) rootView, imgExpress, lyFechaEntrega2,
          lySelectTallaColorFullfilment, textViewSeleccionar, tvEnvioGratis, tvFechaEntrega,
          tvFechaEntrega2);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
