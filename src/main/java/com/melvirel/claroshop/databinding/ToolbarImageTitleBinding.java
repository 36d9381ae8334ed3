/*
 * Binds a layout whose root is an AppBarLayout to typed references for a card, two images, two
 * linear containers, a MaterialToolbar and a title text. Both inflate overloads build the view
 * without attaching it, optionally add it to the parent, and then delegate to bind. bind casts the
 * root, looks up the seven children in a fixed order, and throws on the first one it cannot find.
 * After construction, every public field is non-null, so callers can use any of them without
 * checks. The root appears twice: as the private root returned by getRoot, and as the public
 * appBarLayout field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ToolbarImageTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cvAddCar;

  @NonNull
  public final AppCompatImageView imvBackToolbarChat;

  @NonNull
  public final AppCompatImageView imvProductChat;

  @NonNull
  public final LinearLayoutCompat lyDetailProduct;

  @NonNull
  public final LinearLayoutCompat lyGeneral;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitleProduct;

  private ToolbarImageTitleBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cvAddCar,
      @NonNull AppCompatImageView imvBackToolbarChat, @NonNull AppCompatImageView imvProductChat,
      @NonNull LinearLayoutCompat lyDetailProduct, @NonNull LinearLayoutCompat lyGeneral,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitleProduct) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvAddCar = cvAddCar;
    this.imvBackToolbarChat = imvBackToolbarChat;
    this.imvProductChat = imvProductChat;
    this.lyDetailProduct = lyDetailProduct;
    this.lyGeneral = lyGeneral;
    this.toolbar = toolbar;
    this.tvTitleProduct = tvTitleProduct;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps layout parameters from parent while leaving attachment
    // to the explicit addView; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarImageTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-child check can report.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // From here on, id is overwritten before each search, so whichever lookup returns null
      // leaves its own ID in id for the error message; for example, a missing lyGeneral reports
      // lyGeneral even though the first four lookups succeeded.
      id = R.id.cvAddCar;
      MaterialCardView cvAddCar = ViewBindings.findChildViewById(rootView, id);
      if (cvAddCar == null) {
        break missingId;
      }

      id = R.id.imvBackToolbarChat;
      AppCompatImageView imvBackToolbarChat = ViewBindings.findChildViewById(rootView, id);
      if (imvBackToolbarChat == null) {
        break missingId;
      }

      id = R.id.imvProductChat;
      AppCompatImageView imvProductChat = ViewBindings.findChildViewById(rootView, id);
      if (imvProductChat == null) {
        break missingId;
      }

      id = R.id.lyDetailProduct;
      LinearLayoutCompat lyDetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (lyDetailProduct == null) {
        break missingId;
      }

      id = R.id.lyGeneral;
      LinearLayoutCompat lyGeneral = ViewBindings.findChildViewById(rootView, id);
      if (lyGeneral == null) {
        break missingId;
      }

      // The toolbar is a descendant found by ID, unlike layouts that reuse the root as their
      // toolbar; a missing toolbar child stops binding just like the other views.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleProduct;
      AppCompatTextView tvTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProduct == null) {
        break missingId;
      }

      // The root is cast a second time only to match the constructor's parameter type; it is the
      // same object already held in appBarLayout.
      return new ToolbarImageTitleBinding((AppBarLayout) rootView, appBarLayout, cvAddCar,
          imvBackToolbarChat, imvProductChat, lyDetailProduct, lyGeneral, toolbar, tvTitleProduct);
    }
    // Only a break reaches this point, and id is then guaranteed to hold the failed lookup's
    // resource ID, which getResourceName expands into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
