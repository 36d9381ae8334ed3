/*
 * Shows one product's detail page and drives buying it. onViewCreated reads id_producto and cp
 * from the arguments, registers onCpChange with the host activity, wires every view in initView
 * and then calls getProduct. Requests made through ServiceApi all answer in processFinish, which
 * first checks conn_yotpo for the reviews call and otherwise branches on serviceActive, so each
 * request method sets that code right before it starts. loadData turns the product JSON into
 * prices, images, variant pickers, attribute rows and warranty text, then asks for reviews and,
 * when a postal code is known, for the delivery date through Retrofit. Emarsys predict calls fill
 * the recommendation lists, and the cart and wish-list taps go through a login dialog and come
 * back through onActivityResult.
 */
package com.melvirel.claroshop.detalleProducto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.AddProductAdapter;
import com.melvirel.claroshop.adapters.AtributesCustomAdapter;
import com.melvirel.claroshop.adapters.DetalleProductoSliderAdapter;
import com.melvirel.claroshop.adapters.PaymentsAdapter;
import com.melvirel.claroshop.adapters.ProductAdapter;
import com.melvirel.claroshop.adapters.SimpleProductAdapter;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.login.RegistroActivity;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.models.AtributesTableModel;
import com.melvirel.claroshop.models.JsonModel;
import com.melvirel.claroshop.models.OpinionesModel;
import com.melvirel.claroshop.models.ProductModel;
import com.melvirel.claroshop.models.SimpleProductModel;
import com.melvirel.claroshop.myBottomSheet.BottomSheetCP;
import com.melvirel.claroshop.myBottomSheet.BottomSheetDetalleAddToCart;
import com.melvirel.claroshop.myDialogs.MyDialogExpress;
import com.melvirel.claroshop.myDialogs.MyDialogLogin;
import com.melvirel.claroshop.myFunctions.ActionBarMenu;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.DeviceUtils;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.myFunctions.widget.ListViewAutoHeight;
import com.melvirel.claroshop.rest.ServiceApi;
import com.melvirel.claroshop.rest.SingleTon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.Product;
import com.emarsys.predict.api.model.RecommendationLogic;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.melvirel.claroshop.ui.actionsActivity.VideosWebviewActivity;

/**
 * Each interface is a callback route into this fragment. processFinish and onFail answer
 * ServiceApi requests started with `this`. clickImg comes from the image slider,
 * clickDialogPositive and clickDialogNegative from MyDialogLogin, clickElement and clickOther from
 * the recommendation ProductAdapters, and onCpChange from DetalleProductoActivity once
 * initIterface has registered it.
 */
public class DetalleFragment extends Fragment implements
        ServiceApi.ResponseHttp,
        DetalleProductoSliderAdapter.ClickImg,
        MyDialogLogin.ClickLoginDialog,
        SimpleProductAdapter.ClickElement, DetalleProductoActivity.CpInterface {

  private ImageView img_share;
  private ImageView img_heart;
  private ImageView img_express;
  private ImageView img_widget_store;
  private ImageView img_banner_express;

  View root_view;
  private LinearLayout ly_main;
  ConstraintLayout ly_login;
  ConstraintLayout ly_login_2;
  ConstraintLayout login;
  private LinearLayout ly_not_found;
  private LinearLayout ly_widget_reviews;
  private LinearLayout layout_slider;
  private RatingBar rb_widget;
  private LinearLayout table_especs;
  private LinearLayout ly_envio;
  private LinearLayout ly_cuanto_llega;
  private ListViewAutoHeight list_atributes;
  private Menu nav_Menu;

  private View line_product_not_found;
  private MaterialButton btn_comprar_ahora;
  private MaterialButton btn_agregar_producto;
  private EventosClick.ClickElementInterface clickElementInterface;
  private ViewPager slider;
  private MyDialogLogin myDialogLogin;
  private MyDialogExpress myDialogExpress;

  private LinearLayout ly_compra_segura;
  private LinearLayout ly_debug_emarsys;
  LinearLayout ly_recomendaciones;
  LinearLayout ly_recomendaciones_also;
  LinearLayout ly_recomendaciones_category;
  LinearLayout ly_recomendaciones_category_data;
  private LinearLayout ly_telmex;
  private LinearLayout ly_tc;
  private LinearLayout ly_desc;
  private LinearLayout ly_especs;
  private LinearLayout ly_reviews;
  private LinearLayout ly_store;
  private LinearLayout ly_stars;
  private LinearLayout ly_producto_agotado;
  private LinearLayout ly_root_color_talla;
  private LinearLayout ly_root_botones;
  private LinearLayout ly_price;

  private TabLayout tabLayout;
  private ScrollView tab1;
  private FloatingActionButton fabCarrito;
  private CardView cardViewBackUp;
  private RatingBar ratingBar;

  /**
   * position_img is the 1-based index of the image on screen, kept in step by the slider's page
   * listener and passed to the zoom screen. id_producto comes from the arguments and is reused in
   * every request, tag and intent on this screen.
   */
  private int position_img, id_producto;
  private TextView tv_tienda;
  private TextView tv_num_opiniones;
  private TextView txt_title;
  private TextView txt_price;
  private TextView txt_sale_price;
  private TextView txt_discount;
  private TextView txt_ahorro;
  private TextView span_images;
  private TextView tv_telmex;
  private TextView tv_tc;
  private TextView tv_desc;
  private TextView tv_fecha_entrega;
  private TextView tv_digital;
  private TextView tv_digital_aviso;
  private TextView tv_widget_review_total_calif;
  private TextView tv_widget_review_promedio;
  private TextView tv_widget_tienda;
  private TextView txt_stock;
  TextView txt_name_user;
  TextView txt_correo_user;

  private TextView tv_s_color;
  private TextView tv_s_talla;
  private TextView tv_info_talla;
  private TextView tv_cantidad;
  private TextView tv_cantidad_colores;

  private LinearLayout ly_cantidad;
  private LinearLayout ly_color;
  private LinearLayout ly_talla;

  private ServiceApi serviceApi;
  private Dialog dialog_login;
  /**
   * cp starts from the arguments and is later replaced from the "cp" preference in checkLogin and
   * the login result, or by onCpChange. An empty value means no delivery-date request is made and
   * the "Conoce cuando te llega" prompt is shown instead. bar_cp is only read by validateCp.
   */
  private String cp = "", bar_cp = "";
  /**
   * Refreshed by checkLogin on every onResume from the "token_user" preference. It decides whether
   * a heart tap calls the wish-list service directly or opens the login dialog.
   */
  private Boolean has_token = false;
  /**
   * Filled in loadData from shipping.is_free. getDeliveryDate reads it to show or hide the
   * free-shipping tag, so it stays null until the product has loaded.
   */
  private Boolean isfree;

  /**
   * Holds a wish request that waits on login. For recommendation cards it carries "id" and also
   * "view", the card's heart ImageView, so activeHeart and onActivityResult can toggle that exact
   * heart later.
   */
  private JSONObject view_coming_data = new JSONObject();
  private String nombre_user = "", correo_user = "";
  String st_dir_cp = "";

  private float stars_calif;
  private int total_stars_calif;
  private double price, sale_price;
  private String description;
  /**
   * Flattened product attributes as {title, value} objects, rebuilt by createAtrributesProduct. It
   * stays empty when the product JSON has no attributes object, and then the specification row and
   * table stay hidden.
   */
  private JSONArray attr = new JSONArray();
  private JSONArray images;
  private JSONObject delivery_date;
  /**
   * Product "status" from loadData. When it is false, or stock is 0 or less, loadData hides the
   * pickers and buttons and shows the sold-out block.
   */
  private Boolean status_product;

  /**
   * Reused for every ServiceApi call. The wish and cart methods overwrite it with their own body
   * before they send it.
   */
  private RequestBody requestBody = null;
  /**
   * Tells processFinish which request answered: 1 product, 2 addresses, 3 zoning, 4 cart add, 5
   * wish add, 6 wish delete, 0 idle after the address sheet. Only one value is live at a time,
   * which is why each request method sets it right before it starts the connection.
   */
  private int serviceActive = 1;

  private int view_coming = 0;

  /**
   * Mirror of the main heart's state, written by animate and passed to ZoomActivity so the zoom
   * screen opens with the same state.
   */
  boolean heart_active;
  /**
   * Set by getStars just before the reviews request and cleared on its answer. processFinish and
   * onFail test it before serviceActive, so the reviews answer is never mistaken for another
   * request.
   */
  private Boolean conn_yotpo = false;

  private List<String> urlImg = new ArrayList<>();
  private JSONArray atributes;
  private List<JsonModel> modelData;
  private List<SimpleProductModel> paymentModel = null;
  private List<OpinionesModel> opinionesModel = null;
  private String title_product = "";

  /**
   * Color entries from the product. Each has "color" and either a "sizes" array of size entries or
   * its own "variant", "stock" and optional "fulfillment" fields.
   */
  private JSONArray size_color = new JSONArray();
  private JSONArray payment_methods;
  private JSONObject obj_store;
  private JSONArray telmex_months = new JSONArray();
  private JSONArray tc_months = new JSONArray();

  /**
   * Color names in size_color order, shown in the color picker and indexed by the picked row.
   */
  private ArrayList array_colores = new ArrayList();
  /**
   * Size names of the currently chosen color, filled by setSizes and cleared by selectColor when
   * the color changes.
   */
  private ArrayList array_tallas = new ArrayList();
  /**
   * Color entries without a "sizes" key, added while no color with a non-empty sizes array has
   * been met yet. selectColor reads it by the picked color index when the size row is hidden.
   */
  private JSONArray array_colors_variant = new JSONArray();
  /**
   * The chosen color's sizes array, index-aligned with array_tallas, so a size row index gives
   * that size's variant and stock.
   */
  private JSONArray array_tallas_variant = new JSONArray();

  /**
   * The chosen color and size. Empty strings mean nothing has been chosen yet, and goCarrito
   * refuses to add the product while a required one is empty.
   */
  private String s_color = "", s_talla = "";
  /**
   * Variant sku sent with the cart add and the delivery request. The value "0" means no variant
   * has been picked, and getDeliveryDate then sends an empty sku.
   */
  private String children_sku = "0";
  /**
   * stock_product starts as the product's stock and is replaced by the chosen variant's stock. It
   * caps the quantity pickers and blocks the cart when 0 or less. cantidad is the quantity sent to
   * the cart and starts at 1.
   */
  private int stock_product = 0, cantidad = 1;
  private AtributesCustomAdapter adapter_detalle;
  private int height_bar;
  private ActionBarMenu actionBarMenu;
  private BottomSheetCP bottomSheetCP;

  private int height_device;

  /**
   * Request codes for the login/registration screens. 86 resumes the cart flow in
   * onActivityResult, 87 resumes a recommendation-card wish.
   */
  private int REUEST_CODE_LOGIN_CARRITO = 86;
  private int REQUEST_CODE_WISHLIST = 87;
  /**
   * Set when a cart add answers 201 and cleared in drawCountCart, so the post-add navigation runs
   * once per successful add.
   */
  private boolean addProductToCart = false;

  /**
   * The recommendation product passed with "add_cart" in clickOther. addToCartNew reads it when
   * type_cart is true.
   */
  private JSONObject obj_cart = null;

  /**
   * Main product data that drawCountCart assembles for addToCartNew when type_cart is false.
   */
  private JSONObject create_object = new JSONObject();
  /**
   * Chooses the source for addToCartNew: true for a recommendation card (obj_cart), false for this
   * screen's product (create_object). goCarrito resets it to false for the add button.
   */
  private Boolean type_cart = false;
  private BottomSheetDetalleAddToCart bottomSheetDetalleAddToCart;

  private String st_category = "", st_brand = "";
  /**
   * True while a wish started from a recommendation card waits on login. While it is set, the add
   * confirmation is suppressed, the login dialog uses the for-result flow, and loadData skips the
   * view_item event and the reviews request.
   */
  private boolean wishEmarsys = false;

  RecyclerView rc_recomendaciones;
  RecyclerView rc_recomendaciones_also;
  private Boolean debugg_emarsys = false;

  TextView tv_recomendaciones_category;
  private TextView tv_fecha_entrega_2;
  LinearLayout ly_formas_pago;

  private LinearLayout ly_select_talla_color_fullfilment;

  private LinearLayout ly_container_ly_envio;
  /**
   * True when the product's features.fulfillment is not null.
   */
  private boolean fulfillment = false;
  /**
   * Allows the delivery block to be requested. setColors sets it when no color has sizes, and the
   * first size pick on a fulfillment product sets it. loadData calls getDeliveryDate only when it
   * is true.
   */
  private boolean active_ly_envio = false;


  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    // The host activity must implement EventosClick.ClickElementInterface or this cast throws. It
    // is used to tell the activity about recommendation counts and the delivery row tap.
    clickElementInterface = (EventosClick.ClickElementInterface) getActivity();
    root_view = inflater.inflate(R.layout.detalle_fragment,container,false);
    return root_view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    Bundle bundle = getArguments();
    // Requires an arguments bundle. A missing "id_producto" reads as 0 and a missing "cp" reads as
    // null.
    id_producto = bundle.getInt("id_producto");
    cp = bundle.getString("cp");
    ((DetalleProductoActivity)getActivity()).initIterface(this::onCpChange);
    // Stored before initView because initView, the dialogs and every later request use this
    // context.
    my_context  = getContext();
    initView(view);
    // Called last so every view and listener exists before the product answer reaches loadData.
    getProduct();
  }

  private void initView(View view){


    ly_not_found = view.findViewById(R.id.ly_not_found);
    layout_slider = view.findViewById(R.id.layout_slider);
    ly_main = view.findViewById(R.id.ly_main);
    slider = view.findViewById(R.id.slider);
    span_images = view.findViewById(R.id.span_images);
    img_share = view.findViewById(R.id.img_share);
    img_heart = view.findViewById(R.id.img_heart);
    img_express = view.findViewById(R.id.img_express);
    img_banner_express = view.findViewById(R.id.img_banner_express);
    ly_price = view.findViewById(R.id.ly_price);
    txt_title = view.findViewById(R.id.txt_title);
    tv_tienda = view.findViewById(R.id.tv_tienda);
    tv_num_opiniones = view.findViewById(R.id.tv_num_opiniones);
    txt_price = view.findViewById(R.id.txt_price);
    txt_sale_price = view.findViewById(R.id.txt_sale_price);
    txt_discount = view.findViewById(R.id.txt_discount);
    txt_ahorro = view.findViewById(R.id.txt_ahorro);
    txt_stock = view.findViewById(R.id.txt_stock);

    ly_container_ly_envio = view.findViewById(R.id.ly_container_ly_envio);
    ly_envio = view.findViewById(R.id.ly_envio);
    ly_cuanto_llega = view.findViewById(R.id.ly_cuanto_llega);
    ly_select_talla_color_fullfilment = view.findViewById(R.id.ly_select_talla_color_fullfilment);

    ly_telmex = view.findViewById(R.id.ly_telmex);
    ly_tc = view.findViewById(R.id.ly_tc);
    ly_desc = view.findViewById(R.id.ly_desc);
    ly_especs = view.findViewById(R.id.ly_especs);
    table_especs = view.findViewById(R.id.table_especs);
    ly_reviews = view.findViewById(R.id.ly_reviews);
    ly_widget_reviews = view.findViewById(R.id.ly_widget_reviews);
    ly_store = view.findViewById(R.id.ly_store);
    tv_fecha_entrega = view.findViewById(R.id.tv_fecha_entrega);
    tv_fecha_entrega_2 = view.findViewById(R.id.tv_fecha_entrega_2);
    tv_telmex = view.findViewById(R.id.tv_telmex);
    tv_tc = view.findViewById(R.id.tv_tc);
    tv_desc = view.findViewById(R.id.tv_desc);
    tv_widget_review_total_calif = view.findViewById(R.id.tv_widget_review_total_calif);
    tv_widget_review_promedio = view.findViewById(R.id.tv_widget_review_promedio);
    tv_widget_tienda = view.findViewById(R.id.tv_widget_tienda);
    rb_widget = view.findViewById(R.id.rb_widget);
    img_widget_store = view.findViewById(R.id.img_widget_store);
    line_product_not_found = view.findViewById(R.id.line_product_not_found);
    tv_digital = view.findViewById(R.id.tv_digital);
    tv_digital_aviso = view.findViewById(R.id.tv_digital_aviso);
    ly_stars = view.findViewById(R.id.ly_stars);
    ratingBar = view.findViewById(R.id.ratingBar);
    list_atributes = view.findViewById(R.id.list_atributes);
    ly_compra_segura = view.findViewById(R.id.ly_compra_segura);
    ly_debug_emarsys = view.findViewById(R.id.ly_debug_emarsys);

    ly_recomendaciones = view.findViewById(R.id.ly_recomendaciones);
    rc_recomendaciones = view.findViewById(R.id.rc_recomendaciones);
    ly_recomendaciones_also = view.findViewById(R.id.ly_recomendaciones_also);
    rc_recomendaciones_also = view.findViewById(R.id.rc_recomendaciones_also);
    tv_recomendaciones_category = view.findViewById(R.id.tv_recomendaciones_category);
    ly_recomendaciones_category = view.findViewById(R.id.ly_recomendaciones_category);
    ly_recomendaciones_category_data = view.findViewById(R.id.ly_recomendaciones_category_data);
    // Both Emarsys lists scroll horizontally. The category grid is built by hand in
    // createElementsEmarsysView instead.
    rc_recomendaciones.setLayoutManager(new LinearLayoutManager(my_context,LinearLayoutManager.HORIZONTAL, false));
    rc_recomendaciones_also.setLayoutManager(new LinearLayoutManager(my_context,LinearLayoutManager.HORIZONTAL, false));

    ly_color = view.findViewById(R.id.ly_color);
    ly_talla = view.findViewById(R.id.ly_talla);
    ly_cantidad = view.findViewById(R.id.ly_cantidad);

    tv_s_color = view.findViewById(R.id.tv_s_color);
    tv_cantidad_colores = view.findViewById(R.id.tv_cantidad_colores);
    tv_s_talla = view.findViewById(R.id.tv_s_talla);
    tv_info_talla = view.findViewById(R.id.tv_info_talla);
    tv_cantidad = view.findViewById(R.id.tv_cantidad);

    // The color and size rows share showDialogSelect, which picks the data and title from the
    // tapped view's id.
    ly_color.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showDialogSelect(view);
      }
    });

    ly_talla.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showDialogSelect(view);
      }
    });


    btn_comprar_ahora = view.findViewById(R.id.btn_comprar_ahora);
    btn_agregar_producto = view.findViewById(R.id.btn_agregar_producto);
    ly_producto_agotado = view.findViewById(R.id.ly_producto_agotado);
    ly_root_color_talla = view.findViewById(R.id.ly_root_color_talla);
    ly_root_botones = view.findViewById(R.id.ly_root_botones);

    // Both buttons go through goCarrito, which tells them apart by view id to set btn_carrito and
    // type_cart.
    btn_agregar_producto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goCarrito(view);
      }
    });

    btn_comprar_ahora.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goCarrito(view);
      }
    });

    actionBarMenu = new ActionBarMenu(getActivity());
    tab1 = view.findViewById(R.id.tab1);
    fabCarrito = view.findViewById(R.id.fabCarrito);

    // The floating button reuses the add button's click, so it follows the same color/size
    // validation and login checks.
    fabCarrito.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        btn_agregar_producto.performClick();
      }
    });
    cardViewBackUp = view.findViewById(R.id.cardViewBackUp);
    cardViewBackUp.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        tab1.smoothScrollTo(0, 0);
      }
    });

    tab1.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
      // y is the scroll position saved at the end of the previous callback, so each check uses the
      // last known position rather than the current one.
      float y = 0;

      @Override
      public void onScrollChanged() {


        Rect scrollBounds = new Rect();
        tab1.getHitRect(scrollBounds);

        // The cart button shows only once the add button has scrolled out of view
        if (y > 100 && btn_agregar_producto.getVisibility() == View.VISIBLE) {

          if (!btn_agregar_producto.getLocalVisibleRect(scrollBounds)) {
            fabCarrito.show();
          } else {
            fabCarrito.hide();
          }
        } else {
          fabCarrito.hide();
        }


        // One quarter of the scroll content's height. For example, with content 4000 px tall, the
        // back-to-top card appears once the saved position passes 1000.
        int col_y = tab1.getChildAt(0).getBottom() / 4;

        if (y > col_y) {
          cardViewBackUp.setVisibility(View.VISIBLE);
        } else {
          cardViewBackUp.setVisibility(View.GONE);
        }

        y = tab1.getScrollY();
      }
    });

    height_device = DeviceUtils.getScreenHeight(my_context);

    myDialogExpress = new MyDialogExpress(my_context);
    img_express.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        myDialogExpress.showDialog();
      }
    });

    myDialogLogin = new MyDialogLogin(my_context, this);
    // The heart starts hollow, and its tag "noFavorito"/"favorito" is the state the click listener
    // reads, not the drawable.
    Drawable drawableHeart = my_context.getDrawable(R.drawable.ic_heart);
    img_heart.setImageDrawable(drawableHeart);
    img_heart.setTag("noFavorito");

    // When the activity was launched with view_coming 306, the heart is filled and the wish is
    // sent at once, before the product has loaded.
    if(getActivity().getIntent().hasExtra("view_coming")){
      int vws = getActivity().getIntent().getExtras().getInt("view_coming");
      if(vws == 306){
        Drawable drawableHeartFill = my_context.getDrawable(R.drawable.ic_heart_fill);
        heart_active = true;
        img_heart.setImageDrawable(drawableHeartFill);
        img_heart.setTag("favorito");
        try {
          addWish(id_producto, null);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }

    img_heart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The payload for the login dialog carries only the product id, so after login the main
        // heart's wish is sent by goLoginWish's flow rather than through activeHeart.
        JSONObject obj_json = new JSONObject();
        try {
          obj_json.put("id", id_producto);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        // Without a token the tag is left unchanged and only the login dialog opens.
        if(has_token) {

          // The tag flips before the request is sent, so a failed request still leaves the heart
          // in its new state.
          if(view.getTag().toString().equals("noFavorito")) {
            img_heart.setTag("favorito");
            animate(img_heart, true);
            try {
              addWish(id_producto, null);
              // The item bundle uses the list price and the wish event value uses sale_price, both
              // taken from the fields loadData filled.
              Bundle x = new Bundle(TageoModel.tagueoItem(String.valueOf(id_producto), title_product, Double.valueOf(price), 1, st_category, st_brand));
              Bundle[] bItems = new Bundle[]{x};
              TageoModel.tagueoAnalitycs(my_context,"add_to_wishlist",TageoModel.tagueoWish("MXN", sale_price, bItems));
            } catch (JSONException e) {
              e.printStackTrace();
            }

          } else {
            img_heart.setTag("noFavorito");
            animate(img_heart, false);
            try {
              deleteWish(id_producto);
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

        } else {
          myDialogLogin.showDialogLogin("wishlist", obj_json);
        }
      }
    });

    // Two placements of the credit widget: the root card and the root_2 card. The
    // "telmex_position_detalle" preference chooses which one createWidgetTelmex or
    // createWidgetTelmexLogin shows.
    root       = view.findViewById(R.id.root);
    root_2     = view.findViewById(R.id.root_2);
    ly_login   = view.findViewById(R.id.ly_login);
    ly_login_2 = view.findViewById(R.id.ly_login_2);
    ly_credit  = view.findViewById(R.id.ly_credit);
    ly_credit_2  = view.findViewById(R.id.ly_credit_2);
    tv_credito = view.findViewById(R.id.tv_credito);
    tv_credito_2 = view.findViewById(R.id.tv_credito_2);

    btn_consultar_credito   = view.findViewById(R.id.btn_consultar_credito);
    btn_consultar_credito_2 = view.findViewById(R.id.btn_consultar_credito_2);

    img_close   = view.findViewById(R.id.img_close);
    img_close_2 = view.findViewById(R.id.img_close_2);

    // Tapping either card or its button opens DatosTelmexActivity.
    View.OnClickListener click_telmex = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        goTelmex();
      }
    };

    // Closing either card hides it and stores "telmex_position_detalle" as true, so the next
    // onResume shows the root_2 placement.
    View.OnClickListener cerrar_derecha = new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        if(view.getId() == R.id.img_close){
          root.setVisibility(View.GONE);
        } else {
          root_2.setVisibility(View.GONE);
        }

        MySettings.setBooleanPrefVal(my_context, "telmex_position_detalle", true);
      }
    };

    btn_consultar_credito.setOnClickListener(click_telmex);
    btn_consultar_credito_2.setOnClickListener(click_telmex);
    root.setOnClickListener(click_telmex);
    root_2.setOnClickListener(click_telmex);

    img_close.setOnClickListener(cerrar_derecha);
    img_close_2.setOnClickListener(cerrar_derecha);

    // The slider is sized to half the screen height plus height_bar. For example, a 2000 px screen
    // gives 1000 plus height_bar.
    ViewGroup.LayoutParams params = layout_slider.getLayoutParams();
    int height_android_bar = height_bar;
    params.height = height_device / 2 + height_android_bar;
    layout_slider.setLayoutParams(params);

    // Logs a "detalle_producto" event whose action is the product id itself.
    try {
      JSONObject obj_detalle_producto = new JSONObject();
      obj_detalle_producto.put("action", id_producto);
      new TagueoFirebase();
      TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The "emarsys_on" preference gates the related and also-bought requests and item-view
    // tracking. Any throwable from tracking is only printed.
    if(MySettings.getBooleanPrefVal(my_context, "emarsys_on")){
      predict();
      try {
        Emarsys.getPredict().trackItemView(String.valueOf(id_producto));
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }

    // Both attach listeners to views already found above, so they must run after the lookups.
    setClickAtributos();
    setListenerAtributtes();

    img_share.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        try {
          JSONObject obj_detalle_producto = new JSONObject();
          obj_detalle_producto.put("action", "compartir");
          new TagueoFirebase();
          TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        goShare();

      }
    });

    // The quantity row opens a dialog capped by stock_product.
    ly_cantidad.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showDialogCantidad(view);
      }
    });


    // st_video is filled by loadData only when the product has videos, and that is also when
    // img_video becomes visible.
    img_video = view.findViewById(R.id.img_video);
    img_video.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(my_context, VideosWebviewActivity.class);
        intent.putExtra("url", st_video);
        startActivity(intent);
      }
    });


    // payment_methods is set in loadData, and the full array is handed to FormasPagoActivity as
    // JSON text.
    ly_formas_pago = view.findViewById(R.id.ly_formas_pago);
    ly_formas_pago.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(my_context, FormasPagoActivity.class);
        intent.putExtra("payment_methods", payment_methods.toString());
        startActivity(intent);
      }
    });

    // The tab layout belongs to the activity's layout, so it is looked up on getActivity() instead
    // of this fragment's view.
    tabLayout = getActivity().findViewById(R.id.tab_layout);

    tv_garantia_vendedor = view.findViewById(R.id.tv_garantia_vendedor);
    tv_garantia_fabricante = view.findViewById(R.id.tv_garantia_fabricante);

    ic_tag_envio = view.findViewById(R.id.ic_tag_envio);

    // The warranty strings are empty until loadData finds warrantyDetails. That is also when
    // ly_compra_segura becomes visible.
    ly_compra_segura.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(my_context, GarantiasActivity.class);
        intent.putExtra("garantia_vendedor",garantia_vendedor);
        intent.putExtra("garantia_fabricante",garantia_fabricante);
        my_context.startActivity(intent);
      }
    });

    textViewSeleccionar = view.findViewById(R.id.textViewSeleccionar);

  }

  /**
   * Views of the two credit widgets and warranty labels, found at the end of initView.
   */
  ImageView img_close;
  ImageView img_close_2;
  MaterialButton btn_consultar_credito;
  MaterialButton btn_consultar_credito_2;
  ImageView img_video;
  CardView root;
  TextView tv_garantia_vendedor;
  TextView tv_garantia_fabricante;
  TextView tv_credito;
  TextView tv_credito_2;
  LinearLayout ly_credit;
  LinearLayout ly_credit_2;
  CardView root_2;
  TextView ic_tag_envio;

  /**
   * URL of the first product video, passed to VideosWebviewActivity.
   */
  String st_video = "";

  /**
   * Maps each info row to a clicksAtributos key. The size/color prompt row instead forwards to the
   * color row, so the picker opens.
   */
  private void setClickAtributos(){

    ly_cuanto_llega.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clicksAtributos("delivery");
      }
    });

    ly_select_talla_color_fullfilment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ly_color.performClick();
      }
    });

    ly_telmex.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clicksAtributos("telmex");
      }
    });

    ly_tc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clicksAtributos("tc");
      }
    });

    ly_desc.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clicksAtributos("description");
      }
    });

    ly_especs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clicksAtributos("attr_table");
      }
    });

    ly_reviews.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clicksAtributos("star");
      }
    });

    ly_store.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clicksAtributos("store");
      }
    });

  }

  /**
   * Logs Firebase VIEW_ITEM with a single item. Both the item price and the event value use
   * sale_price and the currency is MXN. loadData calls it only when wishEmarsys is false.
   */
  private void analitycsProduct(){

    Bundle x = new Bundle();
    x.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(id_producto));
    x.putString(FirebaseAnalytics.Param.ITEM_NAME, title_product);
    x.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, st_category);
    x.putString(FirebaseAnalytics.Param.ITEM_BRAND, st_brand);
    x.putDouble(FirebaseAnalytics.Param.PRICE, sale_price);

    Bundle x2 = new Bundle();
    x2.putString(FirebaseAnalytics.Param.CURRENCY, "MXN");
    x2.putDouble(FirebaseAnalytics.Param.VALUE, sale_price);
    Bundle[] pp = new Bundle[]{x};
    x2.putParcelableArray(FirebaseAnalytics.Param.ITEMS, pp);

    FirebaseAnalytics.getInstance(my_context).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, x2);
  }

  /**
   * Debug aid: each call makes the debug container visible and appends one line "event value".
   * Every call in this fragment is guarded by debugg_emarsys.
   */
  private void logEmarsys(String st_event, String val) {

    ly_debug_emarsys.setVisibility(View.VISIBLE);
    String text = st_event+" "+val;

    TextView textView = new TextView(my_context);
    textView.setText(text);
    ly_debug_emarsys.addView(textView);
  }

  /**
   * The two requests are independent and each fills its own list when its answer arrives.
   */
  private void predict(){
    predictByRelated();
    predictByAlso();
  }

  /**
   * Builds the category recommendation grid two cards per row. Each row is a horizontal
   * LinearLayout with weightSum 2 and each card takes weight 1. A row is attached to
   * ly_recomendaciones_category_data after every second card, so 24 products make 12 rows.
   */
  private void createElementsEmarsysView(List<Product> data) {

    LinearLayout linear = new LinearLayout(my_context);
    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

    linear.setLayoutParams(parms);
    linear.setOrientation(LinearLayout.HORIZONTAL);
    linear.setWeightSum(2f);
    int dd = 1;

    for(Product p: data){

      View view = getLayoutInflater().inflate(R.layout.widget_product_emarsys_grid_detalle, null);

      LinearLayout linear_element = view.findViewById(R.id.linear_element);
      LinearLayout ly_rating = view.findViewById(R.id.ly_rating);
      LinearLayout ly_add_cart = view.findViewById(R.id.ly_add_cart);
      ImageView img = view.findViewById(R.id.img);
      ImageView img_heart = view.findViewById(R.id.img_heart);
      TextView title = view.findViewById(R.id.title);
      TextView tv_count_reviews = view.findViewById(R.id.tv_count_reviews);
      TextView price = view.findViewById(R.id.price);
      TextView sale_price = view.findViewById(R.id.sale_price);
      TextView discount = view.findViewById(R.id.discount);
      LinearLayout ly_envio = view.findViewById(R.id.ly_envio);
      RatingBar ratingBar = view.findViewById(R.id.ratingBar);
      ImageView img_express = view.findViewById(R.id.img_express);
      View line = view.findViewById(R.id.line);
      View view_hide = view.findViewById(R.id.view_hide);

      LinearLayout ly_telmex = view.findViewById(R.id.ly_telmex);
      TextView tv_telmex = view.findViewById(R.id.tv_telmex);

      LinearLayout ly_msi = view.findViewById(R.id.ly_msi);
      TextView tv_msi = view.findViewById(R.id.tv_msi);

      LinearLayout.LayoutParams parms2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
      linear_element.setLayoutParams(parms2);

      // Emarsys custom fields arrive as objects and are cast to String. Missing keys give null.
      String tienda_producto = (String) p.getCustomFields().get("c_tienda");
      String descuento = (String) p.getCustomFields().get("c_descuento");
      String _reviews = (String) p.getCustomFields().get("c_reviewsscore");
      String _reviewstotal = (String) p.getCustomFields().get("c_reviewstotal");
      String delivery_free = (String) p.getCustomFields().get("c_fulfillment");

      String mensualidades = (String) p.getCustomFields().get("c_mensualidades");
      String pagosdesde = (String) p.getCustomFields().get("c_pagosdesde");

      String t1_months = (String) p.getCustomFields().get("c_t1_months");
      String t1_price = (String) p.getCustomFields().get("c_t1_price");

      String _telmex_text = "";
      // A mensualidades value of "noset" in any case, or "0", hides this text. Otherwise
      // pagosdesde is parsed as a double, for example 250 becomes "Desde $" plus the formatted 250
      // plus " al mes". This text later fills the ly_telmex row.
      if(mensualidades.toLowerCase().equals("noset") || mensualidades.equals("0")){
        pagosdesde = "";
      } else {
        pagosdesde = "Desde $" + MyHelper.formatNumber(Double.valueOf(pagosdesde)) + " al mes";
      }

      // Same rule for c_t1_months. The c_t1_price text fills the ly_msi row.
      if(t1_months.toLowerCase().equals("noset") || t1_months.equals("0")){
        _telmex_text = "";
      } else {
        _telmex_text = "Desde $" + MyHelper.formatNumber(Double.valueOf(t1_price)) + " al mes";
      }


      double pp_original = Double.valueOf(p.getMsrp());
      double sale_price_num = Double.valueOf(p.getPrice());
      if(descuento == null){
        descuento = "0";
      }

      Glide.with(my_context)
              .load(String.valueOf(p.getImageUrl()))
              .apply(new RequestOptions()
                      .fitCenter()
                      .format(DecodeFormat.PREFER_ARGB_8888)
                      .override(Target.SIZE_ORIGINAL))
              .into(img);

      title.setText(p.getTitle());
      price.setText("$"+MyHelper.formatNumber(Double.valueOf(p.getMsrp())));
      price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      sale_price.setText("$"+MyHelper.formatNumber(Double.valueOf(p.getPrice())));
      discount.setText("-"+descuento+"%");

      // A card shows free shipping when its price reaches the "min_shipping_price" preference. For
      // example, with a minimum of 299, a price of 350 qualifies and 250 does not.
      Boolean free_shipping = false;
      Double min_shipping_price = MySettings.getDoublePrefVal(my_context, "min_shipping_price");
      if(Double.valueOf(p.getPrice()) >= min_shipping_price){
        free_shipping = true;
      }

      // The struck-through price appears only when msrp exceeds price. The discount check that
      // follows then decides the badge's visibility by itself: below 10 it is hidden, 10 or more
      // it is shown.
      if(p.getMsrp() > p.getPrice()){
        price.setVisibility(View.VISIBLE);
        discount.setVisibility(View.VISIBLE);
      } else {
        price.setVisibility(View.GONE);
        discount.setVisibility(View.GONE);
      }

      if(Integer.parseInt(descuento) < 10){
        discount.setVisibility(View.GONE);
      } else {
        discount.setVisibility(View.VISIBLE);
      }

      // A non-numeric or missing score or total sets both to 0, which hides the rating row. The
      // score is used directly as the star count.
      int count_reviews = 0, total_count_reviews = 0;
      try {
        count_reviews = Integer.parseInt(_reviews);
        total_count_reviews =  Integer.parseInt(_reviewstotal);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        count_reviews = 0;
        total_count_reviews = 0;
      }

      if(count_reviews > 0){
        ly_rating.setVisibility(View.VISIBLE);
        ratingBar.setRating(count_reviews);
        tv_count_reviews.setText("("+total_count_reviews+")");
      } else {
        ly_rating.setVisibility(View.GONE);
        ratingBar.setRating(0);
        tv_count_reviews.setText("(0)");
      }

      boolean has_fulfillment = false;

      // Only the exact strings "true" or "false" are parsed. Any other value, or null, leaves
      // fulfillment false.
      if(delivery_free != null) {
        if (delivery_free.equals("false") || delivery_free.equals("true")) {
          has_fulfillment = Boolean.parseBoolean(delivery_free);
        }
      }

      if(has_fulfillment) {
        img_express.setVisibility(View.VISIBLE);
      } else {
        img_express.setVisibility(View.GONE);
      }

      // With free shipping, the divider shows only if the express icon also shows. Without free
      // shipping, the spacer view_hide shows for express cards so the layout keeps its height.
      if(free_shipping){
        if(has_fulfillment) {
          line.setVisibility(View.VISIBLE);
        } else {
          line.setVisibility(View.GONE);
          view_hide.setVisibility(View.GONE);
        }
        ly_envio.setVisibility(View.VISIBLE);
      } else {
        if(has_fulfillment){
          view_hide.setVisibility(View.VISIBLE);
        }
        line.setVisibility(View.GONE);
        ly_envio.setVisibility(View.GONE);
      }

      if(pagosdesde.equals("")){
        ly_telmex.setVisibility(View.GONE);
      } else {
        ly_telmex.setVisibility(View.VISIBLE);
        tv_telmex.setText(pagosdesde);
      }

      if(_telmex_text.equals("")){
        ly_msi.setVisibility(View.GONE);
      } else {
        ly_msi.setVisibility(View.VISIBLE);
        tv_msi.setText(_telmex_text);
      }

      Drawable drawableHeart = my_context.getDrawable(R.drawable.ic_heart);
      img_heart.setImageDrawable(drawableHeart);
      img_heart.setTag("noFavorito");
      img_heart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          JSONObject obj_favorito = new JSONObject();
          try {
            obj_favorito.put("id", p.getProductId());
            obj_favorito.put("view", img_heart);
          } catch (JSONException e) {
            e.printStackTrace();
          }

          // The heart flips immediately when a "token_user" preference exists. has_token then
          // decides between the request and the login dialog. Without a token, the card's payload
          // and heart are kept in view_coming_data and wishEmarsys is set, so activeHeart can
          // click this heart again after login.
          if(view.getTag().toString().equals("noFavorito")) {

            if(!MySettings.getPrefVal(my_context,"token_user").equals("")) {
              img_heart.setTag("favorito");
              animate(img_heart,true);
            }

            if(has_token) {
              try {
                addWish(Integer.parseInt(p.getProductId()), p);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {
              view_coming_data = obj_favorito;
              wishEmarsys = true;
              myDialogLogin.showDialogLogin("wishlist", obj_favorito);
            }

          } else {
            // Removing also flips first. Without a token it only opens the login dialog, and
            // wishEmarsys is not set on this path.
            img_heart.setTag("noFavorito");
            animate(img_heart, false);
            if(has_token){
              try {
                deleteWish(Integer.parseInt(p.getProductId()));
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {
              myDialogLogin.showDialogLogin("wishlist", obj_favorito);
            }
          }

        }
      });

      // Tapping the card opens that product's detail. getProductId must be numeric or parseInt
      // throws.
      linear_element.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          goDetalle(Integer.parseInt(p.getProductId()));
        }
      });

      linear.addView(view);
      if(dd % 2 == 0){
        ly_recomendaciones_category_data.addView(linear);
        linear = new LinearLayout(my_context);
        linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        linear.setOrientation(LinearLayout.HORIZONTAL);
        linear.setWeightSum(2f);
      }
      dd++;
    }
  }

  private void predictCategory() {

    try {
      // Up to 24 products for the lowercased category path built in loadData, which uses ">"
      // between levels. It must run after st_category is set.
      Emarsys.getPredict().recommendProducts(RecommendationLogic.category(st_category.toLowerCase()), 24, new ResultListener<Try<List<Product>>>() {
        @Override
        public void onResult(Try<List<Product>> top24ProductRecommendations) {
          try {
            if (top24ProductRecommendations.getResult() != null) {

              List<Product> result = top24ProductRecommendations.getResult();
              // Fewer than 4 results leave the section hidden.
              if (result.size() < 4) {
                if(debugg_emarsys) {
                  logEmarsys("cart detalle menos de 4", result.size() + "");
                }
                return;
              }

              // The title uses the last path level. For example, "Hogar>Cocina" gives "Más de
              // Cocina". A path without ">" is used whole.
              String[] categories = st_category.split(">");
              String st_category_to_show = st_category;
              if(categories.length > 0){
                st_category_to_show = categories[categories.length-1];
              }

              ly_recomendaciones_category.setVisibility(View.VISIBLE);
              tv_recomendaciones_category.setText("Más de "+st_category_to_show);

              if(debugg_emarsys) {
                logEmarsys("entre cart detalle", result.size() + "");
              }

              // Cards are built before the impression event. An exception in either is caught
              // below and hides the section.
              createElementsEmarsysView(result);
              tagViewItemList(result, "productos_similares_inferior_cart");
            } else {
              if(debugg_emarsys) {
                logEmarsys("cart detalle no tiene resultados", 0 + "");
              }
            }
            if (top24ProductRecommendations.getErrorCause() != null) {
              Throwable exception = top24ProductRecommendations.getErrorCause();
              if(debugg_emarsys) {
                logEmarsys("cart detalle error " + exception.toString(), 0 + "");
              }
            }
          } catch (Throwable e) {
            e.printStackTrace();
            ly_recomendaciones_category.setVisibility(View.GONE);
          }
        }
      });
    } catch (Throwable e) {
      e.printStackTrace();
      ly_recomendaciones_category.setVisibility(View.GONE);

      if(debugg_emarsys) {
        logEmarsys("cart detalle catch " + e.toString(), 0 + "");
      }

    }
  }

  private void predictByRelated(){
    try {
      // Up to 20 products related to this one. The result size decides whether the activity's tab
      // for similar products is shown.
      Emarsys.getPredict().recommendProducts(RecommendationLogic.related(String.valueOf(id_producto)), 20, new ResultListener<Try<List<Product>>>() {
        @Override
        public void onResult(Try<List<Product>> top24ProductRecommendations) {
          try {
            if (top24ProductRecommendations.getResult() != null) {

              List<Product> result = top24ProductRecommendations.getResult();

              // With fewer than 4 results, the activity is told "viewpager-no" and the inline list
              // stays hidden.
              if(result.size() < 4){
                clickElementInterface.clickElementInterface("viewpager-no", null);
                if(debugg_emarsys) {
                  logEmarsys("related detalle menos de 4", result.size() + "");
                }
                return;
              }

              // With 8 or more results, the activity's tab layout is shown with both tabs and a
              // badge layout on the second tab. With 4 to 7 results, the activity still gets
              // "viewpager-no" but the inline list below is filled.
              if(result.size() >= 8){
                tabLayout.setVisibility(View.VISIBLE);
                ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);

                TabLayout.Tab tab_similares = tabLayout.getTabAt(1);
                tab_similares.setCustomView(null);
                tab_similares.setCustomView(R.layout.detalle_badge_nuevo);

                ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1).setVisibility(View.VISIBLE);

                // Once the "firstTime_similaresNuevo" preference is true, the badge's tv_nuevo
                // text is hidden.
                if(MySettings.getBooleanPrefVal(my_context, "firstTime_similaresNuevo")) {
                  TextView tv_nuevo = tabLayout.findViewById(R.id.tv_nuevo);
                  if(tv_nuevo != null) {
                    tv_nuevo.setVisibility(View.GONE);
                  }
                }

              } else {
                clickElementInterface.clickElementInterface("viewpager-no", null);
              }

              ly_recomendaciones.setVisibility(View.VISIBLE);
              if(debugg_emarsys) {
                logEmarsys("entre related detalle", result.size() + "");
              }
              // Type 1 routes the models to rc_recomendaciones.
              createEmarsysDetalle(result, 1);
              tagViewItemList(result, "productos_similares_inferior_related");
            }
            if (top24ProductRecommendations.getErrorCause() != null) {
              Throwable exception = top24ProductRecommendations.getErrorCause();
              if(debugg_emarsys) {
                logEmarsys("related detalle error " + exception.toString(), 0 + "");
              }
            }
          } catch (Throwable e) {
            e.printStackTrace();
            ly_recomendaciones.setVisibility(View.GONE);
          }
        }
      });
    } catch (Throwable e) {
      e.printStackTrace();
      ly_recomendaciones.setVisibility(View.GONE);
      if(debugg_emarsys) {
        logEmarsys("related detalle catch " + e.toString(), 0 + "");
      }
    }
  }

  private void predictByAlso(){
    try {
      // Up to 20 products bought together with this one. Fewer than 4 results leave
      // ly_recomendaciones_also hidden, and type 2 routes them to rc_recomendaciones_also.
      Emarsys.getPredict().recommendProducts(RecommendationLogic.alsoBought(String.valueOf(id_producto)), 20, new ResultListener<Try<List<Product>>>() {
        @Override
        public void onResult(Try<List<Product>> top24ProductRecommendations) {
          try {
            if (top24ProductRecommendations.getResult() != null) {

              List<Product> result = top24ProductRecommendations.getResult();

              if(result.size() < 4){
                if(debugg_emarsys) {
                  logEmarsys("also detalle trae menos de 4", result.size() + "");
                }
                return;
              }

              ly_recomendaciones_also.setVisibility(View.VISIBLE);
              if(debugg_emarsys) {
                logEmarsys("entre also detalle", result.size() + "");
              }
              createEmarsysDetalle(result, 2);
              tagViewItemList(result, "productos_similares_inferior_also");
            }
            if (top24ProductRecommendations.getErrorCause() != null) {
              Throwable exception = top24ProductRecommendations.getErrorCause();
              if(debugg_emarsys) {
                logEmarsys("also detalle error " + exception.toString(), 0 + "");
              }
            }
          } catch (Throwable e) {
            e.printStackTrace();
            ly_recomendaciones_also.setVisibility(View.GONE);
          }
        }
      });
    } catch (Throwable e) {
      e.printStackTrace();
      ly_recomendaciones_also.setVisibility(View.GONE);
      if(debugg_emarsys) {
        logEmarsys("also detalle catch " + e.toString(), 0 + "");
      }
    }
  }

  /**
   * Converts Emarsys products into ProductModel rows for ProductAdapter. It uses the same
   * price-text, rating and fulfillment rules as the grid cards. The tipo value picks the target
   * list: 1 for related, 2 for also-bought.
   */
  private void createEmarsysDetalle(List<Product> data, int tipo) {

    ArrayList<ProductModel> data_models = new ArrayList<>();
    for(Product p: data){

      String tienda_producto = (String) p.getCustomFields().get("c_tienda");
      String descuento = (String) p.getCustomFields().get("c_descuento");
      if(descuento == null){
        descuento = "0";
      }
      // A non-numeric product id throws here. The callers run this inside their result listener's
      // catch-all, which then hides that section.
      int id = Integer.parseInt(p.getProductId());
      String title = p.getTitle();
      Double pp_original = (double) p.getMsrp();
      Double sale_price_num = (double) p.getPrice();
      String img = String.valueOf(p.getImageUrl());

      String mensualidades = (String) p.getCustomFields().get("c_mensualidades");
      String pagosdesde = (String) p.getCustomFields().get("c_pagosdesde");

      String t1_months = (String) p.getCustomFields().get("c_t1_months");
      String t1_price = (String) p.getCustomFields().get("c_t1_price");

      String _telmex_text = "";
      if(mensualidades.toLowerCase().equals("noset") || mensualidades.equals("0")){
        pagosdesde = "";
      } else {
        pagosdesde = "Desde $" + MyHelper.formatNumber(Double.valueOf(pagosdesde)) + " al mes";
      }

      if(t1_months.toLowerCase().equals("noset") || t1_months.equals("0")){
        _telmex_text = "";
      } else {
        _telmex_text = "Desde $" + MyHelper.formatNumber(Double.valueOf(t1_price)) + " al mes";
      }

      String _reviews = (String) p.getCustomFields().get("c_reviewsscore");
      String _reviewstotal = (String) p.getCustomFields().get("c_reviewstotal");
      String c_fulfillment = (String) p.getCustomFields().get("c_fulfillment");
      boolean is_full = false;

      if(c_fulfillment != null) {
        if (c_fulfillment.equals("false") || c_fulfillment.equals("true")) {
          is_full = Boolean.parseBoolean(c_fulfillment);
        }
      }

      // A null category path becomes "uncategorized", and ">" separators become "/". For example,
      // "Hogar>Cocina" becomes "Hogar/Cocina" for the analytics fields.
      String path_category = p.getCategoryPath();
      if(path_category == null){
        path_category = "uncategorized";
      }
      if(path_category.contains(">")){
        path_category = path_category.replace(">","/");
      }

      Double min_shipping_price = MySettings.getDoublePrefVal(my_context, "min_shipping_price");

      Boolean free_shipping = false;
      if(Double.valueOf(p.getPrice()) >= min_shipping_price){
        free_shipping = true;
      }

      int count_reviews = 0, total_count_reviews = 0;
      try {
        count_reviews = Integer.parseInt(_reviews);
        total_count_reviews =  Integer.parseInt(_reviewstotal);
      } catch (NumberFormatException e) {
        e.printStackTrace();
        count_reviews = 0;
        total_count_reviews = 0;
      }

      String marca = p.getBrand();

      ProductModel productModel = new ProductModel(id, img, title, tienda_producto, pp_original, sale_price_num, descuento, _telmex_text, pagosdesde, free_shipping, count_reviews, total_count_reviews, is_full, 0, path_category, marca);
      data_models.add(productModel);
    }

    if(tipo == 1) {
      setAdapterEmarsysRelacionados(data_models);
    }

    if(tipo == 2) {
      setAdapterEmarsysAlso(data_models);
    }

  }

  /**
   * The fragment is the adapter's listener, so card taps return through clickElement and
   * clickOther.
   */
  private void setAdapterEmarsysRelacionados(ArrayList<ProductModel> data) {
    ProductAdapter productAdapter = new ProductAdapter(my_context, data, this);
    rc_recomendaciones.setAdapter(productAdapter);
  }

  private void setAdapterEmarsysAlso(ArrayList<ProductModel> data) {
    ProductAdapter productAdapter = new ProductAdapter(my_context, data, this);
    rc_recomendaciones_also.setAdapter(productAdapter);
  }

  /**
   * Builds one item bundle per product with a 1-based INDEX, so 20 products get indexes 1 to 20 in
   * result order. Each bundle is copied before the index is added. The list name in type tells the
   * three Emarsys sections apart in the view_item_list event.
   */
  private void tagViewItemList(List<Product> data, String type) {

    Bundle[] bItems = new Bundle[data.size()];
    int index = 1;
    for(Product p: data){
      int id_tag = Integer.parseInt(p.getProductId());
      String nombre_tag = p.getTitle();
      // The item price sent is the list price (msrp), not the selling price.
      Double precio_tag = (double) p.getMsrp();
      String path_category = p.getCategoryPath();
      if(path_category == null){
        path_category = "uncategorized";
      }
      if(path_category.contains(">")){
        path_category = path_category.replace(">","/");
      }
      String marca = p.getBrand();
      Bundle x = TageoModel.tagueoItem(String.valueOf(id_tag), nombre_tag, precio_tag, 1, path_category, marca);
      Bundle x2 = new Bundle(x);
      x2.putLong(FirebaseAnalytics.Param.INDEX, index);
      bItems[index-1] = x2;
      index++;
    }

    TageoModel.tagueoAnalitycs(my_context,"view_item_list",TageoModel.tagueoTiendaAnteater("Emarsys-Producto", type, bItems));
  }

  /**
   * Sends a select_item event for one Emarsys product, using the same path and price rules as
   * tagViewItemList.
   */
  private void tagSelectedItem(Product p, String type) {

    int id_tag = Integer.parseInt(p.getProductId());
    String nombre_tag = p.getTitle();
    Double precio_tag = (double) p.getMsrp();
    String path_category = p.getCategoryPath();
    if(path_category == null){
      path_category = "uncategorized";
    }
    if(path_category.contains(">")){
      path_category = path_category.replace(">","/");
    }
    String marca = p.getBrand();
    Bundle x = new Bundle(TageoModel.tagueoItem(String.valueOf(id_tag), nombre_tag, precio_tag, 1, path_category, marca));
    Bundle[] bItems = new Bundle[]{x};

    TageoModel.tagueoAnalitycs(my_context,"select_item",TageoModel.tagueoTiendaAnteater("Emarsys-Producto", type, bItems));
  }

  /**
   * Sends add_to_wishlist for a recommendation product. The item carries that product's msrp,
   * while the event value is this screen's sale_price field.
   */
  private void tagWishEmarsys(Product p) {
    int id_tag = Integer.parseInt(p.getProductId());
    String nombre_tag = p.getTitle();
    Double precio_tag = (double) p.getMsrp();
    String path_category = p.getCategoryPath();
    if(path_category == null){
      path_category = "uncategorized";
    }
    if(path_category.contains(">")){
      path_category = path_category.replace(">","/");
    }
    String marca = p.getBrand();
    Bundle x = new Bundle(TageoModel.tagueoItem(String.valueOf(id_tag), nombre_tag, precio_tag, 1, path_category, marca));
    Bundle[] bb = new Bundle[]{x};
    TageoModel.tagueoAnalitycs(my_context,"add_to_wishlist",TageoModel.tagueoWish("MXN",sale_price, bb));
  }



  /**
   * Tags the product id and then opens another DetalleProductoActivity on top of this one, so back
   * returns here.
   */
  private void goDetalle(int id){

    try {
      JSONObject obj_producto = new JSONObject();
      obj_producto.put("producto", id);
      new TagueoFirebase();
      TagueoFirebase.tagEvent(my_context, obj_producto, "producto");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Intent intent = new Intent(my_context, DetalleProductoActivity.class);
    intent.putExtra("id_producto", id);
    startActivity(intent);
  }

  /**
   * Opens AddProductActivity with display strings already formatted by the caller. Cart totals
   * come from the last 201 cart answer, and is_digital follows the digital label's visibility.
   */
  private void addToCart(int id, String img, String title, String color, String talla, String price, String sale_price){

    Intent intent = new Intent(my_context, AddProductActivity.class);
    intent.putExtra("id_producto", id);
    intent.putExtra("url_img", img);
    intent.putExtra("title", title);
    intent.putExtra("color", color);
    intent.putExtra("talla", talla);
    intent.putExtra("price", price);
    intent.putExtra("sale_price", sale_price);
    intent.putExtra("total_price_carrito", total_price_carrito);
    intent.putExtra("cantidad_productos_carrito", cantidad_productos_carrito);
    intent.putExtra("is_digital", tv_digital.getVisibility() == View.VISIBLE);
    startActivity(intent);
  }



  /**
   * Shares a plain-text link made of the base URL from MySettings plus "producto/" and the id,
   * through the system chooser.
   */
  private void goShare(){

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, MySettings.getUrlMain() + "producto/" + id_producto);
    intent.setType("text/plain");
    startActivity(Intent.createChooser(intent, null));

  }

  /**
   * serviceActive 1 routes the answer to loadData in processFinish. A 404 shows the not-found
   * layout instead.
   */
  private void getProduct() {
    serviceActive = 1;
    String endpoint = "app/v1/product/"+id_producto;
    serviceApi = new ServiceApi(my_context, true, 5,"", this);
    serviceApi.startConnection(endpoint,requestBody,"GET");
  }

  private void getDeliveryDate() {

    JSONObject obj = new JSONObject();
    try {
      obj.put("id", id_producto);
      // The variant sku "0" is sent as an empty string, so the service quotes the base product.
      obj.put("sku", (children_sku.equals("0") ? "" : children_sku));
      obj.put("cp", cp);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    final RequestBody requestBody = ServiceApi.makeRequestBodyGlobal(obj);

    Call<ResponseBody> call = SingleTon.setSingletonReleaseClaro().simplePost("shipping/v1/delivery",requestBody);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {
          int codigo = response.code();

          if(response.body()!= null){
            String json = response.body().string();
            // Only a 200 answer whose body is a JSON object is read. Other answers and a network
            // failure change nothing on screen.
            if(json.startsWith("{") && codigo == 200){
              JSONObject mJson = new JSONObject(json);
              if(mJson.has("shipping")) {
                delivery_date = mJson.getJSONObject("shipping");
                // The date block shows only for an active, in-stock product whose digital label is
                // hidden. Otherwise ly_envio is hidden.
                if(status_product && stock_product > 0 && tv_digital.getVisibility() == View.GONE) {
                  ly_envio.setVisibility(View.VISIBLE);
                  if(delivery_date.has("date_text")) {
                    String date_text = delivery_date.getString("date_text");

                    if(isfree){
                      ic_tag_envio.setVisibility(View.VISIBLE);
                    } else {
                      ic_tag_envio.setVisibility(View.GONE);
                    }

                    tv_fecha_entrega.setText(Html.fromHtml(date_text));
                    ly_envio.setVisibility(View.VISIBLE);

                    ly_cuanto_llega.setVisibility(View.VISIBLE);
                    ly_select_talla_color_fullfilment.setVisibility(View.GONE);

                    // The "direccion_predeterminada" preference is split at ':' and its second
                    // part at ','. The first piece is used as a name only when there are more than
                    // two pieces. For example, "x:Casa,Calle 1,Centro" gives "Casa". Any failure
                    // gives no name.
                    String name_address_string = "";
                    try {
                      String address = MySettings.getPrefVal(my_context,"direccion_predeterminada");
                      String[] st = address.split(":");
                      if(st.length > 1){
                        String address_get = st[1];
                        String[] address_get_split = address_get.split(",");
                        if(address_get_split.length > 2){
                          name_address_string = address_get_split[0];
                        } else {
                          name_address_string = "";
                        }
                      }

                    } catch (Throwable e){
                      e.printStackTrace();
                      name_address_string = "";
                    }

                    if(!name_address_string.equals("")){
                      name_address_string = name_address_string+", ";
                    }

                    // For example, "Enviar a Casa, C.P. " followed by cp. Without a name it reads
                    // "Enviar a C.P. " followed by cp.
                    tv_fecha_entrega_2.setText("Enviar a "+name_address_string+"C.P. "+cp);


                  } else {
                    ly_envio.setVisibility(View.GONE);
                    tv_fecha_entrega_2.setText("Conoce cuando te llega");
                  }
                } else {
                  ly_envio.setVisibility(View.GONE);
                }
              }
            }
          }
        } catch (IOException | JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }

  /**
   * Counting needs the "idCarrito" preference. With no cart id nothing is requested, and
   * drawCountCart is never reached.
   */
  private void getCountCart(Boolean has_products) {
    if(my_context != null) {
      String idCarrito = MySettings.getPrefVal(my_context, "idCarrito");
      if (!idCarrito.equals("")) {
        retrofitCountCart(idCarrito);
      } else {

        if(view_coming == 100){
          myDialogLogin.showDialogLogin("depplink", new JSONObject());
          view_coming = 0;
        }
      }
    }
  }

  /**
   * drawCountCart runs only when the answer is a JSON object with data.cart, so the post-add
   * navigation depends on this request succeeding.
   */
  private void retrofitCountCart(String idCarrito) {
    Call<ResponseBody> call = SingleTon.setSingletonReleaseClaro().simpleGet("app/v1/cart-counter/"+idCarrito);
    call.enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {
          int codigo = response.code();

          if(response.body()!= null) {
            String json = response.body().string();
            if(json.startsWith("{")){
              JSONObject json_root = new JSONObject(json);
              if(json_root.getJSONObject("data").has("cart")){
                int total_items = json_root.getJSONObject("data").getJSONObject("cart").getInt("total_items");
                drawCountCart(total_items);
              }
            }
          }
        } catch (IOException | JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {

      }
    });
  }



  /**
   * Zoning lookup for bar_cp, answered in processFinish under serviceActive 3.
   */
  private void validateCp() {
    serviceActive = 3;
    serviceApi = new ServiceApi(my_context, true, 5, "", this);
    serviceApi.startConnection("shipping/v1/zoning/"+bar_cp,requestBody,"GET");
  }

  /**
   * conn_yotpo is set before the connection starts, so the answer takes the reviews branch in
   * processFinish. Reviews are sorted by votes_up in descending order.
   */
  private void getStars() {
    conn_yotpo = true;
    String endpoint = "products/"+id_producto+"/reviews.json?sort=votes_up&direction=desc";
    serviceApi = new ServiceApi(my_context, false, 2, "", this);
    serviceApi.startConnection(endpoint,requestBody,"GET");
  }

  /**
   * Body is {"token": token_user, "products": [id]}. When an Emarsys product is given, its wish
   * analytics are sent first.
   */
  private void addWish(int id_producto, Product obj_productEmarsys) throws JSONException {

    if(obj_productEmarsys != null){
      tagWishEmarsys(obj_productEmarsys);
    }

    serviceActive = 5;
    String token = MySettings.getPrefVal(my_context,"token_user");
    JSONObject obj = new JSONObject();
    JSONArray arr = new JSONArray();
    obj.put("token", token);
    arr.put(id_producto);
    obj.put("products", arr);
    // The wish's answer is taken here and not by processFinish, whose serviceActive and
    // conn_yotpo may by then name another request (the product's, when the screen opens with
    // view_coming 306 and getProduct follows at once).
    serviceApi = new ServiceApi(my_context,false, 5,"", new ServiceApi.ResponseHttp() {
      @Override
      public void processFinish(int statusCode, JSONObject response) {
        if(!wishEmarsys) {
          new CustomSnack(my_context, root_view).showMessageWisg("¡Agregado a tu lista de deseos!", "add");
        }
      }

      @Override
      public void onFail() {
      }
    });
    requestBody = serviceApi.makeRequestBody(obj);
    serviceApi.startConnection("app/v1/wish-list", requestBody,"POST");
  }

  /**
   * Same body as addWish, sent with the "DELETE_FORM" method. The answer reaches processFinish
   * under serviceActive 6, which shows the removal snack.
   */
  private void deleteWish(int id_producto) throws JSONException {
    serviceActive = 6;
    String token = MySettings.getPrefVal(my_context,"token_user");
    JSONObject obj = new JSONObject();
    JSONArray arr = new JSONArray();
    obj.put("token", token);
    arr.put(id_producto);
    obj.put("products", arr);
    serviceApi = new ServiceApi(my_context,false, 5,"", this);
    requestBody = serviceApi.makeRequestBody(obj);
    serviceApi.startConnection("app/v1/wish-list", requestBody,"DELETE_FORM");
  }

  /**
   * Opens the store's search results with comming_view 2 and the store id and name. A JSON error
   * is printed and the activity still starts with the extras added so far.
   */
  private void goTienda() {

    Intent intent = new Intent(my_context, BusquedaResultadosAnteaterActivity.class);

    try {
      intent.putExtra("comming_view", 2);
      intent.putExtra("id_comming_view", obj_store.getInt("id"));
      intent.putExtra("name_view", obj_store.getString("name"));
      intent.putExtra("val","");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    startActivity(intent);
  }

  /**
   * "vendido por " is 12 characters, so the link and color spans start at index 12 and cover only
   * the store name. isAdded guards getResources, which needs an attached fragment.
   */
  private void setTienda(String vendido){

    if(isAdded()) {
      String tienda = "vendido por " + vendido;
      SpannableString spannableString = new SpannableString(tienda);
      ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {

          try {
            JSONObject obj_detalle_producto = new JSONObject();
            obj_detalle_producto.put("action", "tienda_link");
            new TagueoFirebase();
            TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
          } catch (JSONException e) {
            e.printStackTrace();
          }

          goTienda();
        }
      };

      spannableString.setSpan(clickableSpan, 12, tienda.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)), 12, tienda.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv_tienda.setText(spannableString);
      tv_tienda.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  private void setNumOpniones(int total_calif){

    // Singular only for exactly 1. For example, 3 gives "(3 opiniones)" and 1 gives "(1 opinion)".
    String num_review = "("+total_calif+(total_calif > 1 ? " opiniones" : " opinion")+")";

    SpannableString spannableString = new SpannableString(num_review);
    ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View view) {

        try {
          JSONObject obj_detalle_producto = new JSONObject();
          obj_detalle_producto.put("action", "numero_opiniones");
          new TagueoFirebase();
          TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        Intent intent = new Intent(my_context, ReviewsActivity.class);
        intent.putExtra("id_producto", id_producto);
        intent.putExtra("title_product", title_product);
        startActivity(intent);
      }
    };

    // The whole label is the link. The color span is only added while the fragment is attached.
    spannableString.setSpan(clickableSpan, 0, num_review.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    if(isAdded()) {
      spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)), 0, num_review.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    tv_num_opiniones.setText(spannableString);
    tv_num_opiniones.setMovementMethod(LinkMovementMethod.getInstance());

  }

  /**
   * Tapping a row of list_atributes reads its "widget" key. Unlike clicksAtributos, the card keys
   * here are "item-tc" and "item". The store case tags the event itself and returns early, so the
   * shared tag call below is skipped.
   */
  private void setListenerAtributtes(){
    list_atributes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

        String widget;
        try {
          widget = modelData.get(position).getObject().getString("widget");
        } catch (JSONException e) {
          e.printStackTrace();
          widget = "";
        }

        Intent intent = null;
        try {
          JSONObject obj_detalle_producto = new JSONObject();
          switch (widget){
            case "delivery":{
              obj_detalle_producto.put("action", "fecha_estimada");
              break;
            }
            case "star":{
              obj_detalle_producto.put("action", "opiniones");
              intent = new Intent(my_context, ReviewsActivity.class);
              intent.putExtra("id_producto", id_producto);
              break;
            }
            case "attr_table":{
              if(attr.length() > 0) {
                obj_detalle_producto.put("action", "especificaciones");
                intent = new Intent(my_context, DescriptionActivity.class);
                intent.putExtra("title", "Especificaciones");
                intent.putExtra("content", "");
                intent.putExtra("attr", attr.toString());
              }
              break;
            }
            case "description":{
              obj_detalle_producto.put("action", "descripcion");
              intent = new Intent(my_context, DescriptionActivity.class);
              intent.putExtra("title", "Descripción");
              intent.putExtra("content", description);
              intent.putExtra("attr", "");
              break;
            }
            case "item-tc": {
              obj_detalle_producto.put("action", "tdc_meses");
              intent = new Intent(my_context, TelmexMesesActivity.class);
              intent.putExtra("array_Data", tc_months.toString());
              intent.putExtra("title_meses","Promociones");
              intent.putExtra("showTC",true);
              break;
            }
            case "item":{
              obj_detalle_producto.put("action", "telmex_meses");
              intent = new Intent(my_context, TelmexMesesActivity.class);
              intent.putExtra("array_Data", telmex_months.toString());
              break;
            }
            case "store":{
              obj_detalle_producto.put("action", "tienda_logo");
              new TagueoFirebase();
              TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
              goTienda();
              return;
            }
          }
          new TagueoFirebase();
          TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        if(intent != null) {
          startActivity(intent);
        }
      }
    });
  }

  /**
   * The offscreen limit of size minus 1 keeps every image page alive, so 5 images give a limit of
   * 4. The counter starts at 1 and the page listener keeps it 1-based.
   */
  private void setAdapterImages() {
    DetalleProductoSliderAdapter adapter = new DetalleProductoSliderAdapter(my_context, urlImg, this);
    slider.setAdapter(adapter);
    slider.setOffscreenPageLimit(urlImg.size() - 1);
    slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {}

      @Override
      public void onPageSelected(int i) {
        position_img = i + 1;
        setSpanCount(urlImg.size(), position_img);
      }

      @Override
      public void onPageScrollStateChanged(int i) {}
    });
    position_img = 1;
    setSpanCount(urlImg.size(), position_img);
  }

  private void setSpanCount(int size, int i){
    // For example, the second of five images shows "2 / 5".
    span_images.setText(i +" / "+size);
  }

  private void setAdapterAtributes() throws JSONException {

    // The last entry is the offer shown. For example, a last entry of {month:18, price:250}
    // displays "18 X $250" with the X in bold.
    if(telmex_months.length() > 0) {
      ly_telmex.setVisibility(View.VISIBLE);
      int months_telmex = telmex_months.getJSONObject(telmex_months.length()-1).getInt("month");
      int telmex_price = telmex_months.getJSONObject(telmex_months.length()-1).getInt("price");
      String txt_telmex = months_telmex + "<b> X</b> $" + telmex_price;
      tv_telmex.setText(Html.fromHtml(txt_telmex));
    }

    // paymentsModel also sets tc_months as a side effect, so it must run before the tc block below
    // reads tc_months.
    paymentModel = paymentsModel(payment_methods);

    if(tc_months.length() > 0){
      ly_tc.setVisibility(View.VISIBLE);
      int tc_month = tc_months.getJSONObject(tc_months.length()-1).getInt("months");
      int tc_month_price = tc_months.getJSONObject(tc_months.length()-1).getInt("price");
      String tv_tc_string = tc_month + "<b> X</b> $" + tc_month_price+" <font color='#9e9e9e'><small>sin interés</small></font>";
      tv_tc.setText(Html.fromHtml(tv_tc_string), TextView.BufferType.SPANNABLE);
    }

    ly_desc.setVisibility(View.VISIBLE);
    tv_desc.setText(description);

    if(attr.length() > 0){

      ly_especs.setVisibility(View.VISIBLE);

      int limit = 0;
      // At most 8 attributes are listed. The table is cleared first because loadData runs again
      // when the product is reloaded after login.
      if(attr.length() > 8){
        limit = 8;
      } else {
        limit = attr.length();
      }

      int spacero = (int) DeviceUtils.convertDpToPixel(5, my_context);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
      );

      params.setMargins(0, spacero, 0, spacero);
      table_especs.removeAllViews();

      for(int i = 0; i < limit; i++){

        JSONObject obj = attr.getJSONObject(i);
        String title = obj.getString("title");
        String value = obj.getString("value");
        // The title is capitalized on its first letter and the rest lowercased, and only the title
        // part is bold. For example, "PESO neto" with value 2 kg shows "Peso neto:  2 kg".
        title = title.substring(0,1).toUpperCase() + title.substring(1).toLowerCase();

        TextView textView = new TextView(my_context);
        textView.setLayoutParams(params);
        String text = title+":  "+value;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,title.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableStringBuilder);
        textView.setTextColor(getResources().getColor(R.color.bar_color));
        table_especs.addView(textView);
      }
    }

    // Needs obj_store, which loadData sets before calling this method.
    ly_store.setVisibility(View.VISIBLE);
    tv_widget_tienda.setText(obj_store.getString("name"));
    Glide.with(this).load(obj_store.getString("logo")).into(img_widget_store);

    GridView gv_payments = root_view.findViewById(R.id.gv_payments);
    PaymentsAdapter paymentsAdapter = new PaymentsAdapter(my_context, paymentModel);
    gv_payments.setAdapter(paymentsAdapter);
    // Tapping any payment logo opens the full list of payment methods, not the one tapped.
    gv_payments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(my_context, FormasPagoActivity.class);
        intent.putExtra("payment_methods", payment_methods.toString());
        startActivity(intent);
      }
    });
  }

  /**
   * Shows the average with one decimal, for example 4.5 gives "4.5" and half-filled stars, plus
   * the total count. It then lists at most the first 3 reviews, each with a small read-only bar, a
   * bold title and up to 4 lines of text. The container is cleared first so a reload does not
   * duplicate entries.
   */
  private void createWidgetReviews(List<OpinionesModel> data, int total_reviews, float rate_promedio) {

    if(my_context != null) {
      ly_reviews.setVisibility(View.VISIBLE);

      tv_widget_review_total_calif.setText("" + String.format("%.1f", rate_promedio));
      rb_widget.setRating(rate_promedio);
      int key = total_reviews;
      tv_widget_review_promedio.setText("Promedio de " + key + " calificaciones");

      int limit = 0;
      if (data.size() > 3) {
        limit = 3;
      } else {
        limit = data.size();
      }

      LinearLayout.LayoutParams parmsL = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

      LinearLayout.LayoutParams parmsLtitle = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

      LinearLayout.LayoutParams parmsLcontent = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

      LinearLayout.LayoutParams parmsRB = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

      ly_widget_reviews.removeAllViews();
      for (int i = 0; i < limit; i++) {

        LinearLayout linearLayout = new LinearLayout(my_context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        parmsL.setMargins(0, 0, 0, 35);
        linearLayout.setLayoutParams(parmsL);

        RatingBar ratingBar = new RatingBar(my_context, null, android.R.attr.ratingBarStyleSmall);
        ratingBar.setLayoutParams(parmsRB);
        ratingBar.setRating(data.get(i).getScore());
        ratingBar.setIsIndicator(true);
        ratingBar.setNumStars(5);
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(my_context, R.color.yellow)));
        ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.TRANSPARENT));

        TextView tv_title = new TextView(my_context);
        parmsLtitle.setMargins(0, 0, 0, 10);
        tv_title.setLayoutParams(parmsLtitle);
        tv_title.setTypeface(ResourcesCompat.getFont(my_context, R.font.font_regular), Typeface.BOLD);
        tv_title.setText(data.get(i).getTitle());
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        TextView tv_content = new TextView(my_context);
        tv_content.setLayoutParams(parmsLcontent);
        tv_content.setText(data.get(i).getContent());
        tv_content.setMaxLines(4);
        tv_content.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, tv_content.getResources().getDisplayMetrics()), 1f);
        tv_content.setEllipsize(TextUtils.TruncateAt.END);

        linearLayout.addView(ratingBar);
        linearLayout.addView(tv_title);
        linearLayout.addView(tv_content);

        ly_widget_reviews.addView(linearLayout);
      }
    }
  }

  /**
   * Handles the taps from the info rows set in setClickAtributos. "delivery" only notifies the
   * activity with "click_c_envio". "attr_table" opens nothing when there are no attributes.
   * "store" tags and opens the store, then returns early. Every other case tags the event and then
   * starts the prepared intent.
   */
  private void clicksAtributos(String position) {

    Intent intent = null;
    try {
      JSONObject obj_detalle_producto = new JSONObject();
      switch (position){
        case "delivery":{
          obj_detalle_producto.put("action", "fecha_estimada");
          clickElementInterface.clickElementInterface("click_c_envio", null);
          break;
        }
        case "star":{
          obj_detalle_producto.put("action", "opiniones");
          intent = new Intent(my_context, ReviewsActivity.class);
          intent.putExtra("id_producto", id_producto);
          break;
        }
        case "attr_table":{
          if(attr.length() > 0) {
            obj_detalle_producto.put("action", "especificaciones");
            intent = new Intent(my_context, DescriptionActivity.class);
            intent.putExtra("title", "Especificaciones");
            intent.putExtra("content", "");
            intent.putExtra("attr", attr.toString());
          }
          break;
        }
        case "description":{
          obj_detalle_producto.put("action", "descripcion");
          intent = new Intent(my_context, DescriptionActivity.class);
          intent.putExtra("title", "Descripción");
          intent.putExtra("content", description);
          intent.putExtra("attr", "");
          break;
        }
        case "tc": {
          obj_detalle_producto.put("action", "tdc_meses");
          intent = new Intent(my_context, TelmexMesesActivity.class);
          intent.putExtra("array_Data", tc_months.toString());
          intent.putExtra("title_meses","Promociones");
          intent.putExtra("showTC",true);
          break;
        }
        case "telmex":{
          obj_detalle_producto.put("action", "telmex_meses");
          intent = new Intent(my_context, TelmexMesesActivity.class);
          intent.putExtra("array_Data", telmex_months.toString());
          break;
        }
        case "store":{
          obj_detalle_producto.put("action", "tienda_logo");
          new TagueoFirebase();
          TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
          goTienda();
          return;
        }
      }
      new TagueoFirebase();
      TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if(intent != null) {
      startActivity(intent);
    }

  }

  /**
   * Adds one "attr_table" entry showing up to the first four attributes. Missing slots are passed
   * as empty strings, and the full count is passed last. With no attributes, nothing is added and
   * the list is returned as it came in.
   */
  private List<JsonModel> setAdapterCaracteristicas(List<JsonModel> d) throws JSONException {

    JSONObject obj_root;

    if(attr.length() >= 4){

      obj_root = new JSONObject();
      obj_root.put("widget","attr_table");
      obj_root.put("model", new AtributesTableModel("Especificaciones",
              attr.getJSONObject(0).getString("title"),
              attr.getJSONObject(1).getString("title"),
              attr.getJSONObject(2).getString("title"),
              attr.getJSONObject(3).getString("title"),
              attr.getJSONObject(0).getString("value"),
              attr.getJSONObject(1).getString("value"),
              attr.getJSONObject(2).getString("value"),
              attr.getJSONObject(3).getString("value"),
              "attr_table",attr.length()));
      d.add(new JsonModel(obj_root));

    } else if(attr.length() == 3){

      obj_root = new JSONObject();
      obj_root.put("widget","attr_table");
      obj_root.put("model", new AtributesTableModel("Especificaciones",
              attr.getJSONObject(0).getString("title"),
              attr.getJSONObject(1).getString("title"),
              attr.getJSONObject(2).getString("title"),
              "",
              attr.getJSONObject(0).getString("value"),
              attr.getJSONObject(1).getString("value"),
              attr.getJSONObject(2).getString("value"),
              "",
              "attr_table",attr.length()));
      d.add(new JsonModel(obj_root));

    } else if(attr.length() == 2){

      obj_root = new JSONObject();
      obj_root.put("widget","attr_table");
      obj_root.put("model", new AtributesTableModel("Especificaciones",
              attr.getJSONObject(0).getString("title"),
              attr.getJSONObject(1).getString("title"),
              "",
              "",
              attr.getJSONObject(0).getString("value"),
              attr.getJSONObject(1).getString("value"),
              "",
              "",
              "attr_table",attr.length()));
      d.add(new JsonModel(obj_root));

    } else if(attr.length() == 1){

      obj_root = new JSONObject();
      obj_root.put("widget","attr_table");
      obj_root.put("model", new AtributesTableModel("Especificaciones",
              attr.getJSONObject(0).getString("title"),
              "",
              "",
              "",
              attr.getJSONObject(0).getString("value"),
              "",
              "",
              "",
              "attr_table",attr.length()));
      d.add(new JsonModel(obj_root));

    }

    return d;
  }

  /**
   * Returns one logo model per payment method, except the method with id 3912. For the method with
   * id 4468, the first promotion's monthly_payments also replaces tc_months.
   */
  public List<SimpleProductModel> paymentsModel(JSONArray data) throws JSONException {
    List<SimpleProductModel> product = new ArrayList<>();

    for(int i = 0; i < data.length(); i++){
      JSONObject obj = data.getJSONObject(i);
      if(obj.getInt("id") == 4468){
        JSONArray promotion = obj.getJSONArray("promotion");
        if(promotion.length() > 0) {
          tc_months = promotion.getJSONObject(0).getJSONArray("monthly_payments");
        }
      }

      SimpleProductModel simpleProductModel = new SimpleProductModel(obj.getString("url_logo"));
      if(obj.getInt("id") != 3912) {
        product.add(simpleProductModel);
      }
    }

    return product;
  }

  /**
   * Maps each review to an OpinionesModel using only score, title, content and the vote counts.
   * The other fields are fixed defaults.
   */
  public List<OpinionesModel> opinionesModel(JSONArray data) throws JSONException {
    List<OpinionesModel> models = new ArrayList<>();

    for(int i = 0; i < data.length(); i++){

      JSONObject obj = data.getJSONObject(i);
      OpinionesModel model = new OpinionesModel(0, obj.getInt("score"), obj.getString("title"), obj.getString("content"), obj.getInt("votes_up"), obj.getInt("votes_down"), "", "", new JSONArray(), false, false);
      models.add(model);

    }

    return models;
  }

  public void showDialogSelect(View view){

    ArrayList array_data = new ArrayList<>();
    String title = "";
    if(view.getId() == R.id.ly_color){
      array_data = array_colores;
      title = "Color";
    } else if(view.getId() == R.id.ly_talla){

      // Choosing a size needs a color first, so a size tap without a color opens the color picker
      // instead.
      if(s_color.equals("")){
        ly_color.performClick();
        return;
      }
      array_data = array_tallas;
      title = "Talla";
    }

    final String title_dialog = title;
    Dialog dlg = new Dialog(my_context);
    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dlg.setContentView(R.layout.dialog_filter_like_list);
    TextView txt_title = dlg.findViewById(R.id.txt_title);
    txt_title.setText(title_dialog);
    ListView listView = dlg.findViewById(R.id.listView);

    listView.setAdapter(new ArrayAdapter(my_context,
            android.R.layout.simple_list_item_1,
            android.R.id.text1, array_data));

    dlg.show();
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int i, long l) {


        if(title_dialog.equals("Color")){

          try {
            JSONObject obj_detalle_producto = new JSONObject();
            obj_detalle_producto.put("action","color");
            new TagueoFirebase();
            TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
          } catch (JSONException e) {
            e.printStackTrace();
          }

          // After a color pick, a color without sizes is complete, so the delivery date is
          // requested when a postal code is known. Otherwise the "when does it arrive" row takes
          // the place of the select prompt.
          selectColor(i);

          if(array_tallas.size() == 0){
            if(!cp.equals("")) {
              getDeliveryDate();
            } else {
              ly_cuanto_llega.setVisibility(View.VISIBLE);
              ly_select_talla_color_fullfilment.setVisibility(View.GONE);
            }
          }

        } else if(title_dialog.equals("Talla")) {

          try {
            JSONObject obj_detalle_producto = new JSONObject();
            obj_detalle_producto.put("action","talla");
            new TagueoFirebase();
            TagueoFirebase.tagEvent(my_context, obj_detalle_producto, "detalle_producto");
          } catch (JSONException e) {
            e.printStackTrace();
          }

          // The row index matches array_tallas_variant because setSizes fills both from the same
          // sizes array.
          s_talla = "" + array_tallas.get(i);
          tv_info_talla.setText(s_talla);

          try {
            children_sku = array_tallas_variant.getJSONObject(i).getString("variant");
            stock_product = array_tallas_variant.getJSONObject(i).getInt("stock");

            // The quantity shown is clamped to the new size's stock. For example, if 5 is shown
            // and stock is 3, both the text and cantidad become 3.
            try {
              int text_cantidad = Integer.parseInt(tv_cantidad.getText().toString().trim());
              if (text_cantidad > stock_product) {
                tv_cantidad.setText(String.valueOf(stock_product));
                cantidad = stock_product;
              }
            } catch (Throwable e){
              e.printStackTrace();
            }

            // Stock labels: 1 gives "Queda 1 pieza", 2 to 14 give the count, 15 to 30 give
            // "Últimas piezas", and anything else hides the label.
            if(stock_product == 1){
              txt_stock.setVisibility(View.VISIBLE);
              txt_stock.setText("Queda 1 pieza");
            } else if(stock_product >= 2 && stock_product <= 14){
              txt_stock.setVisibility(View.VISIBLE);
              txt_stock.setText("Últimas "+stock_product+" piezas");
            } else if(stock_product >= 15 && stock_product <= 30){
              txt_stock.setVisibility(View.VISIBLE);
              txt_stock.setText("Últimas piezas");
            } else {
              txt_stock.setVisibility(View.GONE);
            }

            // Only a variant that has the "fulfillment" key changes the express badge. A null
            // value hides it and any other value shows it.
            if(array_tallas_variant.getJSONObject(i).has("fulfillment")){
              if(array_tallas_variant.getJSONObject(i).isNull("fulfillment")){
                img_express.setVisibility(View.GONE);
                img_banner_express.setVisibility(View.GONE);
              } else {
                img_express.setVisibility(View.VISIBLE);
                img_banner_express.setVisibility(View.VISIBLE);
              }
            }

            // For fulfillment products, the first size pick enables the delivery block once,
            // through active_ly_envio.
            if(fulfillment && !active_ly_envio){
              active_ly_envio = true;
              ly_select_talla_color_fullfilment.setVisibility(View.GONE);
              ly_envio.setVisibility(View.VISIBLE);
              ly_cuanto_llega.setVisibility(View.VISIBLE);
            }

            if(!cp.equals("")) {
              getDeliveryDate();
            } else {
              ly_envio.setVisibility(View.GONE);
              tv_fecha_entrega_2.setText("Conoce cuando te llega");
              if(ly_select_talla_color_fullfilment.getVisibility() == View.VISIBLE){
                ly_cuanto_llega.setVisibility(View.VISIBLE);
                ly_select_talla_color_fullfilment.setVisibility(View.GONE);
              }
            }

          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        dlg.dismiss();
      }
    });
  }

  public void showDialogCantidad(View view){

    // At most 7 numbered choices. For example, stock 10 gives "1 unidad" through "7 unidades" plus
    // "Más de 7 unidades", while stock 4 gives four entries.
    int max_choice = stock_product;
    boolean show_more = false;
    if(stock_product > 7){
      max_choice = 7;
      show_more = true;
    }

    // With more than 7 in stock, the last entry opens a free quantity input
    CharSequence[] str = new CharSequence[show_more ? max_choice+1 : max_choice];
    str[0] = "1 unidad";
    for (int i = 1; i < max_choice; i++) {
      int c = i+1;
      str[i] = c + " unidades";
    }

    if(show_more){
      str[max_choice] = "Más de "+max_choice+" unidades";
    }

    boolean finalShow_more = show_more;
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.quantity).setItems(str, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        int cantidad_final = which+1;
        // Index 7 exists only when show_more is set, and it opens the free input instead of
        // setting a quantity.
        if(which == 7 && finalShow_more){
          showDialogInputQuantity();
        } else {
          cantidad = cantidad_final;
          tv_cantidad.setText(""+cantidad_final);
        }
      }
    });

    builder.create();
    builder.show();

  }

  /**
   * Free quantity entry. The watcher rewrites any number above stock_product to the stock, so the
   * field never holds more than is available.
   */
  private void showDialogInputQuantity(){

    Dialog dlg = new Dialog(my_context);
    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dlg.setContentView(R.layout.dialog_cantidad_detalle);
    dlg.show();

    TextView text_input_quantity = dlg.findViewById(R.id.text_input_quantity);
    text_input_quantity.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        int cantidad;
        try {
          cantidad = Integer.parseInt(text_input_quantity.getText().toString());
        } catch (NumberFormatException e) {
          e.printStackTrace();
          cantidad = 0;
        }

        if(stock_product < cantidad){
          text_input_quantity.setText(""+stock_product);
        }

      }
    });
    MaterialButton button_apply = dlg.findViewById(R.id.material_button_apply);
    button_apply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        int cantidad;
        try {
          cantidad = Integer.parseInt(text_input_quantity.getText().toString());
        } catch (NumberFormatException e) {
          e.printStackTrace();
          cantidad = 0;
        }

        // Zero or non-numeric input is ignored and the dialog stays open. A valid value is clamped
        // to stock again before it becomes cantidad.
        if(cantidad > 0){
          dlg.dismiss();
          if(cantidad > stock_product){
            cantidad = stock_product;
          }
          DetalleFragment.this.cantidad = cantidad;
          tv_cantidad.setText(""+DetalleFragment.this.cantidad);
        }

      }
    });

  }

  /**
   * Fades the view out, swaps in the filled or hollow heart at the end of the fade, then fades it
   * back in. heart_active is updated only when the animated view's id is R.id.img_heart.
   */
  public void animate(final ImageView view, boolean heart_active) {

    if(view.getId() == R.id.img_heart){
      this.heart_active = heart_active;
    }

    Animation anim_out = AnimationUtils.loadAnimation(my_context, android.R.anim.fade_out);
    Animation anim_in = AnimationUtils.loadAnimation(my_context, android.R.anim.fade_in);
    Drawable drawableHeart_fill = my_context.getDrawable(R.drawable.ic_heart_fill);
    Drawable drawableHeart = my_context.getDrawable(R.drawable.ic_heart);

    final Drawable _drawable = !heart_active ? drawableHeart : drawableHeart_fill;

    anim_out.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {}

      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        view.setImageDrawable(_drawable);
        anim_in.setAnimationListener(new Animation.AnimationListener() {

          @Override
          public void onAnimationStart(Animation animation) {}

          @Override
          public void onAnimationRepeat(Animation animation) {}

          @Override
          public void onAnimationEnd(Animation animation) {}
        });

        view.startAnimation(anim_in);
      }
    });
    view.startAnimation(anim_out);
  }

  /**
   * Fills the screen from the product object. Order matters: st_category is built before
   * predictCategory, attr before setAdapterAtributes, obj_store and payment_methods before
   * setAdapterAtributes, and setColors before the sold-out block and the delivery request at the
   * end.
   */
  private void loadData(JSONObject root) throws JSONException {

    urlImg = new ArrayList<>();
    title_product = root.getString("title");
    JSONObject store_obj = root.getJSONObject("store");
    status_product = root.getBoolean("status");
    int id_store = store_obj.getInt("id");
    String store_name = store_obj.getString("name");
    String store_logo = store_obj.getString("logo");
    setTienda(store_name);
    stock_product = root.getInt("stock");

    // Stock labels only apply to active products. Above 30, the label keeps its layout visibility.
    if(status_product){
      if(stock_product == 1){
        txt_stock.setVisibility(View.VISIBLE);
        txt_stock.setText("Queda 1 pieza");
      } else {
        if(stock_product >= 2 && stock_product <= 14){
          txt_stock.setVisibility(View.VISIBLE);
          txt_stock.setText("Últimas "+stock_product+" piezas");
        } else if(stock_product >= 15 && stock_product <= 30){
          txt_stock.setVisibility(View.VISIBLE);
          txt_stock.setText("Últimas piezas");
        }
      }
    }

    st_brand = root.getString("brand");

    price = root.getDouble("price");
    sale_price = root.getDouble("sale_price");
    description = root.getString("description");
    images = root.getJSONArray("images");
    for(int i = 0; i < images.length(); i++){
      urlImg.add(images.getJSONObject(i).getString("url"));
    }

    // Categories are joined from the last entry back to the first with ">". For example, [A, B, C]
    // gives "C>B>A", which is the path predictCategory and the analytics use.
    if(root.getJSONArray("categories").length() >= 1) {

      JSONArray categories = root.getJSONArray("categories");
      for(int z = categories.length()-1; z >= 0; z--){
        if(z > 0) {
          st_category = st_category + categories.getJSONObject(z).getString("name") + ">";
        } else {
          st_category = st_category + categories.getJSONObject(z).getString("name");
        }
      }
    } else if(root.getJSONArray("categories").length() > 0){
      st_category = root.getJSONArray("categories").getJSONObject(0).getString("name");
    }

    if(MySettings.getBooleanPrefVal(my_context, "emarsys_on")){
      predictCategory();
    }

    atributes = new JSONArray();
    // A null attributes value, or one that is not an object, leaves attr empty.
    if(!root.isNull("attributes") && root.get("attributes") instanceof JSONObject){
      createAtrributesProduct(root.getJSONObject("attributes"));
    }

    payment_methods = root.getJSONArray("payment_methods");
    obj_store = root.getJSONObject("store");
    boolean free_shipping = false;
    if(root.has("shipping")){
      JSONObject mShipping = root.getJSONObject("shipping");
      free_shipping = mShipping.getBoolean("is_free");
    }

    isfree = free_shipping;

    if(free_shipping){
      ic_tag_envio.setVisibility(View.VISIBLE);
    }

    // The old price and savings appear only when price exceeds sale_price. For example, 1200 and
    // 900 show savings of 300. Separately, a discount below 10 hides the percentage badge.
    if(price > sale_price) {
      ly_price.setVisibility(View.VISIBLE);
      txt_ahorro.setVisibility(View.VISIBLE);
      int discount = root.getInt("discount");
      txt_discount.setText("-"+discount+"%");
      txt_ahorro.setText("Ahorras $"+MyHelper.formatNumber(price-sale_price));
    } else {
      ly_price.setVisibility(View.GONE);
    }

    if(root.getInt("discount") < 10){
      txt_discount.setVisibility(View.GONE);
    }

    txt_title.setText(title_product);
    txt_price.setText("$"+MyHelper.formatNumber(price));
    txt_price.setPaintFlags(txt_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    txt_sale_price.setText("$"+MyHelper.formatNumber(sale_price)+" MXN");
    boolean isDigital = root.getBoolean("is_digital");
    if(isDigital){
      tv_digital.setVisibility(View.VISIBLE);
      tv_digital_aviso.setVisibility(View.VISIBLE);
    }
    size_color = root.getJSONArray("size_color");
    telmex_months = root.getJSONArray("telmex_months");

    // Requires a "features" object. A non-null fulfillment shows the express icon and, if the
    // preference enables it, the banner.
    fulfillment = !root.getJSONObject("features").isNull("fulfillment");

    if(fulfillment){
      img_express.setVisibility(View.VISIBLE);
      Boolean status_banner = MySettings.getBooleanPrefVal(my_context, "status_banner_express");
      String url_banner = MySettings.getPrefVal(my_context, "url_banner_express");

      if(status_banner) {
        img_banner_express.setVisibility(View.VISIBLE);
        Glide.with(this).load(url_banner).into(img_banner_express);
      }

      // The express explanation opens automatically only until the "first_time_dialog_express"
      // preference exists.
      if(!MySettings.containkey(my_context,"first_time_dialog_express")){
        myDialogExpress.showDialog();
        MySettings.setBooleanPrefVal(my_context,"first_time_dialog_express", true);
      }


    }

    if(root.has("videos")){
      JSONArray videos = root.optJSONArray("videos");
      if(videos != null) {
        if (videos.length() > 0) {
          st_video = videos.getJSONObject(0).getString("url");
          img_video.setVisibility(View.VISIBLE);
        }
      }
    }

    // When both warranties come from the same entry, the manufacturer text is prefixed with " • "
    // so the two labels read as one line.
    if(root.has("warrantyDetails") && !root.isNull("warrantyDetails")){
      JSONArray warrantyDetails = root.getJSONArray("warrantyDetails");
      for(int i = 0; i < warrantyDetails.length(); i++){
        JSONObject _obj = warrantyDetails.getJSONObject(i);

        if(_obj.has("seller")){
          garantia_vendedor = _obj.getJSONObject("seller").getString("time");
          String vendedor = "Vendedor <b>" + garantia_vendedor + "</b> ";
          tv_garantia_vendedor.setText(Html.fromHtml(vendedor));
          tv_garantia_vendedor.setVisibility(View.VISIBLE);
        }

        if(_obj.has("manufacturer")){
          garantia_fabricante = _obj.getJSONObject("manufacturer").getString("time");
          String fabricante = "Fabricante <b>" + garantia_fabricante + "</b> ";
          if(_obj.has("seller")){
            fabricante = " • "+ fabricante;
          }

          tv_garantia_fabricante.setText(Html.fromHtml(fabricante));
          tv_garantia_fabricante.setVisibility(View.VISIBLE);
        }

      }

      ly_compra_segura.setVisibility(View.VISIBLE);
    }

    // The slider is built after urlImg is filled above.
    setAdapterImages();

    setColors(size_color);
    setAdapterAtributes();

    // Sold-out or inactive products lose the pickers, quantity and buttons and show the sold-out
    // block instead.
    if(!status_product || stock_product <= 0){
      ly_root_color_talla.setVisibility(View.GONE);
      ly_root_botones.setVisibility(View.GONE);
      ly_color.setVisibility(View.GONE);
      ly_talla.setVisibility(View.GONE);
      ly_cantidad.setVisibility(View.GONE);
      btn_comprar_ahora.setVisibility(View.GONE);
      btn_agregar_producto.setVisibility(View.GONE);
      list_atributes.setPadding(0,0,0,70);
      line_product_not_found.setVisibility(View.GONE);
      ly_cuanto_llega.setVisibility(View.GONE);
      ly_producto_agotado.setVisibility(View.VISIBLE);
    }

    ly_main.setVisibility(View.VISIBLE);
    tab1.scrollTo(0,0);

    // With a postal code, the date is requested only when active_ly_envio was set by setColors.
    // Otherwise the prompt text is shown.
    if(!cp.equals("")){
      if(active_ly_envio) {
        getDeliveryDate();
      }
    } else {
      ly_envio.setVisibility(View.GONE);
      tv_fecha_entrega_2.setText("Conoce cuando te llega");
    }

    // Skipped while a recommendation wish waits on login, so the reload after login sends no
    // second view_item event and no second reviews request.
    if(!wishEmarsys) {
      analitycsProduct();
      getStars();
    }

  }

  /**
   * Rebuilds attr with one {title, value} per key, in the order keys() yields. Underscores in keys
   * become spaces, and values are stringified. For example, peso_neto with value 2 becomes
   * {"title": "peso neto", "value": "2"}.
   */
  private void createAtrributesProduct(JSONObject root) {
    attr = new JSONArray();
    Iterator<String> iterator = root.keys();
    while (iterator.hasNext()) {

      JSONObject object = new JSONObject();
      String key = iterator.next();
      Object value = null;
      try {
        value = root.get(key);
        key = key.replace("_"," ");
        String val = String.valueOf(value);

        object.put("title", key);
        object.put("value", val);
        attr.put(object);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Collects color names and decides hay_tallas, which is true once any color has a non-empty
   * sizes array. With sizes, the delivery row is replaced by the select prompt until a size is
   * chosen. Without sizes, the size row is hidden and delivery is allowed.
   */
  private void setColors(JSONArray size_color) throws JSONException {

    array_colores = new ArrayList();
    boolean hay_tallas = false;
    for(int i = 0; i < size_color.length(); i++){

      String color = size_color.getJSONObject(i).getString("color");
      array_colores.add(color);

      if(!hay_tallas){
        if(!size_color.getJSONObject(i).has("sizes")){
          array_colors_variant.put(size_color.getJSONObject(i));
        } else {
          if(size_color.getJSONObject(i).getJSONArray("sizes").length() > 0) {
            hay_tallas = true;
          }
        }
      }
    }

    int c = 0;
    if(array_colores.size() == 0){
      ly_color.setVisibility(View.GONE);
    } else {
      int size_colores = array_colores.size();
      c = size_colores;
      String extra = size_colores > 1 ? " colores" : " color";
      tv_cantidad_colores.setText(size_colores+extra);
      // When a color was already chosen, its name replaces the count, for example "3 colores".
      if(!s_color.equals("")){
        tv_cantidad_colores.setText(s_color);
      }
    }

    if(hay_tallas){
      ly_envio.setVisibility(View.GONE);
      ly_cuanto_llega.setVisibility(View.GONE);
      ly_select_talla_color_fullfilment.setVisibility(View.VISIBLE);
    } else {
      ly_talla.setVisibility(View.GONE);
      active_ly_envio = true;
      textViewSeleccionar.setText("Seleccionar color para conocer cuándo te llega");
    }

    // A product with exactly one color selects it automatically, so the user only has to pick a
    // size if there is one.
    if(c == 1) {
      selectColor(0);
    }
  }

  private void selectColor(int i){

    // Choosing again after a color was set clears the size list before the new color's sizes load.
    // A different color also clears the chosen size and variant.
    if(!s_color.equals("")){
      array_tallas_variant = new JSONArray();
      array_tallas = new ArrayList();
      if(!s_color.equals(""+ array_colores.get(i))){
        s_talla = "";
        children_sku = "0";
      }
      tv_info_talla.setVisibility(View.VISIBLE);
      tv_s_talla.setText("Seleccionar talla");
    }

    s_color = ""+ array_colores.get(i);
    tv_cantidad_colores.setText(s_color);

    // The size row's visibility, set by setColors, decides between loading that color's sizes and
    // taking the variant and stock straight from array_colors_variant at the same index.
    if(ly_talla.getVisibility() == View.VISIBLE){
      try {
        setSizes(size_color.getJSONObject(i).getJSONArray("sizes"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      if(array_colors_variant.length() > 0 ){
        try {

          children_sku = array_colors_variant.getJSONObject(i).getString("variant");
          stock_product = array_colors_variant.getJSONObject(i).getInt("stock");

          if(array_colors_variant.getJSONObject(i).has("fulfillment")){
            if(array_colors_variant.getJSONObject(i).isNull("fulfillment")){
              img_express.setVisibility(View.GONE);
              img_banner_express.setVisibility(View.GONE);
            } else {
              img_express.setVisibility(View.VISIBLE);
              img_banner_express.setVisibility(View.VISIBLE);
            }
          }

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Replaces the size list with this color's sizes. The label shows the count, for example "3
   * tallas" or "1 talla", unless a size is already chosen.
   */
  private void setSizes(JSONArray sizes) {

    array_tallas_variant = sizes;
    array_tallas = new ArrayList();
    for(int i = 0; i < sizes.length(); i++){
      try {
        JSONObject obj = sizes.getJSONObject(i);
        String talla = obj.getString("size");
        array_tallas.add(talla);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    int size_tallas = array_tallas.size();
    String extra = size_tallas > 1 ? " tallas" : " talla";
    tv_info_talla.setText(size_tallas+extra);
    if(!s_talla.equals("")){
      tv_info_talla.setText(s_talla);
    }
  }

  /**
   * images must be set by loadData. The heart state the zoom screen returns comes back under
   * ZOOM_HEART_ACTIVE in onActivityResult.
   */
  private void goZoomActivity(){

    Intent intent = new Intent(my_context, ZoomActivity.class);
    intent.putExtra("position_img", position_img);
    intent.putExtra("images", images.toString());
    intent.putExtra("id_producto", id_producto);
    intent.putExtra("heart_active", heart_active);
    startActivityForResult(intent, ZOOM_HEART_ACTIVE);
  }

  /**
   * Remembers which purchase action is pending: 0 none, 1 buy now, 2 add to cart. It survives a
   * login so processFinish can replay the tap, and drawCountCart resets it to 0.
   */
  int btn_carrito = 0;
  public void goCarrito(View view){

    boolean problems_attrs = false;
    if(view.getId() == R.id.btn_agregar_producto){
      btn_carrito = 2;
      type_cart = false;
    } else {
      btn_carrito = 1;
    }


    String idCarrito = MySettings.getPrefVal(my_context, "idCarrito");

    // With sizes, both color and size are required. Without sizes, a color is required only when
    // some color entry carries its own variant.
    if(ly_talla.getVisibility() == View.VISIBLE){
      if(s_talla.equals("") || s_color.equals("")){
        problems_attrs = true;
        new CustomSnack(my_context, root_view).showMessage("Selecciona un color y talla", "error", false);
      }
    } else {
      if(array_colors_variant.length() > 0) {
        if(s_color.equals("")) {
          problems_attrs = true;
          new CustomSnack(my_context, root_view).showMessage("Selecciona un color", "error", false);
        }
      }
    }

    if(!problems_attrs) {

      // Without a cart id, the login dialog opens for "carrito". Its result path reloads the
      // product, and the reviews answer then replays this tap.
      if (idCarrito.equals("")) {
        myDialogLogin.showDialogLogin("carrito", new JSONObject());
      } else {
        if (stock_product <= 0) {
          new CustomSnack(my_context, root_view).showMessage("Ya no tenémos stock con esa talla y color", "error", false);
        } else {
          addProductToCart(idCarrito, id_producto, cantidad);
        }
      }
    }
  }

  /**
   * Body is {"id": cart, "products": [{"id_cs", "children_sku", "quantity"}]}. Only a 201 answer
   * under serviceActive 4 continues the flow.
   */
  private void addProductToCart(String idCarrito, int id_producto, int cantidad) {

    serviceActive = 4;
    JSONObject obj = new JSONObject();
    JSONObject obj_product = new JSONObject();
    JSONArray arr = new JSONArray();
    try {
      obj.put("id", idCarrito);
      obj_product.put("id_cs", id_producto);
      obj_product.put("children_sku", children_sku);
      obj_product.put("quantity", cantidad);
      arr.put(obj_product);
      obj.put("products", arr);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    serviceApi = new ServiceApi(my_context,true, 5,"", this);
    requestBody = serviceApi.makeRequestBody(obj);
    serviceApi.startConnection("app/v1/cart/"+idCarrito,requestBody,"POST");
  }

  /**
   * Runs on every onResume, so a login done elsewhere refreshes has_token and the postal code
   * before the next tap.
   */
  private void checkLogin() {
    cp = MySettings.getPrefVal(my_context, "cp");
    has_token = !MySettings.getPrefVal(my_context, "token_user").equals("");
    nombre_user = MySettings.getPrefVal(my_context, "nombre_user");
    correo_user = MySettings.getPrefVal(my_context, "correo_user");
  }


  @Override
  public void clickImg() {
    goZoomActivity();
  }

  @Override
  public void processFinish(int statusCode, JSONObject response) throws JSONException {

    // The reviews answer also resumes a pending purchase. btn_carrito 2 re-clicks add, 1 re-clicks
    // buy now, and 0 just refreshes the cart count. This happens whether or not there are reviews
    // and whatever the status code.
    if(conn_yotpo){
      conn_yotpo = false;
      if(statusCode == 200){
        // Expected shape: response.pagination.total, response.bottomline.average_score and
        // response.reviews.
        JSONObject root = response.getJSONObject("response");
        total_stars_calif = root.getJSONObject("pagination").getInt("total");
        stars_calif = (float) root.getJSONObject("bottomline").getDouble("average_score");

        if(total_stars_calif > 0){

          ly_stars.setVisibility(View.VISIBLE);
          ratingBar.setRating(stars_calif);
          setNumOpniones(total_stars_calif);

          JSONArray data = root.getJSONArray("reviews");
          opinionesModel = opinionesModel(data);
          if(opinionesModel != null){
            createWidgetReviews(opinionesModel, total_stars_calif, stars_calif);

            if(btn_carrito == 2){
              btn_agregar_producto.performClick();
            } else if(btn_carrito == 1){
              btn_comprar_ahora.performClick();
            } else if(btn_carrito == 0){
              getCountCart(false);
            }

          }

        } else {
          if(btn_carrito == 2){
            btn_agregar_producto.performClick();
          } else if(btn_carrito == 1){
            btn_comprar_ahora.performClick();
          } else if(btn_carrito == 0){
            getCountCart(false);
          }
        }
      } else {
        if(btn_carrito == 2){
          btn_agregar_producto.performClick();
        } else if(btn_carrito == 1){
          btn_comprar_ahora.performClick();
        } else if(btn_carrito == 0){
          getCountCart(false);
        }
      }

    } else {
      // serviceActive is read when a response arrives, not when its request was sent. Each request
      // method therefore sets it right before startConnection; addWish's answer goes to its own
      // listener instead.
      if(serviceActive == 1){

        if(statusCode == 404){
          ly_not_found.setVisibility(View.VISIBLE);
        } else {

          // getString on an object value returns its JSON text, so a leading "{" tells an object
          // from any other data value.
          if (response.getString("data").startsWith("{")) {
            loadData(response.getJSONObject("data"));
          } else {
            Toast.makeText(my_context, "Producto no encontrado", Toast.LENGTH_SHORT).show();
          }
        }
      } else if(serviceActive == 2){
        // The code is reset to 0 before the address sheet opens.
        serviceActive = 0;
        JSONObject root = response.getJSONObject("data");
        bottomSheetCP = new BottomSheetCP(my_context, root.getJSONArray("address"));
        bottomSheetCP.show(getFragmentManager(),"bottom_cp_home");
      } else if(serviceActive == 3) {
      } else if(serviceActive == 4) {
        // Stores the cart's product count and total for AddProductActivity, logs add_to_cart, and
        // sets addProductToCart so drawCountCart navigates once the counter answers.
        if (statusCode == 201) {
          JSONObject root = response.getJSONObject("data");
          cantidad_productos_carrito = root.getJSONArray("products").length();
          total_price_carrito = root.getDouble("total_price");
          analitycsCart();
          addProductToCart = true;
          getCountCart(true);
        }
      } else if(serviceActive == 5) {
        if(!wishEmarsys) {
          new CustomSnack(my_context, root_view).showMessageWisg("¡Agregado a tu lista de deseos!", "add");
        }
      } else if(serviceActive == 6) {
        new CustomSnack(my_context, root_view).showMessageWisg("¡Eliminado de tu lista de deseos!", "delete");
      }
    }
  }

  /**
   * Totals from the last 201 cart answer, passed on by addToCart.
   */
  double total_price_carrito = 0;
  int cantidad_productos_carrito = 0;

  @Override
  public void onFail() throws JSONException {
    // Only a failed reviews request continues to the cart count. Other failures change nothing.
    if(conn_yotpo){
      getCountCart(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Resets a static column count on AddProductAdapter each time this screen resumes.
    AddProductAdapter.grid_columns = 1;
    checkLogin();
    if(MySettings.getBooleanPrefVal(my_context, "firstTime_similaresNuevo")) {
      TextView tv_nuevo = tabLayout.findViewById(R.id.tv_nuevo);
      if(tv_nuevo != null) {
        tv_nuevo.setVisibility(View.GONE);
      }
    }

    // The credit widget is drawn from preferences only when the "telmex" preference is true.
    if(MySettings.getBooleanPrefVal(my_context, "telmex")) {
      retrofitCheckTelmex();
    }



  }

  /**
   * add_to_cart uses this screen's product and sale_price, even when the add came from a
   * recommendation card.
   */
  private void analitycsCart(){
    Bundle x = new Bundle();
    x.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(id_producto));
    x.putString(FirebaseAnalytics.Param.ITEM_NAME, title_product);
    x.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, st_category);
    x.putString(FirebaseAnalytics.Param.ITEM_BRAND, st_brand);
    x.putDouble(FirebaseAnalytics.Param.PRICE, sale_price);

    Bundle[] bi = new Bundle[]{x};
    Bundle x2 = TageoModel.tagueoWish("MXN", sale_price, bi);
    TageoModel.tagueoAnalitycs(my_context, "add_to_cart", x2);
  }

  @Override
  public void clickDialogPositive(Dialog dgl, JSONObject root_json) {

    // The dialog is kept so onActivityResult can dismiss it after login. The JSON carries
    // "element" and "type". Recommendation wishes (wishEmarsys) use the for-result screens, while
    // the main heart uses plain launches with view_coming 306.
    dialog_login = dgl;
    try {
      String element = root_json.getString("element");
      String type = root_json.getString("type");

      if(element.equals("wishlist")){
        root_json.put("id_producto", id_producto);
        if(type.equals("login")) {
          if(!wishEmarsys) {
            goLoginWish(root_json);
          } else {
            goLoginWishRequest(root_json);
          }
        } else if(type.equals("registro")){
          if(!wishEmarsys) {
            goRegistroWish(root_json);
          } else {
            goRegistroWishRequest(root_json);
          }
        }
      } else if(element.equals("carrito")){
        if(type.equals("login")) {
          goLoginCarrito();
        } else if(type.equals("registro")){
          goRegistroCarrito();
        }
      } else if(element.equals("depplink")) {
        if(type.equals("login")){
          goLoginCarrito();
        } else if(type.equals("registro")){
          goRegistroCarrito();
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * view_coming 3 with request code 86, so a successful login reloads the product and the delivery
   * date here.
   */
  private void goLoginCarrito() {
    Intent intent = new Intent(my_context, AuthenticatedActivity.class);
    intent.putExtra("view_coming", 3);
    startActivityForResult(intent, REUEST_CODE_LOGIN_CARRITO);
  }

  private void goRegistroCarrito() {
    Intent intent = new Intent(my_context, RegistroActivity.class);
    intent.putExtra("view_coming", 3);
    startActivityForResult(intent, REUEST_CODE_LOGIN_CARRITO);
  }

  /**
   * Started without a result, so no onActivityResult branch follows this login.
   */
  private void goLoginWish(JSONObject object) {
    view_coming_data = object;
    Intent intent = new Intent(my_context, AuthenticatedActivity.class);
    intent.putExtra("view_coming", 306);
    intent.putExtra("view_coming_data", object.toString());
    startActivity(intent);
  }

  private void goRegistroWish(JSONObject object) {
    view_coming_data = object;
    Intent intent = new Intent(my_context, RegistroActivity.class);
    intent.putExtra("view_coming", 306);
    intent.putExtra("view_coming_data", object.toString());
    startActivity(intent);
  }

  @Override
  public void clickElement(int id) {
    goDetalle(id);
  }

  /**
   * "add_cart" adds a recommendation product with quantity 1 and routes drawCountCart to obj_cart
   * through type_cart and btn_carrito 2. "detalle" tags select_item and opens the product.
   * "wish-add" and "wish-remove" need a token, and without one the login dialog opens with
   * wishEmarsys set.
   */
  @Override
  public void clickOther(String position, JSONObject object) {

    if(position.equals("add_cart")){
      obj_cart = object;
      try {
        type_cart = true;
        btn_carrito = 2;
        String idCarrito = MySettings.getPrefVal(my_context, "idCarrito");
        if (idCarrito.equals("")) {
          myDialogLogin.showDialogLogin("carrito", new JSONObject());
        } else {
          addProductToCart(idCarrito, object.getInt("id"), 1);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if(position.equals("detalle")){
      Bundle x;
      try {
        x = new Bundle(TageoModel.tagueoItem(String.valueOf(object.getInt("id")), object.getString("titulo"), Double.valueOf(object.getDouble("sale_price")), 1, object.getString("path_category"), object.getString("marca")));
        Bundle[] bd = new Bundle[]{x};
        TageoModel.tagueoAnalitycs(my_context, "select_item", TageoModel.tagueoTiendaAnteater("Emarsys-Producto", "productos_similares_superior_releated", bd));
        goDetalle(object.getInt("id"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      try {
        if(has_token) {
          int pro = object.getInt("id");
          if (position.equals("wish-add")) {

            Bundle k = new Bundle(TageoModel.tagueoItem(String.valueOf(object.getInt("id")), object.getString("titulo"), Double.valueOf(object.getDouble("sale_price")), 1, object.getString("path_category"), object.getString("marca")));
            Bundle[] bk = new Bundle[]{k};
            TageoModel.tagueoAnalitycs(my_context,"add_to_wishlist",TageoModel.tagueoWish("MXN", object.getDouble("sale_price"), bk));

            addWish(pro, null);
          } else if (position.equals("wish-remove")) {
            deleteWish(pro);
          }
        } else {
          wishEmarsys = true;
          myDialogLogin.showDialogLogin("wishlist",object);
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  private void addToCartNew(){
    try {
      // A recommendation product is opened in AddProductActivity only when its "talla" is "No".
      // The old price is left empty when price is below sale_price.
      if(type_cart){
        Double price = obj_cart.getDouble("price");
        Double sale_price = obj_cart.getDouble("sale_price");

        if(obj_cart.getString("talla").equals("No")){
          String str_price = "$"+MyHelper.formatNumber(price)+" MXN";
          String str_sale = "$"+MyHelper.formatNumber(sale_price)+" MXN";
          str_price = price < sale_price ? "" : str_price;
          addToCart(obj_cart.getInt("id"), obj_cart.getString("img"), obj_cart.getString("title"), "", "", str_price, str_sale);
        }
      } else {
        // The main product's data comes from create_object, which drawCountCart fills just before
        // this call.
        addToCart(create_object.getInt("id"), create_object.getString("img"), create_object.getString("title"), create_object.getString("color"), create_object.getString("talla"), create_object.getString("price"), create_object.getString("sale_price"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Re-clicks the recommendation heart stored in view_coming_data, so its normal listener sends
   * the wish now that a token exists, and then clears wishEmarsys.
   */
  private void activeHeart() throws JSONException {
    ImageView imageView = (ImageView) view_coming_data.get("view");
    imageView.performClick();
    wishEmarsys = false;
  }

  /**
   * view_coming 311 with request code 87. On success, onActivityResult adds the stored id and
   * fills that card's heart.
   */
  private void goLoginWishRequest(JSONObject object) {
    view_coming_data = object;
    Intent intent = new Intent(my_context, AuthenticatedActivity.class);
    intent.putExtra("view_coming", 311);
    intent.putExtra("view_coming_data", object.toString());
    startActivityForResult(intent, REQUEST_CODE_WISHLIST);
  }

  private void goRegistroWishRequest(JSONObject object) {
    view_coming_data = object;
    Intent intent = new Intent(my_context, RegistroActivity.class);
    intent.putExtra("view_coming", 311);
    intent.putExtra("view_coming_data", object.toString());
    startActivityForResult(intent, REQUEST_CODE_WISHLIST);
  }

  /**
   * setCancelable(false) comes last, so neither back nor an outside touch closes the dialog.
   * Tapping ly_root dismisses it.
   */
  public void similaresHelp(){
    Dialog dlg = new Dialog(my_context,  R.style.WalkthroughTheme);
    dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dlg.setContentView(R.layout.help_similares);
    dlg.setCanceledOnTouchOutside(true);
    dlg.setCancelable(false);
    LinearLayout ly_root = dlg.findViewById(R.id.ly_root);
    ly_root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dlg.dismiss();
      }
    });
    dlg.show();
  }

  /**
   * No request is made: an empty phone or credit preference shows the login variant of the widget,
   * and otherwise the stored credit is shown.
   */
  private void retrofitCheckTelmex() {

    String telefono = MySettings.getPrefVal(my_context, "telefono_telmex");
    String credito = MySettings.getPrefVal(my_context, "credito_telmex");

    if(telefono.equals("") || credito.equals("")){
      createWidgetTelmexLogin();
    } else {
      createWidgetTelmex(credito);
    }

  }

  private void createWidgetTelmex(String credito) {

    // The position preference picks root_2, the placement shown after a card was closed.
    if(MySettings.getBooleanPrefVal(my_context, "telmex_position_detalle")) {
      root.setVisibility(View.GONE);
      root_2.setVisibility(View.VISIBLE);
      ly_login_2.setVisibility(View.GONE);
      ly_credit_2.setVisibility(View.VISIBLE);
      tv_credito_2.setText(credito);
    } else {
      root.setVisibility(View.VISIBLE);
      root_2.setVisibility(View.GONE);
      ly_login.setVisibility(View.GONE);
      ly_credit.setVisibility(View.VISIBLE);
      tv_credito.setText(credito);
    }


  }

  private void createWidgetTelmexLogin() {

    if(MySettings.getBooleanPrefVal(my_context, "telmex_position_detalle")) {
      root.setVisibility(View.GONE);
      root_2.setVisibility(View.VISIBLE);
      ly_login_2.setVisibility(View.VISIBLE);
      ly_credit_2.setVisibility(View.GONE);
    } else {
      root.setVisibility(View.VISIBLE);
      root_2.setVisibility(View.GONE);
      ly_login.setVisibility(View.VISIBLE);
      ly_credit.setVisibility(View.GONE);
    }
  }

  private void goTelmex() {
    Intent intent = new Intent(my_context, DatosTelmexActivity.class);
    startActivity(intent);
  }


  /**
   * Request code for ZoomActivity. On RESULT_OK its "heart_active" extra syncs the main heart's
   * drawable and tag.
   */
  int ZOOM_HEART_ACTIVE = 201;
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == ZOOM_HEART_ACTIVE && resultCode == Activity.RESULT_OK) {
      if(data.hasExtra("heart_active")) {
        boolean heart_active = data.getBooleanExtra("heart_active", false);
        animate(img_heart, heart_active);
        if (heart_active) {
          img_heart.setTag("favorito");
        } else {
          img_heart.setTag("noFavorito");
        }
      }
    } else if(requestCode == REQUEST_CODE_WISHLIST && resultCode == Activity.RESULT_OK) {

      // dialog_login was kept by clickDialogPositive before the login screen opened. The wish goes
      // to the stored id, and the card heart in "view" is filled directly.
      dialog_login.dismiss();
      cp = MySettings.getPrefVal(my_context, "cp");
      wishEmarsys = false;
      try {
        addWish(view_coming_data.getInt("id"), null);
        ImageView imageView = (ImageView) view_coming_data.get("view");
        imageView.setTag("favorito");
        animate(imageView, true);
      } catch (JSONException e) {
        e.printStackTrace();
      }

    } else if(requestCode == REUEST_CODE_LOGIN_CARRITO && resultCode == Activity.RESULT_OK) {

      // After a cart login, the product is reloaded. The reviews answer that follows replays the
      // pending button from btn_carrito.
      dialog_login.dismiss();
      cp = MySettings.getPrefVal(my_context, "cp");
      getProduct();

      if(!cp.equals("")) {
        getDeliveryDate();
      } else {
        ly_cuanto_llega.setVisibility(View.VISIBLE);
        ly_select_talla_color_fullfilment.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Runs after the cart counter answers. For an add (btn_carrito 2), it fills create_object from
   * what is on screen and opens AddProductActivity through addToCartNew. For buy now, it goes to
   * the cart through ActionBarMenu. A pending recommendation wish is resumed last.
   */
  private void drawCountCart(int total_items) throws JSONException {

    if(view_coming == 200){
      getDirecciones();
    }

    if(addProductToCart){
      addProductToCart = false;

      JSONObject x = new JSONObject();
      x.put("agregar_a_carrito_usuario", MySettings.getPrefVal(my_context, "correo_user"));
      x.put("agregar_a_carrito_producto", id_producto);
      new TagueoFirebase();
      TagueoFirebase.tagEvent(my_context, x, "producto");


      if(btn_carrito == 2){
        btn_carrito = 0;

        String str_price = txt_price.getText().toString();
        // The struck price text is dropped when price does not exceed sale_price, so
        // AddProductActivity shows only the selling price.
        str_price = price <= sale_price ? "" : str_price;

        try {
          create_object.put("id", id_producto);
          // Takes the first product image, so this needs urlImg to hold at least one image.
          create_object.put("img", urlImg.get(0));
          create_object.put("title", txt_title.getText().toString());
          create_object.put("price", str_price);
          create_object.put("sale_price", txt_sale_price.getText().toString());
          create_object.put("talla", s_talla);
          create_object.put("color", s_color);
          create_object.put("total_price_carrito",total_price_carrito);
          create_object.put("cantidad_productos_carrito", cantidad_productos_carrito);

          addToCartNew();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        btn_carrito = 0;
        actionBarMenu.goCarrito(false);
      }
    }

    if(view_coming == 306){
      img_heart.performClick();
      view_coming = 0;
    }

    if(wishEmarsys){
      activeHeart();
    }
  }

  private void getDirecciones() {

  }

  @Override
  public void clickDialogNegative(Dialog dlg) {

  }

  /**
   * Null until onViewCreated. Every view, dialog and preference call uses it afterwards.
   */
  Context my_context = null;


  ImageView ic_right;
  String garantia_vendedor = "", garantia_fabricante = "";

  TextView textViewSeleccionar;

  /**
   * Called by DetalleProductoActivity once the postal code changes. The delivery date is requested
   * again with the new code and the current variant sku.
   */
  @Override
  public void onCpChange(String cp) {
    this.cp = cp;
    this.getDeliveryDate();
  }
}
