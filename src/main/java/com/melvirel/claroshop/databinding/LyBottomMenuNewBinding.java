/*
 * Binds the ly_bottom_menu_new layout, whose root is a ConstraintLayout, to a TextView and six
 * LinearLayouts. bind searches the seven ids in a fixed order and stops at the first one not
 * found. Only when all are present does it cast the root and call the private constructor, which
 * stores each view unchanged. Both inflate overloads route through bind.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class LyBottomMenuNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartNumber;

  @NonNull
  public final LinearLayout menuCarrito;

  @NonNull
  public final LinearLayout menuCreditoCs;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final LinearLayout menuLy;

  @NonNull
  public final LinearLayout menuMas;

  @NonNull
  public final LinearLayout menuOfertas;

  private LyBottomMenuNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cartNumber,
      @NonNull LinearLayout menuCarrito, @NonNull LinearLayout menuCreditoCs,
      @NonNull LinearLayout menuHome, @NonNull LinearLayout menuLy, @NonNull LinearLayout menuMas,
      @NonNull LinearLayout menuOfertas) {
    this.rootView = rootView;
    this.cartNumber = cartNumber;
    this.menuCarrito = menuCarrito;
    this.menuCreditoCs = menuCreditoCs;
    this.menuHome = menuHome;
    this.menuLy = menuLy;
    this.menuMas = menuMas;
    this.menuOfertas = menuOfertas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyBottomMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyBottomMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent serves only for layout parameters; the explicit addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ly_bottom_menu_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyBottomMenuNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order runs cartNumber, menu_carrito, menu_credito_cs, menu_home, menuLy,
    // menu_mas, menu_ofertas. For example, if the first three are found but menu_home is absent,
    // id is R.id.menu_home when the block is left, and menuLy onward are never searched.
    missingId: {
      id = R.id.cartNumber;
      TextView cartNumber = ViewBindings.findChildViewById(rootView, id);
      if (cartNumber == null) {
        break missingId;
      }

      id = R.id.menu_carrito;
      LinearLayout menuCarrito = ViewBindings.findChildViewById(rootView, id);
      if (menuCarrito == null) {
        break missingId;
      }

      id = R.id.menu_credito_cs;
      LinearLayout menuCreditoCs = ViewBindings.findChildViewById(rootView, id);
      if (menuCreditoCs == null) {
        break missingId;
      }

      id = R.id.menu_home;
      LinearLayout menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menuLy;
      LinearLayout menuLy = ViewBindings.findChildViewById(rootView, id);
      if (menuLy == null) {
        break missingId;
      }

      id = R.id.menu_mas;
      LinearLayout menuMas = ViewBindings.findChildViewById(rootView, id);
      if (menuMas == null) {
        break missingId;
      }

      id = R.id.menu_ofertas;
      LinearLayout menuOfertas = ViewBindings.findChildViewById(rootView, id);
      if (menuOfertas == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all seven checks, so a wrong root type surfaces as
      // ClassCastException only once every child exists.
      return new LyBottomMenuNewBinding((ConstraintLayout) rootView, cartNumber, menuCarrito,
          menuCreditoCs, menuHome, menuLy, menuMas, menuOfertas);
    }
    // Turns the failing id into its package:id/name form. In the menu_home case above, the message
    // ends in com.melvirel.claroshop:id/menu_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
