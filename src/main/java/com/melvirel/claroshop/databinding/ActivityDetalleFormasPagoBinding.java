/*
 * Holds typed references to the views of the activity_detalle_formas_pago layout so callers reach
 * them without repeated id lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind looks up every required child by id, wraps the header view in its own binding, and
 * passes them all to the private constructor. A missing child stops bind with a
 * NullPointerException naming that id, so a returned instance always has every field set. The root
 * view is kept private and exposed through getRoot.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityDetalleFormasPagoBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root it is given to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView envio;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView icRigthTelmex;

  @NonNull
  public final ImageView icRigthVideo;

  @NonNull
  public final ImageView imgTelmex;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView lineamientos;

  @NonNull
  public final LinearLayoutCompat lyCardsHeader;

  @NonNull
  public final LinearLayout lyEspecificaciones;

  @NonNull
  public final LinearLayout lyPromocionesSears;

  @NonNull
  public final LinearLayout lyTelmex;

  @NonNull
  public final TextView titleFormasPago;

  @NonNull
  public final TextView titleOtras;

  /**
   * Holds the binding built over the header view rather than the raw view, so the header's inner
   * views are reached through this object.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarPromocionesDetalle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDetalleFormasPagoBinding(@NonNull LinearLayout rootView, @NonNull TextView envio,
      @NonNull GridLayout gridLayout, @NonNull ImageView icRigthTelmex,
      @NonNull ImageView icRigthVideo, @NonNull ImageView imgTelmex, @NonNull ImageView imgVideo,
      @NonNull TextView lineamientos, @NonNull LinearLayoutCompat lyCardsHeader,
      @NonNull LinearLayout lyEspecificaciones, @NonNull LinearLayout lyPromocionesSears,
      @NonNull LinearLayout lyTelmex, @NonNull TextView titleFormasPago,
      @NonNull TextView titleOtras, @NonNull HeaderCenterWhiteBinding toolbarPromocionesDetalle) {
    this.rootView = rootView;
    this.envio = envio;
    this.gridLayout = gridLayout;
    this.icRigthTelmex = icRigthTelmex;
    this.icRigthVideo = icRigthVideo;
    this.imgTelmex = imgTelmex;
    this.imgVideo = imgVideo;
    this.lineamientos = lineamientos;
    this.lyCardsHeader = lyCardsHeader;
    this.lyEspecificaciones = lyEspecificaciones;
    this.lyPromocionesSears = lyPromocionesSears;
    this.lyTelmex = lyTelmex;
    this.titleFormasPago = titleFormasPago;
    this.titleOtras = titleOtras;
    this.toolbarPromocionesDetalle = toolbarPromocionesDetalle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetalleFormasPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no layout params from a container, and the result is
    // attached nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleFormasPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout root
    // rather than the parent; the root is then added by hand. A true flag with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_detalle_formas_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleFormasPagoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // missing. For example, if envio exists but gridLayout does not, the second check breaks with
    // id equal to R.id.gridLayout.
    missingId: {
      id = R.id.envio;
      TextView envio = ViewBindings.findChildViewById(rootView, id);
      if (envio == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.ic_rigth_telmex;
      ImageView icRigthTelmex = ViewBindings.findChildViewById(rootView, id);
      if (icRigthTelmex == null) {
        break missingId;
      }

      id = R.id.ic_rigth_video;
      ImageView icRigthVideo = ViewBindings.findChildViewById(rootView, id);
      if (icRigthVideo == null) {
        break missingId;
      }

      id = R.id.img_telmex;
      ImageView imgTelmex = ViewBindings.findChildViewById(rootView, id);
      if (imgTelmex == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.lineamientos;
      TextView lineamientos = ViewBindings.findChildViewById(rootView, id);
      if (lineamientos == null) {
        break missingId;
      }

      id = R.id.lyCardsHeader;
      LinearLayoutCompat lyCardsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyCardsHeader == null) {
        break missingId;
      }

      id = R.id.ly_especificaciones;
      LinearLayout lyEspecificaciones = ViewBindings.findChildViewById(rootView, id);
      if (lyEspecificaciones == null) {
        break missingId;
      }

      id = R.id.lyPromocionesSears;
      LinearLayout lyPromocionesSears = ViewBindings.findChildViewById(rootView, id);
      if (lyPromocionesSears == null) {
        break missingId;
      }

      id = R.id.lyTelmex;
      LinearLayout lyTelmex = ViewBindings.findChildViewById(rootView, id);
      if (lyTelmex == null) {
        break missingId;
      }

      id = R.id.titleFormasPago;
      TextView titleFormasPago = ViewBindings.findChildViewById(rootView, id);
      if (titleFormasPago == null) {
        break missingId;
      }

      id = R.id.titleOtras;
      TextView titleOtras = ViewBindings.findChildViewById(rootView, id);
      if (titleOtras == null) {
        break missingId;
      }

      id = R.id.toolbarPromocionesDetalle;
      View toolbarPromocionesDetalle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPromocionesDetalle == null) {
        break missingId;
      }
      // Reached only when all thirteen earlier lookups have succeeded, so the header's binding is
      // the last object built before the constructor runs.
      HeaderCenterWhiteBinding binding_toolbarPromocionesDetalle = HeaderCenterWhiteBinding.bind(toolbarPromocionesDetalle);

      // The cast to LinearLayout happens only here, after all fourteen lookups pass; a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ActivityDetalleFormasPagoBinding((LinearLayout) rootView, envio, gridLayout,
          icRigthTelmex, icRigthVideo, imgTelmex, imgVideo, lineamientos, lyCardsHeader,
          lyEspecificaciones, lyPromocionesSears, lyTelmex, titleFormasPago, titleOtras,
          binding_toolbarPromocionesDetalle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the gridLayout case above yields a message ending in
    // id/gridLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
