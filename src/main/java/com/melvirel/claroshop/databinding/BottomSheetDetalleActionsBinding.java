/*
 * Binds the bottom_sheet_detalle_actions layout to typed fields: a LinearLayoutCompat root with a
 * close image, a title, seller and producer texts, a policies text, two nested LinearLayoutCompat
 * sections, three text views and three plain views. inflate creates the layout and passes its root
 * to bind. bind looks up the thirteen children one by one in a fixed order and calls the private
 * constructor only after every lookup succeeds, so each field of a returned binding is non-null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class BottomSheetDetalleActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final LinearLayoutCompat lyCompraSegura;

  @NonNull
  public final LinearLayoutCompat lyGarantia;

  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final AppCompatTextView tvPliticas;

  @NonNull
  public final TextView tvProducer;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so the lookup accepts any view class with this id, whereas the tv_c
   * fields require a TextView.
   */
  @NonNull
  public final View viewC1;

  @NonNull
  public final View viewC2;

  @NonNull
  public final View viewC3;

  /**
   * Arguments follow the lookup order in bind; only bind calls this, once all thirteen views are
   * found.
   */
  private BottomSheetDetalleActionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvClose, @NonNull LinearLayoutCompat lyCompraSegura,
      @NonNull LinearLayoutCompat lyGarantia, @NonNull TextView tvC1, @NonNull TextView tvC2,
      @NonNull TextView tvC3, @NonNull AppCompatTextView tvPliticas, @NonNull TextView tvProducer,
      @NonNull TextView tvSeller, @NonNull AppCompatTextView tvTitle, @NonNull View viewC1,
      @NonNull View viewC2, @NonNull View viewC3) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.lyCompraSegura = lyCompraSegura;
    this.lyGarantia = lyGarantia;
    this.tvC1 = tvC1;
    this.tvC2 = tvC2;
    this.tvC3 = tvC3;
    this.tvPliticas = tvPliticas;
    this.tvProducer = tvProducer;
    this.tvSeller = tvSeller;
    this.tvTitle = tvTitle;
    this.viewC1 = viewC1;
    this.viewC2 = viewC2;
    this.viewC3 = viewC3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetalleActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetalleActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root, which bind requires; parent still
    // supplies layout params, and the attach happens through addView only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_detalle_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetalleActionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which view is reported: if tv_c2 and view_c3 are both missing, the block
      // exits at tv_c2 with id set to R.id.tv_c2, and view_c3 is never checked.
      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.lyCompraSegura;
      // Nested sections are looked up like any other child; a view with this id of another class
      // throws ClassCastException at the assignment.
      LinearLayoutCompat lyCompraSegura = ViewBindings.findChildViewById(rootView, id);
      if (lyCompraSegura == null) {
        break missingId;
      }

      id = R.id.lyGarantia;
      LinearLayoutCompat lyGarantia = ViewBindings.findChildViewById(rootView, id);
      if (lyGarantia == null) {
        break missingId;
      }

      id = R.id.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_c3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tvPliticas;
      AppCompatTextView tvPliticas = ViewBindings.findChildViewById(rootView, id);
      if (tvPliticas == null) {
        break missingId;
      }

      id = R.id.tvProducer;
      TextView tvProducer = ViewBindings.findChildViewById(rootView, id);
      if (tvProducer == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_c1;
      View viewC1 = ViewBindings.findChildViewById(rootView, id);
      if (viewC1 == null) {
        break missingId;
      }

      id = R.id.view_c2;
      View viewC2 = ViewBindings.findChildViewById(rootView, id);
      if (viewC2 == null) {
        break missingId;
      }

      id = R.id.view_c3;
      View viewC3 = ViewBindings.findChildViewById(rootView, id);
      if (viewC3 == null) {
        break missingId;
      }

      // Reached only after thirteen non-null results; the root must itself be a
      // LinearLayoutCompat, or this cast throws.
      return new BottomSheetDetalleActionsBinding((LinearLayoutCompat) rootView, imvClose,
          lyCompraSegura, lyGarantia, tvC1, tvC2, tvC3, tvPliticas, tvProducer, tvSeller, tvTitle,
          viewC1, viewC2, viewC3);
    }
    // Reached only through a break; id names the first missing view, and the views found before it
    // are discarded with the locals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
