/*
 * Binds the activity_mesa_regalos_create_review layout to eighteen typed fields: an action button,
 * a rating bar, a scroll view, title and description text fields with their layouts, text views
 * tv1 to tv10 and a nested toolbar binding. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up all eighteen ids in one fixed sequence and returns an instance only
 * when every one is found; otherwise it throws, naming the first id that is missing.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMesaRegalosCreateReviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Paired with txtInputDesc, which holds the layout around this field; both references are kept,
   * so the text and the layout are each reachable directly.
   */
  @NonNull
  public final TextInputEditText edDesc;

  @NonNull
  public final TextInputEditText edTitulo;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tv1;

  /**
   * Fields, constructor parameters and lookups all place tv10 right after tv1, as text sorts
   * rather than by number; keep that order when editing the constructor call in bind.
   */
  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextInputLayout txtInputDesc;

  @NonNull
  public final TextInputLayout txtInputTitulo;

  /**
   * Private, so bind is the only caller. Arguments run in field order, and because many are
   * TextViews of the same type, swapping two would still compile yet bind the wrong views.
   */
  private ActivityMesaRegalosCreateReviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextInputEditText edDesc,
      @NonNull TextInputEditText edTitulo, @NonNull RatingBar rating,
      @NonNull ScrollView scrollView, @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull TextInputLayout txtInputDesc,
      @NonNull TextInputLayout txtInputTitulo) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.edDesc = edDesc;
    this.edTitulo = edTitulo;
    this.rating = rating;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.txtInputDesc = txtInputDesc;
    this.txtInputTitulo = txtInputTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives attach false, so the root is attached at most once, by the
    // addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_create_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosCreateReviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ed_desc;
      TextInputEditText edDesc = ViewBindings.findChildViewById(rootView, id);
      if (edDesc == null) {
        break missingId;
      }

      id = R.id.ed_titulo;
      TextInputEditText edTitulo = ViewBindings.findChildViewById(rootView, id);
      if (edTitulo == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found, before any tv_ lookup, so a later missing id
      // throws after this nested binding already exists.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Checked second among the text views, so if tv_2 and tv_10 are both missing, the error
      // names tv_10.
      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.txt_input_desc;
      TextInputLayout txtInputDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtInputDesc == null) {
        break missingId;
      }

      id = R.id.txt_input_titulo;
      TextInputLayout txtInputTitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTitulo == null) {
        break missingId;
      }

      // All eighteen lookups passed, so every field is non-null; the cast throws
      // ClassCastException if bind was given a root that is not a LinearLayout.
      return new ActivityMesaRegalosCreateReviewBinding((LinearLayout) rootView, btnAction, edDesc,
          edTitulo, rating, scrollView, binding_toolbar, tv1, tv10, tv2, tv3, tv4, tv5, tv6, tv7,
          tv8, tv9, txtInputDesc, txtInputTitulo);
    }
    // Example: a missing rating bar gives "Missing required view with ID:
    // com.melvirel.claroshop:id/rating".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
