/*
 * Gives typed access to the views of the checkout-success layout, so callers read fields instead
 * of repeating view lookups. The inflate overloads build the view tree from
 * R.layout.activity_checkout_success_pay and pass its root to bind. bind looks up each of the
 * thirteen child views by ID and hands them to the private constructor. A binding is produced only
 * when every lookup succeeds; otherwise bind throws a NullPointerException naming the first ID it
 * could not find.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivityCheckoutSuccessPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvDescription;

  @NonNull
  public final MaterialCardView cvHeader;

  @NonNull
  public final AppCompatImageView imvBack;

  @NonNull
  public final AppCompatImageView imvCopyId;

  @NonNull
  public final LinearLayoutCompat lyRedirect;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvCreditCS;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvIDAuthorization;

  @NonNull
  public final AppCompatTextView tvInstallments;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTimeRedirect;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCheckoutSuccessPayBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvDescription, @NonNull MaterialCardView cvHeader,
      @NonNull AppCompatImageView imvBack, @NonNull AppCompatImageView imvCopyId,
      @NonNull LinearLayoutCompat lyRedirect, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvCreditCS, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvIDAuthorization, @NonNull AppCompatTextView tvInstallments,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTimeRedirect,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvDescription = cvDescription;
    this.cvHeader = cvHeader;
    this.imvBack = imvBack;
    this.imvCopyId = imvCopyId;
    this.lyRedirect = lyRedirect;
    this.tvBack = tvBack;
    this.tvCreditCS = tvCreditCS;
    this.tvDesc = tvDesc;
    this.tvIDAuthorization = tvIDAuthorization;
    this.tvInstallments = tvInstallments;
    this.tvSubtitle = tvSubtitle;
    this.tvTimeRedirect = tvTimeRedirect;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast when they use
   * the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityCheckoutSuccessPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutSuccessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies fitting layout params. The root is then
    // added by hand when asked. If attachToParent is true, parent must be non-null, or
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_checkout_success_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutSuccessPayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it names the view that was missing.
    // For example, if cvHeader is absent, id is still R.id.cvHeader when control leaves the block.
    int id;
    // Each failed lookup breaks out of this labelled block. This skips the constructor call and
    // falls through to the error path below, so only a fully resolved set of views is ever
    // returned.
    missingId: {
      id = R.id.cvDescription;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // ID.
      MaterialCardView cvDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvDescription == null) {
        break missingId;
      }

      id = R.id.cvHeader;
      MaterialCardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.imvBack;
      AppCompatImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imvCopyId;
      AppCompatImageView imvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (imvCopyId == null) {
        break missingId;
      }

      id = R.id.lyRedirect;
      LinearLayoutCompat lyRedirect = ViewBindings.findChildViewById(rootView, id);
      if (lyRedirect == null) {
        break missingId;
      }

      id = R.id.tvBack;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCreditCS;
      AppCompatTextView tvCreditCS = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCS == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvIDAuthorization;
      AppCompatTextView tvIDAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvIDAuthorization == null) {
        break missingId;
      }

      id = R.id.tvInstallments;
      AppCompatTextView tvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallments == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimeRedirect;
      AppCompatTextView tvTimeRedirect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRedirect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a view of another type throws
      // ClassCastException after all lookups pass.
      return new ActivityCheckoutSuccessPayBinding((RelativeLayout) rootView, cvDescription,
          cvHeader, imvBack, imvCopyId, lyRedirect, tvBack, tvCreditCS, tvDesc, tvIDAuthorization,
          tvInstallments, tvSubtitle, tvTimeRedirect, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
