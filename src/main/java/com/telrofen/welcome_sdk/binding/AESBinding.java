/*
 * Wraps an inflated R.layout.onboard_sdk_aes tree, whose root must be a LinearLayout, in one
 * object that holds a final field for each of its nine required child views. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that already exists. bind
 * looks the children up one at a time in a fixed order. It returns only when all nine are found,
 * so it never hands back a partly filled binding.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_aes.
 * Once bind returns, every field is non-null.
 */
public final class AESBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final CheckBox signCertCheckbox;

  @NonNull
  public final CheckBox legalBindingCheckbox;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView signingText;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final LinearLayout failureLayout;

  @NonNull
  public final IncodeButton continueButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AESBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView documentsList, @NonNull CheckBox termsCheckbox, @NonNull CheckBox signCertCheckbox, @NonNull CheckBox legalBindingCheckbox, @NonNull LinearLayout progressLayout, @NonNull TextView signingText, @NonNull LinearLayout successLayout, @NonNull LinearLayout failureLayout, @NonNull IncodeButton continueButton) {
    this.rootView = rootView;
    this.documentsList = documentsList;
    this.termsCheckbox = termsCheckbox;
    this.signCertCheckbox = signCertCheckbox;
    this.legalBindingCheckbox = legalBindingCheckbox;
    this.progressLayout = progressLayout;
    this.signingText = signingText;
    this.successLayout = successLayout;
    this.failureLayout = failureLayout;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AESBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root that has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AESBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_aes, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AESBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Returning from inside this block skips the throw below. A break jumps straight to the throw
    // with id still holding the view that was not found. For example, if termsCheckbox is absent,
    // id is R.id.termsCheckbox, the remaining seven lookups never run, and the message names that
    // id.
    missingId: {
      id = R.id.documentsList;
      // findChildViewById searches the root's descendants and gives null when no view has this id.
      // The assignment casts to the declared type, so a view of another class fails with a
      // ClassCastException instead of a null.
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.termsCheckbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.signCertCheckbox;
      CheckBox signCertCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signCertCheckbox == null) {
        break missingId;
      }

      id = R.id.legalBindingCheckbox;
      CheckBox legalBindingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (legalBindingCheckbox == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.signingText;
      TextView signingText = ViewBindings.findChildViewById(rootView, id);
      if (signingText == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.failureLayout;
      LinearLayout failureLayout = ViewBindings.findChildViewById(rootView, id);
      if (failureLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Any other root type throws here,
      // even after every child was found.
      return new AESBinding((LinearLayout) rootView, documentsList, termsCheckbox, signCertCheckbox, legalBindingCheckbox, progressLayout, signingText, successLayout, failureLayout, continueButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
