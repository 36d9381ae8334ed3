/*
 * A LinearLayout row that inflates a bold name and value layout into itself, takes an optional
 * name string resource from XML attributes, and shows a value text whose color can follow a
 * ResultsStatus. Every constructor ends in initView, which binds the layout before any attribute
 * is read. The setValue overloads store text and status in fields and then call updateText, which
 * applies the color before the text. The static counters are shared by every instance and are only
 * ever rewritten modulo 128.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.binding.OnboardSdkResultsPropertyViewBoldBinding;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

public class PropertyViewBold extends LinearLayout {

    /**
     * Static, so one value is shared by all instances; every assignment takes % 128, which keeps
     * it in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;

    /**
     * The last text and status given to setValue; updateText reads both, so a later call that sets
     * only one keeps the other.
     */
    private String text;
    private OnboardSdkResultsPropertyViewBoldBinding binding;
    private ResultsStatus status;


    public PropertyViewBold(Context context) {
        // Passes null attrs, so initView binds the layout but reads no attributes.
        this(context, null);
    }

    public PropertyViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(attrs);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout to this view, and bind then finds
        // nameView and valueView inside it; this has to happen before the attribute branch, which
        // writes to binding.nameView.
        binding = OnboardSdkResultsPropertyViewBoldBinding.bind(inflate(getContext(), R.layout.onboard_sdk_results_property_view_bold, this));

        // Attributes are read only for views built from XML; with null attrs the name view keeps
        // the text it was inflated with.
        if (((attrs != null ? 85 : 0) == 85)) {
            counterA = (counterB + 31) % 128;
            TypedArray attributes;
            int nameRes;
            if (!(counterA % 2 != 0)) {
                attributes = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyViewBold, 0, 0);
                // A missing name attribute yields 0, and the setText call below is skipped, so the
                // inflated text stays.
                nameRes = attributes.getResourceId(R.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);

                if (!((nameRes != 0 ? 18 : 81) == 81)) {
                    binding.nameView.setText(nameRes);
                }
            } else {
                // Same read as the other branch except that 1 is passed as defStyleRes; the branch
                // is picked by the parity of counterA.
                attributes = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyViewBold, 0, 1);
                nameRes = attributes.getResourceId(R.styleable.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);


                if (!(nameRes == 0)) {
                    binding.nameView.setText(nameRes);
                }
            }
            // Recycled once after either branch, after the last read from the array.
            attributes.recycle();
        }
        counterB = (counterA + 55) % 128;
    }

    public void setValue(Pair<String, ResultsStatus> value) {
        // A null pair is ignored and leaves the earlier text and status in place.
        if ((value == null)) {
            counterA = (counterB + 49) % 128;
            return;
        }

        text = value.first;
        status = value.second;


        updateText();
        counterB = (counterA + 77) % 128;
        if (counterB % 2 == 0) throw null;
    }

    /**
     * Sets only the text; a status stored by an earlier setValue(Pair) still decides its color.
     */
    public void setValue(String value) {
        counterB = (counterA + 19) % 128;
        if ((value == null)) {
            counterA = (counterB + 103) % 128;
            if ((counterA % 2 != 0)) throw null;
            return;
        }

        text = value;
        updateText();
    }

    private void updateText() {
        counterB = (counterA + 41) % 128;
        // The color changes only when a status is known, so with a null status the view keeps its
        // current color, including one set by an earlier status.
        if (!((status != null ? 0 : 1) == 1)) {
            counterB = (counterA + 111) % 128;
            binding.valueView.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        }
        binding.valueView.setText(text);
    }
}
