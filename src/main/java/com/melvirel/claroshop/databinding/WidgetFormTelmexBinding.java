/*
 * Gives typed access to R.layout.widget_form_telmex: a LinearLayout root holding a RadioGroup, two
 * RadioButtons and a TextView. The inflate overloads inflate the layout without attaching, add it
 * to the parent if asked, and pass it to bind. bind finds the four required children by id in
 * turn. It either returns the holder with every field set or throws a NullPointerException naming
 * the first missing id.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class WidgetFormTelmexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioSi;

  @NonNull
  public final TextView tvPregunta;

  private WidgetFormTelmexBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNo,
      @NonNull RadioButton radioSi, @NonNull TextView tvPregunta) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
    this.radioSi = radioSi;
    this.tvPregunta = tvPregunta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFormTelmexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFormTelmexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so bind always receives the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.widget_form_telmex, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFormTelmexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order matters only for error reporting: if radio_no and tv_pregunta are both absent, the
    // break happens at radio_no, so that is the id reported.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_si;
      RadioButton radioSi = ViewBindings.findChildViewById(rootView, id);
      if (radioSi == null) {
        break missingId;
      }

      id = R.id.tv_pregunta;
      TextView tvPregunta = ViewBindings.findChildViewById(rootView, id);
      if (tvPregunta == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing id.
      return new WidgetFormTelmexBinding((LinearLayout) rootView, radioGroup, radioNo, radioSi,
          tvPregunta);
    }
    // getResourceName expands the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
