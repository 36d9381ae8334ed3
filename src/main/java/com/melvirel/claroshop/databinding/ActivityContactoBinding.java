/*
 * Wraps the contact screen layout, R.layout.activity_contacto, in typed fields. The inflate
 * overloads create the view tree and pass it to bind, which resolves each child by ID before
 * calling the private constructor. Alongside nine layouts and text views, the toolbar area is an
 * included layout. Its root is found as a plain View and wrapped in a nested
 * HeaderCenterWhiteBinding. Lookups run in a fixed order, and the first missing ID ends binding
 * with a NullPointerException that names it.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class ActivityContactoBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayoutCompat, so bind casts to that class and getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout lyEmail;

  @NonNull
  public final LinearLayout lyMetropolitana;

  @NonNull
  public final LinearLayout lyRepublica;

  @NonNull
  public final LinearLayout lyWhatsapp;

  /**
   * Holds a binding rather than a view. The toolbar's inner views are reached through this object,
   * and its root view is not stored here directly.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarContacto;

  @NonNull
  public final TextView tvCallCenter;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvInteriorRepublic;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvWhats;

  private ActivityContactoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout lyEmail, @NonNull LinearLayout lyMetropolitana,
      @NonNull LinearLayout lyRepublica, @NonNull LinearLayout lyWhatsapp,
      @NonNull HeaderCenterWhiteBinding toolbarContacto, @NonNull TextView tvCallCenter,
      @NonNull TextView tvHour, @NonNull TextView tvInteriorRepublic, @NonNull TextView tvMail,
      @NonNull TextView tvWhats) {
    this.rootView = rootView;
    this.lyEmail = lyEmail;
    this.lyMetropolitana = lyMetropolitana;
    this.lyRepublica = lyRepublica;
    this.lyWhatsapp = lyWhatsapp;
    this.toolbarContacto = toolbarContacto;
    this.tvCallCenter = tvCallCenter;
    this.tvHour = tvHour;
    this.tvInteriorRepublic = tvInteriorRepublic;
    this.tvMail = tvMail;
    this.tvWhats = tvWhats;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false returns the inflated root while still taking layout
    // params from parent. When attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_contacto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, so the constructor runs only
    // when all ten lookups have found a view.
    missingId: {
      id = R.id.ly_email;
      LinearLayout lyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lyEmail == null) {
        break missingId;
      }

      id = R.id.ly_metropolitana;
      LinearLayout lyMetropolitana = ViewBindings.findChildViewById(rootView, id);
      if (lyMetropolitana == null) {
        break missingId;
      }

      id = R.id.ly_republica;
      LinearLayout lyRepublica = ViewBindings.findChildViewById(rootView, id);
      if (lyRepublica == null) {
        break missingId;
      }

      id = R.id.ly_whatsapp;
      LinearLayout lyWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (lyWhatsapp == null) {
        break missingId;
      }

      id = R.id.toolbarContacto;
      // Looked up as a plain View because only the header's own binding is kept, not the view
      // itself.
      View toolbarContacto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContacto == null) {
        break missingId;
      }
      // Runs as soon as the header root is found. The header is therefore bound before the later
      // text views are checked, and this nested binding is discarded if one of them turns out to
      // be missing.
      HeaderCenterWhiteBinding binding_toolbarContacto = HeaderCenterWhiteBinding.bind(toolbarContacto);

      id = R.id.tv_call_center;
      TextView tvCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCenter == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_interior_republic;
      TextView tvInteriorRepublic = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorRepublic == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tv_whats;
      TextView tvWhats = ViewBindings.findChildViewById(rootView, id);
      if (tvWhats == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat. A root of another type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ActivityContactoBinding((LinearLayoutCompat) rootView, lyEmail, lyMetropolitana,
          lyRepublica, lyWhatsapp, binding_toolbarContacto, tvCallCenter, tvHour,
          tvInteriorRepublic, tvMail, tvWhats);
    }
    // Reached only after a break, with id still holding the failed lookup's ID. For example, if
    // tv_hour is absent, the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
