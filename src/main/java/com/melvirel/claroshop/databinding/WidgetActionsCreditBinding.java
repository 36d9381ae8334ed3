/*
 * Binds a layout whose root is a LinearLayoutCompat to typed references for three floating action
 * buttons and an inner LinearLayout. Both inflate overloads inflate without attaching, optionally
 * add the view to the parent, and then call bind. bind casts the root, looks up the four children
 * in a fixed order, and throws on the first one it cannot find. The root is also exposed as the
 * public cvAccountStatus field, so that field and getRoot return the same view.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WidgetActionsCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat cvAccountStatus;

  @NonNull
  public final FloatingActionButton idFABAccount;

  @NonNull
  public final FloatingActionButton idFABMovements;

  @NonNull
  public final FloatingActionButton idFABStatements;

  @NonNull
  public final LinearLayout lyMovimientos;

  private WidgetActionsCreditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat cvAccountStatus, @NonNull FloatingActionButton idFABAccount,
      @NonNull FloatingActionButton idFABMovements, @NonNull FloatingActionButton idFABStatements,
      @NonNull LinearLayout lyMovimientos) {
    this.rootView = rootView;
    this.cvAccountStatus = cvAccountStatus;
    this.idFABAccount = idFABAccount;
    this.idFABMovements = idFABMovements;
    this.idFABStatements = idFABStatements;
    this.lyMovimientos = lyMovimientos;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActionsCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionsCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView attaches it only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_actions_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionsCreditBinding bind(@NonNull View rootView) {
    // The cast happens before the labelled block, so a root that is not a LinearLayoutCompat fails
    // here with ClassCastException before any child is checked.
    LinearLayoutCompat cvAccountStatus = (LinearLayoutCompat) rootView;

    int id;
    missingId: {
      // Lookups run in the order idFABAccount, idFABMovements, idFABStatements, lyMovimientos;
      // each sets id first, so after a break id names the first absent child.
      id = R.id.idFABAccount;
      FloatingActionButton idFABAccount = ViewBindings.findChildViewById(rootView, id);
      if (idFABAccount == null) {
        break missingId;
      }

      id = R.id.idFABMovements;
      FloatingActionButton idFABMovements = ViewBindings.findChildViewById(rootView, id);
      if (idFABMovements == null) {
        break missingId;
      }

      id = R.id.idFABStatements;
      FloatingActionButton idFABStatements = ViewBindings.findChildViewById(rootView, id);
      if (idFABStatements == null) {
        break missingId;
      }

      id = R.id.lyMovimientos;
      // This is a plain LinearLayout, while the root is a LinearLayoutCompat; a view with this ID
      // but of a different class would fail at the assignment with ClassCastException.
      LinearLayout lyMovimientos = ViewBindings.findChildViewById(rootView, id);
      if (lyMovimientos == null) {
        break missingId;
      }

      // All four children were found by this point, so every field passed in is non-null; the root
      // is passed twice, as itself and as cvAccountStatus.
      return new WidgetActionsCreditBinding((LinearLayoutCompat) rootView, cvAccountStatus,
          idFABAccount, idFABMovements, idFABStatements, lyMovimientos);
    }
    // Only reached through a break. For example, a missing idFABStatements yields a message ending
    // in id/idFABStatements, even though the first two buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
