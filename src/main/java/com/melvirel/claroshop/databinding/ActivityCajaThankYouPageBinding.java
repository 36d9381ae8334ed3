/*
 * Binds the views of the activity_caja_thank_you_page layout to typed final fields, so callers
 * reach each view without doing their own id lookups. Both inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind resolves every id below that root in a
 * fixed sequence, then passes all the results to the private constructor in one call. The first id
 * that cannot be found stops the sequence and is reported as a NullPointerException naming that
 * id, so no instance is ever returned with some fields unset. An instance holds nothing but the
 * view references assigned once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle on the views of R.layout.activity_caja_thank_you_page. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityCajaThankYouPageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as LinearLayout because bind casts
   * the root to that class before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the same views for its whole life, even if the layout is later changed at runtime.
   */
  @NonNull
  public final MaterialButton btnAceptar;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialCardView cardEntrega;

  @NonNull
  public final MaterialCardView cardOxo;

  @NonNull
  public final MaterialCardView cardPagado;

  @NonNull
  public final MaterialCardView cardTiendasDepartamentales;

  @NonNull
  public final ImageView imgCodigoBarras;

  @NonNull
  public final ImageView imgDepartamental;

  @NonNull
  public final ImageView imgFormaPago;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout lyCaptura;

  @NonNull
  public final LinearLayout lyDescargarContrato;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final LinearLayout lyProducts;

  @NonNull
  public final RecyclerView rcRecomendacionesPopular;

  @NonNull
  public final TextView tvCaptura;

  @NonNull
  public final TextView tvCodigoBarras;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetallePedido;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvFormaPago;

  @NonNull
  public final TextView tvIndicadorProductos;

  @NonNull
  public final TextView tvMsi;

  @NonNull
  public final TextView tvPase;

  @NonNull
  public final TextView tvPedido;

  @NonNull
  public final TextView tvReferencia;

  @NonNull
  public final TextView tvTerminacion;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalProductos;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. Many
   * parameters share a type, so a swapped pair would still compile. Keep the order in step with
   * the field list and with the single call in bind.
   */
  private ActivityCajaThankYouPageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAceptar, @NonNull MaterialButton btnCancelar,
          @NonNull MaterialCardView cardEntrega, @NonNull MaterialCardView cardOxo,
              @NonNull MaterialCardView cardPagado,
                  @NonNull MaterialCardView cardTiendasDepartamentales,
                      @NonNull ImageView imgCodigoBarras, @NonNull ImageView imgDepartamental,
                          @NonNull ImageView imgFormaPago, @NonNull ImageView imgLoading,
                              @NonNull LinearLayout lyCaptura,
                                  @NonNull LinearLayout lyDescargarContrato,
                                      @NonNull LinearLayout lyLoading,
                                          @NonNull LinearLayout lyMain,
                                              @NonNull LinearLayout lyProducts,
                                                  @NonNull RecyclerView rcRecomendacionesPopular,
                                                      @NonNull TextView tvCaptura,
                                                          @NonNull TextView tvCodigoBarras,
                                                              @NonNull TextView tvDesc,
                                                                  @NonNull TextView tvDetallePedido, @NonNull TextView tvDir, @NonNull TextView tvFormaPago, @NonNull TextView tvIndicadorProductos, @NonNull TextView tvMsi, @NonNull TextView tvPase, @NonNull TextView tvPedido, @NonNull TextView tvReferencia, @NonNull TextView tvTerminacion, @NonNull TextView tvTotal, @NonNull TextView tvTotalProductos, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.cardEntrega = cardEntrega;
    this.cardOxo = cardOxo;
    this.cardPagado = cardPagado;
    this.cardTiendasDepartamentales = cardTiendasDepartamentales;
    this.imgCodigoBarras = imgCodigoBarras;
    this.imgDepartamental = imgDepartamental;
    this.imgFormaPago = imgFormaPago;
    this.imgLoading = imgLoading;
    this.lyCaptura = lyCaptura;
    this.lyDescargarContrato = lyDescargarContrato;
    this.lyLoading = lyLoading;
    this.lyMain = lyMain;
    this.lyProducts = lyProducts;
    this.rcRecomendacionesPopular = rcRecomendacionesPopular;
    this.tvCaptura = tvCaptura;
    this.tvCodigoBarras = tvCodigoBarras;
    this.tvDesc = tvDesc;
    this.tvDetallePedido = tvDetallePedido;
    this.tvDir = tvDir;
    this.tvFormaPago = tvFormaPago;
    this.tvIndicadorProductos = tvIndicadorProductos;
    this.tvMsi = tvMsi;
    this.tvPase = tvPase;
    this.tvPedido = tvPedido;
    this.tvReferencia = tvReferencia;
    this.tvTerminacion = tvTerminacion;
    this.tvTotal = tvTotal;
    this.tvTotalProductos = tvTotalProductos;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which Java allows as a
   * covariant override. Callers that need the concrete root class then need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes from the XML
   * therefore get no LayoutParams from any container. Use the three-argument form when the target
   * container is known.
   */
  @NonNull
  public static ActivityCajaThankYouPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaThankYouPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_caja_thank_you_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after attachment, so if bind throws here, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCajaThankYouPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // missingId here is a block label, not the String declared after the block. A failed lookup
    // breaks out of the block to the throw, and only the path where every view is found returns
    // from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. When several views are absent,
      // only the earliest one in this sequence is reported.
      id = R.id.btn_aceptar;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id. Its generic result is cast to the declared local type at this assignment. If the
      // layout puts a different view class under this id, that assignment throws
      // ClassCastException.
      MaterialButton btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btn_cancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.card_entrega;
      MaterialCardView cardEntrega = ViewBindings.findChildViewById(rootView, id);
      if (cardEntrega == null) {
        break missingId;
      }

      id = R.id.card_oxo;
      MaterialCardView cardOxo = ViewBindings.findChildViewById(rootView, id);
      if (cardOxo == null) {
        break missingId;
      }

      id = R.id.card_pagado;
      MaterialCardView cardPagado = ViewBindings.findChildViewById(rootView, id);
      if (cardPagado == null) {
        break missingId;
      }

      id = R.id.card_tiendas_departamentales;
      MaterialCardView cardTiendasDepartamentales = ViewBindings.findChildViewById(rootView, id);
      if (cardTiendasDepartamentales == null) {
        break missingId;
      }

      id = R.id.img_codigo_barras;
      ImageView imgCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (imgCodigoBarras == null) {
        break missingId;
      }

      id = R.id.img_departamental;
      ImageView imgDepartamental = ViewBindings.findChildViewById(rootView, id);
      if (imgDepartamental == null) {
        break missingId;
      }

      id = R.id.img_forma_pago;
      ImageView imgFormaPago = ViewBindings.findChildViewById(rootView, id);
      if (imgFormaPago == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.ly_captura;
      LinearLayout lyCaptura = ViewBindings.findChildViewById(rootView, id);
      if (lyCaptura == null) {
        break missingId;
      }

      id = R.id.ly_descargar_contrato;
      LinearLayout lyDescargarContrato = ViewBindings.findChildViewById(rootView, id);
      if (lyDescargarContrato == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_products;
      LinearLayout lyProducts = ViewBindings.findChildViewById(rootView, id);
      if (lyProducts == null) {
        break missingId;
      }

      id = R.id.rc_recomendaciones_popular;
      RecyclerView rcRecomendacionesPopular = ViewBindings.findChildViewById(rootView, id);
      if (rcRecomendacionesPopular == null) {
        break missingId;
      }

      id = R.id.tv_captura;
      TextView tvCaptura = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptura == null) {
        break missingId;
      }

      id = R.id.tv_codigo_barras;
      TextView tvCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoBarras == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detalle_pedido;
      TextView tvDetallePedido = ViewBindings.findChildViewById(rootView, id);
      if (tvDetallePedido == null) {
        break missingId;
      }

      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_forma_pago;
      TextView tvFormaPago = ViewBindings.findChildViewById(rootView, id);
      if (tvFormaPago == null) {
        break missingId;
      }

      id = R.id.tv_indicador_productos;
      TextView tvIndicadorProductos = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicadorProductos == null) {
        break missingId;
      }

      id = R.id.tv_msi;
      TextView tvMsi = ViewBindings.findChildViewById(rootView, id);
      if (tvMsi == null) {
        break missingId;
      }

      id = R.id.tv_pase;
      TextView tvPase = ViewBindings.findChildViewById(rootView, id);
      if (tvPase == null) {
        break missingId;
      }

      id = R.id.tv_pedido;
      TextView tvPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvPedido == null) {
        break missingId;
      }

      id = R.id.tv_referencia;
      TextView tvReferencia = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencia == null) {
        break missingId;
      }

      id = R.id.tv_terminacion;
      TextView tvTerminacion = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminacion == null) {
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

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // Every view follows the same three steps: set id, look it up, break on null. Adding a view
      // to this binding means adding a block like this one, plus a field, a constructor parameter,
      // an assignment and an argument in the call below.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root element
      // is a LinearLayout. Any other root class makes this line throw ClassCastException instead
      // of the missing-view exception.
      return new ActivityCajaThankYouPageBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          cardEntrega, cardOxo, cardPagado, cardTiendasDepartamentales, imgCodigoBarras,
              imgDepartamental, imgFormaPago, imgLoading, lyCaptura, lyDescargarContrato,
                  lyLoading, lyMain, lyProducts, rcRecomendacionesPopular, tvCaptura,
                      tvCodigoBarras, tvDesc, tvDetallePedido, tvDir, tvFormaPago,
                          tvIndicadorProductos, tvMsi, tvPase, tvPedido, tvReferencia,
                              tvTerminacion, tvTotal, tvTotalProductos, txtMessage, txtTitle);
    }
    // getResourceName turns the int id into the full resource name in package:type/entry form. For
    // example, if tv_desc were absent, id would still hold R.id.tv_desc, and the message would end
    // in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither inflate overload declares or catches it; it
    // reaches the caller of inflate or bind unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
