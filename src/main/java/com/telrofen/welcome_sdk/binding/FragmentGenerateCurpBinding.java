/*
 * Gives typed access to the views of the CURP generation form. inflate builds the layout and
 * passes its root to bind. bind resolves every required child by id in a fixed order and throws at
 * the first one missing; only after all are found does the private constructor store them. The
 * class keeps no state besides these references, so callers read and fill the form through the
 * public fields.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_fragment_generate_curp.
 * Once bind returns, every field is non-null.
 */
public final class FragmentGenerateCurpBinding implements ViewBinding {
  /**
   * Set from bind's cast of the inflated root, so the layout's root element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText paternalSurnameInput;

  @NonNull
  public final EditText maternalSurnameInput;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final EditText birthDateInput;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final IncodeButton continueButton;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private FragmentGenerateCurpBinding(@NonNull ScrollView rootView, @NonNull EditText nameInput, @NonNull EditText paternalSurnameInput, @NonNull EditText maternalSurnameInput, @NonNull Spinner genderSpinner, @NonNull EditText birthDateInput, @NonNull Spinner stateSpinner, @NonNull IncodeButton continueButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.paternalSurnameInput = paternalSurnameInput;
    this.maternalSurnameInput = maternalSurnameInput;
    this.genderSpinner = genderSpinner;
    this.birthDateInput = birthDateInput;
    this.stateSpinner = stateSpinner;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenerateCurpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: no layout params from a parent, nothing attached.
    return inflate(inflater, null, false);
  }

  /** Inflates with the parent's layout params, without attaching (a fragment's view, a list item). */
  @NonNull
  public static FragmentGenerateCurpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentGenerateCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_fragment_generate_curp, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException. Attaching after
      // inflation keeps root pointing at the ScrollView that bind casts.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenerateCurpBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each break skips the return and lands on the exception after the block; the return inside is
    // the only way out on success.
    missingId: {
      // The first id in this order that is absent is the one reported, even if later ones are
      // absent too.
      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.paternalSurnameInput;
      EditText paternalSurnameInput = ViewBindings.findChildViewById(rootView, id);
      if (paternalSurnameInput == null) {
        break missingId;
      }

      id = R.id.maternalSurnameInput;
      EditText maternalSurnameInput = ViewBindings.findChildViewById(rootView, id);
      if (maternalSurnameInput == null) {
        break missingId;
      }

      id = R.id.genderSpinner;
      // findChildViewById returns whatever type the target declares. An id that belongs to a view
      // that is not a Spinner throws ClassCastException on this assignment rather than being
      // reported as missing.
      Spinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.birthDateInput;
      EditText birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.continueButton;
      IncodeButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      return new FragmentGenerateCurpBinding((ScrollView) rootView, nameInput, paternalSurnameInput, maternalSurnameInput, genderSpinner, birthDateInput, stateSpinner, continueButton);
    }
    // id still holds the id of the lookup that failed, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
