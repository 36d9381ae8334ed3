/*
 * Gives typed access to the eleven child views of the widget_localizador_tienda layout, whose root
 * is a LinearLayout: two MaterialButtons, a CardView, four TextViews, a nested LinearLayout, a
 * RadioButton, a RadioGroup and a Button. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind looks up
 * every child by ID and fails on the first one that is absent. Only when all are found does it
 * call the private constructor, so every public field of a built binding is non-null and final.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetLocalizadorTiendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLlamar;

  @NonNull
  public final MaterialButton btnLlegar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dir;

  @NonNull
  public final TextView horario;

  @NonNull
  public final LinearLayout lyTools;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button recoger;

  @NonNull
  public final TextView telefono;

  @NonNull
  public final TextView title;

  private WidgetLocalizadorTiendaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLlamar, @NonNull MaterialButton btnLlegar,
      @NonNull CardView cardView, @NonNull TextView dir, @NonNull TextView horario,
      @NonNull LinearLayout lyTools, @NonNull RadioButton radio, @NonNull RadioGroup radioGroup,
      @NonNull Button recoger, @NonNull TextView telefono, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLlamar = btnLlamar;
    this.btnLlegar = btnLlegar;
    this.cardView = cardView;
    this.dir = dir;
    this.horario = horario;
    this.lyTools = lyTools;
    this.radio = radio;
    this.radioGroup = radioGroup;
    this.recoger = recoger;
    this.telefono = telefono;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLocalizadorTiendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLocalizadorTiendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attachment is
    // left false so the call returns the inflated root rather than the parent, which is what bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.widget_localizador_tienda, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in layout order and stops at the first absent one; because id is set before
   * each lookup, it holds the failed ID when the break runs. Example: with dir absent, btnLlamar,
   * btnLlegar and cardView are found, the break runs with id equal to R.id.dir, and the message
   * names dir.
   */
  @NonNull
  public static WidgetLocalizadorTiendaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves this labeled block and skips the return, so reaching the end of the block
    // means all eleven views were found.
    missingId: {
      id = R.id.btnLlamar;
      // ViewBindings.findChildViewById returns null rather than throwing when no view beneath
      // rootView carries the ID.
      MaterialButton btnLlamar = ViewBindings.findChildViewById(rootView, id);
      if (btnLlamar == null) {
        break missingId;
      }

      id = R.id.btnLlegar;
      MaterialButton btnLlegar = ViewBindings.findChildViewById(rootView, id);
      if (btnLlegar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dir;
      TextView dir = ViewBindings.findChildViewById(rootView, id);
      if (dir == null) {
        break missingId;
      }

      id = R.id.horario;
      TextView horario = ViewBindings.findChildViewById(rootView, id);
      if (horario == null) {
        break missingId;
      }

      id = R.id.lyTools;
      LinearLayout lyTools = ViewBindings.findChildViewById(rootView, id);
      if (lyTools == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recoger;
      Button recoger = ViewBindings.findChildViewById(rootView, id);
      if (recoger == null) {
        break missingId;
      }

      id = R.id.telefono;
      TextView telefono = ViewBindings.findChildViewById(rootView, id);
      if (telefono == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied view is not a LinearLayout, and it runs
      // only after every child lookup has succeeded.
      return new WidgetLocalizadorTiendaBinding((LinearLayout) rootView, btnLlamar, btnLlegar,
          cardView, dir, horario, lyTools, radio, radioGroup, recoger, telefono, title);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
