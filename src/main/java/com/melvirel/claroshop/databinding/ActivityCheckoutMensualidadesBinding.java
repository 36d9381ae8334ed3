/*
 * Provides typed access to the views of the activity_checkout_mensualidades layout: an app bar, a
 * toolbar, a list, image views, text views, a card, a LinearLayoutCompat and a button. The inflate
 * overloads build the tree and defer to bind, which resolves fifteen children by id in a fixed
 * order. bind throws NullPointerException with the resource name of the first child that is
 * missing. Only bind calls the private constructor, so every public field of a created instance is
 * non-null. Every child is held as a concrete view type, so no nested binding is created.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCheckoutMensualidadesBinding implements ViewBinding {
  /**
   * The top RelativeLayout handed to bind and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final MaterialCardView cvButtonsActions;

  @NonNull
  public final AppCompatImageView imvLogoCredit;

  @NonNull
  public final AppCompatImageView imvUserCheckout;

  @NonNull
  public final LinearLayoutCompat lyButtonsAction;

  /**
   * Shares its id name with the cart layout's list, but is looked up only under this binding's
   * root, so the two never mix.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView simvLogoStore;

  /**
   * An androidx Toolbar found directly by id; it is a concrete view, not an included layout, so
   * there is no nested binding to check.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAmountToPay;

  @NonNull
  public final AppCompatTextView tvNameStore;

  @NonNull
  public final TextView tvNameUserCheckout;

  @NonNull
  public final TextView tvPrivacity;

  @NonNull
  public final TextView tvTerminos;

  @NonNull
  public final AppCompatTextView tvTotalProducts;

  /**
   * Only bind reaches this constructor, after all fifteen views were found non-null.
   */
  private ActivityCheckoutMensualidadesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnPayNow,
      @NonNull MaterialCardView cvButtonsActions, @NonNull AppCompatImageView imvLogoCredit,
      @NonNull AppCompatImageView imvUserCheckout, @NonNull LinearLayoutCompat lyButtonsAction,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView simvLogoStore,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAmountToPay,
      @NonNull AppCompatTextView tvNameStore, @NonNull TextView tvNameUserCheckout,
      @NonNull TextView tvPrivacity, @NonNull TextView tvTerminos,
      @NonNull AppCompatTextView tvTotalProducts) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPayNow = btnPayNow;
    this.cvButtonsActions = cvButtonsActions;
    this.imvLogoCredit = imvLogoCredit;
    this.imvUserCheckout = imvUserCheckout;
    this.lyButtonsAction = lyButtonsAction;
    this.recyclerView = recyclerView;
    this.simvLogoStore = simvLogoStore;
    this.toolbar = toolbar;
    this.tvAmountToPay = tvAmountToPay;
    this.tvNameStore = tvNameStore;
    this.tvNameUserCheckout = tvNameUserCheckout;
    this.tvPrivacity = tvPrivacity;
    this.tvTerminos = tvTerminos;
    this.tvTotalProducts = tvTotalProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutMensualidadesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutMensualidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params, because attaching is forced off
    // here.
    View root = inflater.inflate(R.layout.activity_checkout_mensualidades, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the exception leaves the root already added
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutMensualidadesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the constructor with id naming the view that failed; the order of
    // lookups decides which one is reported when several are absent, so missing both toolbar and
    // tvTerminos reports toolbar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      MaterialButton btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cvButtonsActions;
      MaterialCardView cvButtonsActions = ViewBindings.findChildViewById(rootView, id);
      if (cvButtonsActions == null) {
        break missingId;
      }

      id = R.id.imvLogoCredit;
      AppCompatImageView imvLogoCredit = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoCredit == null) {
        break missingId;
      }

      id = R.id.imvUserCheckout;
      AppCompatImageView imvUserCheckout = ViewBindings.findChildViewById(rootView, id);
      if (imvUserCheckout == null) {
        break missingId;
      }

      id = R.id.lyButtonsAction;
      LinearLayoutCompat lyButtonsAction = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonsAction == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simvLogoStore;
      ShapeableImageView simvLogoStore = ViewBindings.findChildViewById(rootView, id);
      if (simvLogoStore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed lookup: if a view with this id exists but is not a Toolbar, the assignment fails
      // with ClassCastException rather than the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAmountToPay;
      AppCompatTextView tvAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountToPay == null) {
        break missingId;
      }

      id = R.id.tvNameStore;
      AppCompatTextView tvNameStore = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStore == null) {
        break missingId;
      }

      id = R.id.tvNameUserCheckout;
      TextView tvNameUserCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUserCheckout == null) {
        break missingId;
      }

      id = R.id.tvPrivacity;
      TextView tvPrivacity = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacity == null) {
        break missingId;
      }

      id = R.id.tvTerminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      id = R.id.tvTotalProducts;
      AppCompatTextView tvTotalProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProducts == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the inflated layout.
      return new ActivityCheckoutMensualidadesBinding((RelativeLayout) rootView, appBarLayout,
          btnPayNow, cvButtonsActions, imvLogoCredit, imvUserCheckout, lyButtonsAction, recyclerView,
          simvLogoStore, toolbar, tvAmountToPay, tvNameStore, tvNameUserCheckout, tvPrivacity,
          tvTerminos, tvTotalProducts);
    }
    // getResourceName yields the package:id/entry form, so a missing tvAmountToPay gives a message
    // ending in :id/tvAmountToPay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
