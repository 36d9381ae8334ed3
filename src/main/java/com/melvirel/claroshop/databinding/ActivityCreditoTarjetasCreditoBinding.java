/*
 * Binds the buttons, card, tabs, pager, amount text and a nested header of a
 * ConstraintLayout-rooted layout into final fields. Both inflate overloads end in bind. Bind looks
 * up each required id under the root in field order, wraps the header view in its own binding, and
 * aborts with an exception naming the first id it cannot find. One field, parentCards, is never
 * looked up: it is the root itself. As a result, every field of a returned object is non-null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCreditoTarjetasCreditoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddCar;

  @NonNull
  public final MaterialButton btnComenzar;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final LinearLayout linearLayout14;

  /**
   * This is the same object as rootView and as what getRoot returns, because bind takes it from
   * the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout parentCards;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This field holds the binding built from the toolbar_cards view, not the view itself; that
   * binding's getRoot gives the view.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarCards;

  @NonNull
  public final AppCompatTextView tvAmountToPay;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityCreditoTarjetasCreditoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddCar, @NonNull MaterialButton btnComenzar,
      @NonNull CardView cardView2, @NonNull LinearLayout linearLayout14,
      @NonNull ConstraintLayout parentCards, @NonNull TabLayout tabLayout,
      @NonNull HeaderCenterWhiteBinding toolbarCards, @NonNull AppCompatTextView tvAmountToPay,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnAddCar = btnAddCar;
    this.btnComenzar = btnComenzar;
    this.cardView2 = cardView2;
    this.linearLayout14 = linearLayout14;
    this.parentCards = parentCards;
    this.tabLayout = tabLayout;
    this.toolbarCards = toolbarCards;
    this.tvAmountToPay = tvAmountToPay;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditoTarjetasCreditoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditoTarjetasCreditoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent, if given, only supplies layout
    // params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_credito_tarjetas_credito, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditoTarjetasCreditoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnAddCar;
      // Checks run in field order. With btnAddCar present but btn_comenzar and viewpager missing,
      // the error names btn_comenzar only.
      MaterialButton btnAddCar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCar == null) {
        break missingId;
      }

      id = R.id.btn_comenzar;
      MaterialButton btnComenzar = ViewBindings.findChildViewById(rootView, id);
      if (btnComenzar == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, after the first four views were
      // already found.
      ConstraintLayout parentCards = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_cards;
      View toolbarCards = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCards == null) {
        break missingId;
      }
      // The header view is converted to its own binding right after it is found, before the last
      // two lookups run.
      HeaderCenterWhiteBinding binding_toolbarCards = HeaderCenterWhiteBinding.bind(toolbarCards);

      id = R.id.tvAmountToPay;
      AppCompatTextView tvAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountToPay == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last check. Once it passes, the constructor receives the root twice, once as
      // rootView and once as parentCards.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityCreditoTarjetasCreditoBinding((ConstraintLayout) rootView, btnAddCar,
          btnComenzar, cardView2, linearLayout14, parentCards, tabLayout, binding_toolbarCards,
          tvAmountToPay, viewpager);
    }
    // Reached only through a break. id still holds the failed lookup, so the message names exactly
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
