/*
 * Gives typed access to the widget_menu_pedidos layout: a LinearLayout root with a CardView, five
 * AppCompatImageViews, four LinearLayoutCompat containers and an AppCompatTextView. The inflate
 * overloads inflate the layout and hand its root to bind, and bind also accepts a view inflated
 * elsewhere. bind looks up all eleven children in a fixed order and throws, naming the first one
 * missing. It builds the binding only after every lookup succeeds, so a built instance never holds
 * a null field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetMenuPedidosBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as LinearLayout because bind casts the supplied view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imvProduct;

  @NonNull
  public final AppCompatImageView imvProduct1;

  @NonNull
  public final AppCompatImageView imvProduct2;

  @NonNull
  public final AppCompatImageView imvProduct3;

  @NonNull
  public final AppCompatImageView imvProduct4;

  @NonNull
  public final LinearLayoutCompat lyImageBottom;

  @NonNull
  public final LinearLayoutCompat lyImageTop;

  @NonNull
  public final LinearLayoutCompat lyMoreImages;

  @NonNull
  public final LinearLayoutCompat lyMultiProduct;

  @NonNull
  public final AppCompatTextView tvMoreImages;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private WidgetMenuPedidosBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imvProduct, @NonNull AppCompatImageView imvProduct1,
      @NonNull AppCompatImageView imvProduct2, @NonNull AppCompatImageView imvProduct3,
      @NonNull AppCompatImageView imvProduct4, @NonNull LinearLayoutCompat lyImageBottom,
      @NonNull LinearLayoutCompat lyImageTop, @NonNull LinearLayoutCompat lyMoreImages,
      @NonNull LinearLayoutCompat lyMultiProduct, @NonNull AppCompatTextView tvMoreImages) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imvProduct = imvProduct;
    this.imvProduct1 = imvProduct1;
    this.imvProduct2 = imvProduct2;
    this.imvProduct3 = imvProduct3;
    this.imvProduct4 = imvProduct4;
    this.lyImageBottom = lyImageBottom;
    this.lyImageTop = lyImageTop;
    this.lyMoreImages = lyMoreImages;
    this.lyMultiProduct = lyMultiProduct;
    this.tvMoreImages = tvMoreImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMenuPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMenuPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while attachment stays false, so the
    // inflater returns the root itself for bind; attaching, when requested, is a separate addView
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_menu_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before the lookup, so after a break id names the view that was
   * missing. Example: with imvProduct3 absent, cardView, imvProduct, imvProduct1 and imvProduct2
   * are found, the break runs with id equal to R.id.imvProduct3, and the later lookups are never
   * attempted.
   */
  @NonNull
  public static WidgetMenuPedidosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every break jumps past the return to the code after this block, so leaving the block
    // normally always means all eleven views were found.
    missingId: {
      id = R.id.cardView;
      // findChildViewById returns null, not an exception, when nothing under rootView has the ID,
      // which is why each result is checked.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      AppCompatImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      id = R.id.imvProduct1;
      AppCompatImageView imvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct1 == null) {
        break missingId;
      }

      id = R.id.imvProduct2;
      AppCompatImageView imvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct2 == null) {
        break missingId;
      }

      id = R.id.imvProduct3;
      AppCompatImageView imvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct3 == null) {
        break missingId;
      }

      id = R.id.imvProduct4;
      AppCompatImageView imvProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct4 == null) {
        break missingId;
      }

      id = R.id.lyImageBottom;
      LinearLayoutCompat lyImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyImageBottom == null) {
        break missingId;
      }

      id = R.id.lyImageTop;
      LinearLayoutCompat lyImageTop = ViewBindings.findChildViewById(rootView, id);
      if (lyImageTop == null) {
        break missingId;
      }

      id = R.id.lyMoreImages;
      LinearLayoutCompat lyMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (lyMoreImages == null) {
        break missingId;
      }

      id = R.id.lyMultiProduct;
      LinearLayoutCompat lyMultiProduct = ViewBindings.findChildViewById(rootView, id);
      if (lyMultiProduct == null) {
        break missingId;
      }

      id = R.id.tvMoreImages;
      AppCompatTextView tvMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreImages == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if rootView is another type; that
      // check comes only after all lookups.
      return new WidgetMenuPedidosBinding((LinearLayout) rootView, cardView, imvProduct,
          imvProduct1, imvProduct2, imvProduct3, imvProduct4, lyImageBottom, lyImageTop,
          lyMoreImages, lyMultiProduct, tvMoreImages);
    }
    // getResourceName turns the stored numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; this path never returns a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
