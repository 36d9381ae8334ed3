/*
 * Binds ly_detalle_formas_pago, whose LinearLayout root holds a TextView and four numbered
 * LinearLayout containers. inflate creates the root, attaches it if asked, and then bind finds the
 * five children by id. bind refuses to build a binding unless all five are present.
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

public final class LyDetalleFormasPagoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stays non-null, like every field here, because bind checks each lookup before the private
   * constructor runs.
   */
  @NonNull
  public final TextView linkFormasPago;

  @NonNull
  public final LinearLayout lyFormaPago1;

  @NonNull
  public final LinearLayout lyFormaPago2;

  @NonNull
  public final LinearLayout lyFormaPago3;

  @NonNull
  public final LinearLayout lyFormaPago4;

  private LyDetalleFormasPagoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkFormasPago, @NonNull LinearLayout lyFormaPago1,
      @NonNull LinearLayout lyFormaPago2, @NonNull LinearLayout lyFormaPago3,
      @NonNull LinearLayout lyFormaPago4) {
    this.rootView = rootView;
    this.linkFormasPago = linkFormasPago;
    this.lyFormaPago1 = lyFormaPago1;
    this.lyFormaPago2 = lyFormaPago2;
    this.lyFormaPago3 = lyFormaPago3;
    this.lyFormaPago4 = lyFormaPago4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyDetalleFormasPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout parameters; the three-argument form
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyDetalleFormasPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ly_detalle_formas_pago, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside inflate keeps the returned view as the layout
      // root, so bind receives it and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyDetalleFormasPagoBinding bind(@NonNull View rootView) {
    int id;
    // The five checks share one exit. Any null result breaks to the throw with id set to that
    // view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.linkFormasPago;
      TextView linkFormasPago = ViewBindings.findChildViewById(rootView, id);
      if (linkFormasPago == null) {
        break missingId;
      }

      id = R.id.ly_forma_pago_1;
      LinearLayout lyFormaPago1 = ViewBindings.findChildViewById(rootView, id);
      if (lyFormaPago1 == null) {
        break missingId;
      }

      id = R.id.ly_forma_pago_2;
      LinearLayout lyFormaPago2 = ViewBindings.findChildViewById(rootView, id);
      if (lyFormaPago2 == null) {
        break missingId;
      }

      id = R.id.ly_forma_pago_3;
      LinearLayout lyFormaPago3 = ViewBindings.findChildViewById(rootView, id);
      if (lyFormaPago3 == null) {
        break missingId;
      }

      id = R.id.ly_forma_pago_4;
      LinearLayout lyFormaPago4 = ViewBindings.findChildViewById(rootView, id);
      if (lyFormaPago4 == null) {
        break missingId;
      }

      // The four containers are passed in numeric order, so lyFormaPago1 holds ly_forma_pago_1,
      // and so on.
      return new LyDetalleFormasPagoBinding((LinearLayout) rootView, linkFormasPago, lyFormaPago1,
          lyFormaPago2, lyFormaPago3, lyFormaPago4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
