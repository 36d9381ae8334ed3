/*
 * Binds the dialog_fullscreen_error layout to final fields under a RelativeLayout root. Three
 * subtrees are exposed as WidgetCreditoItemListIconAprobadoBinding objects rather than as views.
 * The inflate overloads build the tree and pass its root to bind. bind looks up fourteen
 * descendants in a fixed order and wraps ly_1, ly_2 and ly_3 in their own bindings as it finds
 * them. It then either builds the instance or throws, naming the first absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFullscreenErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final ConstraintLayout clImages;

  @NonNull
  public final AppCompatImageView imvShowAction;

  @NonNull
  public final AppCompatImageView imvShowActionRejected;

  /**
   * Holds a binding, not a View: reach ly_1's own children through this object's fields, since the
   * View found by id is not stored separately here.
   */
  @NonNull
  public final WidgetCreditoItemListIconAprobadoBinding ly1;

  @NonNull
  public final WidgetCreditoItemListIconAprobadoBinding ly2;

  @NonNull
  public final WidgetCreditoItemListIconAprobadoBinding ly3;

  @NonNull
  public final LinearLayoutCompat lyConsideraciones;

  @NonNull
  public final ScrollView svConsideraciones;

  @NonNull
  public final AppCompatTextView tvRecommend;

  @NonNull
  public final AppCompatTextView tvRecommendBottom;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vHeader;

  /**
   * Private, so only bind creates instances and every field, including the three nested bindings,
   * is non-null.
   */
  private DialogFullscreenErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnHome, @NonNull ConstraintLayout clImages,
      @NonNull AppCompatImageView imvShowAction,
      @NonNull AppCompatImageView imvShowActionRejected,
      @NonNull WidgetCreditoItemListIconAprobadoBinding ly1,
      @NonNull WidgetCreditoItemListIconAprobadoBinding ly2,
      @NonNull WidgetCreditoItemListIconAprobadoBinding ly3,
      @NonNull LinearLayoutCompat lyConsideraciones, @NonNull ScrollView svConsideraciones,
      @NonNull AppCompatTextView tvRecommend, @NonNull AppCompatTextView tvRecommendBottom,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View vHeader) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.clImages = clImages;
    this.imvShowAction = imvShowAction;
    this.imvShowActionRejected = imvShowActionRejected;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.lyConsideraciones = lyConsideraciones;
    this.svConsideraciones = svConsideraciones;
    this.tvRecommend = tvRecommend;
    this.tvRecommendBottom = tvRecommendBottom;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static DialogFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false yields the layout's own root with layout
    // params suited to parent; parent must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fullscreen_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first missing one.
    int id;
    // Lookups follow field order; with ly_2 and tvTitle both absent, the exception names ly_2.
    missingId: {
      id = R.id.btnHome;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.clImages;
      ConstraintLayout clImages = ViewBindings.findChildViewById(rootView, id);
      if (clImages == null) {
        break missingId;
      }

      id = R.id.imvShowAction;
      AppCompatImageView imvShowAction = ViewBindings.findChildViewById(rootView, id);
      if (imvShowAction == null) {
        break missingId;
      }

      id = R.id.imvShowActionRejected;
      AppCompatImageView imvShowActionRejected = ViewBindings.findChildViewById(rootView, id);
      if (imvShowActionRejected == null) {
        break missingId;
      }

      id = R.id.ly_1;
      // Found as a plain View because its only use is to be handed to the nested binding's bind.
      View ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }
      // Wrapped at once, before ly_2 is looked up, so the three sub-bindings are created in the
      // order ly_1, ly_2, ly_3.
      WidgetCreditoItemListIconAprobadoBinding binding_ly1 = WidgetCreditoItemListIconAprobadoBinding.bind(ly1);

      id = R.id.ly_2;
      View ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }
      WidgetCreditoItemListIconAprobadoBinding binding_ly2 = WidgetCreditoItemListIconAprobadoBinding.bind(ly2);

      id = R.id.ly_3;
      View ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }
      WidgetCreditoItemListIconAprobadoBinding binding_ly3 = WidgetCreditoItemListIconAprobadoBinding.bind(ly3);

      id = R.id.ly_consideraciones;
      LinearLayoutCompat lyConsideraciones = ViewBindings.findChildViewById(rootView, id);
      if (lyConsideraciones == null) {
        break missingId;
      }

      id = R.id.svConsideraciones;
      ScrollView svConsideraciones = ViewBindings.findChildViewById(rootView, id);
      if (svConsideraciones == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      AppCompatTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvRecommendBottom;
      AppCompatTextView tvRecommendBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendBottom == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vHeader is only checked for presence; a view of any type with this id satisfies it.
      id = R.id.vHeader;
      View vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // binding_ly1 to binding_ly3 fill the ly1 to ly3 slots, so those fields hold the wrappers;
      // the RelativeLayout cast requires that root type.
      return new DialogFullscreenErrorBinding((RelativeLayout) rootView, btnHome, clImages,
          imvShowAction, imvShowActionRejected, binding_ly1, binding_ly2, binding_ly3,
          lyConsideraciones, svConsideraciones, tvRecommend, tvRecommendBottom, tvSubtitle,
          tvTitle, vHeader);
    }
    // id holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
