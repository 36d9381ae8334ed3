/*
 * Gives typed access to the views of the product_container_list_algolia layout. inflate creates
 * the tree from that layout, optionally adds it to a parent, and hands it to bind. bind resolves
 * nineteen child views by ID, starting with the view with ID constraintLayout, then count_reviews,
 * and ending with tv_tc_sears. The first lookup that returns null ends the search with an
 * exception that carries that view's resource name. Otherwise the found views go, in the same
 * order, into the private constructor. The resulting binding is read through getRoot and its
 * public final fields.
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
 * Only bind can create an instance, because the constructor is private; one instance describes one
 * inflated tree.
 */
public final class ProductContainerListAlgoliaBinding implements ViewBinding {
    /**
     * Top view of the tree; bind casts whatever root it gets to ConstraintLayout before storing it
     * here.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by ID under the root like every other field, and kept separate from rootView.
     */
    @NonNull public final ConstraintLayout constraintLayout;
    /**
     * Every public field comes from a lookup in bind that succeeded, so all of them are non-null
     * once a binding exists.
     */
    @NonNull public final TextView countReviews;
    @NonNull public final TextView csMensualidad;
    @NonNull public final TextView discount;
    @NonNull public final ImageView img;
    @NonNull public final ImageView imgHeart;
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
     * Assigns fields one to one; the parameter order must stay aligned with the constructor call
     * in bind, because many adjacent parameters share a type and a mix-up would compile silently.
     */
    private ProductContainerListAlgoliaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView countReviews, @NonNull TextView csMensualidad, @NonNull TextView discount, @NonNull ImageView img, @NonNull ImageView imgHeart, @NonNull LinearLayout lyAdd, @NonNull LinearLayout lyCsMensualidades, @NonNull LinearLayout lyExpress, @NonNull LinearLayout lyPrice, @NonNull LinearLayout lyRating, @NonNull LinearLayout lyTc, @NonNull LinearLayout lyTcSears, @NonNull TextView price, @NonNull RatingBar ratingBar, @NonNull TextView salePrice, @NonNull TextView title, @NonNull TextView tvTc, @NonNull TextView tvTcSears) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.countReviews = countReviews;
        this.csMensualidad = csMensualidad;
        this.discount = discount;
        this.img = img;
        this.imgHeart = imgHeart;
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
     * Implements ViewBinding with the root passed to bind, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is not attached, and its layout_ attributes get no
     * LayoutParams from a parent.
     */
    @NonNull
    public static ProductContainerListAlgoliaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductContainerListAlgoliaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false in every case, letting parent only provide
        // LayoutParams; attaching is done separately so the returned view is the layout root,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.product_container_list_algolia, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already in parent.
        return bind(root);
    }

    @NonNull
    public static ProductContainerListAlgoliaBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress; after a break it still holds the ID that
        // failed.
        int id;
        // Any failed lookup breaks out of this labelled block to the shared error path below;
        // since the lookups are sequential, only the first absent view in this order is reported.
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

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here, only after all nineteen lookups passed.
            return new ProductContainerListAlgoliaBinding((ConstraintLayout) rootView,
                    constraintLayout, countReviews, csMensualidad, discount, img, imgHeart, lyAdd,
                    lyCsMensualidades, lyExpress, lyPrice, lyRating, lyTc, lyTcSears, price,
                    ratingBar, salePrice, title, tvTc, tvTcSears);
        }
        // Example: if every view up to lyAdd is found but img_heart is absent, the search stops at
        // img_heart, id still holds R.id.img_heart, and the message ends
        // "com.melvirel.claroshop:id/img_heart".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partly filled binding, so no caller ever sees a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
