/*
 * Binds the activity_mesa_regalos_reviews layout, whose root is a CoordinatorLayout, to 28
 * required child views. These are five ProgressBars, six ConstraintLayouts, two LinearLayouts,
 * eleven TextViews, a RatingBar, a RecyclerView, a MaterialButton and the toolbar, held as a
 * ToolbarGeneralBinding. The inflate overloads produce the view tree and delegate to bind, the
 * only caller of the private constructor. bind checks the 28 IDs in a fixed order and returns an
 * instance only when every one is present and the root casts to CoordinatorLayout. Otherwise it
 * throws, so no field is ever null.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMesaRegalosReviewsBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of similar bindings, this root is a CoordinatorLayout, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bar1 to bar5, cRating1 to cRating5, textView1 to textView5 and txtCount1 to txtCount5 form
   * numbered sets of five. bind looks up each set in ascending order.
   */
  @NonNull
  public final ProgressBar bar1;

  @NonNull
  public final ProgressBar bar2;

  @NonNull
  public final ProgressBar bar3;

  @NonNull
  public final ProgressBar bar4;

  @NonNull
  public final ProgressBar bar5;

  @NonNull
  public final MaterialButton btnCrear;

  /**
   * cRating1 to cRating5 come from the IDs c_rating1 to c_rating5. Error messages show the
   * underscored ID, not the field name.
   */
  @NonNull
  public final ConstraintLayout cRating1;

  @NonNull
  public final ConstraintLayout cRating2;

  @NonNull
  public final ConstraintLayout cRating3;

  @NonNull
  public final ConstraintLayout cRating4;

  @NonNull
  public final ConstraintLayout cRating5;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Comes from the ID l_header.
   */
  @NonNull
  public final LinearLayout lHeader;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * txtCount1 to txtCount5 come from the IDs txt_count_1 to txt_count_5. A missing one is reported
   * in that underscored form.
   */
  @NonNull
  public final TextView txtCount1;

  @NonNull
  public final TextView txtCount2;

  @NonNull
  public final TextView txtCount3;

  @NonNull
  public final TextView txtCount4;

  @NonNull
  public final TextView txtCount5;

  /**
   * Takes 29 arguments, the root plus the 28 children, in the exact order bind passes them. A
   * swapped pair of same-typed arguments, such as two TextViews, would still compile, so the order
   * here and in bind must stay matched.
   */
  private ActivityMesaRegalosReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar bar1, @NonNull ProgressBar bar2, @NonNull ProgressBar bar3,
      @NonNull ProgressBar bar4, @NonNull ProgressBar bar5, @NonNull MaterialButton btnCrear,
      @NonNull ConstraintLayout cRating1, @NonNull ConstraintLayout cRating2,
      @NonNull ConstraintLayout cRating3, @NonNull ConstraintLayout cRating4,
      @NonNull ConstraintLayout cRating5, @NonNull ConstraintLayout constraint,
      @NonNull LinearLayout lHeader, @NonNull LinearLayout linearLayout4,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull TextView score,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView txtCount1,
      @NonNull TextView txtCount2, @NonNull TextView txtCount3, @NonNull TextView txtCount4,
      @NonNull TextView txtCount5) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.btnCrear = btnCrear;
    this.cRating1 = cRating1;
    this.cRating2 = cRating2;
    this.cRating3 = cRating3;
    this.cRating4 = cRating4;
    this.cRating5 = cRating5;
    this.constraint = constraint;
    this.lHeader = lHeader;
    this.linearLayout4 = linearLayout4;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.score = score;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
    this.txtCount1 = txtCount1;
    this.txtCount2 = txtCount2;
    this.txtCount3 = txtCount3;
    this.txtCount4 = txtCount4;
    this.txtCount5 = txtCount5;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMesaRegalosReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMesaRegalosReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself. With true, inflate would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_mesa_regalos_reviews, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMesaRegalosReviewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips every later lookup and the return, and goes
    // straight to the throw.
    missingId: {
      // IDs are checked in the order written here. For example, with bar3 and txt_count_1 both
      // missing, bar3 is reported, and txt_count_1 is never looked up.
      id = R.id.bar1;
      ProgressBar bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ProgressBar bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ProgressBar bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      ProgressBar bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.bar5;
      ProgressBar bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.btnCrear;
      // The generic result is cast to MaterialButton at this assignment. A view of another type
      // under this ID gives ClassCastException, not the missing-view message.
      MaterialButton btnCrear = ViewBindings.findChildViewById(rootView, id);
      if (btnCrear == null) {
        break missingId;
      }

      id = R.id.c_rating1;
      ConstraintLayout cRating1 = ViewBindings.findChildViewById(rootView, id);
      if (cRating1 == null) {
        break missingId;
      }

      id = R.id.c_rating2;
      ConstraintLayout cRating2 = ViewBindings.findChildViewById(rootView, id);
      if (cRating2 == null) {
        break missingId;
      }

      id = R.id.c_rating3;
      ConstraintLayout cRating3 = ViewBindings.findChildViewById(rootView, id);
      if (cRating3 == null) {
        break missingId;
      }

      id = R.id.c_rating4;
      ConstraintLayout cRating4 = ViewBindings.findChildViewById(rootView, id);
      if (cRating4 == null) {
        break missingId;
      }

      id = R.id.c_rating5;
      ConstraintLayout cRating5 = ViewBindings.findChildViewById(rootView, id);
      if (cRating5 == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.l_header;
      LinearLayout lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because only its ToolbarGeneralBinding wrapper is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapping happens before the five txt_count lookups. If any of them fails, this binding
      // is discarded and bind throws.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.txt_count_1;
      TextView txtCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount1 == null) {
        break missingId;
      }

      id = R.id.txt_count_2;
      TextView txtCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount2 == null) {
        break missingId;
      }

      id = R.id.txt_count_3;
      TextView txtCount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount3 == null) {
        break missingId;
      }

      id = R.id.txt_count_4;
      TextView txtCount4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount4 == null) {
        break missingId;
      }

      id = R.id.txt_count_5;
      TextView txtCount5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCount5 == null) {
        break missingId;
      }

      // By this point all 28 children are known to be non-null. Only the cast remains, and it
      // throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityMesaRegalosReviewsBinding((CoordinatorLayout) rootView, bar1, bar2, bar3,
          bar4, bar5, btnCrear, cRating1, cRating2, cRating3, cRating4, cRating5, constraint,
          lHeader, linearLayout4, ratingBar, recyclerView, score, textView1, textView2, textView3,
          textView4, textView5, binding_toolbar, txtCount1, txtCount2, txtCount3, txtCount4,
          txtCount5);
    }
    // id still holds the failed lookup. For example, a missing txt_count_3 gives
    // "com.melvirel.claroshop:id/txt_count_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
