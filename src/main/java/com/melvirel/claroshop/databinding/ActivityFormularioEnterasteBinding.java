/*
 * Binds the activity_formulario_enteraste layout to typed fields. These cover seven radio buttons,
 * a radio group, an edit text, a title text view, a button and an included header wrapped in
 * HeaderCenterWhiteBinding. Both inflate overloads inflate without attaching through the inflater
 * and then call bind. bind finds each view by id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first missing id. The private constructor sets the
 * final fields once, each pointing into the hierarchy returned by getRoot.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivityFormularioEnterasteBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat to match the cast in bind; if the layout's root were another
   * class, bind would throw ClassCastException after its lookups.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final EditText edtOtro;

  @NonNull
  public final MaterialRadioButton rbSelectedFacebook;

  @NonNull
  public final MaterialRadioButton rbSelectedGoogle;

  @NonNull
  public final MaterialRadioButton rbSelectedInstagram;

  @NonNull
  public final MaterialRadioButton rbSelectedOtro;

  @NonNull
  public final MaterialRadioButton rbSelectedRecomendacion;

  @NonNull
  public final MaterialRadioButton rbSelectedTiktok;

  @NonNull
  public final MaterialRadioButton rbSelectedYoutube;

  @NonNull
  public final RadioGroup rgEnteraste;

  /**
   * Holds the binding built by HeaderCenterWhiteBinding.bind from the included header view, not
   * the view itself; the other two form bindings wrap their headers with HeaderProgressbarBinding
   * instead.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarCreditEnteraste;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Only bind calls this, after confirming each view exists, so every field is non-null from
   * construction on.
   */
  private ActivityFormularioEnterasteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnContinuar, @NonNull EditText edtOtro,
      @NonNull MaterialRadioButton rbSelectedFacebook,
      @NonNull MaterialRadioButton rbSelectedGoogle,
      @NonNull MaterialRadioButton rbSelectedInstagram,
      @NonNull MaterialRadioButton rbSelectedOtro,
      @NonNull MaterialRadioButton rbSelectedRecomendacion,
      @NonNull MaterialRadioButton rbSelectedTiktok,
      @NonNull MaterialRadioButton rbSelectedYoutube, @NonNull RadioGroup rgEnteraste,
      @NonNull HeaderCenterWhiteBinding toolbarCreditEnteraste, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.edtOtro = edtOtro;
    this.rbSelectedFacebook = rbSelectedFacebook;
    this.rbSelectedGoogle = rbSelectedGoogle;
    this.rbSelectedInstagram = rbSelectedInstagram;
    this.rbSelectedOtro = rbSelectedOtro;
    this.rbSelectedRecomendacion = rbSelectedRecomendacion;
    this.rbSelectedTiktok = rbSelectedTiktok;
    this.rbSelectedYoutube = rbSelectedYoutube;
    this.rgEnteraste = rgEnteraste;
    this.toolbarCreditEnteraste = toolbarCreditEnteraste;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioEnterasteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is unattached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioEnterasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off in the inflater so that it returns the layout's root, which bind
    // needs, instead of the parent. A requested attach is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_formulario_enteraste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioEnterasteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If btnContinuar, edtOtro and rb_selected_facebook are found
    // but rb_selected_google is not, the break leaves id at R.id.rb_selected_google, and the
    // remaining radio buttons, the group and the title are never looked up.
    missingId: {
      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.edtOtro;
      EditText edtOtro = ViewBindings.findChildViewById(rootView, id);
      if (edtOtro == null) {
        break missingId;
      }

      id = R.id.rb_selected_facebook;
      MaterialRadioButton rbSelectedFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedFacebook == null) {
        break missingId;
      }

      id = R.id.rb_selected_google;
      MaterialRadioButton rbSelectedGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedGoogle == null) {
        break missingId;
      }

      id = R.id.rb_selected_instagram;
      MaterialRadioButton rbSelectedInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedInstagram == null) {
        break missingId;
      }

      id = R.id.rb_selected_otro;
      MaterialRadioButton rbSelectedOtro = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedOtro == null) {
        break missingId;
      }

      id = R.id.rb_selected_recomendacion;
      MaterialRadioButton rbSelectedRecomendacion = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedRecomendacion == null) {
        break missingId;
      }

      id = R.id.rb_selected_tiktok;
      MaterialRadioButton rbSelectedTiktok = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedTiktok == null) {
        break missingId;
      }

      id = R.id.rb_selected_youtube;
      MaterialRadioButton rbSelectedYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectedYoutube == null) {
        break missingId;
      }

      id = R.id.rgEnteraste;
      RadioGroup rgEnteraste = ViewBindings.findChildViewById(rootView, id);
      if (rgEnteraste == null) {
        break missingId;
      }

      id = R.id.toolbar_credit_enteraste;
      // The header is found as a plain View and handed to HeaderCenterWhiteBinding.bind; an
      // exception from that call passes straight out of this method.
      View toolbarCreditEnteraste = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreditEnteraste == null) {
        break missingId;
      }
      HeaderCenterWhiteBinding binding_toolbarCreditEnteraste = HeaderCenterWhiteBinding.bind(toolbarCreditEnteraste);

      id = R.id.tv_titulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast to LinearLayoutCompat
      // happens here.
      return new ActivityFormularioEnterasteBinding((LinearLayoutCompat) rootView, btnContinuar,
          edtOtro, rbSelectedFacebook, rbSelectedGoogle, rbSelectedInstagram, rbSelectedOtro,
          rbSelectedRecomendacion, rbSelectedTiktok, rbSelectedYoutube, rgEnteraste,
          binding_toolbarCreditEnteraste, tvTitulo);
    }
    // The failing id is converted to its package:type/entry resource name, so the message names
    // the missing view (for example ending in id/rb_selected_google) rather than printing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
