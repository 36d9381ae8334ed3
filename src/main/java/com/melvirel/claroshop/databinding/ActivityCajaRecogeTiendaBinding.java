/*
 * Gives typed access to the twenty required views of the activity_caja_recoge_tienda layout, whose
 * root must be a LinearLayout. The inflate overloads build the view tree, and bind resolves every
 * child by ID in a fixed order. The toolbar child is wrapped in its own nested binding, and bind
 * builds the instance only once every lookup has succeeded. A child missing anywhere in the
 * sequence stops the search and throws an exception that names that child's resource ID. Callers
 * read the public fields directly and use getRoot as the content view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;

public final class ActivityCajaRecogeTiendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind throws instead of building an
   * instance with a missing view.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardViewCambiarTienda;

  @NonNull
  public final CardView cardViewTienda;

  @NonNull
  public final Button continuar;

  @NonNull
  public final TextView dir;

  @NonNull
  public final TextView horario;

  @NonNull
  public final ImageView imageViewTiendaSelected;

  /**
   * Despite its name, this field is typed as a CardView, and the layout must give this ID to a
   * CardView.
   */
  @NonNull
  public final CardView linearLayout2;

  @NonNull
  public final LinearLayout lyCambiarTienda;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final LinearLayout lyLoading;

  /**
   * This RadioButton and radioCambiar are bound separately from their groups radioGroup and
   * radioGroupCambiar, so each can be reached without searching inside the group.
   */
  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RadioButton radioCambiar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupCambiar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView telefono;

  @NonNull
  public final TextView title;

  /**
   * This is a nested binding built from the toolbar view, not a plain view.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvTiendaSelected;

  /**
   * The constructor is private, so the only way to get an instance is bind, directly or through
   * inflate.
   */
  private ActivityCajaRecogeTiendaBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView cardViewCambiarTienda,
      @NonNull CardView cardViewTienda, @NonNull Button continuar, @NonNull TextView dir,
      @NonNull TextView horario, @NonNull ImageView imageViewTiendaSelected,
      @NonNull CardView linearLayout2, @NonNull LinearLayout lyCambiarTienda,
      @NonNull LinearLayout lyContainer, @NonNull LinearLayout lyLoading,
      @NonNull RadioButton radio, @NonNull RadioButton radioCambiar,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupCambiar,
      @NonNull RecyclerView recyclerView, @NonNull TextView telefono, @NonNull TextView title,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tvTiendaSelected) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cardViewCambiarTienda = cardViewCambiarTienda;
    this.cardViewTienda = cardViewTienda;
    this.continuar = continuar;
    this.dir = dir;
    this.horario = horario;
    this.imageViewTiendaSelected = imageViewTiendaSelected;
    this.linearLayout2 = linearLayout2;
    this.lyCambiarTienda = lyCambiarTienda;
    this.lyContainer = lyContainer;
    this.lyLoading = lyLoading;
    this.radio = radio;
    this.radioCambiar = radioCambiar;
    this.radioGroup = radioGroup;
    this.radioGroupCambiar = radioGroupCambiar;
    this.recyclerView = recyclerView;
    this.telefono = telefono;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTiendaSelected = tvTiendaSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCajaRecogeTiendaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params from the XML are not resolved
    // against a container, and the caller adds the root wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCajaRecogeTiendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while the
    // returned View stays the layout's root rather than the parent. Attaching is done by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_caja_recoge_tienda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCajaRecogeTiendaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when the block is left early, id still holds the ID that
    // was not found. For example, if radioGroup is absent, the earlier fourteen lookups succeed,
    // id is left at R.id.radioGroup, and control jumps past the return to the error path.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardViewCambiarTienda;
      CardView cardViewCambiarTienda = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCambiarTienda == null) {
        break missingId;
      }

      id = R.id.cardViewTienda;
      CardView cardViewTienda = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTienda == null) {
        break missingId;
      }

      id = R.id.continuar;
      Button continuar = ViewBindings.findChildViewById(rootView, id);
      if (continuar == null) {
        break missingId;
      }

      id = R.id.dir;
      TextView dir = ViewBindings.findChildViewById(rootView, id);
      if (dir == null) {
        break missingId;
      }

      id = R.id.horario;
      TextView horario = ViewBindings.findChildViewById(rootView, id);
      if (horario == null) {
        break missingId;
      }

      id = R.id.imageViewTiendaSelected;
      ImageView imageViewTiendaSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTiendaSelected == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      CardView linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lyCambiarTienda;
      LinearLayout lyCambiarTienda = ViewBindings.findChildViewById(rootView, id);
      if (lyCambiarTienda == null) {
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

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radioCambiar;
      RadioButton radioCambiar = ViewBindings.findChildViewById(rootView, id);
      if (radioCambiar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupCambiar;
      RadioGroup radioGroupCambiar = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCambiar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.telefono;
      TextView telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before tvTiendaSelected is looked up, so any failure
      // inside that nested bind surfaces before a missing tvTiendaSelected would.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tvTiendaSelected;
      TextView tvTiendaSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTiendaSelected == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because several
      // neighbouring parameters share a type and a swap would still compile. The cast to
      // LinearLayout throws ClassCastException if the layout root is of another type.
      return new ActivityCajaRecogeTiendaBinding((LinearLayout) rootView, animationView,
          cardViewCambiarTienda, cardViewTienda, continuar, dir, horario, imageViewTiendaSelected,
          linearLayout2, lyCambiarTienda, lyContainer, lyLoading, radio, radioCambiar, radioGroup,
          radioGroupCambiar, recyclerView, telefono, title, binding_toolbar, tvTiendaSelected);
    }
    // getResourceName returns the full package:type/entry name, so a missing radioGroup would be
    // reported with a name ending in id/radioGroup rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
