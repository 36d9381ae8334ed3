/*
 * Gives typed access to every required view of the activity_mesa_regalos_home_mesas layout, with
 * one public final field per view and a nested binding for the included header toolbar. Instances
 * come only from inflate or bind. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each ID under that root, stops at the first one it cannot find and throws,
 * and otherwise hands every view to the private constructor. From then on the fields never change,
 * and getRoot returns the LinearLayout that bind received.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMesaRegalosHomeMesasBinding implements ViewBinding {
  /**
   * Private so the only way to read it is getRoot. bind casts the incoming root to LinearLayout,
   * so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is never null once the object exists and is never
   * reassigned, because bind reaches the constructor only after every lookup has found a view.
   */
  @NonNull
  public final MaterialButton btnVerMasRegalos;

  @NonNull
  public final LinearLayout cupon;

  @NonNull
  public final TextView cuponId;

  @NonNull
  public final TextView dateEvent;

  @NonNull
  public final LinearLayout datosGenerales;

  @NonNull
  public final EditText edMsgComun;

  @NonNull
  public final RadioGroup groupPersonalitation;

  @NonNull
  public final LinearLayout hasCupon;

  /**
   * Holds a binding for the included header layout rather than a View. bind finds the include's
   * root by header_toolbar and passes it to HeaderToolbarDetalleBinding.bind, so the header's own
   * child views are reached through this object.
   */
  @NonNull
  public final HeaderToolbarDetalleBinding headerToolbar;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout lyFestejados;

  @NonNull
  public final LinearLayout lyMisRegalos;

  @NonNull
  public final LinearLayout lyMsg;

  @NonNull
  public final TextView mcEvento;

  @NonNull
  public final TextView mcFecha;

  @NonNull
  public final TextView mcFestejado;

  @NonNull
  public final TextView mcInvitado;

  @NonNull
  public final LinearLayout miMesa;

  @NonNull
  public final TextView nameEvent;

  @NonNull
  public final LinearLayout personalitation;

  @NonNull
  public final RadioButton radioMensajeComun;

  @NonNull
  public final RadioButton radioMensajePedido;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEvento;

  @NonNull
  public final TextView tvMesa;

  @NonNull
  public final TextView tvNoCupon;

  @NonNull
  public final TextView tvNumInvitados;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Private and called only from the end of bind, with views already checked for null. The
   * parameter order must stay in step with that call: swapping two arguments of the same type,
   * such as two TextViews, would still compile but would wire the wrong view to a field.
   */
  private ActivityMesaRegalosHomeMesasBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnVerMasRegalos, @NonNull LinearLayout cupon,
      @NonNull TextView cuponId, @NonNull TextView dateEvent, @NonNull LinearLayout datosGenerales,
      @NonNull EditText edMsgComun, @NonNull RadioGroup groupPersonalitation,
      @NonNull LinearLayout hasCupon, @NonNull HeaderToolbarDetalleBinding headerToolbar,
      @NonNull ImageView imageView12, @NonNull LinearLayout lyFestejados,
      @NonNull LinearLayout lyMisRegalos, @NonNull LinearLayout lyMsg, @NonNull TextView mcEvento,
      @NonNull TextView mcFecha, @NonNull TextView mcFestejado, @NonNull TextView mcInvitado,
      @NonNull LinearLayout miMesa, @NonNull TextView nameEvent,
      @NonNull LinearLayout personalitation, @NonNull RadioButton radioMensajeComun,
      @NonNull RadioButton radioMensajePedido, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView tvEvento, @NonNull TextView tvMesa,
      @NonNull TextView tvNoCupon, @NonNull TextView tvNumInvitados, @NonNull TextView tvPlan,
      @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.btnVerMasRegalos = btnVerMasRegalos;
    this.cupon = cupon;
    this.cuponId = cuponId;
    this.dateEvent = dateEvent;
    this.datosGenerales = datosGenerales;
    this.edMsgComun = edMsgComun;
    this.groupPersonalitation = groupPersonalitation;
    this.hasCupon = hasCupon;
    this.headerToolbar = headerToolbar;
    this.imageView12 = imageView12;
    this.lyFestejados = lyFestejados;
    this.lyMisRegalos = lyMisRegalos;
    this.lyMsg = lyMsg;
    this.mcEvento = mcEvento;
    this.mcFecha = mcFecha;
    this.mcFestejado = mcFestejado;
    this.mcInvitado = mcInvitado;
    this.miMesa = miMesa;
    this.nameEvent = nameEvent;
    this.personalitation = personalitation;
    this.radioMensajeComun = radioMensajeComun;
    this.radioMensajePedido = radioMensajePedido;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.tvEvento = tvEvento;
    this.tvMesa = tvMesa;
    this.tvNoCupon = tvNoCupon;
    this.tvNumInvitados = tvNumInvitados;
    this.tvPlan = tvPlan;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosHomeMesasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosHomeMesasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mesa_regalos_home_mesas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown only after the
    // root has already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosHomeMesasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block with break skips the return and falls through to the throw. Finishing
    // every lookup returns from inside the block, so the code after it runs only when a lookup
    // fails.
    missingId: {
      // id is assigned before each lookup and the lookups run in a fixed order, so id always names
      // the first absent view. For example, with btnVerMasRegalos and cupon present but cuponId
      // absent, id is R.id.cuponId at the break and no later ID is checked.
      id = R.id.btnVerMasRegalos;
      MaterialButton btnVerMasRegalos = ViewBindings.findChildViewById(rootView, id);
      if (btnVerMasRegalos == null) {
        break missingId;
      }

      id = R.id.cupon;
      LinearLayout cupon = ViewBindings.findChildViewById(rootView, id);
      if (cupon == null) {
        break missingId;
      }

      id = R.id.cuponId;
      TextView cuponId = ViewBindings.findChildViewById(rootView, id);
      if (cuponId == null) {
        break missingId;
      }

      id = R.id.dateEvent;
      TextView dateEvent = ViewBindings.findChildViewById(rootView, id);
      if (dateEvent == null) {
        break missingId;
      }

      id = R.id.datosGenerales;
      LinearLayout datosGenerales = ViewBindings.findChildViewById(rootView, id);
      if (datosGenerales == null) {
        break missingId;
      }

      id = R.id.edMsgComun;
      EditText edMsgComun = ViewBindings.findChildViewById(rootView, id);
      if (edMsgComun == null) {
        break missingId;
      }

      id = R.id.groupPersonalitation;
      RadioGroup groupPersonalitation = ViewBindings.findChildViewById(rootView, id);
      if (groupPersonalitation == null) {
        break missingId;
      }

      id = R.id.hasCupon;
      LinearLayout hasCupon = ViewBindings.findChildViewById(rootView, id);
      if (hasCupon == null) {
        break missingId;
      }

      // Only the include's root is located here, typed as a plain View, because its children
      // belong to the nested layout.
      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // The header's children are checked now, before the remaining lookups.
      // HeaderToolbarDetalleBinding.bind can throw for a view missing inside the include, and that
      // error appears before any later ID in this list is tried.
      HeaderToolbarDetalleBinding binding_headerToolbar = HeaderToolbarDetalleBinding.bind(headerToolbar);

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.lyFestejados;
      LinearLayout lyFestejados = ViewBindings.findChildViewById(rootView, id);
      if (lyFestejados == null) {
        break missingId;
      }

      id = R.id.lyMisRegalos;
      LinearLayout lyMisRegalos = ViewBindings.findChildViewById(rootView, id);
      if (lyMisRegalos == null) {
        break missingId;
      }

      id = R.id.lyMsg;
      LinearLayout lyMsg = ViewBindings.findChildViewById(rootView, id);
      if (lyMsg == null) {
        break missingId;
      }

      id = R.id.mcEvento;
      TextView mcEvento = ViewBindings.findChildViewById(rootView, id);
      if (mcEvento == null) {
        break missingId;
      }

      id = R.id.mcFecha;
      TextView mcFecha = ViewBindings.findChildViewById(rootView, id);
      if (mcFecha == null) {
        break missingId;
      }

      id = R.id.mcFestejado;
      TextView mcFestejado = ViewBindings.findChildViewById(rootView, id);
      if (mcFestejado == null) {
        break missingId;
      }

      id = R.id.mcInvitado;
      TextView mcInvitado = ViewBindings.findChildViewById(rootView, id);
      if (mcInvitado == null) {
        break missingId;
      }

      id = R.id.miMesa;
      LinearLayout miMesa = ViewBindings.findChildViewById(rootView, id);
      if (miMesa == null) {
        break missingId;
      }

      id = R.id.nameEvent;
      TextView nameEvent = ViewBindings.findChildViewById(rootView, id);
      if (nameEvent == null) {
        break missingId;
      }

      id = R.id.personalitation;
      LinearLayout personalitation = ViewBindings.findChildViewById(rootView, id);
      if (personalitation == null) {
        break missingId;
      }

      id = R.id.radioMensajeComun;
      RadioButton radioMensajeComun = ViewBindings.findChildViewById(rootView, id);
      if (radioMensajeComun == null) {
        break missingId;
      }

      id = R.id.radioMensajePedido;
      RadioButton radioMensajePedido = ViewBindings.findChildViewById(rootView, id);
      if (radioMensajePedido == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvEvento;
      TextView tvEvento = ViewBindings.findChildViewById(rootView, id);
      if (tvEvento == null) {
        break missingId;
      }

      id = R.id.tvMesa;
      TextView tvMesa = ViewBindings.findChildViewById(rootView, id);
      if (tvMesa == null) {
        break missingId;
      }

      id = R.id.tvNoCupon;
      TextView tvNoCupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCupon == null) {
        break missingId;
      }

      id = R.id.tvNumInvitados;
      TextView tvNumInvitados = ViewBindings.findChildViewById(rootView, id);
      if (tvNumInvitados == null) {
        break missingId;
      }

      id = R.id.tvPlan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.welcomeMessage;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new ActivityMesaRegalosHomeMesasBinding((LinearLayout) rootView, btnVerMasRegalos,
          cupon, cuponId, dateEvent, datosGenerales, edMsgComun, groupPersonalitation, hasCupon,
          binding_headerToolbar, imageView12, lyFestejados, lyMisRegalos, lyMsg, mcEvento, mcFecha,
          mcFestejado, mcInvitado, miMesa, nameEvent, personalitation, radioMensajeComun,
          radioMensajePedido, recyclerView, textView, tvEvento, tvMesa, tvNoCupon, tvNumInvitados,
          tvPlan, welcomeMessage);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when cuponId is absent the message ends in id/cuponId, so the failing view can
    // be identified from the log without the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
