/*
 * Wraps the views of the activity_detalle_reviews layout resource, whose root is a
 * CoordinatorLayout, in an object with one public final field per required view. The inflate
 * overloads inflate that resource and hand the result to bind, and bind can also be called on an
 * existing view tree. bind resolves thirty-eight required ids beneath the root, one after another.
 * It constructs the binding only when every id resolves; otherwise it throws, naming the first
 * missing id. The toolbar is kept as a nested ToolbarGeneralBinding rather than as a view.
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

public final class ActivityDetalleReviewsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout to match the cast in bind; getRoot hands back this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bar1 through bar5 are five separate fields with five separate ids; the digit suffix shared
   * with cRating1, ratingBar1, textView1 and txtCount1 is only in the names, and nothing here ties
   * them together.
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
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout lHeader;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout lySinEstrellas;

  /**
   * The unnumbered ratingBar has its own id, distinct from R.id.ratingBar1 through
   * R.id.ratingBar5, so it is a sixth rating bar and not an alias of one of them.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar ratingBar1;

  @NonNull
  public final RatingBar ratingBar2;

  @NonNull
  public final RatingBar ratingBar3;

  @NonNull
  public final RatingBar ratingBar4;

  @NonNull
  public final RatingBar ratingBar5;

  @NonNull
  public final RecyclerView recyclerView;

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

  /**
   * A nested binding of type ToolbarGeneralBinding; the toolbar's children are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * Backed by R.id.txt_count_1; the ids put an underscore before the digit, unlike the field
   * names.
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

  @NonNull
  public final TextView txtFilterCount;

  @NonNull
  public final TextView txtNumFiltros;

  @NonNull
  public final TextView txtOrdenar;

  @NonNull
  public final TextView txtPromedio;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalCalif;

  /**
   * Takes the root plus thirty-eight views positionally and is reachable only from bind. Sixteen
   * of the parameters are TextViews, so swapping two of them in the call in bind would still
   * compile while pointing fields at the wrong views. Adding a view means adding its field,
   * parameter, assignment, lookup and argument together.
   */
  private ActivityDetalleReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar bar1, @NonNull ProgressBar bar2, @NonNull ProgressBar bar3,
      @NonNull ProgressBar bar4, @NonNull ProgressBar bar5,
      @NonNull ConstraintLayout cRating1, @NonNull ConstraintLayout cRating2,
      @NonNull ConstraintLayout cRating3, @NonNull ConstraintLayout cRating4,
      @NonNull ConstraintLayout cRating5, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout lHeader, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout lySinEstrellas, @NonNull RatingBar ratingBar,
      @NonNull RatingBar ratingBar1, @NonNull RatingBar ratingBar2, @NonNull RatingBar ratingBar3,
      @NonNull RatingBar ratingBar4, @NonNull RatingBar ratingBar5,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull ToolbarGeneralBinding toolbar, @NonNull TextView txtCount1,
      @NonNull TextView txtCount2, @NonNull TextView txtCount3, @NonNull TextView txtCount4,
      @NonNull TextView txtCount5, @NonNull TextView txtFilterCount,
      @NonNull TextView txtNumFiltros, @NonNull TextView txtOrdenar,
      @NonNull TextView txtPromedio, @NonNull TextView txtTitle, @NonNull TextView txtTotalCalif) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.cRating1 = cRating1;
    this.cRating2 = cRating2;
    this.cRating3 = cRating3;
    this.cRating4 = cRating4;
    this.cRating5 = cRating5;
    this.constraintLayout2 = constraintLayout2;
    this.lHeader = lHeader;
    this.linearLayout3 = linearLayout3;
    this.lySinEstrellas = lySinEstrellas;
    this.ratingBar = ratingBar;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.ratingBar3 = ratingBar3;
    this.ratingBar4 = ratingBar4;
    this.ratingBar5 = ratingBar5;
    this.recyclerView = recyclerView;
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
    this.txtFilterCount = txtFilterCount;
    this.txtNumFiltros = txtNumFiltros;
    this.txtOrdenar = txtOrdenar;
    this.txtPromedio = txtPromedio;
    this.txtTitle = txtTitle;
    this.txtTotalCalif = txtTotalCalif;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received; every other field refers to a view found
    // beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityDetalleReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the inflated root gets
    // no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetalleReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, if given, only supplies the type of layout params for the
    // root, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_detalle_reviews, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing view throws while the root stays added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDetalleReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in exactly this order, and each one assigns id before searching, so on a miss
      // the break leaves id naming that view.
      id = R.id.bar1;
      // The generic lookup result is cast to ProgressBar here; a view with this id but of another
      // class throws ClassCastException rather than taking the missing-view path.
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

      // Ids may differ from field names: c_rating1 backs cRating1, and likewise l_header,
      // ly_sin_estrellas and the txt_ ids use underscores where the fields are camelCase.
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

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.l_header;
      LinearLayout lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ly_sin_estrellas;
      LinearLayout lySinEstrellas = ViewBindings.findChildViewById(rootView, id);
      if (lySinEstrellas == null) {
        break missingId;
      }

      // R.id.ratingBar and R.id.ratingBar1 are separate ids; finding one says nothing about the
      // other, and both must be present.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      RatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      RatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.ratingBar4;
      RatingBar ratingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar4 == null) {
        break missingId;
      }

      id = R.id.ratingBar5;
      RatingBar ratingBar5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar5 == null) {
        break missingId;
      }

      // recyclerView is only located here; this binding sets no adapter or layout manager on it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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
      // Kept as a plain View; its type is settled by the nested binding built next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarGeneralBinding.bind runs here, after textView5 and before txt_count_1, so anything
      // it throws surfaces before any of the txt_ lookups.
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

      id = R.id.txt_filter_count;
      TextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCount == null) {
        break missingId;
      }

      id = R.id.txt_num_filtros;
      TextView txtNumFiltros = ViewBindings.findChildViewById(rootView, id);
      if (txtNumFiltros == null) {
        break missingId;
      }

      // If both txt_ordenar and txt_title are missing, the block is left at txt_ordenar, so only
      // that id appears in the message; restoring it and running again then reports txt_title.
      id = R.id.txt_ordenar;
      TextView txtOrdenar = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdenar == null) {
        break missingId;
      }

      id = R.id.txt_promedio;
      TextView txtPromedio = ViewBindings.findChildViewById(rootView, id);
      if (txtPromedio == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all thirty-eight views were found.
      id = R.id.txt_total_calif;
      TextView txtTotalCalif = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCalif == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a root of another class passes every
      // lookup and then fails with ClassCastException.
      return new ActivityDetalleReviewsBinding((CoordinatorLayout) rootView, bar1, bar2, bar3, bar4,
          bar5, cRating1, cRating2, cRating3, cRating4, cRating5, constraintLayout2, lHeader,
          linearLayout3, lySinEstrellas, ratingBar, ratingBar1, ratingBar2, ratingBar3, ratingBar4,
          ratingBar5, recyclerView, textView1, textView2, textView3, textView4, textView5,
          binding_toolbar, txtCount1, txtCount2, txtCount3, txtCount4, txtCount5, txtFilterCount,
          txtNumFiltros, txtOrdenar, txtPromedio, txtTitle, txtTotalCalif);
    }
    // Reached only through a break; getResourceName turns the recorded id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced, so callers
    // handling this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
