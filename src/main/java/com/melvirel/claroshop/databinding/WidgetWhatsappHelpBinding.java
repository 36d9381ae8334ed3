/*
 * Binds the widget_whatsapp_help layout, which has a CardView root, to three required children:
 * the clOpenWhatsapp ConstraintLayout, imageView18 and linearLayout13. Both inflate overloads
 * inflate without attaching, add the root to the parent when asked, and pass it to bind. bind
 * looks the children up one at a time. It either builds the binding or throws, naming the first
 * child it could not find.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * A view binding for the widget_whatsapp_help layout.
 * This class generates a binding object for the provided view.
 */
@SuppressWarnings("NullableProblems")
public final class WidgetWhatsappHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clOpenWhatsapp;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final LinearLayout linearLayout13;

  private WidgetWhatsappHelpBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clOpenWhatsapp, @NonNull ImageView imageView18,
      @NonNull LinearLayout linearLayout13) {
    this.rootView = rootView;
    this.clOpenWhatsapp = clOpenWhatsapp;
    this.imageView18 = imageView18;
    this.linearLayout13 = linearLayout13;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWhatsappHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWhatsappHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_whatsapp_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWhatsappHelpBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup first stores its id in id, so breaking out of this block leaves id set to the
      // view that failed. For example, if clOpenWhatsapp is found but imageView18 is not, the
      // block exits at the second check and the error names imageView18. linearLayout13 is then
      // never looked up.
      missingId: {
          id = R.id.clOpenWhatsapp;
          ConstraintLayout clOpenWhatsapp = ViewBindings.findChildViewById(rootView, id);
          if (clOpenWhatsapp == null) {
              break missingId;
          }

          id = R.id.imageView18;
          ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
          if (imageView18 == null) {
              break missingId;
          }

          id = R.id.linearLayout13;
          LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
          if (linearLayout13 == null) {
              break missingId;
          }

          // Reached only when all three lookups succeeded. The root must be a CardView or the cast
          // throws ClassCastException.
          return new WidgetWhatsappHelpBinding((CardView) rootView, clOpenWhatsapp, imageView18,
              linearLayout13);
      }
      // Only a break reaches this line, so id holds the id of the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
