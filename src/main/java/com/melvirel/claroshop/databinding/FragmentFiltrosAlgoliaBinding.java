/*
 * Wraps the views of the layout inflated below in one object of typed, final fields, so callers
 * reach each child through a field instead of repeated id lookups. Control enters through either
 * inflate overload, which builds the view tree and hands its root to bind, or directly through
 * bind when a root view already exists. bind resolves every required child id under that root in a
 * fixed order. It either returns a fully populated binding or throws, naming the first id it could
 * not find. A binding holds only views under its own root and shares no state with other
 * instances.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable: every field is final, is assigned once in the private constructor, and
 * is non-null, because bind returns only after each lookup succeeds.
 */
public final class FragmentFiltrosAlgoliaBinding implements ViewBinding {
  /**
   * The root the children were looked up under; it is typed as RelativeLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child found by bind under the matching id, for example
   * cEnvio from R.id.c_envio and imgBack from R.id.img_back.
   */
  @NonNull
  public final MaterialButton btnFiltros;

  @NonNull
  public final ConstraintLayout cEnvio;

  @NonNull
  public final ConstraintLayout cExpress;

  @NonNull
  public final ConstraintLayout cRating;

  @NonNull
  public final EditText edMaximo;

  @NonNull
  public final EditText edMinimo;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout limpiarFiltros;

  @NonNull
  public final ConstraintLayout linearCategoria;

  @NonNull
  public final ConstraintLayout linearDescuento;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearMarca;

  @NonNull
  public final LinearLayout lyDescuento;

  @NonNull
  public final LinearLayout lyRating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Switch switchEnvio;

  @NonNull
  public final Switch switchExpress;

  @NonNull
  public final Switch switchRating;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMayor;

  @NonNull
  public final TextView tvMenor;

  @NonNull
  public final TextView tvRelevancia;

  @NonNull
  public final TextView txtCategoria;

  @NonNull
  public final TextView txtDescuento;

  @NonNull
  public final TextView txtMarca;

  /**
   * Private so that bind is the only way to build a binding; it stores the references as given and
   * checks nothing, relying on bind having already rejected nulls.
   */
  private FragmentFiltrosAlgoliaBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnFiltros, @NonNull ConstraintLayout cEnvio,
      @NonNull ConstraintLayout cExpress, @NonNull ConstraintLayout cRating,
      @NonNull EditText edMaximo, @NonNull EditText edMinimo, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16, @NonNull ImageView imgBack,
      @NonNull LinearLayout limpiarFiltros, @NonNull ConstraintLayout linearCategoria,
      @NonNull ConstraintLayout linearDescuento, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearMarca, @NonNull LinearLayout lyDescuento,
      @NonNull LinearLayout lyRating, @NonNull RatingBar ratingBar, @NonNull Switch switchEnvio,
      @NonNull Switch switchExpress, @NonNull Switch switchRating, @NonNull Toolbar toolbar,
      @NonNull TextView tvMayor, @NonNull TextView tvMenor, @NonNull TextView tvRelevancia,
      @NonNull TextView txtCategoria, @NonNull TextView txtDescuento, @NonNull TextView txtMarca) {
    this.rootView = rootView;
    this.btnFiltros = btnFiltros;
    this.cEnvio = cEnvio;
    this.cExpress = cExpress;
    this.cRating = cRating;
    this.edMaximo = edMaximo;
    this.edMinimo = edMinimo;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imgBack = imgBack;
    this.limpiarFiltros = limpiarFiltros;
    this.linearCategoria = linearCategoria;
    this.linearDescuento = linearDescuento;
    this.linearLayout5 = linearLayout5;
    this.linearMarca = linearMarca;
    this.lyDescuento = lyDescuento;
    this.lyRating = lyRating;
    this.ratingBar = ratingBar;
    this.switchEnvio = switchEnvio;
    this.switchExpress = switchExpress;
    this.switchRating = switchRating;
    this.toolbar = toolbar;
    this.tvMayor = tvMayor;
    this.tvMenor = tvMenor;
    this.tvRelevancia = tvRelevancia;
    this.txtCategoria = txtCategoria;
    this.txtDescuento = txtDescuento;
    this.txtMarca = txtMarca;
  }

  /**
   * Returns the view object that was handed to bind, so changes made through it show in the live
   * hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * parameters from a container, and nothing is attached.
   */
  @NonNull
  public static FragmentFiltrosAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; a missing child makes bind throw, so a caller gets either a
   * complete binding or an exception.
   */
  @NonNull
  public static FragmentFiltrosAlgoliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout root itself rather than the parent; the parent is still passed so the root's layout
    // parameters are generated for that container type.
    View root = inflater.inflate(R.layout.fragment_filtros_algolia, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 28 children in a fixed order, btnFiltros first and txt_marca last, and stops at the
   * first one that is absent; no binding is created unless all are found.
   */
  @NonNull
  public static FragmentFiltrosAlgoliaBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is written before each lookup, so on a break it still holds the id that failed; if
    // btnFiltros is found but c_envio is not, the block exits with id equal to R.id.c_envio and
    // the later lookups never run.
    missingId: {
      id = R.id.btnFiltros;
      MaterialButton btnFiltros = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltros == null) {
        break missingId;
      }

      id = R.id.c_envio;
      ConstraintLayout cEnvio = ViewBindings.findChildViewById(rootView, id);
      if (cEnvio == null) {
        break missingId;
      }

      id = R.id.c_express;
      ConstraintLayout cExpress = ViewBindings.findChildViewById(rootView, id);
      if (cExpress == null) {
        break missingId;
      }

      id = R.id.c_rating;
      ConstraintLayout cRating = ViewBindings.findChildViewById(rootView, id);
      if (cRating == null) {
        break missingId;
      }

      id = R.id.ed_maximo;
      EditText edMaximo = ViewBindings.findChildViewById(rootView, id);
      if (edMaximo == null) {
        break missingId;
      }

      id = R.id.ed_minimo;
      EditText edMinimo = ViewBindings.findChildViewById(rootView, id);
      if (edMinimo == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.limpiarFiltros;
      LinearLayout limpiarFiltros = ViewBindings.findChildViewById(rootView, id);
      if (limpiarFiltros == null) {
        break missingId;
      }

      id = R.id.linear_categoria;
      ConstraintLayout linearCategoria = ViewBindings.findChildViewById(rootView, id);
      if (linearCategoria == null) {
        break missingId;
      }

      id = R.id.linear_descuento;
      ConstraintLayout linearDescuento = ViewBindings.findChildViewById(rootView, id);
      if (linearDescuento == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linear_marca;
      LinearLayout linearMarca = ViewBindings.findChildViewById(rootView, id);
      if (linearMarca == null) {
        break missingId;
      }

      id = R.id.ly_descuento;
      LinearLayout lyDescuento = ViewBindings.findChildViewById(rootView, id);
      if (lyDescuento == null) {
        break missingId;
      }

      id = R.id.ly_rating;
      LinearLayout lyRating = ViewBindings.findChildViewById(rootView, id);
      if (lyRating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.switch_envio;
      Switch switchEnvio = ViewBindings.findChildViewById(rootView, id);
      if (switchEnvio == null) {
        break missingId;
      }

      id = R.id.switch_express;
      Switch switchExpress = ViewBindings.findChildViewById(rootView, id);
      if (switchExpress == null) {
        break missingId;
      }

      id = R.id.switch_rating;
      Switch switchRating = ViewBindings.findChildViewById(rootView, id);
      if (switchRating == null) {
        break missingId;
      }

      // Toolbar here is the androidx AppCompat class, so the view with this id must be that type
      // or a subclass, or the generic lookup's implicit cast throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mayor;
      TextView tvMayor = ViewBindings.findChildViewById(rootView, id);
      if (tvMayor == null) {
        break missingId;
      }

      id = R.id.tv_menor;
      TextView tvMenor = ViewBindings.findChildViewById(rootView, id);
      if (tvMenor == null) {
        break missingId;
      }

      id = R.id.tv_relevancia;
      TextView tvRelevancia = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevancia == null) {
        break missingId;
      }

      id = R.id.txt_categoria;
      TextView txtCategoria = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoria == null) {
        break missingId;
      }

      id = R.id.txt_descuento;
      TextView txtDescuento = ViewBindings.findChildViewById(rootView, id);
      if (txtDescuento == null) {
        break missingId;
      }

      id = R.id.txt_marca;
      TextView txtMarca = ViewBindings.findChildViewById(rootView, id);
      if (txtMarca == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast requires the root passed
      // to bind to be a RelativeLayout, otherwise ClassCastException is thrown even though all
      // children were found.
      return new FragmentFiltrosAlgoliaBinding((RelativeLayout) rootView, btnFiltros, cEnvio,
          cExpress, cRating, edMaximo, edMinimo, imageView14, imageView15, imageView16, imgBack,
          limpiarFiltros, linearCategoria, linearDescuento, linearLayout5, linearMarca, lyDescuento,
          lyRating, ratingBar, switchEnvio, switchExpress, switchRating, toolbar, tvMayor, tvMenor,
          tvRelevancia, txtCategoria, txtDescuento, txtMarca);
    }
    // Converts the numeric id that failed into its resource name, so the message shows a readable
    // identifier instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked as NullPointerException, so neither inflate overload nor bind declares it;
    // callers that want to survive a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
