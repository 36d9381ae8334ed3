/*
 * Binds the activity_home layout, whose CoordinatorLayout root holds fourteen required children,
 * to typed final fields. inflate builds the tree and hands its root to bind. bind looks each child
 * up by ID in field order and turns the two included layouts into WidgetChatClaraBinding and
 * HeaderToolbarHomeBinding. It constructs the instance only when all children are present. A
 * missing child stops binding with an exception naming its ID, so a returned instance never has an
 * unset field.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvirel.claroshop.R;
import com.melvirel.claroshop.utils.customviews.HorizontalProgressView;
import com.google.android.material.button.MaterialButton;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library; bind only finds it by ID and does not
   * configure it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton btnReintentar;

  /**
   * Nested binding built from the included view with ID chatClara; the same include ID and binding
   * type appear in ActivityHomePedidosBinding.
   */
  @NonNull
  public final WidgetChatClaraBinding chatClara;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentHome;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final HeaderToolbarHomeBinding headerToolbar;

  @NonNull
  public final AppCompatImageView imvLogoConexion;

  @NonNull
  public final RelativeLayout lyConexion;

  /**
   * A HorizontalProgressView from the app's customviews package. The assignment in bind throws
   * ClassCastException if the view with ID pbLoad is of another class.
   */
  @NonNull
  public final HorizontalProgressView pbLoad;

  /**
   * Two separate RecyclerViews. recyclerView uses R.id.recyclerView, the same constant
   * ActivityHistorialUltimoVistoBinding looks up, which works because each bind only searches
   * under its own root.
   */
  @NonNull
  public final RecyclerView recyclerDiscoveryHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitleConexion;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnReintentar,
      @NonNull WidgetChatClaraBinding chatClara, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clContentHome, @NonNull ConstraintLayout clLoading,
      @NonNull HeaderToolbarHomeBinding headerToolbar, @NonNull AppCompatImageView imvLogoConexion,
      @NonNull RelativeLayout lyConexion, @NonNull HorizontalProgressView pbLoad,
      @NonNull RecyclerView recyclerDiscoveryHeader, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitleConexion) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnReintentar = btnReintentar;
    this.chatClara = chatClara;
    this.clContent = clContent;
    this.clContentHome = clContentHome;
    this.clLoading = clLoading;
    this.headerToolbar = headerToolbar;
    this.imvLogoConexion = imvLogoConexion;
    this.lyConexion = lyConexion;
    this.pbLoad = pbLoad;
    this.recyclerDiscoveryHeader = recyclerDiscoveryHeader;
    this.recyclerView = recyclerView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleConexion = tvTitleConexion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Adding by hand, after inflating with attachToRoot false, lets bind receive the layout's own
    // root; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // This labeled block is the single exit for failures. Each failed lookup breaks out with id
    // still set to that lookup's ID, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnReintentar;
      MaterialButton btnReintentar = ViewBindings.findChildViewById(rootView, id);
      if (btnReintentar == null) {
        break missingId;
      }

      id = R.id.chatClara;
      View chatClara = ViewBindings.findChildViewById(rootView, id);
      if (chatClara == null) {
        break missingId;
      }
      // Any exception from WidgetChatClaraBinding.bind propagates immediately, before clContent
      // and the later children are looked up.
      WidgetChatClaraBinding binding_chatClara = WidgetChatClaraBinding.bind(chatClara);

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clContentHome;
      ConstraintLayout clContentHome = ViewBindings.findChildViewById(rootView, id);
      if (clContentHome == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.header_toolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // The include's ID is header_toolbar while the field is headerToolbar; the message after a
      // failure uses the ID form.
      HeaderToolbarHomeBinding binding_headerToolbar = HeaderToolbarHomeBinding.bind(headerToolbar);

      id = R.id.imvLogoConexion;
      AppCompatImageView imvLogoConexion = ViewBindings.findChildViewById(rootView, id);
      if (imvLogoConexion == null) {
        break missingId;
      }

      id = R.id.lyConexion;
      RelativeLayout lyConexion = ViewBindings.findChildViewById(rootView, id);
      if (lyConexion == null) {
        break missingId;
      }

      id = R.id.pbLoad;
      HorizontalProgressView pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recycler_discovery_header;
      RecyclerView recyclerDiscoveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDiscoveryHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitleConexion;
      AppCompatTextView tvTitleConexion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConexion == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups pass; the cast requires a CoordinatorLayout root,
      // otherwise ClassCastException.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, animationView, btnReintentar,
          binding_chatClara, clContent, clContentHome, clLoading, binding_headerToolbar,
          imvLogoConexion, lyConexion, pbLoad, recyclerDiscoveryHeader, recyclerView, tvSubtitle,
          tvTitleConexion);
    }
    // For example, if only tvTitleConexion were absent, every earlier check would pass and the
    // message would end with the tvTitleConexion resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
