/*
 * Holds typed references to the views of the dialog_credito_ocr_datos_recabados layout, whose root
 * is a RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up 24 required child views by id in a fixed order and stops at the first one that is
 * absent; only when all are present does the private constructor store them. The result exposes a
 * button, six TextInputEditText fields, six TextInputLayout fields, a RadioGroup with two radio
 * buttons, seven AppCompatTextView fields and one TextView, all as public final fields that are
 * set once.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so every instance comes from bind after all 24 lookups have
 * succeeded; each public field is therefore non-null and lies inside the view returned by getRoot.
 */
public final class DialogCreditoOcrDatosRecabadosBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is reachable only through getRoot; bind casts to this type,
   * so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final TextInputEditText edApellidoMaterno;

  @NonNull
  public final TextInputEditText edApellidoPaterno;

  @NonNull
  public final TextInputEditText edCurp;

  @NonNull
  public final TextInputEditText edFechaNac;

  @NonNull
  public final TextInputEditText edLugarNac;

  @NonNull
  public final TextInputEditText edNombre;

  /**
   * Looked up by its own id from the root rather than through rgSexo; the binding keeps no link
   * between the group and its buttons.
   */
  @NonNull
  public final MaterialRadioButton rbHombre;

  @NonNull
  public final MaterialRadioButton rbMujer;

  @NonNull
  public final RadioGroup rgSexo;

  @NonNull
  public final TextInputLayout tilApellidoMaterno;

  @NonNull
  public final TextInputLayout tilApellidoPaterno;

  @NonNull
  public final TextInputLayout tilCurp;

  @NonNull
  public final TextInputLayout tilFechaNac;

  @NonNull
  public final TextInputLayout tilLugarNac;

  @NonNull
  public final TextInputLayout tilNombre;

  @NonNull
  public final AppCompatTextView tvCurp;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMaternalData;

  @NonNull
  public final AppCompatTextView tvNameData;

  @NonNull
  public final AppCompatTextView tvPaternalData;

  @NonNull
  public final AppCompatTextView tvPlace;

  @NonNull
  public final AppCompatTextView tvSex;

  /**
   * Typed as a plain TextView, unlike the seven AppCompatTextView fields, so AppCompatTextView
   * methods need a cast when used through this field.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references and checks nothing; bind has already rejected every null view before it
   * calls this.
   */
  private DialogCreditoOcrDatosRecabadosBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull TextInputEditText edApellidoMaterno,
      @NonNull TextInputEditText edApellidoPaterno, @NonNull TextInputEditText edCurp,
      @NonNull TextInputEditText edFechaNac, @NonNull TextInputEditText edLugarNac,
      @NonNull TextInputEditText edNombre, @NonNull MaterialRadioButton rbHombre,
      @NonNull MaterialRadioButton rbMujer, @NonNull RadioGroup rgSexo,
      @NonNull TextInputLayout tilApellidoMaterno, @NonNull TextInputLayout tilApellidoPaterno,
      @NonNull TextInputLayout tilCurp, @NonNull TextInputLayout tilFechaNac,
      @NonNull TextInputLayout tilLugarNac, @NonNull TextInputLayout tilNombre,
      @NonNull AppCompatTextView tvCurp, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMaternalData, @NonNull AppCompatTextView tvNameData,
      @NonNull AppCompatTextView tvPaternalData, @NonNull AppCompatTextView tvPlace,
      @NonNull AppCompatTextView tvSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.edApellidoMaterno = edApellidoMaterno;
    this.edApellidoPaterno = edApellidoPaterno;
    this.edCurp = edCurp;
    this.edFechaNac = edFechaNac;
    this.edLugarNac = edLugarNac;
    this.edNombre = edNombre;
    this.rbHombre = rbHombre;
    this.rbMujer = rbMujer;
    this.rgSexo = rgSexo;
    this.tilApellidoMaterno = tilApellidoMaterno;
    this.tilApellidoPaterno = tilApellidoPaterno;
    this.tilCurp = tilCurp;
    this.tilFechaNac = tilFechaNac;
    this.tilLugarNac = tilLugarNac;
    this.tilNombre = tilNombre;
    this.tvCurp = tvCurp;
    this.tvDate = tvDate;
    this.tvMaternalData = tvMaternalData;
    this.tvNameData = tvNameData;
    this.tvPaternalData = tvPaternalData;
    this.tvPlace = tvPlace;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static DialogCreditoOcrDatosRecabadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * below would otherwise throw a NullPointerException.
   */
  @NonNull
  public static DialogCreditoOcrDatosRecabadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching while still passing parent, so the inflater uses parent
    // only to build the root's LayoutParams. With true, inflate would return parent instead of the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_credito_ocr_datos_recabados, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, after the tree is complete and before the
      // ids are checked.
      parent.addView(root);
    }
    // If a required id is missing, bind throws after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 24 ids, not only one built by inflate. The lookups
   * run in the order below, so when several views are absent the error names the earliest one:
   * with both edCurp and tvSex missing, it reports edCurp.
   */
  @NonNull
  public static DialogCreditoOcrDatosRecabadosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnContinuar;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // when none has the id; the assignment to id just above is what the error path reports.
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.edApellidoMaterno;
      TextInputEditText edApellidoMaterno = ViewBindings.findChildViewById(rootView, id);
      if (edApellidoMaterno == null) {
        break missingId;
      }

      id = R.id.edApellidoPaterno;
      TextInputEditText edApellidoPaterno = ViewBindings.findChildViewById(rootView, id);
      if (edApellidoPaterno == null) {
        break missingId;
      }

      id = R.id.edCurp;
      TextInputEditText edCurp = ViewBindings.findChildViewById(rootView, id);
      if (edCurp == null) {
        break missingId;
      }

      id = R.id.edFechaNac;
      TextInputEditText edFechaNac = ViewBindings.findChildViewById(rootView, id);
      if (edFechaNac == null) {
        break missingId;
      }

      id = R.id.edLugarNac;
      TextInputEditText edLugarNac = ViewBindings.findChildViewById(rootView, id);
      if (edLugarNac == null) {
        break missingId;
      }

      id = R.id.edNombre;
      TextInputEditText edNombre = ViewBindings.findChildViewById(rootView, id);
      if (edNombre == null) {
        break missingId;
      }

      id = R.id.rb_hombre;
      MaterialRadioButton rbHombre = ViewBindings.findChildViewById(rootView, id);
      if (rbHombre == null) {
        break missingId;
      }

      id = R.id.rb_mujer;
      MaterialRadioButton rbMujer = ViewBindings.findChildViewById(rootView, id);
      if (rbMujer == null) {
        break missingId;
      }

      id = R.id.rgSexo;
      RadioGroup rgSexo = ViewBindings.findChildViewById(rootView, id);
      if (rgSexo == null) {
        break missingId;
      }

      id = R.id.tilApellidoMaterno;
      TextInputLayout tilApellidoMaterno = ViewBindings.findChildViewById(rootView, id);
      if (tilApellidoMaterno == null) {
        break missingId;
      }

      id = R.id.tilApellidoPaterno;
      TextInputLayout tilApellidoPaterno = ViewBindings.findChildViewById(rootView, id);
      if (tilApellidoPaterno == null) {
        break missingId;
      }

      id = R.id.tilCurp;
      TextInputLayout tilCurp = ViewBindings.findChildViewById(rootView, id);
      if (tilCurp == null) {
        break missingId;
      }

      id = R.id.tilFechaNac;
      TextInputLayout tilFechaNac = ViewBindings.findChildViewById(rootView, id);
      if (tilFechaNac == null) {
        break missingId;
      }

      id = R.id.tilLugarNac;
      TextInputLayout tilLugarNac = ViewBindings.findChildViewById(rootView, id);
      if (tilLugarNac == null) {
        break missingId;
      }

      id = R.id.tilNombre;
      TextInputLayout tilNombre = ViewBindings.findChildViewById(rootView, id);
      if (tilNombre == null) {
        break missingId;
      }

      id = R.id.tvCurp;
      AppCompatTextView tvCurp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurp == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMaternalData;
      AppCompatTextView tvMaternalData = ViewBindings.findChildViewById(rootView, id);
      if (tvMaternalData == null) {
        break missingId;
      }

      id = R.id.tvNameData;
      AppCompatTextView tvNameData = ViewBindings.findChildViewById(rootView, id);
      if (tvNameData == null) {
        break missingId;
      }

      id = R.id.tvPaternalData;
      AppCompatTextView tvPaternalData = ViewBindings.findChildViewById(rootView, id);
      if (tvPaternalData == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      AppCompatTextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvSex;
      AppCompatTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout, a case the id checks above do not catch.
      return new DialogCreditoOcrDatosRecabadosBinding((RelativeLayout) rootView, btnContinuar,
          edApellidoMaterno, edApellidoPaterno, edCurp, edFechaNac, edLugarNac, edNombre, rbHombre,
          rbMujer, rgSexo, tilApellidoMaterno, tilApellidoPaterno, tilCurp, tilFechaNac,
          tilLugarNac, tilNombre, tvCurp, tvDate, tvMaternalData, tvNameData, tvPaternalData,
          tvPlace, tvSex, tvTitle);
    }
    // Reaching here means id holds the first missing view's id. getResourceName turns it into the
    // full package:type/entry name, for example one ending in id/tvSex, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; it propagates out
    // of both inflate overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
