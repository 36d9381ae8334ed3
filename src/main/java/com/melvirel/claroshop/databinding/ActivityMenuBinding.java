/*
 * Holds typed references to the views of the activity_menu layout so callers can reach them
 * without their own id lookups. The inflate methods build the view tree from
 * R.layout.activity_menu and pass its root to bind. bind looks up each required child by id in a
 * fixed order and wraps the bottom-menu include in its own LyBottomMenuNewBinding. It then either
 * returns a fully populated instance or throws, naming the first id it could not find. getRoot
 * returns the root ConstraintLayout, which bind obtains by casting the view it was given, and
 * every field is final and set once in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirel.claroshop.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances can only be built through bind, because the constructor is private, so a caller never
 * sees a binding whose views were not all found.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; unlike the other fields it is never
   * looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCrear;

  @NonNull
  public final MaterialButton btnIniciar;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final TextView explora;

  @NonNull
  public final ImageView imgLogin;

  @NonNull
  public final LinearLayout lyAjustes;

  /**
   * A nested binding rather than a view. bind finds the included view with id ly_bottom_menu and
   * hands it to LyBottomMenuNewBinding.bind, so that layout's own children are reached through
   * this object.
   */
  @NonNull
  public final LyBottomMenuNewBinding lyBottomMenu;

  @NonNull
  public final LinearLayout lyConditionLogin;

  @NonNull
  public final ConstraintLayout lyLogin;

  @NonNull
  public final LinearLayout lyMiCuenta;

  @NonNull
  public final LinearLayout lyPedidos;

  @NonNull
  public final LinearLayout lyUltimosVistos;

  @NonNull
  public final ConstraintLayout menuAjustes;

  @NonNull
  public final ConstraintLayout menuAyuda;

  @NonNull
  public final LinearLayout menuBlog;

  @NonNull
  public final LinearLayout menuDepartamentos;

  @NonNull
  public final MaterialButton menuDeseos;

  @NonNull
  public final LinearLayout menuFacturacion;

  @NonNull
  public final MaterialButton menuMiCuenta;

  @NonNull
  public final MaterialButton menuPedidos;

  @NonNull
  public final LinearLayout menuPoliticas;

  @NonNull
  public final LinearLayout menuPromociones;

  @NonNull
  public final TextView menuSecundarioUltmimosVisto;

  @NonNull
  public final LinearLayout menuTiendas;

  @NonNull
  public final ConstraintLayout menuVender;

  @NonNull
  public final LinearLayout menuVerTodosPedidos;

  @NonNull
  public final LinearLayout menuVerTodosUltimosVisto;

  /**
   * Only the RecyclerView reference is bound here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerPedidos;

  @NonNull
  public final RecyclerView recyclerUltimosVisto;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCrear,
      @NonNull MaterialButton btnIniciar, @NonNull CardView cardLogin, @NonNull TextView explora,
      @NonNull ImageView imgLogin, @NonNull LinearLayout lyAjustes,
      @NonNull LyBottomMenuNewBinding lyBottomMenu, @NonNull LinearLayout lyConditionLogin,
      @NonNull ConstraintLayout lyLogin, @NonNull LinearLayout lyMiCuenta,
      @NonNull LinearLayout lyPedidos, @NonNull LinearLayout lyUltimosVistos,
      @NonNull ConstraintLayout menuAjustes, @NonNull ConstraintLayout menuAyuda,
      @NonNull LinearLayout menuBlog, @NonNull LinearLayout menuDepartamentos,
      @NonNull MaterialButton menuDeseos, @NonNull LinearLayout menuFacturacion,
      @NonNull MaterialButton menuMiCuenta, @NonNull MaterialButton menuPedidos,
      @NonNull LinearLayout menuPoliticas, @NonNull LinearLayout menuPromociones,
      @NonNull TextView menuSecundarioUltmimosVisto, @NonNull LinearLayout menuTiendas,
      @NonNull ConstraintLayout menuVender, @NonNull LinearLayout menuVerTodosPedidos,
      @NonNull LinearLayout menuVerTodosUltimosVisto, @NonNull RecyclerView recyclerPedidos,
      @NonNull RecyclerView recyclerUltimosVisto, @NonNull TextView tvEmail,
      @NonNull TextView tvLogin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCrear = btnCrear;
    this.btnIniciar = btnIniciar;
    this.cardLogin = cardLogin;
    this.explora = explora;
    this.imgLogin = imgLogin;
    this.lyAjustes = lyAjustes;
    this.lyBottomMenu = lyBottomMenu;
    this.lyConditionLogin = lyConditionLogin;
    this.lyLogin = lyLogin;
    this.lyMiCuenta = lyMiCuenta;
    this.lyPedidos = lyPedidos;
    this.lyUltimosVistos = lyUltimosVistos;
    this.menuAjustes = menuAjustes;
    this.menuAyuda = menuAyuda;
    this.menuBlog = menuBlog;
    this.menuDepartamentos = menuDepartamentos;
    this.menuDeseos = menuDeseos;
    this.menuFacturacion = menuFacturacion;
    this.menuMiCuenta = menuMiCuenta;
    this.menuPedidos = menuPedidos;
    this.menuPoliticas = menuPoliticas;
    this.menuPromociones = menuPromociones;
    this.menuSecundarioUltmimosVisto = menuSecundarioUltmimosVisto;
    this.menuTiendas = menuTiendas;
    this.menuVender = menuVender;
    this.menuVerTodosPedidos = menuVerTodosPedidos;
    this.menuVerTodosUltimosVisto = menuVerTodosUltimosVisto;
    this.recyclerPedidos = recyclerPedidos;
    this.recyclerUltimosVisto = recyclerUltimosVisto;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
  }

  /**
   * Satisfies ViewBinding; this is the same object passed to bind, so it is the top of the tree in
   * which every field's view was found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout params declared on the XML root are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for that container, and attaching is done explicitly
    // by addView below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // addView with no index appends root after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // with root already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast in the final constructor call
   * throws ClassCastException, and it does so only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // A labeled block used as a forward jump. Any break missingId skips the return and falls
    // through to the exception after the block, while finishing the block returns the binding
    // instead.
    missingId: {
      id = R.id.btn_crear;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when none has this id. The result is typed by the variable it is assigned
      // to.
      TextView btnCrear = ViewBindings.findChildViewById(rootView, id);
      if (btnCrear == null) {
        break missingId;
      }

      id = R.id.btn_iniciar;
      MaterialButton btnIniciar = ViewBindings.findChildViewById(rootView, id);
      if (btnIniciar == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      CardView cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.explora;
      TextView explora = ViewBindings.findChildViewById(rootView, id);
      if (explora == null) {
        break missingId;
      }

      id = R.id.img_login;
      ImageView imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.lyAjustes;
      LinearLayout lyAjustes = ViewBindings.findChildViewById(rootView, id);
      if (lyAjustes == null) {
        break missingId;
      }

      id = R.id.ly_bottom_menu;
      // Kept as a plain View because only its binding is stored; its children are resolved by
      // LyBottomMenuNewBinding.bind on the next line.
      View lyBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomMenu == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before the remaining ids below
      // are checked.
      LyBottomMenuNewBinding binding_lyBottomMenu = LyBottomMenuNewBinding.bind(lyBottomMenu);

      id = R.id.ly_condition_login;
      LinearLayout lyConditionLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyConditionLogin == null) {
        break missingId;
      }

      id = R.id.ly_login;
      ConstraintLayout lyLogin = ViewBindings.findChildViewById(rootView, id);
      if (lyLogin == null) {
        break missingId;
      }

      id = R.id.lyMiCuenta;
      LinearLayout lyMiCuenta = ViewBindings.findChildViewById(rootView, id);
      if (lyMiCuenta == null) {
        break missingId;
      }

      id = R.id.lyPedidos;
      LinearLayout lyPedidos = ViewBindings.findChildViewById(rootView, id);
      if (lyPedidos == null) {
        break missingId;
      }

      id = R.id.lyUltimosVistos;
      LinearLayout lyUltimosVistos = ViewBindings.findChildViewById(rootView, id);
      if (lyUltimosVistos == null) {
        break missingId;
      }

      id = R.id.menu_ajustes;
      ConstraintLayout menuAjustes = ViewBindings.findChildViewById(rootView, id);
      if (menuAjustes == null) {
        break missingId;
      }

      id = R.id.menu_ayuda;
      ConstraintLayout menuAyuda = ViewBindings.findChildViewById(rootView, id);
      if (menuAyuda == null) {
        break missingId;
      }

      id = R.id.menu_blog;
      LinearLayout menuBlog = ViewBindings.findChildViewById(rootView, id);
      if (menuBlog == null) {
        break missingId;
      }

      id = R.id.menu_departamentos;
      LinearLayout menuDepartamentos = ViewBindings.findChildViewById(rootView, id);
      if (menuDepartamentos == null) {
        break missingId;
      }

      id = R.id.menu_deseos;
      MaterialButton menuDeseos = ViewBindings.findChildViewById(rootView, id);
      if (menuDeseos == null) {
        break missingId;
      }

      id = R.id.menu_facturacion;
      LinearLayout menuFacturacion = ViewBindings.findChildViewById(rootView, id);
      if (menuFacturacion == null) {
        break missingId;
      }

      id = R.id.menu_mi_cuenta;
      MaterialButton menuMiCuenta = ViewBindings.findChildViewById(rootView, id);
      if (menuMiCuenta == null) {
        break missingId;
      }

      id = R.id.menu_pedidos;
      MaterialButton menuPedidos = ViewBindings.findChildViewById(rootView, id);
      if (menuPedidos == null) {
        break missingId;
      }

      id = R.id.menu_politicas;
      LinearLayout menuPoliticas = ViewBindings.findChildViewById(rootView, id);
      if (menuPoliticas == null) {
        break missingId;
      }

      id = R.id.menu_promociones;
      LinearLayout menuPromociones = ViewBindings.findChildViewById(rootView, id);
      if (menuPromociones == null) {
        break missingId;
      }

      id = R.id.menu_secundario_ultmimos_visto;
      TextView menuSecundarioUltmimosVisto = ViewBindings.findChildViewById(rootView, id);
      if (menuSecundarioUltmimosVisto == null) {
        break missingId;
      }

      id = R.id.menu_tiendas;
      LinearLayout menuTiendas = ViewBindings.findChildViewById(rootView, id);
      if (menuTiendas == null) {
        break missingId;
      }

      id = R.id.menu_vender;
      ConstraintLayout menuVender = ViewBindings.findChildViewById(rootView, id);
      if (menuVender == null) {
        break missingId;
      }

      id = R.id.menu_ver_todos_pedidos;
      LinearLayout menuVerTodosPedidos = ViewBindings.findChildViewById(rootView, id);
      if (menuVerTodosPedidos == null) {
        break missingId;
      }

      id = R.id.menu_ver_todos_ultimos_visto;
      LinearLayout menuVerTodosUltimosVisto = ViewBindings.findChildViewById(rootView, id);
      if (menuVerTodosUltimosVisto == null) {
        break missingId;
      }

      id = R.id.recyclerPedidos;
      RecyclerView recyclerPedidos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPedidos == null) {
        break missingId;
      }

      id = R.id.recyclerUltimosVisto;
      RecyclerView recyclerUltimosVisto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUltimosVisto == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter list exactly: many neighbours share a type, such as the
      // LinearLayouts and TextViews, so a swap would still compile and silently bind the wrong
      // view.
      return new ActivityMenuBinding((ConstraintLayout) rootView, btnCrear, btnIniciar, cardLogin,
          explora, imgLogin, lyAjustes, binding_lyBottomMenu, lyConditionLogin, lyLogin,
          lyMiCuenta, lyPedidos, lyUltimosVistos, menuAjustes, menuAyuda, menuBlog,
          menuDepartamentos, menuDeseos, menuFacturacion, menuMiCuenta, menuPedidos, menuPoliticas,
          menuPromociones, menuSecundarioUltmimosVisto, menuTiendas, menuVender, menuVerTodosPedidos,
          menuVerTodosUltimosVisto, recyclerPedidos, recyclerUltimosVisto, tvEmail, tvLogin, tvName);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message shows readable text instead of a number. For example, if only tv_name was absent,
    // the name ends in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. With both explora and tv_name absent, the break at
    // explora fires first and the message names explora alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
