/*
 * Holds typed references to three children of a FrameLayout root: an ImageView, a LinearLayout and
 * a CardView. inflate builds the tree and passes its root to bind. bind checks imageView, lyTienda
 * and ubicacion in that order and throws with the first missing id's name, so a returned binding
 * never has a null field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class FragmentLocalizadorTiendasCercanasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lyTienda;

  @NonNull
  public final CardView ubicacion;

  private FragmentLocalizadorTiendasCercanasBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayout lyTienda, @NonNull CardView ubicacion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lyTienda = lyTienda;
    this.ubicacion = ubicacion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalizadorTiendasCercanasBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalizadorTiendasCercanasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the FrameLayout root; when attachToParent is true
    // the root is added to the parent by hand, and the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_localizador_tiendas_cercanas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalizadorTiendasCercanasBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lyTienda;
      LinearLayout lyTienda = ViewBindings.findChildViewById(rootView, id);
      if (lyTienda == null) {
        break missingId;
      }

      id = R.id.ubicacion;
      CardView ubicacion = ViewBindings.findChildViewById(rootView, id);
      if (ubicacion == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails if the root is not a
      // FrameLayout.
      return new FragmentLocalizadorTiendasCercanasBinding((FrameLayout) rootView, imageView,
          lyTienda, ubicacion);
    }
    // id still holds the lookup that failed, for example R.id.lyTienda if imageView was found but
    // lyTienda was not, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
