/*
 * Binds the LinearLayoutCompat root of dialog_warning_ayuda_dinamica to twelve children. Six
 * bullet rows and a toolbar are each wrapped in their own nested binding, alongside two containers
 * and three text views. bind walks the ids in a fixed order, turns each found include into its
 * nested binding before moving on, and stops at the first missing id. The finished object becomes
 * the vWarning part of FragmentDialogAyudaDinamicaBinding, so this root type must match the view
 * included there.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;

public final class DialogWarningAyudaDinamicaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each bullet field holds an ItemBulletOptionBinding object, not a raw view, so callers reach
   * the row's views through that binding.
   */
  @NonNull
  public final ItemBulletOptionBinding bullet1;

  @NonNull
  public final ItemBulletOptionBinding bullet2;

  @NonNull
  public final ItemBulletOptionBinding bullet3;

  @NonNull
  public final ItemBulletOptionBinding bullet4;

  @NonNull
  public final ItemBulletOptionBinding bullet5;

  @NonNull
  public final ItemBulletOptionBinding bullet6;

  @NonNull
  public final LinearLayoutCompat lyTextNormal;

  @NonNull
  public final ScrollView lyTextOptions;

  /**
   * The toolbar field is a nested ToolbarCenterPlainBinding, built from the included view with id
   * toolbar_ayuda_warning.
   */
  @NonNull
  public final ToolbarCenterPlainBinding toolbarAyudaWarning;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvBodyTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found.
   */
  private DialogWarningAyudaDinamicaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemBulletOptionBinding bullet1, @NonNull ItemBulletOptionBinding bullet2,
      @NonNull ItemBulletOptionBinding bullet3, @NonNull ItemBulletOptionBinding bullet4,
      @NonNull ItemBulletOptionBinding bullet5, @NonNull ItemBulletOptionBinding bullet6,
      @NonNull LinearLayoutCompat lyTextNormal, @NonNull ScrollView lyTextOptions,
      @NonNull ToolbarCenterPlainBinding toolbarAyudaWarning, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvBodyTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.bullet4 = bullet4;
    this.bullet5 = bullet5;
    this.bullet6 = bullet6;
    this.lyTextNormal = lyTextNormal;
    this.lyTextOptions = lyTextOptions;
    this.toolbarAyudaWarning = toolbarAyudaWarning;
    this.tvBody = tvBody;
    this.tvBodyTitle = tvBodyTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningAyudaDinamicaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningAyudaDinamicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning_ayuda_dinamica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningAyudaDinamicaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      id = R.id.bullet_1;
      // Included layouts are looked up as a plain View because their root type belongs to the
      // nested layout. Typed access comes from the nested bind call that wraps the view right
      // after the null check.
      View bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }
      ItemBulletOptionBinding bullet1Binding = ItemBulletOptionBinding.bind(bullet1);

      id = R.id.bullet_2;
      View bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }
      ItemBulletOptionBinding bullet2Binding = ItemBulletOptionBinding.bind(bullet2);

      id = R.id.bullet_3;
      View bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }
      ItemBulletOptionBinding bullet3Binding = ItemBulletOptionBinding.bind(bullet3);

      id = R.id.bullet_4;
      View bullet4 = ViewBindings.findChildViewById(rootView, id);
      if (bullet4 == null) {
        break missingId;
      }
      ItemBulletOptionBinding bullet4Binding = ItemBulletOptionBinding.bind(bullet4);

      id = R.id.bullet_5;
      View bullet5 = ViewBindings.findChildViewById(rootView, id);
      if (bullet5 == null) {
        break missingId;
      }
      ItemBulletOptionBinding bullet5Binding = ItemBulletOptionBinding.bind(bullet5);

      id = R.id.bullet_6;
      View bullet6 = ViewBindings.findChildViewById(rootView, id);
      if (bullet6 == null) {
        break missingId;
      }
      ItemBulletOptionBinding bullet6Binding = ItemBulletOptionBinding.bind(bullet6);

      // Example: if a layout has all six bullets but no lyTextNormal, six bullet bindings are
      // already built when id reaches R.id.lyTextNormal. The null result exits the block, those
      // bindings are discarded, and the exception names lyTextNormal.
      id = R.id.lyTextNormal;
      LinearLayoutCompat lyTextNormal = ViewBindings.findChildViewById(rootView, id);
      if (lyTextNormal == null) {
        break missingId;
      }

      id = R.id.lyTextOptions;
      ScrollView lyTextOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyTextOptions == null) {
        break missingId;
      }

      id = R.id.toolbar_ayuda_warning;
      View toolbarAyudaWarning = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAyudaWarning == null) {
        break missingId;
      }
      // The toolbar follows the same steps as the bullets: it is found as a View and then wrapped
      // by ToolbarCenterPlainBinding.bind.
      ToolbarCenterPlainBinding toolbarAyudaWarningBinding = ToolbarCenterPlainBinding.bind(toolbarAyudaWarning);

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvBodyTitle;
      AppCompatTextView tvBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The thirteen arguments are positional and must follow the constructor's parameter order.
      // Swapping two of the same type, such as two bullet bindings or tvBody and tvTitle, would
      // still compile but would wire the wrong views to the fields.
      return new DialogWarningAyudaDinamicaBinding((LinearLayoutCompat) rootView, bullet1Binding,
          bullet2Binding, bullet3Binding, bullet4Binding, bullet5Binding, bullet6Binding,
          lyTextNormal, lyTextOptions, toolbarAyudaWarningBinding, tvBody, tvBodyTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
