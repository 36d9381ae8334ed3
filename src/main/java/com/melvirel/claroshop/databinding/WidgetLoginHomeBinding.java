/*
 * Gives typed access to the widget_login_home layout, whose root is a MaterialCardView holding a
 * MaterialButton and an AppCompatTextView. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds both children by ID, throws on the first one that is absent, and
 * otherwise builds the binding.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class WidgetLoginHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnLoginHome;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than by looking it
   * up, so it gives public access to the root.
   */
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final AppCompatTextView tvCreateAccount;

  private WidgetLoginHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnLoginHome, @NonNull MaterialCardView root,
      @NonNull AppCompatTextView tvCreateAccount) {
    this.rootView = rootView;
    this.btnLoginHome = btnLoginHome;
    this.root = root;
    this.tvCreateAccount = tvCreateAccount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so the inflater returns the new root rather than the parent; when
    // attachToParent is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.widget_login_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnLoginHome;
      MaterialButton btnLoginHome = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginHome == null) {
        break missingId;
      }

      // No lookup is done for root, so it can never be missing and id is not reassigned; the cast
      // fails with ClassCastException if the view is not a MaterialCardView.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.tvCreateAccount;
      AppCompatTextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      return new WidgetLoginHomeBinding((MaterialCardView) rootView, btnLoginHome, root,
          tvCreateAccount);
    }
    // id still holds the ID whose lookup returned null, so the message names that view, for
    // example tvCreateAccount when only the button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
