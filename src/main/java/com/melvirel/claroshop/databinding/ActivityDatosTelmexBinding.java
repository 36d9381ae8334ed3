/*
 * Holds typed references to the views of the activity_datos_telmex layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required view by id in a fixed
 * order and builds the holder only when every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. The header entry is a nested binding built from the included view,
 * so that binding's own lookups run partway through this sequence. All references are final and
 * set once, so an instance always reflects exactly the tree given to bind.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDatosTelmexBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its type matches the cast bind
   * applies to the view it receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputEditText edTelefono;

  /**
   * A binding rather than a View: bind wraps the included header view with
   * HeaderSimpleActivityBinding.bind, so the header's children are reached through this object.
   */
  @NonNull
  public final HeaderSimpleActivityBinding header;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView tvImportante;

  @NonNull
  public final TextView tvImportanteCuenta;

  @NonNull
  public final TextView tvRestablecer;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextInputLayout txtInputTelefono;

  private ActivityDatosTelmexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText edPassword, @NonNull TextInputEditText edTelefono,
      @NonNull HeaderSimpleActivityBinding header, @NonNull ImageView imgLoading,
      @NonNull LinearLayout lyLoading, @NonNull LinearLayout lyMain, @NonNull TextView tvImportante,
      @NonNull TextView tvImportanteCuenta, @NonNull TextView tvRestablecer,
      @NonNull TextInputLayout txtInputPassword, @NonNull TextInputLayout txtInputTelefono) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.edTelefono = edTelefono;
    this.header = header;
    this.imgLoading = imgLoading;
    this.lyLoading = lyLoading;
    this.lyMain = lyMain;
    this.tvImportante = tvImportante;
    this.tvImportanteCuenta = tvImportanteCuenta;
    this.tvRestablecer = tvRestablecer;
    this.txtInputPassword = txtInputPassword;
    this.txtInputTelefono = txtInputTelefono;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityDatosTelmexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatosTelmexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; parent still supplies layout params. The addView below then does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_datos_telmex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatosTelmexBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // that lookup's id; reaching the return means every required view was found.
    missingId: {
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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding runs its own checks here, so a view missing inside the header fails
      // before img_loading and later ids are tried.
      HeaderSimpleActivityBinding binding_header = HeaderSimpleActivityBinding.bind(header);

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      LinearLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_main;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.tv_importante;
      TextView tvImportante = ViewBindings.findChildViewById(rootView, id);
      if (tvImportante == null) {
        break missingId;
      }

      id = R.id.tv_importante_cuenta;
      TextView tvImportanteCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvImportanteCuenta == null) {
        break missingId;
      }

      id = R.id.tv_restablecer;
      TextView tvRestablecer = ViewBindings.findChildViewById(rootView, id);
      if (tvRestablecer == null) {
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

      // The root must be a LinearLayoutCompat; any other root type fails at this cast even when
      // every child was found.
      return new ActivityDatosTelmexBinding((LinearLayoutCompat) rootView, edPassword, edTelefono,
          binding_header, imgLoading, lyLoading, lyMain, tvImportante, tvImportanteCuenta,
          tvRestablecer, txtInputPassword, txtInputTelefono);
    }
    // Converts the numeric id to its resource name for the message: if tv_restablecer is absent,
    // the chain stops at that check and the message names tv_restablecer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
