/*
 * Gives typed access to the views of the ID information layout. inflate builds the layout and
 * passes its root to bind. bind resolves each required child by id and throws at the first one
 * missing; only after all are found does the private constructor store them. The class offers a
 * no-parent inflate and a full one taking a parent and an attach flag.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

/**
 * Typed handle on the views of R.layout.onboard_sdk_id_info.
 * Once bind returns, every field is non-null.
 */
public final class IdInfoBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ScrollView; any other root element throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final TextView fullNameText;

  @NonNull
  public final TextView dateOfBirthText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final IncodeButton correctButton;

  @NonNull
  public final IncodeButton incorrectButton;

  /**
   * Only bind calls this, and only once every view has been found.
   */
  private IdInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView faceImage, @NonNull TextView fullNameText, @NonNull TextView dateOfBirthText, @NonNull TextView sexText, @NonNull TextView addressText, @NonNull IncodeButton correctButton, @NonNull IncodeButton incorrectButton) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.fullNameText = fullNameText;
    this.dateOfBirthText = dateOfBirthText;
    this.sexText = sexText;
    this.addressText = addressText;
    this.correctButton = correctButton;
    this.incorrectButton = incorrectButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * To inflate with a parent's layout params but stay detached, pass the parent with false; a true
   * flag needs a non-null parent.
   */
  @NonNull
  public static IdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.onboard_sdk_id_info, parent, false);
    if (attachToParent) {
      // Added here rather than through the inflater, whose attach flag would make it return the
      // parent instead of the ScrollView root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Any break leaves the block and reaches the throw; only the return inside the block ends a
    // successful bind.
    missingId: {
      // Views are checked in this fixed order, so when several are absent the exception names the
      // first of them.
      id = R.id.faceImage;
      ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.fullNameText;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.dateOfBirthText;
      TextView dateOfBirthText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthText == null) {
        break missingId;
      }

      id = R.id.sexText;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.correctButton;
      IncodeButton correctButton = ViewBindings.findChildViewById(rootView, id);
      if (correctButton == null) {
        break missingId;
      }

      id = R.id.incorrectButton;
      IncodeButton incorrectButton = ViewBindings.findChildViewById(rootView, id);
      if (incorrectButton == null) {
        break missingId;
      }

      return new IdInfoBinding((ScrollView) rootView, faceImage, fullNameText, dateOfBirthText, sexText, addressText, correctButton, incorrectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
