/*
 * Binds the activity_formulario_credito_telmex layout, whose root is a LinearLayoutCompat, to
 * typed fields. The fields include a ScrollView and a NestedScrollView, a RecyclerView, text views
 * for name, phone and three credit amounts, and an included header bound as
 * HeaderSimpleActivityBinding. inflate builds the tree from the resource and passes its root to
 * bind. bind checks all fourteen children in the order the fields are declared and constructs the
 * object only when none is missing. A missing child raises NullPointerException naming the first
 * absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityFormularioCreditoTelmexBinding implements ViewBinding {
  /**
   * Set from a cast of the view passed to bind, so the layout root must be a LinearLayoutCompat or
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cMeses;

  @NonNull
  public final CardView cardMeses;

  /**
   * Holds the included header as a nested binding rather than a View. Callers reach its children
   * through this object.
   */
  @NonNull
  public final HeaderSimpleActivityBinding header;

  @NonNull
  public final ImageView imgMeses;

  @NonNull
  public final LinearLayout lyForm;

  @NonNull
  public final LinearLayout lyMeses;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * sCredito and sForm are different scroll container types, a NestedScrollView and a plain
   * ScrollView, and each is bound under its own id.
   */
  @NonNull
  public final NestedScrollView sCredito;

  @NonNull
  public final ScrollView sForm;

  @NonNull
  public final TextView tvCreditoDisponible;

  @NonNull
  public final TextView tvCreditoGastado;

  @NonNull
  public final TextView tvCreditoLimite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reached only from bind after all fourteen lookups have returned views, so every argument is
   * non-null.
   */
  private ActivityFormularioCreditoTelmexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cMeses, @NonNull CardView cardMeses,
      @NonNull HeaderSimpleActivityBinding header, @NonNull ImageView imgMeses,
      @NonNull LinearLayout lyForm, @NonNull LinearLayout lyMeses,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView sCredito,
      @NonNull ScrollView sForm, @NonNull TextView tvCreditoDisponible,
      @NonNull TextView tvCreditoGastado, @NonNull TextView tvCreditoLimite, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cMeses = cMeses;
    this.cardMeses = cardMeses;
    this.header = header;
    this.imgMeses = imgMeses;
    this.lyForm = lyForm;
    this.lyMeses = lyMeses;
    this.recyclerView = recyclerView;
    this.sCredito = sCredito;
    this.sForm = sForm;
    this.tvCreditoDisponible = tvCreditoDisponible;
    this.tvCreditoGastado = tvCreditoGastado;
    this.tvCreditoLimite = tvCreditoLimite;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioCreditoTelmexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved and the new view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioCreditoTelmexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params. Attaching
    // happens below, only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_formulario_credito_telmex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioCreditoTelmexBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.c_meses;
      ConstraintLayout cMeses = ViewBindings.findChildViewById(rootView, id);
      if (cMeses == null) {
        break missingId;
      }

      id = R.id.card_meses;
      CardView cardMeses = ViewBindings.findChildViewById(rootView, id);
      if (cardMeses == null) {
        break missingId;
      }

      // The header id marks the root of an included layout. It is found as a plain View and then
      // wrapped by HeaderSimpleActivityBinding.bind before the lookups continue.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSimpleActivityBinding binding_header = HeaderSimpleActivityBinding.bind(header);

      id = R.id.img_meses;
      ImageView imgMeses = ViewBindings.findChildViewById(rootView, id);
      if (imgMeses == null) {
        break missingId;
      }

      id = R.id.ly_form;
      LinearLayout lyForm = ViewBindings.findChildViewById(rootView, id);
      if (lyForm == null) {
        break missingId;
      }

      id = R.id.ly_meses;
      LinearLayout lyMeses = ViewBindings.findChildViewById(rootView, id);
      if (lyMeses == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class, so the caller must configure them.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s_credito;
      NestedScrollView sCredito = ViewBindings.findChildViewById(rootView, id);
      if (sCredito == null) {
        break missingId;
      }

      id = R.id.s_form;
      ScrollView sForm = ViewBindings.findChildViewById(rootView, id);
      if (sForm == null) {
        break missingId;
      }

      id = R.id.tv_credito_disponible;
      TextView tvCreditoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditoDisponible == null) {
        break missingId;
      }

      id = R.id.tv_credito_gastado;
      TextView tvCreditoGastado = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditoGastado == null) {
        break missingId;
      }

      id = R.id.tv_credito_limite;
      TextView tvCreditoLimite = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditoLimite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Five of them are TextViews,
      // so swapping two of those would still compile but would show the wrong values.
      return new ActivityFormularioCreditoTelmexBinding((LinearLayoutCompat) rootView, cMeses,
          cardMeses, binding_header, imgMeses, lyForm, lyMeses, recyclerView, sCredito,
          sForm, tvCreditoDisponible, tvCreditoGastado, tvCreditoLimite, tvName, tvPhone);
    }
    // Reached only through a break, with id holding the first id that failed, such as tv_phone.
    // The message then ends in that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
