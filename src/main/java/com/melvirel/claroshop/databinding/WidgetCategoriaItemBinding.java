/*
 * Binds widget_categoria_item: a LinearLayout root with a cardView, an img ImageView, an
 * ly_container LinearLayout and a name TextView. Both inflate overloads create the views and call
 * bind. bind looks up the four children one by one in a labeled block, building the binding only
 * when all are found. Otherwise it throws an exception naming the first absent id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetCategoriaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final TextView name;

  private WidgetCategoriaItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView img, @NonNull LinearLayout lyContainer, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.img = img;
    this.lyContainer = lyContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCategoriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCategoriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the item root, so bind gets the right
    // view; attaching happens after, and only with a non-null parent.
    View root = inflater.inflate(R.layout.widget_categoria_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCategoriaItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Children are checked in the order cardView, img, ly_container, name. If, say, img and name
    // are both missing, id holds R.id.img when the break happens, and only that id is reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The resource id is ly_container while the field is lyContainer; both refer to the same
      // child.
      id = R.id.ly_container;
      LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a wrong root type would
      // raise ClassCastException.
      return new WidgetCategoriaItemBinding((LinearLayout) rootView, cardView, img, lyContainer,
          name);
    }
    // Runs only after a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
