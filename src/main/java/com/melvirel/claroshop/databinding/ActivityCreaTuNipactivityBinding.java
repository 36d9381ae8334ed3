/*
 * Binds the views of the activity_crea_tu_nipactivity layout to typed final fields, including one
 * nested binding object for the view under toolbar_nip_generate. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up each id below the root in sequence
 * and hands all the results to the private constructor at once. For toolbar_nip_generate, bind
 * finds a plain View and wraps it with HeaderProgressbarBinding.bind before it continues. The
 * first id not found ends the sequence with a NullPointerException naming it, so a returned
 * instance has every field set.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handle on the views of R.layout.activity_crea_tu_nipactivity. Once bind returns,
     every field is
 * non-null.
 */
public final class ActivityCreaTuNipactivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is stored as a LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final MaterialCardView cvCodigo;

  @NonNull
  public final MaterialCardView cvResendCode;

  @NonNull
  public final LinearLayout lyCodigoVencido;

  /**
   * tiet1 to tiet10 and til1 to til10 are ten independent fields each. This class links no edit
   * text to any text input layout, so any relation between them comes from the layout or from the
   * code that uses these fields.
   */
  @NonNull
  public final TextInputEditText tiet1;

  @NonNull
  public final TextInputEditText tiet10;

  @NonNull
  public final TextInputEditText tiet2;

  @NonNull
  public final TextInputEditText tiet3;

  @NonNull
  public final TextInputEditText tiet4;

  @NonNull
  public final TextInputEditText tiet5;

  @NonNull
  public final TextInputEditText tiet6;

  @NonNull
  public final TextInputEditText tiet7;

  @NonNull
  public final TextInputEditText tiet8;

  @NonNull
  public final TextInputEditText tiet9;

  @NonNull
  public final TextInputLayout til1;

  @NonNull
  public final TextInputLayout til10;

  @NonNull
  public final TextInputLayout til2;

  @NonNull
  public final TextInputLayout til3;

  @NonNull
  public final TextInputLayout til4;

  @NonNull
  public final TextInputLayout til5;

  @NonNull
  public final TextInputLayout til6;

  @NonNull
  public final TextInputLayout til7;

  @NonNull
  public final TextInputLayout til8;

  @NonNull
  public final TextInputLayout til9;

  /**
   * Holds the nested binding object returned by HeaderProgressbarBinding.bind, not the View found
   * under toolbar_nip_generate.
   */
  @NonNull
  public final HeaderProgressbarBinding toolbarNipGenerate;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvGenerarNuevoCodigo;

  @NonNull
  public final TextView tvLeerMas;

  @NonNull
  public final TextView tvMensajeError;

  @NonNull
  public final TextView tvMensajeError2;

  @NonNull
  public final TextView tvTerminos;

  /**
   * Private, so bind is the only way to build an instance. Parameters follow the lookup order in
   * bind, where tiet10 comes right after tiet1, and they must match the call there argument for
   * argument. Swapping two parameters of the same type would still compile but would store the
   * wrong views.
   */
  private ActivityCreaTuNipactivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnValidar, @NonNull MaterialCardView cvCodigo,
          @NonNull MaterialCardView cvResendCode, @NonNull LinearLayout lyCodigoVencido,
              @NonNull TextInputEditText tiet1, @NonNull TextInputEditText tiet10,
                  @NonNull TextInputEditText tiet2, @NonNull TextInputEditText tiet3,
                      @NonNull TextInputEditText tiet4, @NonNull TextInputEditText tiet5,
                          @NonNull TextInputEditText tiet6, @NonNull TextInputEditText tiet7,
                              @NonNull TextInputEditText tiet8, @NonNull TextInputEditText tiet9,
                                  @NonNull TextInputLayout til1, @NonNull TextInputLayout til10,
                                      @NonNull TextInputLayout til2, @NonNull TextInputLayout til3,
                                          @NonNull TextInputLayout til4,
                                              @NonNull TextInputLayout til5,
                                                  @NonNull TextInputLayout til6,
                                                      @NonNull TextInputLayout til7,
                                                          @NonNull TextInputLayout til8,
                                                              @NonNull TextInputLayout til9,
                                                                  @NonNull HeaderProgressbarBinding toolbarNipGenerate, @NonNull TextView tvCodigo, @NonNull TextView tvGenerarNuevoCodigo, @NonNull TextView tvLeerMas, @NonNull TextView tvMensajeError, @NonNull TextView tvMensajeError2, @NonNull TextView tvTerminos) {
    this.rootView = rootView;
    this.btnValidar = btnValidar;
    this.cvCodigo = cvCodigo;
    this.cvResendCode = cvResendCode;
    this.lyCodigoVencido = lyCodigoVencido;
    this.tiet1 = tiet1;
    this.tiet10 = tiet10;
    this.tiet2 = tiet2;
    this.tiet3 = tiet3;
    this.tiet4 = tiet4;
    this.tiet5 = tiet5;
    this.tiet6 = tiet6;
    this.tiet7 = tiet7;
    this.tiet8 = tiet8;
    this.tiet9 = tiet9;
    this.til1 = til1;
    this.til10 = til10;
    this.til2 = til2;
    this.til3 = til3;
    this.til4 = til4;
    this.til5 = til5;
    this.til6 = til6;
    this.til7 = til7;
    this.til8 = til8;
    this.til9 = til9;
    this.toolbarNipGenerate = toolbarNipGenerate;
    this.tvCodigo = tvCodigo;
    this.tvGenerarNuevoCodigo = tvGenerarNuevoCodigo;
    this.tvLeerMas = tvLeerMas;
    this.tvMensajeError = tvMensajeError;
    this.tvMensajeError2 = tvMensajeError2;
    this.tvTerminos = tvTerminos;
  }

  /**
   * Returns the LinearLayout root through a covariant override of ViewBinding.getRoot, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout_ attributes get no LayoutParams from
   * a container.
   */
  @NonNull
  public static ActivityCreaTuNipactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreaTuNipactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; it is attached below.
    View root = inflater.inflate(R.layout.activity_crea_tu_nipactivity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreaTuNipactivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // This label is what each failed lookup breaks to. It shares its name with the String declared
    // after the block, but labels and variables are separate namespaces in Java.
    missingId: {
      // Ids are checked in the order written, stopping at the first miss. For example, if tiet2
      // and tiet10 were both absent, tiet10 is reached first, so the message names tiet10 only.
      id = R.id.btn_validar;
      MaterialButton btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.cv_codigo;
      MaterialCardView cvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (cvCodigo == null) {
        break missingId;
      }

      id = R.id.cv_resend_code;
      MaterialCardView cvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (cvResendCode == null) {
        break missingId;
      }

      id = R.id.ly_codigo_vencido;
      LinearLayout lyCodigoVencido = ViewBindings.findChildViewById(rootView, id);
      if (lyCodigoVencido == null) {
        break missingId;
      }

      id = R.id.tiet1;
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // The generic result is cast to TextInputEditText at this assignment, so a different view
      // class under the id throws ClassCastException here.
      TextInputEditText tiet1 = ViewBindings.findChildViewById(rootView, id);
      if (tiet1 == null) {
        break missingId;
      }

      id = R.id.tiet10;
      TextInputEditText tiet10 = ViewBindings.findChildViewById(rootView, id);
      if (tiet10 == null) {
        break missingId;
      }

      id = R.id.tiet2;
      TextInputEditText tiet2 = ViewBindings.findChildViewById(rootView, id);
      if (tiet2 == null) {
        break missingId;
      }

      id = R.id.tiet3;
      TextInputEditText tiet3 = ViewBindings.findChildViewById(rootView, id);
      if (tiet3 == null) {
        break missingId;
      }

      id = R.id.tiet4;
      TextInputEditText tiet4 = ViewBindings.findChildViewById(rootView, id);
      if (tiet4 == null) {
        break missingId;
      }

      id = R.id.tiet5;
      TextInputEditText tiet5 = ViewBindings.findChildViewById(rootView, id);
      if (tiet5 == null) {
        break missingId;
      }

      id = R.id.tiet6;
      TextInputEditText tiet6 = ViewBindings.findChildViewById(rootView, id);
      if (tiet6 == null) {
        break missingId;
      }

      id = R.id.tiet7;
      TextInputEditText tiet7 = ViewBindings.findChildViewById(rootView, id);
      if (tiet7 == null) {
        break missingId;
      }

      id = R.id.tiet8;
      TextInputEditText tiet8 = ViewBindings.findChildViewById(rootView, id);
      if (tiet8 == null) {
        break missingId;
      }

      id = R.id.tiet9;
      TextInputEditText tiet9 = ViewBindings.findChildViewById(rootView, id);
      if (tiet9 == null) {
        break missingId;
      }

      id = R.id.til1;
      TextInputLayout til1 = ViewBindings.findChildViewById(rootView, id);
      if (til1 == null) {
        break missingId;
      }

      id = R.id.til10;
      TextInputLayout til10 = ViewBindings.findChildViewById(rootView, id);
      if (til10 == null) {
        break missingId;
      }

      id = R.id.til2;
      TextInputLayout til2 = ViewBindings.findChildViewById(rootView, id);
      if (til2 == null) {
        break missingId;
      }

      id = R.id.til3;
      TextInputLayout til3 = ViewBindings.findChildViewById(rootView, id);
      if (til3 == null) {
        break missingId;
      }

      id = R.id.til4;
      TextInputLayout til4 = ViewBindings.findChildViewById(rootView, id);
      if (til4 == null) {
        break missingId;
      }

      id = R.id.til5;
      TextInputLayout til5 = ViewBindings.findChildViewById(rootView, id);
      if (til5 == null) {
        break missingId;
      }

      id = R.id.til6;
      TextInputLayout til6 = ViewBindings.findChildViewById(rootView, id);
      if (til6 == null) {
        break missingId;
      }

      id = R.id.til7;
      TextInputLayout til7 = ViewBindings.findChildViewById(rootView, id);
      if (til7 == null) {
        break missingId;
      }

      id = R.id.til8;
      TextInputLayout til8 = ViewBindings.findChildViewById(rootView, id);
      if (til8 == null) {
        break missingId;
      }

      id = R.id.til9;
      TextInputLayout til9 = ViewBindings.findChildViewById(rootView, id);
      if (til9 == null) {
        break missingId;
      }

      id = R.id.toolbar_nip_generate;
      // Looked up as a plain View rather than a widget class, because the only use of this value
      // is as the root handed to HeaderProgressbarBinding.bind.
      View toolbarNipGenerate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNipGenerate == null) {
        break missingId;
      }
      // The nested bind runs before tv_codigo and the later ids are looked up. Any exception it
      // throws leaves this method at this line without reaching them, and without the missing-view
      // message built at the end.
      HeaderProgressbarBinding binding_toolbarNipGenerate = HeaderProgressbarBinding.bind(toolbarNipGenerate);

      id = R.id.tv_codigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tv_generar_nuevo_codigo;
      TextView tvGenerarNuevoCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerarNuevoCodigo == null) {
        break missingId;
      }

      id = R.id.tv_leer_mas;
      TextView tvLeerMas = ViewBindings.findChildViewById(rootView, id);
      if (tvLeerMas == null) {
        break missingId;
      }

      id = R.id.tv_mensaje_error;
      TextView tvMensajeError = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeError == null) {
        break missingId;
      }

      id = R.id.tv_mensaje_error2;
      TextView tvMensajeError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeError2 == null) {
        break missingId;
      }

      // Each view needs its own block like this one, plus a field, a constructor parameter, an
      // assignment and an argument in the call below. A view left out of any of these breaks
      // compilation or the order the constructor relies on.
      id = R.id.tv_terminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's root element to
      // be a LinearLayout; otherwise this line throws ClassCastException.
      return new ActivityCreaTuNipactivityBinding((LinearLayout) rootView, btnValidar, cvCodigo,
          cvResendCode, lyCodigoVencido, tiet1, tiet10, tiet2, tiet3, tiet4, tiet5, tiet6, tiet7,
              tiet8, tiet9, til1, til10, til2, til3, til4, til5, til6, til7, til8, til9,
                  binding_toolbarNipGenerate, tvCodigo, tvGenerarNuevoCodigo, tvLeerMas,
                      tvMensajeError, tvMensajeError2, tvTerminos);
    }
    // id still holds the value of the failed lookup. getResourceName turns it into the full
    // package:type/entry name; a missing tv_terminos, for example, gives a name ending in
    // id/tv_terminos.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception passes straight out through inflate, which adds no handling of its
    // own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
