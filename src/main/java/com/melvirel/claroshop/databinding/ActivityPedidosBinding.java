/*
 * Binds the views of the activity_pedidos layout: a LinearLayout root holding a RecyclerView, two
 * LinearLayouts, a CardView, a button, two text views and an included toolbar. Instances come only
 * from bind, which the inflate methods call after inflating. bind checks eight ids in order and
 * wraps the toolbar include in a ToolbarGeneralBinding before building the object. Any missing id
 * makes bind throw instead of returning.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPedidosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final CardView cardFiltros;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final LinearLayout lyNotFound;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar, so its inner views are reached through this field
   * rather than through a plain View.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvFiltro;

  private ActivityPedidosBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull CardView cardFiltros, @NonNull LinearLayout lyMain, @NonNull LinearLayout lyNotFound,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarGeneralBinding toolbar,
      @NonNull TextView tvCondition, @NonNull TextView tvFiltro) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cardFiltros = cardFiltros;
    this.lyMain = lyMain;
    this.lyNotFound = lyNotFound;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCondition = tvCondition;
    this.tvFiltro = tvFiltro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which is what bind
    // expects. Attaching to the parent, when requested, is done by hand afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so a single error path can report it.
    int id;
    // Stops at the first id not found beneath rootView. id then holds that id for the message
    // below, and the ids after it are not looked up.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cardFiltros;
      CardView cardFiltros = ViewBindings.findChildViewById(rootView, id);
      if (cardFiltros == null) {
        break missingId;
      }

      id = R.id.lyMain;
      LinearLayout lyMain = ViewBindings.findChildViewById(rootView, id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.lyNotFound;
      LinearLayout lyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (lyNotFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Created as soon as the include is found, before tvCondition and tv_filtro are checked, so
      // it is built even if one of those later turns out to be missing.
      ToolbarGeneralBinding binding_toolbar = ToolbarGeneralBinding.bind(toolbar);

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_filtro;
      TextView tvFiltro = ViewBindings.findChildViewById(rootView, id);
      if (tvFiltro == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout;
      // that case does not go through the missing-id message.
      return new ActivityPedidosBinding((LinearLayout) rootView, btnAction, cardFiltros, lyMain,
          lyNotFound, recyclerView, binding_toolbar, tvCondition, tvFiltro);
    }
    // Converts the numeric id to a name of the form package:id/entry, so the exception names the
    // missing view; for example, it ends in id/tv_filtro when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
