/*
 * Binds the activity_send_evidence layout's views to typed final fields, so callers reach them
 * without searching by id. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up 29 required ids in a fixed order, wraps the included toolbar in its own binding,
 * and only then calls the private constructor. If any id has no matching view, bind throws a
 * NullPointerException that names that id, so no instance ever exists with a missing view. Each
 * field points into the tree returned by getRoot and is never reassigned after construction.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Callers cannot construct this class directly because the constructor is private, so every
 * instance comes from bind, either called directly or through inflate.
 */
public final class ActivitySendEvidenceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other class fails with a ClassCastException before an
   * instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  /**
   * The buttons, cards, images, delete images and texts that follow form four sets, named with the
   * suffixes PhotoBox, PhotoBoxProduct, PhotoLabel and PhotoProduct. Each is its own field, and
   * bind requires every one of them.
   */
  @NonNull
  public final MaterialButton btnPhotoBox;

  @NonNull
  public final MaterialButton btnPhotoBoxProduct;

  @NonNull
  public final MaterialButton btnPhotoLabel;

  @NonNull
  public final MaterialButton btnPhotoProduct;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final MaterialCardView cvPhotoBox;

  @NonNull
  public final MaterialCardView cvPhotoBoxProduct;

  @NonNull
  public final MaterialCardView cvPhotoLabel;

  @NonNull
  public final MaterialCardView cvPhotoProduct;

  @NonNull
  public final MaterialCardView cvShowPhotoBox;

  @NonNull
  public final MaterialCardView cvShowPhotoBoxProduct;

  @NonNull
  public final MaterialCardView cvShowPhotoLabel;

  @NonNull
  public final MaterialCardView cvShowPhotoProduct;

  @NonNull
  public final AppCompatImageView imvPhotBoxProduct;

  @NonNull
  public final AppCompatImageView imvPhotProduct;

  @NonNull
  public final AppCompatImageView imvPhotoBox;

  @NonNull
  public final AppCompatImageView imvPhotoLabel;

  @NonNull
  public final LinearLayoutCompat lyButtonActions;

  @NonNull
  public final ShapeableImageView simvDeletePhotoBox;

  @NonNull
  public final ShapeableImageView simvDeletePhotoBoxProduct;

  @NonNull
  public final ShapeableImageView simvDeletePhotoLabel;

  @NonNull
  public final ShapeableImageView simvDeletePhotoProduct;

  /**
   * Holds the nested binding of the included toolbar rather than a plain View, so the toolbar's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarAyudaPhotos;

  @NonNull
  public final AppCompatTextView tvPhotoBox;

  @NonNull
  public final AppCompatTextView tvPhotoBoxProduct;

  @NonNull
  public final AppCompatTextView tvPhotoLabel;

  @NonNull
  public final AppCompatTextView tvPhotoProduct;

  @NonNull
  public final AppCompatTextView tvTexto;

  /**
   * This is the only place the fields are set, and bind calls it only after every lookup has
   * succeeded. Many parameters share a type, so a swapped argument in the call from bind would
   * still compile; the order there must match this list exactly.
   */
  private ActivitySendEvidenceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull MaterialButton btnPhotoBox,
      @NonNull MaterialButton btnPhotoBoxProduct, @NonNull MaterialButton btnPhotoLabel,
      @NonNull MaterialButton btnPhotoProduct, @NonNull MaterialCardView cvContent,
      @NonNull MaterialCardView cvPhotoBox, @NonNull MaterialCardView cvPhotoBoxProduct,
      @NonNull MaterialCardView cvPhotoLabel, @NonNull MaterialCardView cvPhotoProduct,
      @NonNull MaterialCardView cvShowPhotoBox, @NonNull MaterialCardView cvShowPhotoBoxProduct,
      @NonNull MaterialCardView cvShowPhotoLabel, @NonNull MaterialCardView cvShowPhotoProduct,
      @NonNull AppCompatImageView imvPhotBoxProduct, @NonNull AppCompatImageView imvPhotProduct,
      @NonNull AppCompatImageView imvPhotoBox, @NonNull AppCompatImageView imvPhotoLabel,
      @NonNull LinearLayoutCompat lyButtonActions, @NonNull ShapeableImageView simvDeletePhotoBox,
      @NonNull ShapeableImageView simvDeletePhotoBoxProduct,
      @NonNull ShapeableImageView simvDeletePhotoLabel,
      @NonNull ShapeableImageView simvDeletePhotoProduct,
      @NonNull ToolbarCenterPlainBinding toolbarAyudaPhotos, @NonNull AppCompatTextView tvPhotoBox,
      @NonNull AppCompatTextView tvPhotoBoxProduct, @NonNull AppCompatTextView tvPhotoLabel,
      @NonNull AppCompatTextView tvPhotoProduct, @NonNull AppCompatTextView tvTexto) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.btnPhotoBox = btnPhotoBox;
    this.btnPhotoBoxProduct = btnPhotoBoxProduct;
    this.btnPhotoLabel = btnPhotoLabel;
    this.btnPhotoProduct = btnPhotoProduct;
    this.cvContent = cvContent;
    this.cvPhotoBox = cvPhotoBox;
    this.cvPhotoBoxProduct = cvPhotoBoxProduct;
    this.cvPhotoLabel = cvPhotoLabel;
    this.cvPhotoProduct = cvPhotoProduct;
    this.cvShowPhotoBox = cvShowPhotoBox;
    this.cvShowPhotoBoxProduct = cvShowPhotoBoxProduct;
    this.cvShowPhotoLabel = cvShowPhotoLabel;
    this.cvShowPhotoProduct = cvShowPhotoProduct;
    this.imvPhotBoxProduct = imvPhotBoxProduct;
    this.imvPhotProduct = imvPhotProduct;
    this.imvPhotoBox = imvPhotoBox;
    this.imvPhotoLabel = imvPhotoLabel;
    this.lyButtonActions = lyButtonActions;
    this.simvDeletePhotoBox = simvDeletePhotoBox;
    this.simvDeletePhotoBoxProduct = simvDeletePhotoBoxProduct;
    this.simvDeletePhotoLabel = simvDeletePhotoLabel;
    this.simvDeletePhotoProduct = simvDeletePhotoProduct;
    this.toolbarAyudaPhotos = toolbarAyudaPhotos;
    this.tvPhotoBox = tvPhotoBox;
    this.tvPhotoBoxProduct = tvPhotoBoxProduct;
    this.tvPhotoLabel = tvPhotoLabel;
    this.tvPhotoProduct = tvPhotoProduct;
    this.tvTexto = tvTexto;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower RelativeLayout return type, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container. The caller must
   * attach getRoot to a view tree itself.
   */
  @NonNull
  public static ActivitySendEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent. A
    // non-null parent still supplies layout params for that root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_send_evidence, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree contains all 29 ids. It reads views only and
   * changes nothing, so it can bind a tree that inflate did not create.
   */
  @NonNull
  public static ActivitySendEvidenceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Falling off the end of this block never happens. Success returns from inside it, while a
    // break skips the return and reaches the throw with id still holding the id that failed.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one is
      // reported. For example, if btnPhotoBox and tvTexto are both missing, the message names
      // btnPhotoBox.
      id = R.id.btnContinuar;
      // The generic return type is inferred from the declared variable, so a view with this id but
      // of another class fails with a ClassCastException at this assignment rather than with the
      // missing-view message.
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btnPhotoBox;
      MaterialButton btnPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoBox == null) {
        break missingId;
      }

      id = R.id.btnPhotoBoxProduct;
      MaterialButton btnPhotoBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoBoxProduct == null) {
        break missingId;
      }

      id = R.id.btnPhotoLabel;
      MaterialButton btnPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoLabel == null) {
        break missingId;
      }

      id = R.id.btnPhotoProduct;
      MaterialButton btnPhotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoProduct == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvPhotoBox;
      MaterialCardView cvPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoBox == null) {
        break missingId;
      }

      id = R.id.cvPhotoBoxProduct;
      MaterialCardView cvPhotoBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoBoxProduct == null) {
        break missingId;
      }

      id = R.id.cvPhotoLabel;
      MaterialCardView cvPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoLabel == null) {
        break missingId;
      }

      id = R.id.cvPhotoProduct;
      MaterialCardView cvPhotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvPhotoProduct == null) {
        break missingId;
      }

      id = R.id.cvShowPhotoBox;
      MaterialCardView cvShowPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (cvShowPhotoBox == null) {
        break missingId;
      }

      id = R.id.cvShowPhotoBoxProduct;
      MaterialCardView cvShowPhotoBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvShowPhotoBoxProduct == null) {
        break missingId;
      }

      id = R.id.cvShowPhotoLabel;
      MaterialCardView cvShowPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvShowPhotoLabel == null) {
        break missingId;
      }

      id = R.id.cvShowPhotoProduct;
      MaterialCardView cvShowPhotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvShowPhotoProduct == null) {
        break missingId;
      }

      id = R.id.imvPhotBoxProduct;
      AppCompatImageView imvPhotBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvPhotBoxProduct == null) {
        break missingId;
      }

      id = R.id.imvPhotProduct;
      AppCompatImageView imvPhotProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvPhotProduct == null) {
        break missingId;
      }

      id = R.id.imvPhotoBox;
      AppCompatImageView imvPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (imvPhotoBox == null) {
        break missingId;
      }

      id = R.id.imvPhotoLabel;
      AppCompatImageView imvPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (imvPhotoLabel == null) {
        break missingId;
      }

      id = R.id.lyButtonActions;
      LinearLayoutCompat lyButtonActions = ViewBindings.findChildViewById(rootView, id);
      if (lyButtonActions == null) {
        break missingId;
      }

      id = R.id.simvDeletePhotoBox;
      ShapeableImageView simvDeletePhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (simvDeletePhotoBox == null) {
        break missingId;
      }

      id = R.id.simvDeletePhotoBoxProduct;
      ShapeableImageView simvDeletePhotoBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (simvDeletePhotoBoxProduct == null) {
        break missingId;
      }

      id = R.id.simvDeletePhotoLabel;
      ShapeableImageView simvDeletePhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (simvDeletePhotoLabel == null) {
        break missingId;
      }

      id = R.id.simvDeletePhotoProduct;
      ShapeableImageView simvDeletePhotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (simvDeletePhotoProduct == null) {
        break missingId;
      }

      // Fetched as a plain View because the id belongs to an included layout; its concrete class
      // is left for the nested binding to handle.
      id = R.id.toolbar_ayuda_photos;
      View toolbarAyudaPhotos = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaPhotos == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. It is therefore created even
      // when a later view turns out to be missing, and it is then discarded as bind throws.
      ToolbarCenterPlainBinding binding_toolbarAyudaPhotos = ToolbarCenterPlainBinding.bind(toolbarAyudaPhotos);

      id = R.id.tvPhotoBox;
      AppCompatTextView tvPhotoBox = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoBox == null) {
        break missingId;
      }

      id = R.id.tvPhotoBoxProduct;
      AppCompatTextView tvPhotoBoxProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoBoxProduct == null) {
        break missingId;
      }

      id = R.id.tvPhotoLabel;
      AppCompatTextView tvPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLabel == null) {
        break missingId;
      }

      id = R.id.tvPhotoProduct;
      AppCompatTextView tvPhotoProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoProduct == null) {
        break missingId;
      }

      id = R.id.tv_texto;
      AppCompatTextView tvTexto = ViewBindings.findChildViewById(rootView, id);
      if (tvTexto == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups pass. A root of the wrong
      // class with every id present therefore fails with a ClassCastException rather than a
      // NullPointerException.
      return new ActivitySendEvidenceBinding((RelativeLayout) rootView, btnContinuar, btnPhotoBox,
          btnPhotoBoxProduct, btnPhotoLabel, btnPhotoProduct, cvContent, cvPhotoBox,
          cvPhotoBoxProduct, cvPhotoLabel, cvPhotoProduct, cvShowPhotoBox, cvShowPhotoBoxProduct,
          cvShowPhotoLabel, cvShowPhotoProduct, imvPhotBoxProduct, imvPhotProduct, imvPhotoBox,
          imvPhotoLabel, lyButtonActions, simvDeletePhotoBox, simvDeletePhotoBoxProduct,
          simvDeletePhotoLabel, simvDeletePhotoProduct, binding_toolbarAyudaPhotos, tvPhotoBox,
          tvPhotoBoxProduct, tvPhotoLabel, tvPhotoProduct, tvTexto);
    }
    // getResourceName returns the qualified package:type/name form, so a missing tv_texto appears
    // as com.melvirel.claroshop:id/tv_texto in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the id in the message means a layout that lacks a view surfaces at
    // once, rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
