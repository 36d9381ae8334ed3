/*
 * Binds the chat product layout, whose root is a LinearLayoutCompat, to typed fields. The fields
 * cover a constraint container, a card, a guideline, an image view and three text views, and the
 * root itself is exposed a second time as lyRootProduct. inflate produces the root and hands it to
 * bind, which looks up seven children below the root and takes the eighth field from the root by
 * cast. All eight then go through the private constructor.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetChatProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final MaterialCardView cvAddCar;

  @NonNull
  public final Guideline glButtonAddCar;

  @NonNull
  public final ImageView imvProduct;

  /**
   * This is the same object as rootView, because bind fills it from the root rather than through a
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat lyRootProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final AppCompatTextView tvTitleProduct;

  /**
   * Private, so only bind creates instances, after every child lookup has returned non-null.
   */
  private WidgetChatProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clImage, @NonNull MaterialCardView cvAddCar,
      @NonNull Guideline glButtonAddCar, @NonNull ImageView imvProduct,
      @NonNull LinearLayoutCompat lyRootProduct, @NonNull TextView tvPrice,
      @NonNull TextView tvSalePrice, @NonNull AppCompatTextView tvTitleProduct) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.cvAddCar = cvAddCar;
    this.glButtonAddCar = glButtonAddCar;
    this.imvProduct = imvProduct;
    this.lyRootProduct = lyRootProduct;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvTitleProduct = tvTitleProduct;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChatProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChatProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.widget_chat_product, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChatProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    // Children are checked in field order, so the first absent one, for example clImage before
    // tvPrice, is the one named in the exception.
    missingId: {
      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cvAddCar;
      MaterialCardView cvAddCar = ViewBindings.findChildViewById(rootView, id);
      if (cvAddCar == null) {
        break missingId;
      }

      id = R.id.glButtonAddCar;
      Guideline glButtonAddCar = ViewBindings.findChildViewById(rootView, id);
      if (glButtonAddCar == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      ImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      // No lookup or null check is done here, because findChildViewById searches only below
      // rootView. The root is taken by cast instead, and a root of another type throws a
      // ClassCastException at this line, before the price and title lookups run.
      LinearLayoutCompat lyRootProduct = (LinearLayoutCompat) rootView;

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tvTitleProduct;
      AppCompatTextView tvTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProduct == null) {
        break missingId;
      }

      // This cast repeats the one above, so rootView and lyRootProduct refer to the same view.
      return new WidgetChatProductBinding((LinearLayoutCompat) rootView, clImage, cvAddCar,
          glButtonAddCar, imvProduct, lyRootProduct, tvPrice, tvSalePrice, tvTitleProduct);
    }
    // Reached only by a break, with id set to the first missing child's id, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
