/*
 * Gives typed access to the views of the activity_mis_datos_telmex layout: two MaterialButtons,
 * two TextInputEditTexts, two TextInputLayouts, a form LinearLayout, two TextViews and an included
 * header. inflate builds the tree and passes it to bind. bind finds each child by id in a fixed
 * order, wraps the included header in a HeaderProgressbarBinding, and creates the instance through
 * the private constructor. A single missing id stops the whole bind with a NullPointerException.
 * getRoot returns the LinearLayout at the top of the tree.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityMisDatosTelmexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputEditText edTelefono;

  @NonNull
  public final LinearLayout lyForm;

  /**
   * Nested binding built over the included header view found by id, not that view itself.
   */
  @NonNull
  public final HeaderProgressbarBinding toolbarCreditTelmex;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextInputLayout txtInputTelefono;

  /**
   * Private, so instances come only from bind once every view has been found; the arguments are
   * stored as given.
   */
  private ActivityMisDatosTelmexBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnValidar,
      @NonNull TextInputEditText edPassword, @NonNull TextInputEditText edTelefono,
      @NonNull LinearLayout lyForm, @NonNull HeaderProgressbarBinding toolbarCreditTelmex,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTextTitle,
      @NonNull TextInputLayout txtInputPassword, @NonNull TextInputLayout txtInputTelefono) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnValidar = btnValidar;
    this.edPassword = edPassword;
    this.edTelefono = edTelefono;
    this.lyForm = lyForm;
    this.toolbarCreditTelmex = toolbarCreditTelmex;
    this.tvSubtitle = tvSubtitle;
    this.tvTextTitle = tvTextTitle;
    this.txtInputPassword = txtInputPassword;
    this.txtInputTelefono = txtInputTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMisDatosTelmexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisDatosTelmexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so a non-null parent still supplies layout
    // parameters. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_mis_datos_telmex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisDatosTelmexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first missing id is reported. If btn_validar and ed_password are both absent, the
    // error names btn_validar, because the lookups stop at the first miss.
    missingId: {
      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // Id names do not always match field names, for example btn_validar for btnValidar. Renaming
      // an id in the layout means changing the matching lookup here.
      id = R.id.btn_validar;
      MaterialButton btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.ed_password;
      TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_telefono;
      TextInputEditText edTelefono = ViewBindings.findChildViewById(rootView, id);
      if (edTelefono == null) {
        break missingId;
      }

      id = R.id.ly_form;
      LinearLayout lyForm = ViewBindings.findChildViewById(rootView, id);
      if (lyForm == null) {
        break missingId;
      }

      id = R.id.toolbar_credit_telmex;
      View toolbarCreditTelmex = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditTelmex == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind never receives null.
      HeaderProgressbarBinding binding_toolbarCreditTelmex = HeaderProgressbarBinding.bind(toolbarCreditTelmex);

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.txt_input_password;
      TextInputLayout txtInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtInputPassword == null) {
        break missingId;
      }

      id = R.id.txt_input_telefono;
      TextInputLayout txtInputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (txtInputTelefono == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all lookups pass.
      return new ActivityMisDatosTelmexBinding((LinearLayout) rootView, btnSkip, btnValidar,
          edPassword, edTelefono, lyForm, binding_toolbarCreditTelmex, tvSubtitle, tvTextTitle,
          txtInputPassword, txtInputTelefono);
    }
    // Turns the numeric id into its full package:id/entry name. A missing ed_telefono gives a
    // message ending in id/ed_telefono.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
