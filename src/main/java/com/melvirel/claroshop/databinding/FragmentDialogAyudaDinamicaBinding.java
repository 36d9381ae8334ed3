/*
 * Binds the FrameLayout root of fragment_dialog_ayuda_dinamica to two included dialog layouts.
 * They are exposed not as views but as full DialogSuccessAyudaDinamicaBinding and
 * DialogWarningAyudaDinamicaBinding objects. bind finds each include under its id and passes that
 * view to the nested type's bind, so one call here also runs the whole lookup chain of both nested
 * layouts. Both parts must be present, so an instance never has only one of them.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class FragmentDialogAyudaDinamicaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialogSuccessAyudaDinamicaBinding vSuccess;

  @NonNull
  public final DialogWarningAyudaDinamicaBinding vWarning;

  private FragmentDialogAyudaDinamicaBinding(@NonNull FrameLayout rootView,
      @NonNull DialogSuccessAyudaDinamicaBinding vSuccess,
      @NonNull DialogWarningAyudaDinamicaBinding vWarning) {
    this.rootView = rootView;
    this.vSuccess = vSuccess;
    this.vWarning = vWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAyudaDinamicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAyudaDinamicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_ayuda_dinamica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAyudaDinamicaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.vSuccess;
      View vSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vSuccess == null) {
        break missingId;
      }
      // The nested bind uses the included view as its root, so its lookups search only inside
      // vSuccess. If one of its children is missing, its own NullPointerException is thrown out of
      // this call.
      DialogSuccessAyudaDinamicaBinding vSuccessBinding = DialogSuccessAyudaDinamicaBinding.bind(vSuccess);

      id = R.id.vWarning;
      View vWarning = ViewBindings.findChildViewById(rootView, id);
      if (vWarning == null) {
        break missingId;
      }
      // Example: if vWarning exists but its layout lacks tvBodyTitle,
      // DialogWarningAyudaDinamicaBinding.bind throws naming tvBodyTitle. That exception passes
      // straight through here, so the message never names vWarning.
      DialogWarningAyudaDinamicaBinding vWarningBinding = DialogWarningAyudaDinamicaBinding.bind(vWarning);

      return new FragmentDialogAyudaDinamicaBinding((FrameLayout) rootView, vSuccessBinding,
          vWarningBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
