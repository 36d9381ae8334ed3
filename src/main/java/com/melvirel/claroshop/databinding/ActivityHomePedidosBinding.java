/*
 * Binds the activity_home_pedidos layout, whose RelativeLayout root holds twelve required
 * children, to typed final fields. inflate builds the tree and passes its root to bind. bind looks
 * up each child by ID in field order and wraps the two included layouts in WidgetChatClaraBinding
 * and HeaderCenterWhiteBinding before constructing the instance. The first absent child stops
 * binding with an exception naming its ID, so no returned instance holds a null field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityHomePedidosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AppBarLayout from the Material components library; bind finds it by ID but configures
   * nothing on it.
   */
  @NonNull
  public final AppBarLayout appBarLayoutFiltros;

  @NonNull
  public final MaterialButton btnBackOrders;

  @NonNull
  public final MaterialButton btnInitBuy;

  @NonNull
  public final MaterialCardView cardBuscador;

  @NonNull
  public final MaterialCardView cardFilter;

  /**
   * Nested binding for the included view with ID chatClara, the same include ID and binding type
   * that ActivityHomeBinding uses.
   */
  @NonNull
  public final WidgetChatClaraBinding chatClara;

  /**
   * Two LinearLayoutCompat fields with distinct IDs; bind requires both to exist, whatever their
   * visibility in the layout.
   */
  @NonNull
  public final LinearLayoutCompat lyEmptyOrders;

  @NonNull
  public final LinearLayoutCompat lyEmptyOrdersFilter;

  /**
   * A platform ProgressBar, distinct from the custom HorizontalProgressView used by
   * ActivityHomeBinding.
   */
  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvOrders;

  /**
   * Holds a HeaderCenterWhiteBinding, not a View; the field name keeps the all-lowercase form of
   * its ID, toolbarorders.
   */
  @NonNull
  public final HeaderCenterWhiteBinding toolbarorders;

  @NonNull
  public final AppCompatTextView tvSearchBar;

  private ActivityHomePedidosBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayoutFiltros, @NonNull MaterialButton btnBackOrders,
      @NonNull MaterialButton btnInitBuy, @NonNull MaterialCardView cardBuscador,
      @NonNull MaterialCardView cardFilter, @NonNull WidgetChatClaraBinding chatClara,
      @NonNull LinearLayoutCompat lyEmptyOrders, @NonNull LinearLayoutCompat lyEmptyOrdersFilter,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvOrders,
      @NonNull HeaderCenterWhiteBinding toolbarorders, @NonNull AppCompatTextView tvSearchBar) {
    this.rootView = rootView;
    this.appBarLayoutFiltros = appBarLayoutFiltros;
    this.btnBackOrders = btnBackOrders;
    this.btnInitBuy = btnInitBuy;
    this.cardBuscador = cardBuscador;
    this.cardFilter = cardFilter;
    this.chatClara = chatClara;
    this.lyEmptyOrders = lyEmptyOrders;
    this.lyEmptyOrdersFilter = lyEmptyOrdersFilter;
    this.pbLoadMore = pbLoadMore;
    this.rvOrders = rvOrders;
    this.toolbarorders = toolbarorders;
    this.tvSearchBar = tvSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomePedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the later addView call
    // from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this call returns the layout's root, the view bind needs; a
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_home_pedidos, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePedidosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this block with id holding the failed lookup's ID. On success the block
    // ends in a return, so the code after it runs only for a failure.
    missingId: {
      id = R.id.appBarLayoutFiltros;
      AppBarLayout appBarLayoutFiltros = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutFiltros == null) {
        break missingId;
      }

      id = R.id.btnBackOrders;
      MaterialButton btnBackOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnBackOrders == null) {
        break missingId;
      }

      id = R.id.btnInitBuy;
      MaterialButton btnInitBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnInitBuy == null) {
        break missingId;
      }

      id = R.id.cardBuscador;
      MaterialCardView cardBuscador = ViewBindings.findChildViewById(rootView, id);
      if (cardBuscador == null) {
        break missingId;
      }

      id = R.id.cardFilter;
      MaterialCardView cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.chatClara;
      View chatClara = ViewBindings.findChildViewById(rootView, id);
      if (chatClara == null) {
        break missingId;
      }
      // Any exception from WidgetChatClaraBinding.bind propagates here, before lyEmptyOrders and
      // the later children are checked.
      WidgetChatClaraBinding binding_chatClara = WidgetChatClaraBinding.bind(chatClara);

      id = R.id.lyEmptyOrders;
      LinearLayoutCompat lyEmptyOrders = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyOrders == null) {
        break missingId;
      }

      id = R.id.lyEmptyOrdersFilter;
      LinearLayoutCompat lyEmptyOrdersFilter = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyOrdersFilter == null) {
        break missingId;
      }

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.toolbarorders;
      View toolbarorders = ViewBindings.findChildViewById(rootView, id);
      if (toolbarorders == null) {
        break missingId;
      }
      // Binds the include before tvSearchBar, the last lookup, is checked.
      HeaderCenterWhiteBinding binding_toolbarorders = HeaderCenterWhiteBinding.bind(toolbarorders);

      id = R.id.tvSearchBar;
      AppCompatTextView tvSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityHomePedidosBinding((RelativeLayout) rootView, appBarLayoutFiltros,
          btnBackOrders, btnInitBuy, cardBuscador, cardFilter, binding_chatClara, lyEmptyOrders,
          lyEmptyOrdersFilter, pbLoadMore, rvOrders, binding_toolbarorders, tvSearchBar);
    }
    // For example, if cardFilter and rvOrders were both absent, the break at cardFilter fires
    // first and only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
