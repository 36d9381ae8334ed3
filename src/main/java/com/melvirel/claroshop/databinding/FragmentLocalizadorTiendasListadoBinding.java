/*
 * Exposes four children of a FrameLayout root as typed fields: a Button, an EditText, an ImageView
 * and a RecyclerView. Either inflate overload inflates the layout and returns bind(root). bind
 * looks up btnBuscar, edBuscador, imageView9 and recyclerView in that order. It returns a binding
 * only when all four exist, and otherwise throws with the first missing one's name.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Fields are final and set only by the private constructor that bind calls, so a binding's
 * references never change after creation.
 */
public final class FragmentLocalizadorTiendasListadoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final EditText edBuscador;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLocalizadorTiendasListadoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBuscar, @NonNull EditText edBuscador, @NonNull ImageView imageView9,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.edBuscador = edBuscador;
    this.imageView9 = imageView9;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalizadorTiendasListadoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalizadorTiendasListadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, if given, only supplies the root's layout parameters
    // here; the actual attach is the addView below.
    View root = inflater.inflate(R.layout.fragment_localizador_tiendas_listado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalizadorTiendasListadoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // If btnBuscar and edBuscador are found but imageView9 is not, the block exits with id equal
    // to R.id.imageView9 and the recyclerView lookup is skipped.
    missingId: {
      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.edBuscador;
      EditText edBuscador = ViewBindings.findChildViewById(rootView, id);
      if (edBuscador == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLocalizadorTiendasListadoBinding((FrameLayout) rootView, btnBuscar,
          edBuscador, imageView9, recyclerView);
    }
    // Resolves the failing id to its resource name; the result is thrown as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
