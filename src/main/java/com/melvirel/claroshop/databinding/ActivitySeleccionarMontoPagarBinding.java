/*
 * Binds the views of the activity_seleccionar_monto_pagar layout to typed final fields for the
 * screen's payment-amount options. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, optionally attaches it, and passes the root to bind. bind resolves
 * fifteen child views in a fixed order and throws on the first id it cannot find. The nested
 * toolbar is wrapped in its own binding before the instance is built. Instances carry no state
 * besides the references, and none of the options is connected to another here.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivitySeleccionarMontoPagarBinding implements ViewBinding {
    /**
     * bind casts the root view to LinearLayout, so this binding only fits a tree whose root
     * element is of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnPayAdvance;

    @NonNull
    public final MaterialCardView cvMonths;

    /**
     * Only the view is exposed; its text is neither read nor validated here, so callers must parse
     * and check any amount typed into it.
     */
    @NonNull
    public final AppCompatEditText edOtherPay;

    @NonNull
    public final LinearLayoutCompat lyMinPay;

    @NonNull
    public final LinearLayoutCompat lyMonthPay;

    @NonNull
    public final LinearLayoutCompat lyNotInterestPay;

    @NonNull
    public final LinearLayoutCompat lyOtherPay;

    /**
     * The four radio buttons are independent fields; nothing in this class groups them, checks one
     * against another, or listens for changes, so any single-choice behavior comes from the layout
     * or the caller.
     */
    @NonNull
    public final MaterialRadioButton rbMinPay;

    @NonNull
    public final MaterialRadioButton rbMonthPay;

    @NonNull
    public final MaterialRadioButton rbNotInterestPay;

    @NonNull
    public final MaterialRadioButton rbOtherPay;

    /**
     * Holds the header as a nested binding, so its child views are reached through this object,
     * not looked up again from the root.
     */
    @NonNull
    public final HeaderCenterWhiteBinding toolbarAmount;

    @NonNull
    public final AppCompatTextView tvMinPay;

    @NonNull
    public final AppCompatTextView tvMonthPay;

    @NonNull
    public final AppCompatTextView tvNotInterestPay;

    /**
     * Reachable only through bind, which passes references it has already null-checked.
     */
    private ActivitySeleccionarMontoPagarBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnPayAdvance, @NonNull MaterialCardView cvMonths,
            @NonNull AppCompatEditText edOtherPay, @NonNull LinearLayoutCompat lyMinPay,
            @NonNull LinearLayoutCompat lyMonthPay, @NonNull LinearLayoutCompat lyNotInterestPay,
            @NonNull LinearLayoutCompat lyOtherPay, @NonNull MaterialRadioButton rbMinPay,
            @NonNull MaterialRadioButton rbMonthPay, @NonNull MaterialRadioButton rbNotInterestPay,
            @NonNull MaterialRadioButton rbOtherPay, @NonNull HeaderCenterWhiteBinding toolbarAmount,
            @NonNull AppCompatTextView tvMinPay, @NonNull AppCompatTextView tvMonthPay,
            @NonNull AppCompatTextView tvNotInterestPay) {
        this.rootView = rootView;
        this.btnPayAdvance = btnPayAdvance;
        this.cvMonths = cvMonths;
        this.edOtherPay = edOtherPay;
        this.lyMinPay = lyMinPay;
        this.lyMonthPay = lyMonthPay;
        this.lyNotInterestPay = lyNotInterestPay;
        this.lyOtherPay = lyOtherPay;
        this.rbMinPay = rbMinPay;
        this.rbMonthPay = rbMonthPay;
        this.rbNotInterestPay = rbNotInterestPay;
        this.rbOtherPay = rbOtherPay;
        this.toolbarAmount = toolbarAmount;
        this.tvMinPay = tvMinPay;
        this.tvMonthPay = tvMonthPay;
        this.tvNotInterestPay = tvNotInterestPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeleccionarMontoPagarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root has no parent to resolve layout
        // parameters against; use the other overload when a container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeleccionarMontoPagarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here means inflate never attaches the root itself; attaching happens only in the
        // branch below, so the root is added to the parent at most once.
        View root = inflater.inflate(R.layout.activity_seleccionar_monto_pagar, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeleccionarMontoPagarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed check breaks out of this block, skipping the constructor call; id then names
        // the view that was missing, and the views after it are never looked up.
        missingId: {
            id = R.id.btnPayAdvance;
            MaterialButton btnPayAdvance = ViewBindings.findChildViewById(rootView, id);
            if (btnPayAdvance == null) {
                break missingId;
            }

            id = R.id.cvMonths;
            MaterialCardView cvMonths = ViewBindings.findChildViewById(rootView, id);
            if (cvMonths == null) {
                break missingId;
            }

            id = R.id.edOtherPay;
            AppCompatEditText edOtherPay = ViewBindings.findChildViewById(rootView, id);
            if (edOtherPay == null) {
                break missingId;
            }

            id = R.id.lyMinPay;
            LinearLayoutCompat lyMinPay = ViewBindings.findChildViewById(rootView, id);
            if (lyMinPay == null) {
                break missingId;
            }

            id = R.id.lyMonthPay;
            LinearLayoutCompat lyMonthPay = ViewBindings.findChildViewById(rootView, id);
            if (lyMonthPay == null) {
                break missingId;
            }

            id = R.id.lyNotInterestPay;
            LinearLayoutCompat lyNotInterestPay = ViewBindings.findChildViewById(rootView, id);
            if (lyNotInterestPay == null) {
                break missingId;
            }

            id = R.id.lyOtherPay;
            LinearLayoutCompat lyOtherPay = ViewBindings.findChildViewById(rootView, id);
            if (lyOtherPay == null) {
                break missingId;
            }

            id = R.id.rbMinPay;
            MaterialRadioButton rbMinPay = ViewBindings.findChildViewById(rootView, id);
            if (rbMinPay == null) {
                break missingId;
            }

            id = R.id.rbMonthPay;
            MaterialRadioButton rbMonthPay = ViewBindings.findChildViewById(rootView, id);
            if (rbMonthPay == null) {
                break missingId;
            }

            id = R.id.rbNotInterestPay;
            MaterialRadioButton rbNotInterestPay = ViewBindings.findChildViewById(rootView, id);
            if (rbNotInterestPay == null) {
                break missingId;
            }

            id = R.id.rbOtherPay;
            MaterialRadioButton rbOtherPay = ViewBindings.findChildViewById(rootView, id);
            if (rbOtherPay == null) {
                break missingId;
            }

            id = R.id.toolbar_amount;
            // Looked up as a plain View because it is only needed as the root passed to the nested
            // header's bind; a missing header is caught here before that call.
            View toolbarAmount = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAmount == null) {
                break missingId;
            }
            HeaderCenterWhiteBinding binding_toolbarAmount = HeaderCenterWhiteBinding.bind(toolbarAmount);

            id = R.id.tvMinPay;
            AppCompatTextView tvMinPay = ViewBindings.findChildViewById(rootView, id);
            if (tvMinPay == null) {
                break missingId;
            }

            id = R.id.tvMonthPay;
            AppCompatTextView tvMonthPay = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthPay == null) {
                break missingId;
            }

            id = R.id.tvNotInterestPay;
            AppCompatTextView tvNotInterestPay = ViewBindings.findChildViewById(rootView, id);
            if (tvNotInterestPay == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeeded; the cast to LinearLayout is the
            // last check and throws ClassCastException if the root is some other type.
            return new ActivitySeleccionarMontoPagarBinding((LinearLayout) rootView, btnPayAdvance, cvMonths,
                    edOtherPay, lyMinPay, lyMonthPay, lyNotInterestPay, lyOtherPay, rbMinPay, rbMonthPay,
                    rbNotInterestPay, rbOtherPay, binding_toolbarAmount, tvMinPay, tvMonthPay, tvNotInterestPay);
        }
        // Example: if every view up to rbOtherPay is found but toolbar_amount is not, id is
        // R.id.toolbar_amount, and getResourceName gives the package name followed by
        // ":id/toolbar_amount".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as NullPointerException, so callers see a failure
        // when binding rather than a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
