/*
 * Holds typed references to the views of the activity_ayuda_dinamica_photos layout so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by ID, wraps the included toolbar
 * in its own binding, and passes everything to the private constructor. Every field is final and
 * set once, so a binding stays tied to the one view tree it was built from. A missing child makes
 * bind throw rather than return a partial binding.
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
 * Most public fields form four parallel sets named Box, BoxProduct, Label and Product, each with a
 * button, a card, a show card, an image, a delete image and a text view. btnContinuar, cvContent,
 * lyButtonActions, toolbarAyudaPhotos and tvTexto belong to no set.
 */
public final class ActivityAyudaDinamicaPhotosBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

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

  /**
   * The name matches the layout ID R.id.imvPhotBoxProduct that bind searches for, so renaming the
   * field alone would not change which view is found.
   */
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
   * Holds the nested binding for the included toolbar layout rather than a raw View, so the
   * toolbar's children are reached through that binding and not through this class.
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

  /**
   * The layout ID is tv_texto, and bind stores the view it finds under this camelCase name.
   */
  @NonNull
  public final AppCompatTextView tvTexto;

  /**
   * Private, so instances come only from bind, which checks every argument before this runs.
   * Parameters follow the order of the fields, and swapping two of the same type would still
   * compile but would bind the wrong views.
   */
  private ActivityAyudaDinamicaPhotosBinding(@NonNull RelativeLayout rootView,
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
   * Returns the exact root view that bind received, cast to RelativeLayout; every other field is a
   * descendant of it, so this is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a root with no container: it passes null and false, so the root's layout_width
   * and layout_height are not resolved against any parent.
   */
  @NonNull
  public static ActivityAyudaDinamicaPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then leaves all lookups to bind. If attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAyudaDinamicaPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be read against it, while always passing
    // false keeps the returned View as the layout root instead of the parent. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_photos, parent, false);
    // addView keeps the layout parameters that inflation generated from parent, because the root
    // was inflated against that same parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere as well. The root must be a RelativeLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityAyudaDinamicaPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id holding the first ID, in this order, that was not found, and the code
    // after the block uses it for the message.
    missingId: {
      id = R.id.btnContinuar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. A view of another class with this ID fails the implicit cast
      // with ClassCastException instead of returning null.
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

      // The include is fetched as a plain View because only its presence is checked here. Its
      // typed access comes from the nested binding on the following lines.
      id = R.id.toolbar_ayuda_photos;
      View toolbarAyudaPhotos = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaPhotos == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, so any failure raised inside
      // ToolbarCenterPlainBinding.bind surfaces before the text views below are looked up.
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

      // Reached only when all 29 lookups succeeded. The root is cast here, after the child checks,
      // so a wrong root type with every ID present fails with ClassCastException rather than the
      // missing-view message.
      return new ActivityAyudaDinamicaPhotosBinding((RelativeLayout) rootView, btnContinuar,
          btnPhotoBox, btnPhotoBoxProduct, btnPhotoLabel, btnPhotoProduct, cvContent, cvPhotoBox,
          cvPhotoBoxProduct, cvPhotoLabel, cvPhotoProduct, cvShowPhotoBox, cvShowPhotoBoxProduct,
          cvShowPhotoLabel, cvShowPhotoProduct, imvPhotBoxProduct, imvPhotProduct, imvPhotoBox,
          imvPhotoLabel, lyButtonActions, simvDeletePhotoBox, simvDeletePhotoBoxProduct,
          simvDeletePhotoLabel, simvDeletePhotoProduct, binding_toolbarAyudaPhotos, tvPhotoBox,
          tvPhotoBoxProduct, tvPhotoLabel, tvPhotoProduct, tvTexto);
    }
    // Converts the numeric ID back to its package:type/entry resource name. For example, a layout
    // without cvPhotoLabel yields a name ending in id/cvPhotoLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with an absent
    // @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
