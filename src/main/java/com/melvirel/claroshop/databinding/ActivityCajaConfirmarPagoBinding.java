/*
 * Gives typed access to a large layout whose children are all required: 13 LinearLayouts, 25
 * TextViews, a card, an editable text field, an image and a nested toolbar binding. Both inflate
 * methods end in bind, which looks up each id in turn and stops at the first one missing. It then
 * throws a NullPointerException naming that id, so no partly filled binding is ever built. On
 * success, bind passes every view to the private constructor in its parameter order, which differs
 * from both the field order and the lookup order.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Typed handle on the views of R.layout.activity_caja_confirmar_pago. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityCajaConfirmarPagoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so a layout
   * with a different root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's static type is the type bind asks findChildViewById for. A view with this id that
   * is not a MaterialCardView passes the null check but fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardEnvio;

  /**
   * The only field typed as an editable text view. Its id in the layout must sit on a
   * TextInputEditText or a subclass of it.
   */
  @NonNull
  public final TextInputEditText edNip;

  /**
   * The only ImageView; bind looks it up as R.id.img_forma_pago.
   */
  @NonNull
  public final ImageView imgFormaPago;

  /**
   * The LinearLayout fields from here to lyTc are each looked up with that static type. So each id
   * must sit on a LinearLayout or a subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final LinearLayout lyDepartamental;

  @NonNull
  public final LinearLayout lyDirFacturacion;

  /**
   * lyEnvio, lyEnvioLoading and lyEnvioTienda are three separate required ids. A layout lacking
   * any one of them fails bind, whichever of the others it has.
   */
  @NonNull
  public final LinearLayout lyEnvio;

  @NonNull
  public final LinearLayout lyEnvioLoading;

  @NonNull
  public final LinearLayout lyEnvioTienda;

  @NonNull
  public final LinearLayout lyFormaPago;

  @NonNull
  public final LinearLayout lyFormaPagoLoading;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyNip;

  @NonNull
  public final LinearLayout lyPaypal;

  @NonNull
  public final LinearLayout lyProducts;

  @NonNull
  public final LinearLayout lyTc;

  /**
   * Holds the nested binding that ToolbarGeneralBinding.bind returned for the toolbar view, not
   * the view itself.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * The TextView fields are declared alphabetically, except tvNameTitular, which sits after
   * tvTiendaName in the same place as its lookup in bind.
   */
  @NonNull
  public final TextView tvCostoEnvio;

  @NonNull
  public final TextView tvCupon;

  @NonNull
  public final TextView tvDepartamental;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvDirFacturacion;

  @NonNull
  public final TextView tvDirTienda;

  @NonNull
  public final TextView tvEntregar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFormaPago;

  @NonNull
  public final TextView tvHorarioTienda;

  @NonNull
  public final TextView tvLabelTarjetaDepartamental;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvNip;

  @NonNull
  public final TextView tvPaypal;

  @NonNull
  public final TextView tvPhoneTienda;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTerminacion;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTiendaName;

  /**
   * Its constructor parameter comes between tvName and tvNameUser. Its place in the argument list
   * therefore differs from its place here.
   */
  @NonNull
  public final TextView tvNameTitular;

  @NonNull
  public final TextView tvTitular;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalProductos;

  @NonNull
  public final TextView tvVencimiento;

  /**
   * Private, so every instance comes from bind after all lookups succeeded. Many parameters share
   * the TextView type, so the compiler cannot catch two arguments given in the wrong order.
   */
  private ActivityCajaConfirmarPagoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardEnvio, @NonNull TextInputEditText edNip,
          @NonNull ImageView imgFormaPago, @NonNull LinearLayout lyContainer,
              @NonNull LinearLayout lyDepartamental, @NonNull LinearLayout lyDirFacturacion,
                  @NonNull LinearLayout lyEnvio, @NonNull LinearLayout lyEnvioLoading,
                      @NonNull LinearLayout lyEnvioTienda, @NonNull LinearLayout lyFormaPago,
                          @NonNull LinearLayout lyFormaPagoLoading,
                              @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyNip,
                                  @NonNull LinearLayout lyPaypal, @NonNull LinearLayout lyProducts,
                                      @NonNull LinearLayout lyTc,
                                          @NonNull ToolbarGeneralBinding toolbar,
                                              @NonNull TextView tvCostoEnvio,
                                                  @NonNull TextView tvCupon,
                                                      @NonNull TextView tvDepartamental,
                                                          @NonNull TextView tvDir,
                                                              @NonNull TextView tvDirFacturacion,
                                                                  @NonNull TextView tvDirTienda,
                                                                      @NonNull TextView tvEntregar,
                                                                          @NonNull TextView tvError, @NonNull TextView tvFormaPago, @NonNull TextView tvHorarioTienda, @NonNull TextView tvLabelTarjetaDepartamental, @NonNull TextView tvName, @NonNull TextView tvNameTitular, @NonNull TextView tvNameUser, @NonNull TextView tvNip, @NonNull TextView tvPaypal, @NonNull TextView tvPhoneTienda, @NonNull TextView tvSubTotal, @NonNull TextView tvTerminacion, @NonNull TextView tvTerms, @NonNull TextView tvTiendaName, @NonNull TextView tvTitular, @NonNull TextView tvTotal, @NonNull TextView tvTotalProductos, @NonNull TextView tvVencimiento) {
    // Assigned by parameter name, so the order of these lines has no effect. Only the argument
    // order at the call in bind must line up with the parameter list.
    this.rootView = rootView;
    this.cardEnvio = cardEnvio;
    this.edNip = edNip;
    this.imgFormaPago = imgFormaPago;
    this.lyContainer = lyContainer;
    this.lyDepartamental = lyDepartamental;
    this.lyDirFacturacion = lyDirFacturacion;
    this.lyEnvio = lyEnvio;
    this.lyEnvioLoading = lyEnvioLoading;
    this.lyEnvioTienda = lyEnvioTienda;
    this.lyFormaPago = lyFormaPago;
    this.lyFormaPagoLoading = lyFormaPagoLoading;
    this.lyLoading = lyLoading;
    this.lyNip = lyNip;
    this.lyPaypal = lyPaypal;
    this.lyProducts = lyProducts;
    this.lyTc = lyTc;
    this.toolbar = toolbar;
    this.tvCostoEnvio = tvCostoEnvio;
    this.tvCupon = tvCupon;
    this.tvDepartamental = tvDepartamental;
    this.tvDir = tvDir;
    this.tvDirFacturacion = tvDirFacturacion;
    this.tvDirTienda = tvDirTienda;
    this.tvEntregar = tvEntregar;
    this.tvError = tvError;
    this.tvFormaPago = tvFormaPago;
    this.tvHorarioTienda = tvHorarioTienda;
    this.tvLabelTarjetaDepartamental = tvLabelTarjetaDepartamental;
    this.tvName = tvName;
    this.tvNameUser = tvNameUser;
    this.tvNip = tvNip;
    this.tvPaypal = tvPaypal;
    this.tvPhoneTienda = tvPhoneTienda;
    this.tvSubTotal = tvSubTotal;
    this.tvTerminacion = tvTerminacion;
    this.tvTerms = tvTerms;
    this.tvTiendaName = tvTiendaName;
    this.tvNameTitular = tvNameTitular;
    this.tvTitular = tvTitular;
    this.tvTotal = tvTotal;
    this.tvTotalProductos = tvTotalProductos;
    this.tvVencimiento = tvVencimiento;
  }

  /**
   * Returns the view that inflate produced or that bind received, typed as the LinearLayout it was
   * cast to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaConfirmarPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaConfirmarPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_caja_confirmar_pago, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly. Attaching after inflating keeps the returned view the layout root, which bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in one fixed order. When several views are missing, only the first one in
   * that order is reported.
   */
  @NonNull
  public static ActivityCajaConfirmarPagoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every null lookup breaks to the throw after this block. For example, if card_envio is
    // present but ed_nip is absent, id holds R.id.ed_nip and the message names ed_nip, even if
    // later ids are also missing.
    missingId: {
      // First lookup; nothing is built until the final one succeeds.
      id = R.id.card_envio;
      MaterialCardView cardEnvio = ViewBindings.findChildViewById(rootView, id);
      if (cardEnvio == null) {
        break missingId;
      }

      id = R.id.ed_nip;
      TextInputEditText edNip = ViewBindings.findChildViewById(rootView, id);
      if (edNip == null) {
        break missingId;
      }

      id = R.id.img_forma_pago;
      ImageView imgFormaPago = ViewBindings.findChildViewById(rootView, id);
      if (imgFormaPago == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_departamental;
      LinearLayout lyDepartamental = ViewBindings.findChildViewById(rootView, id);
      if (lyDepartamental == null) {
        break missingId;
      }

      id = R.id.ly_dir_facturacion;
      LinearLayout lyDirFacturacion = ViewBindings.findChildViewById(rootView, id);
      if (lyDirFacturacion == null) {
        break missingId;
      }

      id = R.id.ly_envio;
      LinearLayout lyEnvio = ViewBindings.findChildViewById(rootView, id);
      if (lyEnvio == null) {
        break missingId;
      }

      id = R.id.ly_envio_loading;
      LinearLayout lyEnvioLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyEnvioLoading == null) {
        break missingId;
      }

      id = R.id.ly_envio_tienda;
      LinearLayout lyEnvioTienda = ViewBindings.findChildViewById(rootView, id);
      if (lyEnvioTienda == null) {
        break missingId;
      }

      id = R.id.ly_forma_pago;
      LinearLayout lyFormaPago = ViewBindings.findChildViewById(rootView, id);
      if (lyFormaPago == null) {
        break missingId;
      }

      id = R.id.ly_forma_pago_loading;
      LinearLayout lyFormaPagoLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyFormaPagoLoading == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_nip;
      LinearLayout lyNip = ViewBindings.findChildViewById(rootView, id);
      if (lyNip == null) {
        break missingId;
      }

      id = R.id.ly_paypal;
      LinearLayout lyPaypal = ViewBindings.findChildViewById(rootView, id);
      if (lyPaypal == null) {
        break missingId;
      }

      id = R.id.ly_products;
      LinearLayout lyProducts = ViewBindings.findChildViewById(rootView, id);
      if (lyProducts == null) {
        break missingId;
      }

      id = R.id.ly_tc;
      LinearLayout lyTc = ViewBindings.findChildViewById(rootView, id);
      if (lyTc == null) {
        break missingId;
      }

      // Fetched as a plain View because the field holds the nested binding built from it. A
      // missing toolbar is caught here before that binding is made.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Made before the remaining lookups. If a later one fails, this nested binding is dropped
      // along with the views found so far.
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

      id = R.id.tv_departamental;
      TextView tvDepartamental = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartamental == null) {
        break missingId;
      }

      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tv_dir_facturacion;
      TextView tvDirFacturacion = ViewBindings.findChildViewById(rootView, id);
      if (tvDirFacturacion == null) {
        break missingId;
      }

      id = R.id.tv_dir_tienda;
      TextView tvDirTienda = ViewBindings.findChildViewById(rootView, id);
      if (tvDirTienda == null) {
        break missingId;
      }

      id = R.id.tv_entregar;
      TextView tvEntregar = ViewBindings.findChildViewById(rootView, id);
      if (tvEntregar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_forma_pago;
      TextView tvFormaPago = ViewBindings.findChildViewById(rootView, id);
      if (tvFormaPago == null) {
        break missingId;
      }

      id = R.id.tv_horario_tienda;
      TextView tvHorarioTienda = ViewBindings.findChildViewById(rootView, id);
      if (tvHorarioTienda == null) {
        break missingId;
      }

      id = R.id.tv_label_tarjeta_departamental;
      TextView tvLabelTarjetaDepartamental = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTarjetaDepartamental == null) {
        break missingId;
      }

      // tv_name, tv_name_user and tv_name_titular are distinct ids, each with its own required
      // lookup.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_user;
      TextView tvNameUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUser == null) {
        break missingId;
      }

      id = R.id.tv_nip;
      TextView tvNip = ViewBindings.findChildViewById(rootView, id);
      if (tvNip == null) {
        break missingId;
      }

      id = R.id.tv_paypal;
      TextView tvPaypal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaypal == null) {
        break missingId;
      }

      id = R.id.tv_phone_tienda;
      TextView tvPhoneTienda = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTienda == null) {
        break missingId;
      }

      id = R.id.tv_sub_total;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tv_terminacion;
      TextView tvTerminacion = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminacion == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_tienda_name;
      TextView tvTiendaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTiendaName == null) {
        break missingId;
      }

      // Looked up after tv_tienda_name, unlike its constructor position. The error for a missing
      // view follows this lookup order.
      id = R.id.tv_name_titular;
      TextView tvNameTitular = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitular == null) {
        break missingId;
      }

      id = R.id.tv_titular;
      TextView tvTitular = ViewBindings.findChildViewById(rootView, id);
      if (tvTitular == null) {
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

      // Last lookup. Once it passes, every required id has been found, and the constructor
      // receives no nulls.
      id = R.id.tv_vencimiento;
      TextView tvVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (tvVencimiento == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order. For example,
      // tvNameTitular goes between tvName and tvNameUser here, even though it was found later.
      // Swapping two TextViews would still compile, but would bind the wrong views to the fields.
      return new ActivityCajaConfirmarPagoBinding((LinearLayout) rootView, cardEnvio, edNip,
          imgFormaPago, lyContainer, lyDepartamental, lyDirFacturacion, lyEnvio, lyEnvioLoading,
              lyEnvioTienda, lyFormaPago, lyFormaPagoLoading, lyLoading, lyNip, lyPaypal,
                  lyProducts, lyTc, binding_toolbar, tvCostoEnvio, tvCupon, tvDepartamental, tvDir,
                      tvDirFacturacion, tvDirTienda, tvEntregar, tvError, tvFormaPago,
                          tvHorarioTienda, tvLabelTarjetaDepartamental, tvName, tvNameTitular, tvNameUser, tvNip,
                              tvPaypal, tvPhoneTienda, tvSubTotal, tvTerminacion, tvTerms,
                                  tvTiendaName, tvTitular, tvTotal, tvTotalProductos,
                                      tvVencimiento);
    }
    // id still holds the failed lookup. getResourceName gives a name such as
    // ...:id/tv_vencimiento, and throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
