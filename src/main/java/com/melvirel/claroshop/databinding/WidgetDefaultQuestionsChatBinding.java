/*
 * Wraps the widget_default_questions_chat layout, whose root is a RelativeLayout holding a card
 * view and a text view. inflate builds the view tree and passes it to bind. bind can also be
 * called alone on a tree inflated elsewhere. It looks up both children and returns an instance
 * only when both are found, so every field of a built instance is set.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.card.MaterialCardView;

public final class WidgetDefaultQuestionsChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvQuestion;

  @NonNull
  public final AppCompatTextView tvQuestionDefault;

  private WidgetDefaultQuestionsChatBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvQuestion, @NonNull AppCompatTextView tvQuestionDefault) {
    this.rootView = rootView;
    this.cvQuestion = cvQuestion;
    this.tvQuestionDefault = tvQuestionDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefaultQuestionsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefaultQuestionsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params of the right type, and
    // attaching happens through addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_default_questions_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefaultQuestionsChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cvQuestion;
      MaterialCardView cvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionDefault;
      AppCompatTextView tvQuestionDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDefault == null) {
        break missingId;
      }

      // This is reached only when both lookups found a view. The cast needs a RelativeLayout root;
      // any other root type throws ClassCastException.
      return new WidgetDefaultQuestionsChatBinding((RelativeLayout) rootView, cvQuestion,
          tvQuestionDefault);
    }
    // id still holds the lookup that failed. If the card is found but the text view is not, the
    // message names tvQuestionDefault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
