/*
 * Bottom sheet that asks for a postal code and hands it to the host, whose context must implement
 * EventosClick.ClickElementInterface. The entry is checked locally: it must not be empty and must
 * have at least five characters. When it passes, the sheet sends the "validateCP" action with the
 * code and the input layout, so the host can validate the code and report back on that same field.
 * A login button sends "goLoginCP", and a condition row is hidden when a user token is stored.
 */
package com.melvirel.claroshop.myBottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetAddCP extends BottomSheetDialogFragment {

    private TextInputLayout txt_input_cp;
    private TextInputEditText ed_cp;
    private MaterialButton btn_aplicar, btn_login;
    private String cp = "";
    private Context context;
    private EventosClick.ClickElementInterface clickElementInterface;
    private LinearLayout linear_condition;
    public static int linear_condition_ = 1;

    public BottomSheetAddCP() {
    }

    /**
     * Fails with ClassCastException when the context does not implement ClickElementInterface.
     */
    public BottomSheetAddCP(Context context) {
        this.context = context;
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the BottomSheetStyle theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_add_cp, container, false);

        txt_input_cp = view.findViewById(R.id.txt_input_cp);
        ed_cp = view.findViewById(R.id.ed_cp);
        btn_aplicar = view.findViewById(R.id.btn_aplicar);
        linear_condition = view.findViewById(R.id.linear_condition);

        // A non-empty "token_user" preference hides the condition row; an empty one shows it.
        if (!MySettings.getPrefVal(context, "token_user").equals("")) {
            linear_condition.setVisibility(View.GONE);
        } else {
            linear_condition.setVisibility(View.VISIBLE);
        }

        btn_aplicar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces takes the "Campo obligatorio"
                // branch.
                cp = ed_cp.getText().toString().trim();

                if (cp.equals("")) {
                    txt_input_cp.setError("Campo obligatorio");
                } else {
                    // Length is the only check: "0123" gets the missing-digits error, while any
                    // text of five or more characters goes on to the host.
                    if (cp.length() < 5) {
                        txt_input_cp.setError("Faltan dígitos. El código postal debe tener cinco dígitos");
                    } else {
                        // Clears the earlier error before handing off, so only a message the host
                        // sets afterwards shows.
                        txt_input_cp.setErrorEnabled(false);
                        txt_input_cp.setError("");

                        try {
                            JSONObject cpObject = new JSONObject();
                            cpObject.put("cp", cp);
                            // The TextInputLayout itself goes into the JSON, giving the host the
                            // field on which to show its own result.
                            cpObject.put("view",  txt_input_cp);
                            clickElementInterface.clickElementInterface("validateCP", cpObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        btn_login = view.findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject loginObject = new JSONObject();
                    // Empty payload; the action name alone tells the host what was tapped.
                    clickElementInterface.clickElementInterface("goLoginCP", loginObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }
}
