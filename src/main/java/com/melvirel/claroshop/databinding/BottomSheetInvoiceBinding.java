/*
 * Binds the views of the invoice bottom sheet layout to typed fields: two request buttons, a close
 * icon, two LinearLayoutCompat sections and two description texts. It also binds two numbered
 * series of TextView and View pairs, one running 1 to 6 and a Marketplace one running 1 to 5. Both
 * inflate overloads inflate R.layout.bottom_sheet_invoice and pass the root to bind, which looks
 * up all 29 children in a fixed order before the private constructor runs. A returned instance
 * therefore never holds a null field, and the first absent child stops binding with a
 * NullPointerException that names it.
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
import com.google.android.material.button.MaterialButton;

public final class BottomSheetInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnRequestInvoice is the first of the 29 lookups in bind, so a layout that lacks every child
   * reports this id.
   */
  @NonNull
  public final MaterialButton btnRequestInvoice;

  @NonNull
  public final MaterialButton btnRequestInvoiceWhatsappMarketplace;

  @NonNull
  public final AppCompatImageView imvClose;

  /**
   * Each of the two LinearLayoutCompat sections is bound as its own field, so callers can show,
   * hide or fill one without touching the other.
   */
  @NonNull
  public final LinearLayoutCompat lyInvoiceMarketplace;

  @NonNull
  public final LinearLayoutCompat lyInvoiceSerasSanborns;

  /**
   * tvC1 to tvC6 bind the snake-case ids tv_c1 to tv_c6, so the layout must keep those ids or bind
   * fails at that lookup.
   */
  @NonNull
  public final TextView tvC1;

  /**
   * The Marketplace series stops at 5: there is no tvC6Marketplace or viewC6Marketplace, so bind
   * never looks for a sixth Marketplace entry.
   */
  @NonNull
  public final TextView tvC1Marketplace;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC2Marketplace;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC3Marketplace;

  @NonNull
  public final TextView tvC4;

  @NonNull
  public final TextView tvC4Marketplace;

  @NonNull
  public final TextView tvC5;

  @NonNull
  public final TextView tvC5Marketplace;

  @NonNull
  public final TextView tvC6;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDescMarketplace;

  /**
   * Typed as plain View, so any View class placed at view_c1 to view_c6 and their Marketplace
   * twins binds; callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewC1;

  @NonNull
  public final View viewC1Marketplace;

  @NonNull
  public final View viewC2;

  @NonNull
  public final View viewC2Marketplace;

  @NonNull
  public final View viewC3;

  @NonNull
  public final View viewC3Marketplace;

  @NonNull
  public final View viewC4;

  @NonNull
  public final View viewC4Marketplace;

  @NonNull
  public final View viewC5;

  @NonNull
  public final View viewC5Marketplace;

  @NonNull
  public final View viewC6;

  /**
   * Takes the root and the 29 children in field order; only bind calls it, and only after each of
   * the 29 lookups has returned a non-null view.
   */
  private BottomSheetInvoiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnRequestInvoice,
      @NonNull MaterialButton btnRequestInvoiceWhatsappMarketplace,
      @NonNull AppCompatImageView imvClose, @NonNull LinearLayoutCompat lyInvoiceMarketplace,
      @NonNull LinearLayoutCompat lyInvoiceSerasSanborns, @NonNull TextView tvC1,
      @NonNull TextView tvC1Marketplace, @NonNull TextView tvC2, @NonNull TextView tvC2Marketplace,
      @NonNull TextView tvC3, @NonNull TextView tvC3Marketplace, @NonNull TextView tvC4,
      @NonNull TextView tvC4Marketplace, @NonNull TextView tvC5, @NonNull TextView tvC5Marketplace,
      @NonNull TextView tvC6, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvDescMarketplace, @NonNull View viewC1,
      @NonNull View viewC1Marketplace, @NonNull View viewC2, @NonNull View viewC2Marketplace,
      @NonNull View viewC3, @NonNull View viewC3Marketplace, @NonNull View viewC4,
      @NonNull View viewC4Marketplace, @NonNull View viewC5, @NonNull View viewC5Marketplace,
      @NonNull View viewC6) {
    this.rootView = rootView;
    this.btnRequestInvoice = btnRequestInvoice;
    this.btnRequestInvoiceWhatsappMarketplace = btnRequestInvoiceWhatsappMarketplace;
    this.imvClose = imvClose;
    this.lyInvoiceMarketplace = lyInvoiceMarketplace;
    this.lyInvoiceSerasSanborns = lyInvoiceSerasSanborns;
    this.tvC1 = tvC1;
    this.tvC1Marketplace = tvC1Marketplace;
    this.tvC2 = tvC2;
    this.tvC2Marketplace = tvC2Marketplace;
    this.tvC3 = tvC3;
    this.tvC3Marketplace = tvC3Marketplace;
    this.tvC4 = tvC4;
    this.tvC4Marketplace = tvC4Marketplace;
    this.tvC5 = tvC5;
    this.tvC5Marketplace = tvC5Marketplace;
    this.tvC6 = tvC6;
    this.tvDesc = tvDesc;
    this.tvDescMarketplace = tvDescMarketplace;
    this.viewC1 = viewC1;
    this.viewC1Marketplace = viewC1Marketplace;
    this.viewC2 = viewC2;
    this.viewC2Marketplace = viewC2Marketplace;
    this.viewC3 = viewC3;
    this.viewC3Marketplace = viewC3Marketplace;
    this.viewC4 = viewC4;
    this.viewC4Marketplace = viewC4Marketplace;
    this.viewC5 = viewC5;
    this.viewC5Marketplace = viewC5Marketplace;
    this.viewC6 = viewC6;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view object bind received, already typed as LinearLayoutCompat.
    return rootView;
  }

  @NonNull
  public static BottomSheetInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller gets a detached root with
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build fitting layout params; attachToRoot
    // stays false. Any add happens in the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // With 29 lookups the order decides which id is reported: if tv_c3 and view_c1 are both
    // absent, id holds tv_c3 at the break and the view_c1 lookup never runs.
    missingId: {
      id = R.id.btnRequestInvoice;
      MaterialButton btnRequestInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestInvoice == null) {
        break missingId;
      }

      id = R.id.btnRequestInvoiceWhatsappMarketplace;
      MaterialButton btnRequestInvoiceWhatsappMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestInvoiceWhatsappMarketplace == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.lyInvoiceMarketplace;
      LinearLayoutCompat lyInvoiceMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceMarketplace == null) {
        break missingId;
      }

      id = R.id.lyInvoiceSerasSanborns;
      LinearLayoutCompat lyInvoiceSerasSanborns = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceSerasSanborns == null) {
        break missingId;
      }

      // This run alternates the plain and marketplace entry for each number, tv_c1 then
      // tv_c1_marketplace, up to tv_c5_marketplace, and ends with tv_c6 alone.
      id = R.id.tv_c1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tv_c1_marketplace;
      TextView tvC1Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvC1Marketplace == null) {
        break missingId;
      }

      id = R.id.tv_c2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tv_c2_marketplace;
      TextView tvC2Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvC2Marketplace == null) {
        break missingId;
      }

      id = R.id.tv_c3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tv_c3_marketplace;
      TextView tvC3Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvC3Marketplace == null) {
        break missingId;
      }

      id = R.id.tv_c4;
      TextView tvC4 = ViewBindings.findChildViewById(rootView, id);
      if (tvC4 == null) {
        break missingId;
      }

      id = R.id.tv_c4_marketplace;
      TextView tvC4Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvC4Marketplace == null) {
        break missingId;
      }

      id = R.id.tv_c5;
      TextView tvC5 = ViewBindings.findChildViewById(rootView, id);
      if (tvC5 == null) {
        break missingId;
      }

      id = R.id.tv_c5_marketplace;
      TextView tvC5Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvC5Marketplace == null) {
        break missingId;
      }

      id = R.id.tv_c6;
      TextView tvC6 = ViewBindings.findChildViewById(rootView, id);
      if (tvC6 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescMarketplace;
      AppCompatTextView tvDescMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (tvDescMarketplace == null) {
        break missingId;
      }

      // The view_c ids follow the same alternating pattern and end with view_c6, which has no
      // marketplace twin.
      id = R.id.view_c1;
      View viewC1 = ViewBindings.findChildViewById(rootView, id);
      if (viewC1 == null) {
        break missingId;
      }

      id = R.id.view_c1_marketplace;
      View viewC1Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (viewC1Marketplace == null) {
        break missingId;
      }

      id = R.id.view_c2;
      View viewC2 = ViewBindings.findChildViewById(rootView, id);
      if (viewC2 == null) {
        break missingId;
      }

      id = R.id.view_c2_marketplace;
      View viewC2Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (viewC2Marketplace == null) {
        break missingId;
      }

      id = R.id.view_c3;
      View viewC3 = ViewBindings.findChildViewById(rootView, id);
      if (viewC3 == null) {
        break missingId;
      }

      id = R.id.view_c3_marketplace;
      View viewC3Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (viewC3Marketplace == null) {
        break missingId;
      }

      id = R.id.view_c4;
      View viewC4 = ViewBindings.findChildViewById(rootView, id);
      if (viewC4 == null) {
        break missingId;
      }

      id = R.id.view_c4_marketplace;
      View viewC4Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (viewC4Marketplace == null) {
        break missingId;
      }

      id = R.id.view_c5;
      View viewC5 = ViewBindings.findChildViewById(rootView, id);
      if (viewC5 == null) {
        break missingId;
      }

      id = R.id.view_c5_marketplace;
      View viewC5Marketplace = ViewBindings.findChildViewById(rootView, id);
      if (viewC5Marketplace == null) {
        break missingId;
      }

      id = R.id.view_c6;
      View viewC6 = ViewBindings.findChildViewById(rootView, id);
      if (viewC6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat, even
      // after all 29 lookups pass. Arguments must follow the constructor's parameter order; many
      // share the type TextView or View, so a swap would still compile.
      return new BottomSheetInvoiceBinding((LinearLayoutCompat) rootView, btnRequestInvoice,
          btnRequestInvoiceWhatsappMarketplace, imvClose, lyInvoiceMarketplace,
          lyInvoiceSerasSanborns, tvC1, tvC1Marketplace, tvC2, tvC2Marketplace, tvC3,
          tvC3Marketplace, tvC4, tvC4Marketplace, tvC5, tvC5Marketplace, tvC6, tvDesc,
          tvDescMarketplace, viewC1, viewC1Marketplace, viewC2, viewC2Marketplace, viewC3,
          viewC3Marketplace, viewC4, viewC4Marketplace, viewC5, viewC5Marketplace, viewC6);
    }
    // id still holds the last id tried, the one that came back null, so a missing
    // tv_c4_marketplace, for example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
