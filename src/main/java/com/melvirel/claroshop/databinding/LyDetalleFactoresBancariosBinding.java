/*
 * Binds ly_detalle_factores_bancarios, a LinearLayout root holding four LinearLayout containers
 * and five TextViews that callers reach through public fields. inflate builds the view tree,
 * attaches it to parent only on request, and passes it to bind. bind looks up all nine children by
 * id in a fixed order and builds the binding only when every one is present. getRoot returns the
 * same root view that bind received.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Immutable once built: its fields are final and set only by the private constructor, which only
 * bind calls.
 */
public final class LyDetalleFactoresBancariosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView csDescuento;

  @NonNull
  public final LinearLayout lyContentWidget;

  @NonNull
  public final LinearLayout lyCreditoCsMeses;

  @NonNull
  public final LinearLayout lyTc;

  @NonNull
  public final LinearLayout lyTelmex;

  @NonNull
  public final TextView tvCreditoCsMeses;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTelmex;

  @NonNull
  public final TextView verMensualidades;

  private LyDetalleFactoresBancariosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView csDescuento, @NonNull LinearLayout lyContentWidget,
      @NonNull LinearLayout lyCreditoCsMeses, @NonNull LinearLayout lyTc,
      @NonNull LinearLayout lyTelmex, @NonNull TextView tvCreditoCsMeses, @NonNull TextView tvTc,
      @NonNull TextView tvTelmex, @NonNull TextView verMensualidades) {
    this.rootView = rootView;
    this.csDescuento = csDescuento;
    this.lyContentWidget = lyContentWidget;
    this.lyCreditoCsMeses = lyCreditoCsMeses;
    this.lyTc = lyTc;
    this.lyTelmex = lyTelmex;
    this.tvCreditoCsMeses = tvCreditoCsMeses;
    this.tvTc = tvTc;
    this.tvTelmex = tvTelmex;
    this.verMensualidades = verMensualidades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyDetalleFactoresBancariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyDetalleFactoresBancariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_detalle_factores_bancarios, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyDetalleFactoresBancariosBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written and stop at the first miss. If both tv_tc and tv_telmex
    // are absent, the error names only tv_tc.
    missingId: {
      id = R.id.cs_descuento;
      TextView csDescuento = ViewBindings.findChildViewById(rootView, id);
      if (csDescuento == null) {
        break missingId;
      }

      id = R.id.lyContentWidget;
      LinearLayout lyContentWidget = ViewBindings.findChildViewById(rootView, id);
      if (lyContentWidget == null) {
        break missingId;
      }

      id = R.id.ly_credito_cs_meses;
      LinearLayout lyCreditoCsMeses = ViewBindings.findChildViewById(rootView, id);
      if (lyCreditoCsMeses == null) {
        break missingId;
      }

      id = R.id.ly_tc;
      LinearLayout lyTc = ViewBindings.findChildViewById(rootView, id);
      if (lyTc == null) {
        break missingId;
      }

      id = R.id.ly_telmex;
      LinearLayout lyTelmex = ViewBindings.findChildViewById(rootView, id);
      if (lyTelmex == null) {
        break missingId;
      }

      id = R.id.tv_credito_cs_meses;
      TextView tvCreditoCsMeses = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditoCsMeses == null) {
        break missingId;
      }

      id = R.id.tv_tc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tv_telmex;
      TextView tvTelmex = ViewBindings.findChildViewById(rootView, id);
      if (tvTelmex == null) {
        break missingId;
      }

      id = R.id.verMensualidades;
      TextView verMensualidades = ViewBindings.findChildViewById(rootView, id);
      if (verMensualidades == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new LyDetalleFactoresBancariosBinding((LinearLayout) rootView, csDescuento,
          lyContentWidget, lyCreditoCsMeses, lyTc, lyTelmex, tvCreditoCsMeses, tvTc, tvTelmex,
          verMensualidades);
    }
    // Reachable only through a break, where id is the first id that was not found. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
