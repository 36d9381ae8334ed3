/*
 * Binds the views of the activity_seleccionar_forma_pago layout to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and fails
 * on the first one absent. An instance exists only after every lookup has succeeded, and it holds
 * nothing but these references.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivitySeleccionarFormaPagoBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the view it is given to this type, so binding a view
     * whose root is another layout type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imvCards;

    @NonNull
    public final AppCompatImageView imvRight;

    @NonNull
    public final AppCompatImageView imvRightSpei;

    @NonNull
    public final AppCompatImageView imvRightStore;

    @NonNull
    public final AppCompatImageView imvSanborns;

    @NonNull
    public final AppCompatImageView imvSears;

    @NonNull
    public final AppCompatImageView imvSpei;

    /**
     * Kept as the nested header's own binding object rather than a raw view, so callers reach the
     * header's children through it.
     */
    @NonNull
    public final HeaderCenterWhiteBinding toolbarSelectPay;

    @NonNull
    public final AppCompatTextView tvAmountToPay;

    @NonNull
    public final AppCompatTextView tvTitleCards;

    @NonNull
    public final AppCompatTextView tvTitleSpei;

    @NonNull
    public final AppCompatTextView tvTitleStore;

    /**
     * Private, so instances come only from bind, which calls it only after every view lookup has
     * returned non-null.
     */
    private ActivitySeleccionarFormaPagoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imvCards, @NonNull AppCompatImageView imvRight,
            @NonNull AppCompatImageView imvRightSpei, @NonNull AppCompatImageView imvRightStore,
            @NonNull AppCompatImageView imvSanborns, @NonNull AppCompatImageView imvSears,
            @NonNull AppCompatImageView imvSpei, @NonNull HeaderCenterWhiteBinding toolbarSelectPay,
            @NonNull AppCompatTextView tvAmountToPay, @NonNull AppCompatTextView tvTitleCards,
            @NonNull AppCompatTextView tvTitleSpei, @NonNull AppCompatTextView tvTitleStore) {
        this.rootView = rootView;
        this.imvCards = imvCards;
        this.imvRight = imvRight;
        this.imvRightSpei = imvRightSpei;
        this.imvRightStore = imvRightStore;
        this.imvSanborns = imvSanborns;
        this.imvSears = imvSears;
        this.imvSpei = imvSpei;
        this.toolbarSelectPay = toolbarSelectPay;
        this.tvAmountToPay = tvAmountToPay;
        this.tvTitleCards = tvTitleCards;
        this.tvTitleSpei = tvTitleSpei;
        this.tvTitleStore = tvTitleStore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and does not attach; the caller places the returned root, reachable through
     * getRoot.
     */
    @NonNull
    public static ActivitySeleccionarFormaPagoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeleccionarFormaPagoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be resolved against it;
        // false keeps inflate from attaching, which is done separately below.
        View root = inflater.inflate(R.layout.activity_seleccionar_forma_pago, parent, false);
        // Precondition: attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's own root, not just any view containing it, because the
     * lookups search beneath it and the result casts it to ConstraintLayout.
     */
    @NonNull
    public static ActivitySeleccionarFormaPagoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path,
        // with id still holding the failed lookup. Only the first missing view in this order is
        // reported, even if several are absent.
        missingId: {
            id = R.id.imvCards;
            AppCompatImageView imvCards = ViewBindings.findChildViewById(rootView, id);
            if (imvCards == null) {
                break missingId;
            }

            id = R.id.imvRight;
            AppCompatImageView imvRight = ViewBindings.findChildViewById(rootView, id);
            if (imvRight == null) {
                break missingId;
            }

            id = R.id.imvRightSpei;
            AppCompatImageView imvRightSpei = ViewBindings.findChildViewById(rootView, id);
            if (imvRightSpei == null) {
                break missingId;
            }

            id = R.id.imvRightStore;
            AppCompatImageView imvRightStore = ViewBindings.findChildViewById(rootView, id);
            if (imvRightStore == null) {
                break missingId;
            }

            id = R.id.imvSanborns;
            AppCompatImageView imvSanborns = ViewBindings.findChildViewById(rootView, id);
            if (imvSanborns == null) {
                break missingId;
            }

            id = R.id.imvSears;
            AppCompatImageView imvSears = ViewBindings.findChildViewById(rootView, id);
            if (imvSears == null) {
                break missingId;
            }

            id = R.id.imvSpei;
            AppCompatImageView imvSpei = ViewBindings.findChildViewById(rootView, id);
            if (imvSpei == null) {
                break missingId;
            }

            id = R.id.toolbar_select_pay;
            // The header is fetched as a plain View because only its nested binding is kept; the
            // null check comes first so that HeaderCenterWhiteBinding.bind is never handed a
            // missing view.
            View toolbarSelectPay = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSelectPay == null) {
                break missingId;
            }
            HeaderCenterWhiteBinding binding_toolbarSelectPay = HeaderCenterWhiteBinding.bind(toolbarSelectPay);

            id = R.id.tvAmountToPay;
            AppCompatTextView tvAmountToPay = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountToPay == null) {
                break missingId;
            }

            id = R.id.tvTitleCards;
            AppCompatTextView tvTitleCards = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCards == null) {
                break missingId;
            }

            id = R.id.tvTitleSpei;
            AppCompatTextView tvTitleSpei = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSpei == null) {
                break missingId;
            }

            id = R.id.tvTitleStore;
            AppCompatTextView tvTitleStore = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStore == null) {
                break missingId;
            }

            return new ActivitySeleccionarFormaPagoBinding((ConstraintLayout) rootView, imvCards, imvRight,
                    imvRightSpei, imvRightStore, imvSanborns, imvSears, imvSpei, binding_toolbarSelectPay,
                    tvAmountToPay, tvTitleCards, tvTitleSpei, tvTitleStore);
        }
        // Example: if imvCards is found but imvRight is not, id is R.id.imvRight, and
        // getResourceName yields the package name followed by ":id/imvRight" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
