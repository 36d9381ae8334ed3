/*
 * Binds ly_mesa_regalos_invitado, a LinearLayout root with one required TextView. inflate creates
 * the root, adds it to parent only when asked, and passes it to bind, which looks up that single
 * child.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class LyMesaRegalosInvitadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFestejado;

  private LyMesaRegalosInvitadoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFestejado) {
    this.rootView = rootView;
    this.tvFestejado = tvFestejado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyMesaRegalosInvitadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyMesaRegalosInvitadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    View root = inflater.inflate(R.layout.ly_mesa_regalos_invitado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyMesaRegalosInvitadoBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is needed: the null check throws right away and names
    // the id through its resource name.
    TextView tvFestejado = ViewBindings.findChildViewById(rootView, R.id.tvFestejado);
    if (tvFestejado == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvFestejado);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast without a check, so a root of another type throws ClassCastException.
    return new LyMesaRegalosInvitadoBinding((LinearLayout) rootView, tvFestejado);
  }
}
