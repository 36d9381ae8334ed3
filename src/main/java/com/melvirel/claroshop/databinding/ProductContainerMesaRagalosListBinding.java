/*
 * Wraps the product_container_mesa_ragalos_list layout with a binding that exposes only its root
 * ConstraintLayout. inflate builds the tree, optionally attaches it, and hands it to bind, which
 * performs no child lookups.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvirel.claroshop.R;

public final class ProductContainerMesaRagalosListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ProductContainerMesaRagalosListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductContainerMesaRagalosListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductContainerMesaRagalosListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching to a
        // non-null parent is done by hand next.
        View root = inflater.inflate(R.layout.product_container_mesa_ragalos_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductContainerMesaRagalosListBinding bind(@NonNull View rootView) {
        // Casting null to ConstraintLayout would not fail, so without this check a binding with a
        // null root could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child lookups, any ConstraintLayout root is accepted; a root of another type
        // throws ClassCastException.
        return new ProductContainerMesaRagalosListBinding((ConstraintLayout) rootView);
    }
}
