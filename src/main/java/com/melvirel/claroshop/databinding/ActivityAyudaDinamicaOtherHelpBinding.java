/*
 * Wraps the views of one inflated layout, holding typed references so callers avoid repeated
 * lookups. Callers get an instance from inflate, which inflates the layout resource and hands its
 * root to bind, or they call bind directly on a root that is already inflated. bind resolves each
 * child id in a fixed order, wraps each included sub-layout in its own binding object, and passes
 * everything to the private constructor. The first id not found aborts the whole bind with an
 * exception naming that id. Once built, the object only exposes these final references and keeps
 * no other state.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAyudaDinamicaOtherHelpBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it is given to this type,
   * so the layout's top element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clInvoiceParent;

  @NonNull
  public final ConstraintLayout clReceive;

  @NonNull
  public final ConstraintLayout clTimeRefoundParent;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final MaterialCardView cvContentTimeRefound;

  @NonNull
  public final ImageView imvInvoice;

  @NonNull
  public final ImageView imvReceive;

  @NonNull
  public final ImageView imvTimeRefound;

  /**
   * Not a view but the binding of an included sub-layout, built by bind from the view found under
   * this id; receive1, receive2 and receive3 are held the same way.
   */
  @NonNull
  public final ItemBulletOptionBinding invoice2;

  @NonNull
  public final LinearLayoutCompat lyContentInvoice;

  @NonNull
  public final LinearLayoutCompat lyContentReceive;

  @NonNull
  public final RelativeLayout lyInvoice;

  @NonNull
  public final RelativeLayout lyNotReceive;

  @NonNull
  public final RelativeLayout lyTimeRefound;

  @NonNull
  public final ItemBulletOptionBinding receive1;

  @NonNull
  public final ItemBulletOptionBinding receive2;

  @NonNull
  public final ItemBulletOptionBinding receive3;

  /**
   * Also a nested binding, built from the view found under the id toolbar_ayuda_other_help, so the
   * underscored name is the one to search for in the layout.
   */
  @NonNull
  public final ToolbarPlainTwolinesBinding toolbarAyudaOtherHelp;

  @NonNull
  public final AppCompatTextView tvComunicate;

  @NonNull
  public final TextView tvInvoice2;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTimeRefoundTitle;

  /**
   * Found under the id view_c1 and typed only as a plain View, so callers need a cast to use any
   * subtype-specific methods.
   */
  @NonNull
  public final View viewC1;

  /**
   * Private so that instances come only from bind, after every argument has been checked non-null;
   * the body just stores each argument in its matching final field.
   */
  private ActivityAyudaDinamicaOtherHelpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clInvoiceParent, @NonNull ConstraintLayout clReceive,
      @NonNull ConstraintLayout clTimeRefoundParent, @NonNull MaterialCardView cvContent,
      @NonNull MaterialCardView cvContentTimeRefound, @NonNull ImageView imvInvoice,
      @NonNull ImageView imvReceive, @NonNull ImageView imvTimeRefound,
      @NonNull ItemBulletOptionBinding invoice2, @NonNull LinearLayoutCompat lyContentInvoice,
      @NonNull LinearLayoutCompat lyContentReceive, @NonNull RelativeLayout lyInvoice,
      @NonNull RelativeLayout lyNotReceive, @NonNull RelativeLayout lyTimeRefound,
      @NonNull ItemBulletOptionBinding receive1, @NonNull ItemBulletOptionBinding receive2,
      @NonNull ItemBulletOptionBinding receive3,
      @NonNull ToolbarPlainTwolinesBinding toolbarAyudaOtherHelp,
      @NonNull AppCompatTextView tvComunicate, @NonNull TextView tvInvoice2,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvReason,
      @NonNull TextView tvTimeRefoundTitle, @NonNull View viewC1) {
    this.rootView = rootView;
    this.clInvoiceParent = clInvoiceParent;
    this.clReceive = clReceive;
    this.clTimeRefoundParent = clTimeRefoundParent;
    this.cvContent = cvContent;
    this.cvContentTimeRefound = cvContentTimeRefound;
    this.imvInvoice = imvInvoice;
    this.imvReceive = imvReceive;
    this.imvTimeRefound = imvTimeRefound;
    this.invoice2 = invoice2;
    this.lyContentInvoice = lyContentInvoice;
    this.lyContentReceive = lyContentReceive;
    this.lyInvoice = lyInvoice;
    this.lyNotReceive = lyNotReceive;
    this.lyTimeRefound = lyTimeRefound;
    this.receive1 = receive1;
    this.receive2 = receive2;
    this.receive3 = receive3;
    this.toolbarAyudaOtherHelp = toolbarAyudaOtherHelp;
    this.tvComunicate = tvComunicate;
    this.tvInvoice2 = tvInvoice2;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvReason = tvReason;
    this.tvTimeRefoundTitle = tvTimeRefoundTitle;
    this.viewC1 = viewC1;
  }

  /**
   * Returns the same root that was passed to bind, typed as the layout's root class rather than
   * plain View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching, so the root element's layout
   * params are not resolved against any container.
   */
  @NonNull
  public static ActivityAyudaDinamicaOtherHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAyudaDinamicaOtherHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so that root holds the
    // inflated layout itself rather than the parent, which LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_ayuda_dinamica_other_help, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned object refers to the same views that now sit
    // in the parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityAyudaDinamicaOtherHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw below, while full success
    // returns from inside, so the code after the block runs only when a view is missing. Lookups
    // stop at the first miss, so if both cvContent and tvReason were absent, only cvContent would
    // be reported.
    missingId: {
      id = R.id.clInvoiceParent;
      ConstraintLayout clInvoiceParent = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceParent == null) {
        break missingId;
      }

      id = R.id.clReceive;
      ConstraintLayout clReceive = ViewBindings.findChildViewById(rootView, id);
      if (clReceive == null) {
        break missingId;
      }

      id = R.id.clTimeRefoundParent;
      ConstraintLayout clTimeRefoundParent = ViewBindings.findChildViewById(rootView, id);
      if (clTimeRefoundParent == null) {
        break missingId;
      }

      id = R.id.cvContent;
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvContentTimeRefound;
      MaterialCardView cvContentTimeRefound = ViewBindings.findChildViewById(rootView, id);
      if (cvContentTimeRefound == null) {
        break missingId;
      }

      id = R.id.imvInvoice;
      ImageView imvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvInvoice == null) {
        break missingId;
      }

      id = R.id.imvReceive;
      ImageView imvReceive = ViewBindings.findChildViewById(rootView, id);
      if (imvReceive == null) {
        break missingId;
      }

      id = R.id.imvTimeRefound;
      ImageView imvTimeRefound = ViewBindings.findChildViewById(rootView, id);
      if (imvTimeRefound == null) {
        break missingId;
      }

      // Included layout: it is looked up as a plain View and null-checked first, then handed to
      // the nested binding's own bind, which checks that view's children in turn.
      id = R.id.invoice2;
      View invoice2 = ViewBindings.findChildViewById(rootView, id);
      if (invoice2 == null) {
        break missingId;
      }
      ItemBulletOptionBinding binding_invoice2 = ItemBulletOptionBinding.bind(invoice2);

      id = R.id.lyContentInvoice;
      LinearLayoutCompat lyContentInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyContentInvoice == null) {
        break missingId;
      }

      id = R.id.lyContentReceive;
      LinearLayoutCompat lyContentReceive = ViewBindings.findChildViewById(rootView, id);
      if (lyContentReceive == null) {
        break missingId;
      }

      id = R.id.lyInvoice;
      RelativeLayout lyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoice == null) {
        break missingId;
      }

      id = R.id.lyNotReceive;
      RelativeLayout lyNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (lyNotReceive == null) {
        break missingId;
      }

      id = R.id.lyTimeRefound;
      RelativeLayout lyTimeRefound = ViewBindings.findChildViewById(rootView, id);
      if (lyTimeRefound == null) {
        break missingId;
      }

      id = R.id.receive1;
      View receive1 = ViewBindings.findChildViewById(rootView, id);
      if (receive1 == null) {
        break missingId;
      }
      ItemBulletOptionBinding binding_receive1 = ItemBulletOptionBinding.bind(receive1);

      id = R.id.receive2;
      View receive2 = ViewBindings.findChildViewById(rootView, id);
      if (receive2 == null) {
        break missingId;
      }
      ItemBulletOptionBinding binding_receive2 = ItemBulletOptionBinding.bind(receive2);

      id = R.id.receive3;
      View receive3 = ViewBindings.findChildViewById(rootView, id);
      if (receive3 == null) {
        break missingId;
      }
      ItemBulletOptionBinding binding_receive3 = ItemBulletOptionBinding.bind(receive3);

      // The resource id is toolbar_ayuda_other_help even though the local and field names are
      // camelCase.
      id = R.id.toolbar_ayuda_other_help;
      View toolbarAyudaOtherHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaOtherHelp == null) {
        break missingId;
      }
      ToolbarPlainTwolinesBinding binding_toolbarAyudaOtherHelp = ToolbarPlainTwolinesBinding.bind(toolbarAyudaOtherHelp);

      id = R.id.tvComunicate;
      AppCompatTextView tvComunicate = ViewBindings.findChildViewById(rootView, id);
      if (tvComunicate == null) {
        break missingId;
      }

      id = R.id.tvInvoice2;
      TextView tvInvoice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice2 == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTitle;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTimeRefoundTitle;
      TextView tvTimeRefoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRefoundTitle == null) {
        break missingId;
      }

      id = R.id.view_c1;
      View viewC1 = ViewBindings.findChildViewById(rootView, id);
      if (viewC1 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ActivityAyudaDinamicaOtherHelpBinding((LinearLayoutCompat) rootView,
          clInvoiceParent, clReceive, clTimeRefoundParent, cvContent, cvContentTimeRefound,
          imvInvoice, imvReceive, imvTimeRefound, binding_invoice2, lyContentInvoice,
          lyContentReceive, lyInvoice, lyNotReceive, lyTimeRefound, binding_receive1,
          binding_receive2, binding_receive3, binding_toolbarAyudaOtherHelp, tvComunicate,
          tvInvoice2, tvInvoiceTitle, tvReason, tvTimeRefoundTitle, viewC1);
    }
    // id still holds the constant from the lookup that failed, and getResourceName turns it into
    // the package:type/entry form, so a missing tvReason yields a name ending in id/tvReason.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception propagates out of bind and both inflate overloads without
    // any throws clause, and its message carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
