/*
 * Binds the R.layout.onboard_sdk_activity_ekyb tree, whose root must be a ScrollView, to sixteen
 * typed child fields. The inflate overloads inflate the layout without attaching it, attach it
 * only when asked, and then pass the root to bind. bind fetches each child by id in the same order
 * as the fields are declared and stops at the first one it cannot find. It then throws a
 * NullPointerException naming that id. Any code that holds the returned binding can rely on every
 * public field being non-null.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_activity_ekyb.
 * Once bind returns, every field is non-null.
 */
public final class ActivityEkybBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the layout's root. getRoot returns it with that type, so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout formGroup;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText addressInput1;

  @NonNull
  public final EditText addressInput2;

  @NonNull
  public final EditText addressInput3;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final EditText addressInput4;

  @NonNull
  public final EditText addressInput5;

  @NonNull
  public final EditText addressInput6;

  @NonNull
  public final EditText taxIdInput;

  @NonNull
  public final IncodeButton confirmButton;

  @NonNull
  public final LinearLayout processingGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout resultGroup;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final IncodeButton retryButton;

  /**
   * Only bind calls this constructor, after each lookup has succeeded. The argument order must
   * match the order of the fields, because the parameters are positional and several of them share
   * the EditText type.
   */
  private ActivityEkybBinding(@NonNull ScrollView rootView, @NonNull LinearLayout formGroup, @NonNull EditText nameInput, @NonNull EditText addressInput1, @NonNull EditText addressInput2, @NonNull EditText addressInput3, @NonNull Spinner countrySpinner, @NonNull EditText addressInput4, @NonNull EditText addressInput5, @NonNull EditText addressInput6, @NonNull EditText taxIdInput, @NonNull IncodeButton confirmButton, @NonNull LinearLayout processingGroup, @NonNull TextView statusText, @NonNull LinearLayout resultGroup, @NonNull ImageView resultIcon, @NonNull IncodeButton retryButton) {
    this.rootView = rootView;
    this.formGroup = formGroup;
    this.nameInput = nameInput;
    this.addressInput1 = addressInput1;
    this.addressInput2 = addressInput2;
    this.addressInput3 = addressInput3;
    this.countrySpinner = countrySpinner;
    this.addressInput4 = addressInput4;
    this.addressInput5 = addressInput5;
    this.addressInput6 = addressInput6;
    this.taxIdInput = taxIdInput;
    this.confirmButton = confirmButton;
    this.processingGroup = processingGroup;
    this.statusText = statusText;
    this.resultGroup = resultGroup;
    this.resultIcon = resultIcon;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attach, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityEkybBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then adding the view by hand means the returned root is
   * always the layout's own root. It is never the parent, which is what bind's cast needs.
   */
  @NonNull
  public static ActivityEkybBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_activity_ekyb, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEkybBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every lookup below breaks out to the throw after the block. Only the final return leaves the
    // method normally, so the throw runs only when some child is missing.
    missingId: {
      id = R.id.formGroup;
      LinearLayout formGroup = ViewBindings.findChildViewById(rootView, id);
      if (formGroup == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.addressInput1;
      EditText addressInput1 = ViewBindings.findChildViewById(rootView, id);
      if (addressInput1 == null) {
        break missingId;
      }

      id = R.id.addressInput2;
      EditText addressInput2 = ViewBindings.findChildViewById(rootView, id);
      if (addressInput2 == null) {
        break missingId;
      }

      id = R.id.addressInput3;
      EditText addressInput3 = ViewBindings.findChildViewById(rootView, id);
      if (addressInput3 == null) {
        break missingId;
      }

      // countrySpinner is looked up between addressInput3 and addressInput4, following the field
      // order. If both it and a later input are missing, the exception names countrySpinner,
      // because the later lookups never run.
      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.addressInput4;
      EditText addressInput4 = ViewBindings.findChildViewById(rootView, id);
      if (addressInput4 == null) {
        break missingId;
      }

      id = R.id.addressInput5;
      EditText addressInput5 = ViewBindings.findChildViewById(rootView, id);
      if (addressInput5 == null) {
        break missingId;
      }

      id = R.id.addressInput6;
      EditText addressInput6 = ViewBindings.findChildViewById(rootView, id);
      if (addressInput6 == null) {
        break missingId;
      }

      id = R.id.taxIdInput;
      EditText taxIdInput = ViewBindings.findChildViewById(rootView, id);
      if (taxIdInput == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      IncodeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.processingGroup;
      LinearLayout processingGroup = ViewBindings.findChildViewById(rootView, id);
      if (processingGroup == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.resultGroup;
      LinearLayout resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.resultIcon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      // If this last lookup fails, all fifteen earlier views were found, and only retryButton is
      // named in the exception.
      id = R.id.retryButton;
      IncodeButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. If the layout root were another type, a
      // ClassCastException would be thrown here instead of the missing-view error.
      return new ActivityEkybBinding((ScrollView) rootView, formGroup, nameInput, addressInput1, addressInput2, addressInput3, countrySpinner, addressInput4, addressInput5, addressInput6, taxIdInput, confirmButton, processingGroup, statusText, resultGroup, resultIcon, retryButton);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // name such as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
