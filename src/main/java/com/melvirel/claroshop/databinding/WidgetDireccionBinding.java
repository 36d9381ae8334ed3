/*
 * Gives typed access to the views of R.layout.widget_direccion: two MaterialButtons, a CardView,
 * two nested LinearLayouts and four TextViews under a LinearLayout root. Callers get a holder from
 * either inflate overload, which inflates and then delegates to bind, or by passing an already
 * inflated view straight to bind. Nine required children are resolved by id in a fixed order. The
 * first one missing aborts the build with a NullPointerException that names it, so a holder only
 * exists once every field is non-null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetDireccionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditar;

  @NonNull
  public final MaterialButton btnEliminar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout isFvorite;

  @NonNull
  public final LinearLayout noFvorite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtDir;

  @NonNull
  public final TextView txtPredeterminada;

  @NonNull
  public final TextView txtTelefono;

  private WidgetDireccionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEditar,
      @NonNull MaterialButton btnEliminar, @NonNull CardView cardView,
      @NonNull LinearLayout isFvorite, @NonNull LinearLayout noFvorite, @NonNull TextView tvName,
      @NonNull TextView txtDir, @NonNull TextView txtPredeterminada,
      @NonNull TextView txtTelefono) {
    this.rootView = rootView;
    this.btnEditar = btnEditar;
    this.btnEliminar = btnEliminar;
    this.cardView = cardView;
    this.isFvorite = isFvorite;
    this.noFvorite = noFvorite;
    this.tvName = tvName;
    this.txtDir = txtDir;
    this.txtPredeterminada = txtPredeterminada;
    this.txtTelefono = txtTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDireccionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout parameters, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDireccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because attachToRoot true would return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.widget_direccion, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, before any
    // view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDireccionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed, and
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_editar;
      MaterialButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.btn_eliminar;
      MaterialButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.isFvorite;
      LinearLayout isFvorite = ViewBindings.findChildViewById(rootView, id);
      if (isFvorite == null) {
        break missingId;
      }

      id = R.id.noFvorite;
      LinearLayout noFvorite = ViewBindings.findChildViewById(rootView, id);
      if (noFvorite == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txt_dir;
      TextView txtDir = ViewBindings.findChildViewById(rootView, id);
      if (txtDir == null) {
        break missingId;
      }

      id = R.id.txt_predeterminada;
      TextView txtPredeterminada = ViewBindings.findChildViewById(rootView, id);
      if (txtPredeterminada == null) {
        break missingId;
      }

      id = R.id.txt_telefono;
      TextView txtTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtTelefono == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException only when every id resolves.
      return new WidgetDireccionBinding((LinearLayout) rootView, btnEditar, btnEliminar, cardView,
          isFvorite, noFvorite, tvName, txtDir, txtPredeterminada, txtTelefono);
    }
    // getResourceName turns the numeric id into its full name, so a missing btn_eliminar gives a
    // message ending in id/btn_eliminar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
