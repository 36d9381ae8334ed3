/*
 * Keeps direct, typed references to the views of the product_container_emarsys layout so callers
 * can reach them without searching the tree again. Both inflate methods build the view tree from
 * that layout and pass it to bind. bind looks up seventeen child views by ID in a fixed order. It
 * either stops with an exception at the first view that is absent or builds one binding whose
 * fields are all final. getRoot returns the top ConstraintLayout, which the caller places on
 * screen before working with the fields.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

/**
 * Instances come only from bind, reached directly or through inflate, because the constructor is
 * private; each one ties a single inflated tree to its views.
 */
public final class ProductContainerEmarsysBinding implements ViewBinding {
    /**
     * The tree's top view, typed as ConstraintLayout because bind casts the root it receives to
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Each public field is set once from a successful lookup in bind, so none is null in a built
     * binding.
     */
    @NonNull public final TextView countReviews;
    @NonNull public final TextView csMensualidad;
    @NonNull public final TextView discount;
    @NonNull public final ImageView img;
    @NonNull public final ImageView imgHeart;
    @NonNull public final LinearLayout lyCsMensualidades;
    @NonNull public final LinearLayout lyExpress;
    @NonNull public final LinearLayout lyPrice;
    @NonNull public final LinearLayout lyRating;
    @NonNull public final LinearLayout lyTc;
    @NonNull public final LinearLayout lyTcSears;
    @NonNull public final TextView price;
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextView salePrice;
    @NonNull public final TextView title;
    @NonNull public final TextView tvTc;
    @NonNull public final TextView tvTcSears;

    /**
     * Only stores its arguments; their order must match the call at the end of bind, since
     * neighbouring parameters often share a type and a swap would still compile.
     */
    private ProductContainerEmarsysBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countReviews, @NonNull TextView csMensualidad, @NonNull TextView discount, @NonNull ImageView img, @NonNull ImageView imgHeart, @NonNull LinearLayout lyCsMensualidades, @NonNull LinearLayout lyExpress, @NonNull LinearLayout lyPrice, @NonNull LinearLayout lyRating, @NonNull LinearLayout lyTc, @NonNull LinearLayout lyTcSears, @NonNull TextView price, @NonNull RatingBar ratingBar, @NonNull TextView salePrice, @NonNull TextView title, @NonNull TextView tvTc, @NonNull TextView tvTcSears) {
        this.rootView = rootView;
        this.countReviews = countReviews;
        this.csMensualidad = csMensualidad;
        this.discount = discount;
        this.img = img;
        this.imgHeart = imgHeart;
        this.lyCsMensualidades = lyCsMensualidades;
        this.lyExpress = lyExpress;
        this.lyPrice = lyPrice;
        this.lyRating = lyRating;
        this.lyTc = lyTc;
        this.lyTcSears = lyTcSears;
        this.price = price;
        this.ratingBar = ratingBar;
        this.salePrice = salePrice;
        this.title = title;
        this.tvTc = tvTc;
        this.tvTcSears = tvTcSears;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent
     * and the view is attached nowhere.
     */
    @NonNull
    public static ProductContainerEmarsysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductContainerEmarsysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when parent is given: the parent still supplies
        // LayoutParams for the root, and attaching is done by hand below so the returned view is
        // the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.product_container_emarsys, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The tree is checked only after attaching, so a missing view throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ProductContainerEmarsysBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        // The labelled block sends every failed lookup to one shared error path; lookups run in
        // the order written, so when several views are absent only the first in that order is
        // reported.
        missingId: {
            id = R.id.count_reviews;
            TextView countReviews = ViewBindings.findChildViewById(rootView, id);
            if (countReviews == null) {
                break missingId;
            }

            id = R.id.csMensualidad;
            TextView csMensualidad = ViewBindings.findChildViewById(rootView, id);
            if (csMensualidad == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_heart;
            ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
            if (imgHeart == null) {
                break missingId;
            }

            id = R.id.lyCsMensualidades;
            LinearLayout lyCsMensualidades = ViewBindings.findChildViewById(rootView, id);
            if (lyCsMensualidades == null) {
                break missingId;
            }

            id = R.id.lyExpress;
            LinearLayout lyExpress = ViewBindings.findChildViewById(rootView, id);
            if (lyExpress == null) {
                break missingId;
            }

            id = R.id.ly_price;
            LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
            if (lyPrice == null) {
                break missingId;
            }

            id = R.id.ly_rating;
            LinearLayout lyRating = ViewBindings.findChildViewById(rootView, id);
            if (lyRating == null) {
                break missingId;
            }

            id = R.id.ly_tc;
            LinearLayout lyTc = ViewBindings.findChildViewById(rootView, id);
            if (lyTc == null) {
                break missingId;
            }

            id = R.id.ly_tc_sears;
            LinearLayout lyTcSears = ViewBindings.findChildViewById(rootView, id);
            if (lyTcSears == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.sale_price;
            TextView salePrice = ViewBindings.findChildViewById(rootView, id);
            if (salePrice == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_tc;
            TextView tvTc = ViewBindings.findChildViewById(rootView, id);
            if (tvTc == null) {
                break missingId;
            }

            id = R.id.tv_tc_sears;
            TextView tvTcSears = ViewBindings.findChildViewById(rootView, id);
            if (tvTcSears == null) {
                break missingId;
            }

            // Casts the root without a check: a root of another type throws ClassCastException
            // here, after every child lookup has succeeded.
            return new ProductContainerEmarsysBinding((ConstraintLayout) rootView, countReviews,
                    csMensualidad, discount, img, imgHeart, lyCsMensualidades, lyExpress, lyPrice,
                    lyRating, lyTc, lyTcSears, price, ratingBar, salePrice, title, tvTc, tvTcSears);
        }
        // Reached only by a break. For count_reviews the message ends
        // "com.melvirel.claroshop:id/count_reviews".
        String missingId = rootView.getResources().getResourceName(id);
        // Fails outright rather than returning a partial binding, so callers never receive a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
