/*
 * Gives typed access to the widget_card_credit layout, whose root is a MaterialCardView, and six
 * required children: a ConstraintLayout, an image view, a LinearLayoutCompat and three text views.
 * Both inflate overloads end in bind, which checks the children in a fixed order and throws at the
 * first missing one, so a returned instance never holds null fields.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetCardCreditBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clCardParent;

  @NonNull
  public final AppCompatImageView imvCardLogo;

  @NonNull
  public final LinearLayoutCompat lyNewCard;

  @NonNull
  public final AppCompatTextView tvAddCard;

  @NonNull
  public final AppCompatTextView tvCardEnd;

  @NonNull
  public final AppCompatTextView tvCardName;

  /**
   * Private; bind constructs the object only once all six views have been found.
   */
  private WidgetCardCreditBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clCardParent, @NonNull AppCompatImageView imvCardLogo,
      @NonNull LinearLayoutCompat lyNewCard, @NonNull AppCompatTextView tvAddCard,
      @NonNull AppCompatTextView tvCardEnd, @NonNull AppCompatTextView tvCardName) {
    this.rootView = rootView;
    this.clCardParent = clCardParent;
    this.imvCardLogo = imvCardLogo;
    this.lyNewCard = lyNewCard;
    this.tvAddCard = tvAddCard;
    this.tvCardEnd = tvCardEnd;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Typed as MaterialCardView, so callers can use card-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static WidgetCardCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCardCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets it build layout parameters without attaching, so
    // bind receives the inflated card rather than the parent.
    View root = inflater.inflate(R.layout.widget_card_credit, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCardCreditBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is clCardParent, imvCardLogo, lyNewCard, tvAddCard, tvCardEnd, tvCardName; if
    // tvAddCard and tvCardName are both missing, id stays at tvAddCard and the message names it.
    missingId: {
      id = R.id.clCardParent;
      ConstraintLayout clCardParent = ViewBindings.findChildViewById(rootView, id);
      if (clCardParent == null) {
        break missingId;
      }

      id = R.id.imvCardLogo;
      AppCompatImageView imvCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvCardLogo == null) {
        break missingId;
      }

      id = R.id.lyNewCard;
      LinearLayoutCompat lyNewCard = ViewBindings.findChildViewById(rootView, id);
      if (lyNewCard == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      AppCompatTextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvCardEnd;
      AppCompatTextView tvCardEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCardEnd == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      AppCompatTextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a MaterialCardView.
      return new WidgetCardCreditBinding((MaterialCardView) rootView, clCardParent, imvCardLogo,
          lyNewCard, tvAddCard, tvCardEnd, tvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
