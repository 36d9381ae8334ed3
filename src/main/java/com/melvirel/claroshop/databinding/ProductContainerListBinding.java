/*
 * Binds the views of the product_container_list layout to typed, final fields. inflate turns that
 * layout into a view tree, optionally attaches it to a parent, and passes the tree to bind. bind
 * searches for twenty child views by ID, one after another in a fixed sequence. A missing view
 * makes it throw at once with the resource name of that view's ID. When all twenty are found, they
 * are passed in the same sequence to the private constructor, and callers then use getRoot for the
 * top view and the public fields for the rest.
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
 * Created only through bind, since the constructor is private; one binding belongs to one inflated
 * tree.
 */
public final class ProductContainerListBinding implements ViewBinding {
    /**
     * Top view of the tree, typed as ConstraintLayout because bind casts its root argument to that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A view found by ID beneath the root, held apart from rootView.
     */
    @NonNull public final ConstraintLayout constraintLayout;
    /**
     * All public fields are filled from successful lookups in bind, so each is non-null in any
     * binding that was built.
     */
    @NonNull public final TextView countReviews;
    @NonNull public final TextView csMensualidad;
    @NonNull public final TextView discount;
    @NonNull public final ImageView img;
    @NonNull public final ImageView imgHeart;
    /**
     * Typed as plain View, so the lookup for lineExpress accepts a view of any class with that ID.
     */
    @NonNull public final View lineExpress;
    @NonNull public final LinearLayout lyAdd;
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
     * Plain field assignment; the parameter order must track the constructor call in bind exactly,
     * since runs of parameters share a type and swapped arguments would compile without error.
     */
    private ProductContainerListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView countReviews, @NonNull TextView csMensualidad, @NonNull TextView discount, @NonNull ImageView img, @NonNull ImageView imgHeart, @NonNull View lineExpress, @NonNull LinearLayout lyAdd, @NonNull LinearLayout lyCsMensualidades, @NonNull LinearLayout lyExpress, @NonNull LinearLayout lyPrice, @NonNull LinearLayout lyRating, @NonNull LinearLayout lyTc, @NonNull LinearLayout lyTcSears, @NonNull TextView price, @NonNull RatingBar ratingBar, @NonNull TextView salePrice, @NonNull TextView title, @NonNull TextView tvTc, @NonNull TextView tvTcSears) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.countReviews = countReviews;
        this.csMensualidad = csMensualidad;
        this.discount = discount;
        this.img = img;
        this.imgHeart = imgHeart;
        this.lineExpress = lineExpress;
        this.lyAdd = lyAdd;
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

    /**
     * Fulfils ViewBinding by returning the root that bind was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and the root's layout_ attributes have no
     * parent to produce LayoutParams.
     */
    @NonNull
    public static ProductContainerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductContainerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: parent, when present, only supplies LayoutParams, and
        // attaching happens below so the view returned here is the layout root that bind expects.
        View root = inflater.inflate(R.layout.product_container_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is invoked
        // on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called after addView, so a missing view throws while the root is already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static ProductContainerListBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a break occurs it identifies the view that could not be
        // found.
        int id;
        // Each failed lookup leaves this labelled block for the single error path after it; as
        // lookups go in written order, only the first missing view in that order is named.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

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

            id = R.id.lineExpress;
            // Because the target type is View, this lookup matches any view with ID lineExpress.
            View lineExpress = ViewBindings.findChildViewById(rootView, id);
            if (lineExpress == null) {
                break missingId;
            }

            id = R.id.lyAdd;
            LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
            if (lyAdd == null) {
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

            // The root cast has no check: a root of another type throws ClassCastException here,
            // after all twenty lookups succeeded.
            return new ProductContainerListBinding((ConstraintLayout) rootView, constraintLayout,
                    countReviews, csMensualidad, discount, img, imgHeart, lineExpress, lyAdd,
                    lyCsMensualidades, lyExpress, lyPrice, lyRating, lyTc, lyTcSears, price,
                    ratingBar, salePrice, title, tvTc, tvTcSears);
        }
        // Reached only through a break. For lineExpress the message ends
        // "com.melvirel.claroshop:id/lineExpress".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than return a binding with gaps, so every field of a returned binding is
        // usable.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
