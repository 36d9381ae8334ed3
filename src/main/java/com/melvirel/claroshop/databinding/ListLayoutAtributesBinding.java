/*
 * Binds the list_layout_atributes layout, whose root is a ConstraintLayout, to an ImageView, a
 * TextView and the root itself under the name contraint. bind casts the root first, then checks
 * the two children in order. Both inflate overloads end in bind, and the constructor only stores
 * what bind found.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ListLayoutAtributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout as rootView, exposed under its own name; no child lookup stands
   * behind it.
   */
  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView nombre;

  private ListLayoutAtributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraint, @NonNull ImageView imageView3,
      @NonNull TextView nombre) {
    this.rootView = rootView;
    this.contraint = contraint;
    this.imageView3 = imageView3;
    this.nombre = nombre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutAtributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutAtributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_layout_atributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutAtributesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A root of the wrong type throws
      // ClassCastException at once, and the missing-view path is never reached from this step.
      ConstraintLayout contraint = (ConstraintLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.nombre;
      TextView nombre = ViewBindings.findChildViewById(rootView, id);
      if (nombre == null) {
        break missingId;
      }

      return new ListLayoutAtributesBinding((ConstraintLayout) rootView, contraint, imageView3,
          nombre);
    }
    // Reached only from the imageView3 or nombre checks, so id always holds one of those two ids
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
