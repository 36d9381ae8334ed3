/*
 * Inflates the layout R.layout.fragment_detalle_producto and exposes each of its required
 * descendant views as a public final field with a matching type. Both inflate overloads lead into
 * bind. bind looks up every id in a fixed order, wraps five of the found views in other binding
 * classes, and passes everything to the private constructor. If a lookup returns null, bind stops
 * at that id and throws a NullPointerException that names it, so a returned instance has had every
 * one of its lookups succeed. An instance keeps only the references set once in the constructor,
 * and callers either inflate through this class or call bind on a root they inflated themselves.
 */
package com.melvirel.claroshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.claroshop.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Every instance comes from bind, because the constructor is private and bind calls it only after
 * all lookups pass. Code that needs this binding must go through inflate or bind rather than
 * assemble one by hand.
 */
public final class FragmentDetalleProductoBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out through getRoot. bind casts the root it
   * receives to FrameLayout, so the layout's top-level element must be a FrameLayout or a subclass
   * of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its lookup runs first in bind, so whenever this id is absent the exception names it, whatever
   * else is also missing.
   */
  @NonNull
  public final ImageView arrowUp;

  /**
   * Despite the btn prefix, the declared type is LinearLayout, and bind's lookup casts to it. The
   * element carrying R.id.btn_agregar must therefore be a LinearLayout or a subclass, or bind
   * throws ClassCastException instead of returning.
   */
  @NonNull
  public final LinearLayout btnAgregar;

  /**
   * Typed as the Material library's MaterialButton. A view of an unrelated class under
   * R.id.btn_comprar makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton btnComprar;

  @NonNull
  public final ConstraintLayout btnVerEspecificaciones;

  @NonNull
  public final ConstraintLayout btnVerImagenes;

  @NonNull
  public final ConstraintLayout btnVerOpiniones;

  /**
   * A FloatingActionButton from the Material components library, found under R.id.btnWhats with
   * the id's name kept unchanged.
   */
  @NonNull
  public final FloatingActionButton btnWhats;

  @NonNull
  public final TextView calificacion;

  /**
   * CardView comes from androidx.cardview, and the three card fields all use that class, so the
   * XML elements must be that class or a subclass.
   */
  @NonNull
  public final CardView cardCantidad;

  @NonNull
  public final CardView cardRating;

  @NonNull
  public final CardView cardVenderEn;

  /**
   * Holds a WidgetChatClaraBinding built from the view with id chatClara, not the view itself.
   * Views inside that part of the layout are reached through this object's own fields.
   */
  @NonNull
  public final WidgetChatClaraBinding chatClara;

  @NonNull
  public final ConstraintLayout clOpenWhatsapp;

  @NonNull
  public final ConstraintLayout containerDetalle;

  /**
   * Same pattern as chatClara: a binding object wrapping the view found under
   * R.id.containerFactoresBanco. Its inner views are read through the
   * LyDetalleFactoresBancariosBinding fields.
   */
  @NonNull
  public final LyDetalleFactoresBancariosBinding containerFactoresBanco;

  /**
   * Binding object wrapping the view found under R.id.containerFechaEnvio, built by
   * LyDetalleFechaEnvioBinding.bind during this class's bind.
   */
  @NonNull
  public final LyDetalleFechaEnvioBinding containerFechaEnvio;

  @NonNull
  public final LinearLayout contenedor;

  /**
   * FlexboxLayout comes from the com.google.android.flexbox library. That dependency is needed for
   * this class to compile, and the element under R.id.flex_tallas must be that class.
   */
  @NonNull
  public final FlexboxLayout flexTallas;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgDescRow;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgvideo;

  @NonNull
  public final ImageView imvGoHelpWhats;

  @NonNull
  public final ImageView ivAgotado;

  @NonNull
  public final ImageView ivRuler;

  @NonNull
  public final ImageView ivServicioArrow;

  @NonNull
  public final ImageView ivServicioInstalacion;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.lineOpiniones and no cast
   * can fail for it. The same holds for view, view2, viewBottom, viewPromotionsTop and viewTop.
   */
  @NonNull
  public final View lineOpiniones;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final ConstraintLayout lyAgotado;

  @NonNull
  public final LinearLayout lyBotones;

  @NonNull
  public final LinearLayout lyCantidad;

  @NonNull
  public final LinearLayout lyCex;

  @NonNull
  public final LinearLayout lyColor;

  @NonNull
  public final LinearLayout lyCompraSegura;

  @NonNull
  public final LinearLayout lyContactaVendedor;

  @NonNull
  public final LinearLayout lyContainerImages;

  @NonNull
  public final LinearLayout lyContainerProductosPersonal;

  @NonNull
  public final LinearLayout lyContainerProductosSimilares;

  @NonNull
  public final LinearLayout lyDescContinuar;

  @NonNull
  public final LinearLayout lyDimensiones;

  @NonNull
  public final LinearLayout lyDiscount;

  @NonNull
  public final LinearLayout lyEditorial;

  @NonNull
  public final LinearLayout lyEspecs;

  @NonNull
  public final LinearLayout lyEspecsContainer;

  @NonNull
  public final ConstraintLayout lyGuiaTalla;

  @NonNull
  public final LinearLayout lyIdioma;

  @NonNull
  public final LinearLayout lyImagenes;

  @NonNull
  public final ConstraintLayout lyImagesAnction;

  @NonNull
  public final LinearLayout lyLibros;

  @NonNull
  public final LinearLayout lyOpiniones;

  @NonNull
  public final LinearLayout lyPaginas;

  @NonNull
  public final LinearLayout lyPrice;

  /**
   * This field and lyProductosSimilares share the type LyDetalleEmarsysBinding but are separate
   * instances. Each is built by its own bind call on a different found view.
   */
  @NonNull
  public final LyDetalleEmarsysBinding lyProductosPersonal;

  @NonNull
  public final LyDetalleEmarsysBinding lyProductosSimilares;

  @NonNull
  public final ConstraintLayout lyPromocionBanco;

  @NonNull
  public final ConstraintLayout lyPromocionSears;

  @NonNull
  public final LinearLayout lyPromociones;

  @NonNull
  public final LinearLayout lyPublicacion;

  @NonNull
  public final LinearLayout lyReviews;

  @NonNull
  public final ConstraintLayout lyServicioInstalacion;

  @NonNull
  public final LinearLayout lyStars;

  @NonNull
  public final LinearLayout lyTalla;

  @NonNull
  public final LinearLayout lyTallasColores;

  @NonNull
  public final LinearLayout lyWarranty;

  @NonNull
  public final LinearLayout lyquantity;

  @NonNull
  public final LinearLayout mesaRegalos;

  /**
   * A ViewPager2 from androidx.viewpager2. It is not interchangeable with slider, which is the
   * older androidx.viewpager ViewPager. ViewPager2 takes a RecyclerView.Adapter, while ViewPager
   * takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * A second RatingBar with its own id, ratingBarWidget, so it and ratingBar are two distinct
   * widgets.
   */
  @NonNull
  public final RatingBar ratingBarWidget;

  @NonNull
  public final LinearLayout recogerTienda;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The older ViewPager class; see pager for how the two differ.
   */
  @NonNull
  public final ViewPager slider;

  /**
   * tabLayout and tabLayoutSlider are two distinct Material TabLayout instances, found under
   * tab_layout and tab_layout_slider.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutSlider;

  @NonNull
  public final LinearLayout tableEspecs;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAgotado;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescContinuar;

  @NonNull
  public final TextView tvDimensiones;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEan;

  @NonNull
  public final TextView tvEditorial;

  @NonNull
  public final TextView tvGuiaTallas;

  @NonNull
  public final TextView tvIdioma;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvNumOpiniones;

  @NonNull
  public final TextView tvPaginas;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublicacion;

  @NonNull
  public final TextView tvRecoge;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvServicioInstalacion;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTalla;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUltimasPiezas;

  @NonNull
  public final TextView tvUnidades;

  @NonNull
  public final TextView tvVendidoLabel;

  @NonNull
  public final TextView tvWidgetReviewPromedio;

  @NonNull
  public final TextView tvWidgetReviewTotalCalif;

  @NonNull
  public final LinearLayout variantes;

  /**
   * Resolved from R.id.view, with the name kept exactly. view2 comes from R.id.view_2, so its
   * underscore is dropped in the field name.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewPromotionsTop;

  @NonNull
  public final View viewTop;

  /**
   * Only stores the references it is given, in the order bind passes them. Many parameters of the
   * same type sit side by side, such as runs of LinearLayout and TextView, so swapping two of them
   * still compiles. Any edit must keep bind's argument list aligned with this parameter list.
   */
  private FragmentDetalleProductoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowUp, @NonNull LinearLayout btnAgregar,
      @NonNull MaterialButton btnComprar, @NonNull ConstraintLayout btnVerEspecificaciones,
      @NonNull ConstraintLayout btnVerImagenes, @NonNull ConstraintLayout btnVerOpiniones,
      @NonNull FloatingActionButton btnWhats, @NonNull TextView calificacion,
      @NonNull CardView cardCantidad, @NonNull CardView cardRating, @NonNull CardView cardVenderEn,
      @NonNull WidgetChatClaraBinding chatClara, @NonNull ConstraintLayout clOpenWhatsapp,
      @NonNull ConstraintLayout containerDetalle,
      @NonNull LyDetalleFactoresBancariosBinding containerFactoresBanco,
      @NonNull LyDetalleFechaEnvioBinding containerFechaEnvio, @NonNull LinearLayout contenedor,
      @NonNull FlexboxLayout flexTallas, @NonNull ImageView imageView18,
      @NonNull ImageView imageView2, @NonNull ImageView imageView22, @NonNull ImageView imageView3,
      @NonNull ImageView imageView7, @NonNull ImageView imgDescRow, @NonNull ImageView imgHeart,
      @NonNull ImageView imgShare, @NonNull ImageView imgvideo,
      @NonNull ImageView imvGoHelpWhats, @NonNull ImageView ivAgotado, @NonNull ImageView ivRuler,
      @NonNull ImageView ivServicioArrow, @NonNull ImageView ivServicioInstalacion,
      @NonNull View lineOpiniones, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout linearLayout13, @NonNull ConstraintLayout lyAgotado,
      @NonNull LinearLayout lyBotones, @NonNull LinearLayout lyCantidad,
      @NonNull LinearLayout lyCex, @NonNull LinearLayout lyColor,
      @NonNull LinearLayout lyCompraSegura, @NonNull LinearLayout lyContactaVendedor,
      @NonNull LinearLayout lyContainerImages, @NonNull LinearLayout lyContainerProductosPersonal,
      @NonNull LinearLayout lyContainerProductosSimilares,
      @NonNull LinearLayout lyDescContinuar, @NonNull LinearLayout lyDimensiones,
      @NonNull LinearLayout lyDiscount, @NonNull LinearLayout lyEditorial,
      @NonNull LinearLayout lyEspecs, @NonNull LinearLayout lyEspecsContainer,
      @NonNull ConstraintLayout lyGuiaTalla, @NonNull LinearLayout lyIdioma,
      @NonNull LinearLayout lyImagenes, @NonNull ConstraintLayout lyImagesAnction,
      @NonNull LinearLayout lyLibros, @NonNull LinearLayout lyOpiniones,
      @NonNull LinearLayout lyPaginas, @NonNull LinearLayout lyPrice,
      @NonNull LyDetalleEmarsysBinding lyProductosPersonal,
      @NonNull LyDetalleEmarsysBinding lyProductosSimilares,
      @NonNull ConstraintLayout lyPromocionBanco, @NonNull ConstraintLayout lyPromocionSears,
      @NonNull LinearLayout lyPromociones, @NonNull LinearLayout lyPublicacion,
      @NonNull LinearLayout lyReviews, @NonNull ConstraintLayout lyServicioInstalacion,
      @NonNull LinearLayout lyStars, @NonNull LinearLayout lyTalla,
      @NonNull LinearLayout lyTallasColores, @NonNull LinearLayout lyWarranty,
      @NonNull LinearLayout lyquantity, @NonNull LinearLayout mesaRegalos,
      @NonNull ViewPager2 pager, @NonNull RatingBar ratingBar,
      @NonNull RatingBar ratingBarWidget, @NonNull LinearLayout recogerTienda,
      @NonNull ScrollView scrollView, @NonNull ViewPager slider, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayoutSlider, @NonNull LinearLayout tableEspecs,
      @NonNull TextView textView6, @NonNull TextView tvAgotado, @NonNull TextView tvBrand,
      @NonNull TextView tvCantidad, @NonNull TextView tvColor, @NonNull TextView tvDesc,
      @NonNull TextView tvDescContinuar, @NonNull TextView tvDimensiones,
      @NonNull TextView tvDiscount, @NonNull TextView tvEan, @NonNull TextView tvEditorial,
      @NonNull TextView tvGuiaTallas, @NonNull TextView tvIdioma, @NonNull TextView tvImages,
      @NonNull TextView tvNumOpiniones, @NonNull TextView tvPaginas, @NonNull TextView tvPrice,
      @NonNull TextView tvPublicacion, @NonNull TextView tvRecoge, @NonNull TextView tvSalePrice,
      @NonNull TextView tvServicioInstalacion, @NonNull TextView tvSku,
      @NonNull TextView tvStore, @NonNull TextView tvTalla, @NonNull TextView tvTitle,
      @NonNull TextView tvUltimasPiezas, @NonNull TextView tvUnidades,
      @NonNull TextView tvVendidoLabel, @NonNull TextView tvWidgetReviewPromedio,
      @NonNull TextView tvWidgetReviewTotalCalif, @NonNull LinearLayout variantes,
      @NonNull View view, @NonNull View view2, @NonNull View viewBottom,
      @NonNull View viewPromotionsTop, @NonNull View viewTop) {
    // The root is stored as given. It is the same object bind searched, now typed as FrameLayout.
    this.rootView = rootView;
    this.arrowUp = arrowUp;
    this.btnAgregar = btnAgregar;
    this.btnComprar = btnComprar;
    this.btnVerEspecificaciones = btnVerEspecificaciones;
    this.btnVerImagenes = btnVerImagenes;
    this.btnVerOpiniones = btnVerOpiniones;
    this.btnWhats = btnWhats;
    this.calificacion = calificacion;
    this.cardCantidad = cardCantidad;
    this.cardRating = cardRating;
    this.cardVenderEn = cardVenderEn;
    // Stores the sub-binding object, not the raw chatClara view found in bind.
    this.chatClara = chatClara;
    this.clOpenWhatsapp = clOpenWhatsapp;
    this.containerDetalle = containerDetalle;
    this.containerFactoresBanco = containerFactoresBanco;
    this.containerFechaEnvio = containerFechaEnvio;
    this.contenedor = contenedor;
    this.flexTallas = flexTallas;
    this.imageView18 = imageView18;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView3 = imageView3;
    this.imageView7 = imageView7;
    this.imgDescRow = imgDescRow;
    this.imgHeart = imgHeart;
    this.imgShare = imgShare;
    this.imgvideo = imgvideo;
    this.imvGoHelpWhats = imvGoHelpWhats;
    this.ivAgotado = ivAgotado;
    this.ivRuler = ivRuler;
    this.ivServicioArrow = ivServicioArrow;
    this.ivServicioInstalacion = ivServicioInstalacion;
    this.lineOpiniones = lineOpiniones;
    this.linearLayout10 = linearLayout10;
    this.linearLayout13 = linearLayout13;
    this.lyAgotado = lyAgotado;
    this.lyBotones = lyBotones;
    this.lyCantidad = lyCantidad;
    this.lyCex = lyCex;
    this.lyColor = lyColor;
    this.lyCompraSegura = lyCompraSegura;
    this.lyContactaVendedor = lyContactaVendedor;
    this.lyContainerImages = lyContainerImages;
    this.lyContainerProductosPersonal = lyContainerProductosPersonal;
    this.lyContainerProductosSimilares = lyContainerProductosSimilares;
    this.lyDescContinuar = lyDescContinuar;
    this.lyDimensiones = lyDimensiones;
    this.lyDiscount = lyDiscount;
    this.lyEditorial = lyEditorial;
    this.lyEspecs = lyEspecs;
    this.lyEspecsContainer = lyEspecsContainer;
    this.lyGuiaTalla = lyGuiaTalla;
    this.lyIdioma = lyIdioma;
    this.lyImagenes = lyImagenes;
    this.lyImagesAnction = lyImagesAnction;
    this.lyLibros = lyLibros;
    this.lyOpiniones = lyOpiniones;
    this.lyPaginas = lyPaginas;
    this.lyPrice = lyPrice;
    this.lyProductosPersonal = lyProductosPersonal;
    this.lyProductosSimilares = lyProductosSimilares;
    this.lyPromocionBanco = lyPromocionBanco;
    this.lyPromocionSears = lyPromocionSears;
    this.lyPromociones = lyPromociones;
    this.lyPublicacion = lyPublicacion;
    this.lyReviews = lyReviews;
    this.lyServicioInstalacion = lyServicioInstalacion;
    this.lyStars = lyStars;
    this.lyTalla = lyTalla;
    this.lyTallasColores = lyTallasColores;
    this.lyWarranty = lyWarranty;
    this.lyquantity = lyquantity;
    this.mesaRegalos = mesaRegalos;
    this.pager = pager;
    this.ratingBar = ratingBar;
    this.ratingBarWidget = ratingBarWidget;
    this.recogerTienda = recogerTienda;
    this.scrollView = scrollView;
    this.slider = slider;
    this.tabLayout = tabLayout;
    this.tabLayoutSlider = tabLayoutSlider;
    this.tableEspecs = tableEspecs;
    this.textView6 = textView6;
    this.tvAgotado = tvAgotado;
    this.tvBrand = tvBrand;
    this.tvCantidad = tvCantidad;
    this.tvColor = tvColor;
    this.tvDesc = tvDesc;
    this.tvDescContinuar = tvDescContinuar;
    this.tvDimensiones = tvDimensiones;
    this.tvDiscount = tvDiscount;
    this.tvEan = tvEan;
    this.tvEditorial = tvEditorial;
    this.tvGuiaTallas = tvGuiaTallas;
    this.tvIdioma = tvIdioma;
    this.tvImages = tvImages;
    this.tvNumOpiniones = tvNumOpiniones;
    this.tvPaginas = tvPaginas;
    this.tvPrice = tvPrice;
    this.tvPublicacion = tvPublicacion;
    this.tvRecoge = tvRecoge;
    this.tvSalePrice = tvSalePrice;
    this.tvServicioInstalacion = tvServicioInstalacion;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
    this.tvTalla = tvTalla;
    this.tvTitle = tvTitle;
    this.tvUltimasPiezas = tvUltimasPiezas;
    this.tvUnidades = tvUnidades;
    this.tvVendidoLabel = tvVendidoLabel;
    this.tvWidgetReviewPromedio = tvWidgetReviewPromedio;
    this.tvWidgetReviewTotalCalif = tvWidgetReviewTotalCalif;
    this.variantes = variantes;
    this.view = view;
    this.view2 = view2;
    this.viewBottom = viewBottom;
    this.viewPromotionsTop = viewPromotionsTop;
    // Last assignment. All fields are final, so an instance never changes which views it refers
    // to, though the views themselves stay mutable.
    this.viewTop = viewTop;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout passed to the constructor, narrowed from
   * View through the covariant return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater cannot create
   * layout params for the root, so the root's layout_ attributes take no effect until some
   * container adds getRoot().
   */
  @NonNull
  public static FragmentDetalleProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. When it is false, parent may be null; if present, it only supplies layout
   * params for the root.
   */
  @NonNull
  public static FragmentDetalleProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // layout's own root to cast to FrameLayout and search beneath.
    View root = inflater.inflate(R.layout.fragment_detalle_producto, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If a lookup then fails, the inflated root is already a
      // child of parent when the exception leaves this method.
      parent.addView(root);
    }
    // Both inflate overloads end here, so lookups and failure reporting behave the same whether
    // the caller inflates through this class or calls bind directly.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. That root must come from fragment_detalle_producto or
   * another layout with the same ids and view types; otherwise a lookup returns null or a cast
   * throws.
   */
  @NonNull
  public static FragmentDetalleProductoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block: the success path returns from inside it. The statements after the block
    // therefore run only after a break, with id still holding the lookup that failed.
    missingId: {
      // Assigning id before each lookup is what makes the error message accurate. Moving a lookup
      // without its id assignment would report the wrong view.
      id = R.id.arrowUp;
      // findChildViewById is generic, so the local's declared type decides the cast. If the view
      // under this id is not an ImageView, a ClassCastException is thrown here rather than the
      // missing-view NullPointerException. The search runs below rootView, and if an id occurs
      // more than once there, only the one view returned is kept.
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      // Only the first absent id is reported. After that view is restored, a later run may stop at
      // the next missing id further down this list.
      if (arrowUp == null) {
        break missingId;
      }

      // Field and local names turn the ids' underscores into camel case: btn_agregar becomes
      // btnAgregar. Search the XML by the id here, not by the field name.
      id = R.id.btn_agregar;
      LinearLayout btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btn_comprar;
      MaterialButton btnComprar = ViewBindings.findChildViewById(rootView, id);
      if (btnComprar == null) {
        break missingId;
      }

      id = R.id.btn_ver_especificaciones;
      ConstraintLayout btnVerEspecificaciones = ViewBindings.findChildViewById(rootView, id);
      if (btnVerEspecificaciones == null) {
        break missingId;
      }

      id = R.id.btn_ver_imagenes;
      ConstraintLayout btnVerImagenes = ViewBindings.findChildViewById(rootView, id);
      if (btnVerImagenes == null) {
        break missingId;
      }

      id = R.id.btn_ver_opiniones;
      ConstraintLayout btnVerOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (btnVerOpiniones == null) {
        break missingId;
      }

      id = R.id.btnWhats;
      FloatingActionButton btnWhats = ViewBindings.findChildViewById(rootView, id);
      if (btnWhats == null) {
        break missingId;
      }

      id = R.id.calificacion;
      TextView calificacion = ViewBindings.findChildViewById(rootView, id);
      if (calificacion == null) {
        break missingId;
      }

      id = R.id.cardCantidad;
      CardView cardCantidad = ViewBindings.findChildViewById(rootView, id);
      if (cardCantidad == null) {
        break missingId;
      }

      id = R.id.cardRating;
      CardView cardRating = ViewBindings.findChildViewById(rootView, id);
      if (cardRating == null) {
        break missingId;
      }

      id = R.id.cardVenderEn;
      CardView cardVenderEn = ViewBindings.findChildViewById(rootView, id);
      if (cardVenderEn == null) {
        break missingId;
      }

      // Looked up as a plain View because the field holds a binding rather than a widget. The null
      // check runs first, so WidgetChatClaraBinding.bind is never given null.
      id = R.id.chatClara;
      View chatClara = ViewBindings.findChildViewById(rootView, id);
      if (chatClara == null) {
        break missingId;
      }
      // The found view is handed to its own binding class. The resulting object, not chatClara,
      // goes to the constructor.
      WidgetChatClaraBinding binding_chatClara = WidgetChatClaraBinding.bind(chatClara);

      id = R.id.clOpenWhatsapp;
      ConstraintLayout clOpenWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (clOpenWhatsapp == null) {
        break missingId;
      }

      id = R.id.containerDetalle;
      ConstraintLayout containerDetalle = ViewBindings.findChildViewById(rootView, id);
      if (containerDetalle == null) {
        break missingId;
      }

      id = R.id.containerFactoresBanco;
      View containerFactoresBanco = ViewBindings.findChildViewById(rootView, id);
      if (containerFactoresBanco == null) {
        break missingId;
      }
      // Same two-step pattern: null check on the found view, then wrap it. Whatever checks
      // LyDetalleFactoresBancariosBinding.bind makes run only after this lookup has passed.
      LyDetalleFactoresBancariosBinding binding_containerFactoresBanco = LyDetalleFactoresBancariosBinding.bind(containerFactoresBanco);

      id = R.id.containerFechaEnvio;
      View containerFechaEnvio = ViewBindings.findChildViewById(rootView, id);
      if (containerFechaEnvio == null) {
        break missingId;
      }
      // Wrapped the same way, after its null check, into the LyDetalleFechaEnvioBinding stored as
      // containerFechaEnvio.
      LyDetalleFechaEnvioBinding binding_containerFechaEnvio = LyDetalleFechaEnvioBinding.bind(containerFechaEnvio);

      id = R.id.contenedor;
      LinearLayout contenedor = ViewBindings.findChildViewById(rootView, id);
      if (contenedor == null) {
        break missingId;
      }

      id = R.id.flex_tallas;
      FlexboxLayout flexTallas = ViewBindings.findChildViewById(rootView, id);
      if (flexTallas == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img_desc_row;
      ImageView imgDescRow = ViewBindings.findChildViewById(rootView, id);
      if (imgDescRow == null) {
        break missingId;
      }

      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgvideo;
      ImageView imgvideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvideo == null) {
        break missingId;
      }

      id = R.id.imvGoHelpWhats;
      ImageView imvGoHelpWhats = ViewBindings.findChildViewById(rootView, id);
      if (imvGoHelpWhats == null) {
        break missingId;
      }

      id = R.id.iv_agotado;
      ImageView ivAgotado = ViewBindings.findChildViewById(rootView, id);
      if (ivAgotado == null) {
        break missingId;
      }

      id = R.id.iv_ruler;
      ImageView ivRuler = ViewBindings.findChildViewById(rootView, id);
      if (ivRuler == null) {
        break missingId;
      }

      id = R.id.iv_servicio_arrow;
      ImageView ivServicioArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivServicioArrow == null) {
        break missingId;
      }

      id = R.id.iv_servicio_instalacion;
      ImageView ivServicioInstalacion = ViewBindings.findChildViewById(rootView, id);
      if (ivServicioInstalacion == null) {
        break missingId;
      }

      id = R.id.lineOpiniones;
      // No cast can fail here because the local is plain View, so only a missing id stops bind at
      // this step.
      View lineOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (lineOpiniones == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.ly_agotado;
      ConstraintLayout lyAgotado = ViewBindings.findChildViewById(rootView, id);
      if (lyAgotado == null) {
        break missingId;
      }

      id = R.id.ly_botones;
      LinearLayout lyBotones = ViewBindings.findChildViewById(rootView, id);
      if (lyBotones == null) {
        break missingId;
      }

      id = R.id.ly_cantidad;
      LinearLayout lyCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lyCantidad == null) {
        break missingId;
      }

      id = R.id.lyCex;
      LinearLayout lyCex = ViewBindings.findChildViewById(rootView, id);
      if (lyCex == null) {
        break missingId;
      }

      id = R.id.ly_color;
      LinearLayout lyColor = ViewBindings.findChildViewById(rootView, id);
      if (lyColor == null) {
        break missingId;
      }

      id = R.id.ly_compra_segura;
      LinearLayout lyCompraSegura = ViewBindings.findChildViewById(rootView, id);
      if (lyCompraSegura == null) {
        break missingId;
      }

      id = R.id.lyContactaVendedor;
      LinearLayout lyContactaVendedor = ViewBindings.findChildViewById(rootView, id);
      if (lyContactaVendedor == null) {
        break missingId;
      }

      id = R.id.lyContainerImages;
      LinearLayout lyContainerImages = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerImages == null) {
        break missingId;
      }

      id = R.id.ly_container_productos_personal;
      LinearLayout lyContainerProductosPersonal = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerProductosPersonal == null) {
        break missingId;
      }

      id = R.id.ly_container_productos_similares;
      LinearLayout lyContainerProductosSimilares = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerProductosSimilares == null) {
        break missingId;
      }

      id = R.id.ly_desc_continuar;
      LinearLayout lyDescContinuar = ViewBindings.findChildViewById(rootView, id);
      if (lyDescContinuar == null) {
        break missingId;
      }

      id = R.id.lyDimensiones;
      LinearLayout lyDimensiones = ViewBindings.findChildViewById(rootView, id);
      if (lyDimensiones == null) {
        break missingId;
      }

      id = R.id.ly_discount;
      LinearLayout lyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscount == null) {
        break missingId;
      }

      id = R.id.lyEditorial;
      LinearLayout lyEditorial = ViewBindings.findChildViewById(rootView, id);
      if (lyEditorial == null) {
        break missingId;
      }

      id = R.id.ly_especs;
      LinearLayout lyEspecs = ViewBindings.findChildViewById(rootView, id);
      if (lyEspecs == null) {
        break missingId;
      }

      id = R.id.ly_especs_container;
      LinearLayout lyEspecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyEspecsContainer == null) {
        break missingId;
      }

      id = R.id.ly_guia_talla;
      ConstraintLayout lyGuiaTalla = ViewBindings.findChildViewById(rootView, id);
      if (lyGuiaTalla == null) {
        break missingId;
      }

      id = R.id.lyIdioma;
      LinearLayout lyIdioma = ViewBindings.findChildViewById(rootView, id);
      if (lyIdioma == null) {
        break missingId;
      }

      id = R.id.lyImagenes;
      LinearLayout lyImagenes = ViewBindings.findChildViewById(rootView, id);
      if (lyImagenes == null) {
        break missingId;
      }

      id = R.id.lyImagesAnction;
      ConstraintLayout lyImagesAnction = ViewBindings.findChildViewById(rootView, id);
      if (lyImagesAnction == null) {
        break missingId;
      }

      id = R.id.lyLibros;
      LinearLayout lyLibros = ViewBindings.findChildViewById(rootView, id);
      if (lyLibros == null) {
        break missingId;
      }

      id = R.id.ly_opiniones;
      LinearLayout lyOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (lyOpiniones == null) {
        break missingId;
      }

      id = R.id.lyPaginas;
      LinearLayout lyPaginas = ViewBindings.findChildViewById(rootView, id);
      if (lyPaginas == null) {
        break missingId;
      }

      id = R.id.ly_price;
      LinearLayout lyPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyPrice == null) {
        break missingId;
      }

      id = R.id.lyProductosPersonal;
      View lyProductosPersonal = ViewBindings.findChildViewById(rootView, id);
      if (lyProductosPersonal == null) {
        break missingId;
      }
      // First of two wraps with LyDetalleEmarsysBinding.bind. Each call is made on its own found
      // view, which gives two separate binding objects.
      LyDetalleEmarsysBinding binding_lyProductosPersonal = LyDetalleEmarsysBinding.bind(lyProductosPersonal);

      id = R.id.lyProductosSimilares;
      View lyProductosSimilares = ViewBindings.findChildViewById(rootView, id);
      if (lyProductosSimilares == null) {
        break missingId;
      }
      // Second wrap of the same binding type, built from the view under R.id.lyProductosSimilares.
      LyDetalleEmarsysBinding binding_lyProductosSimilares = LyDetalleEmarsysBinding.bind(lyProductosSimilares);

      id = R.id.ly_promocion_banco;
      ConstraintLayout lyPromocionBanco = ViewBindings.findChildViewById(rootView, id);
      if (lyPromocionBanco == null) {
        break missingId;
      }

      id = R.id.ly_promocion_sears;
      ConstraintLayout lyPromocionSears = ViewBindings.findChildViewById(rootView, id);
      if (lyPromocionSears == null) {
        break missingId;
      }

      id = R.id.ly_promociones;
      LinearLayout lyPromociones = ViewBindings.findChildViewById(rootView, id);
      if (lyPromociones == null) {
        break missingId;
      }

      id = R.id.lyPublicacion;
      LinearLayout lyPublicacion = ViewBindings.findChildViewById(rootView, id);
      if (lyPublicacion == null) {
        break missingId;
      }

      id = R.id.lyReviews;
      LinearLayout lyReviews = ViewBindings.findChildViewById(rootView, id);
      if (lyReviews == null) {
        break missingId;
      }

      id = R.id.ly_servicio_instalacion;
      ConstraintLayout lyServicioInstalacion = ViewBindings.findChildViewById(rootView, id);
      if (lyServicioInstalacion == null) {
        break missingId;
      }

      id = R.id.ly_stars;
      LinearLayout lyStars = ViewBindings.findChildViewById(rootView, id);
      if (lyStars == null) {
        break missingId;
      }

      id = R.id.ly_talla;
      LinearLayout lyTalla = ViewBindings.findChildViewById(rootView, id);
      if (lyTalla == null) {
        break missingId;
      }

      id = R.id.ly_tallas_colores;
      LinearLayout lyTallasColores = ViewBindings.findChildViewById(rootView, id);
      if (lyTallasColores == null) {
        break missingId;
      }

      id = R.id.ly_warranty;
      LinearLayout lyWarranty = ViewBindings.findChildViewById(rootView, id);
      if (lyWarranty == null) {
        break missingId;
      }

      id = R.id.lyquantity;
      LinearLayout lyquantity = ViewBindings.findChildViewById(rootView, id);
      if (lyquantity == null) {
        break missingId;
      }

      id = R.id.mesa_regalos;
      LinearLayout mesaRegalos = ViewBindings.findChildViewById(rootView, id);
      if (mesaRegalos == null) {
        break missingId;
      }

      id = R.id.pager;
      // Cast to ViewPager2. If the element under R.id.pager were the older ViewPager, this
      // assignment would throw ClassCastException, because the two classes are unrelated.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBarWidget;
      RatingBar ratingBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarWidget == null) {
        break missingId;
      }

      id = R.id.recoger_tienda;
      LinearLayout recogerTienda = ViewBindings.findChildViewById(rootView, id);
      if (recogerTienda == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slider;
      // Cast to the older ViewPager. The reverse mix-up with pager fails here in the same way.
      ViewPager slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_slider;
      TabLayout tabLayoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSlider == null) {
        break missingId;
      }

      id = R.id.table_especs;
      LinearLayout tableEspecs = ViewBindings.findChildViewById(rootView, id);
      if (tableEspecs == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_agotado;
      TextView tvAgotado = ViewBindings.findChildViewById(rootView, id);
      if (tvAgotado == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_continuar;
      TextView tvDescContinuar = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContinuar == null) {
        break missingId;
      }

      id = R.id.tvDimensiones;
      TextView tvDimensiones = ViewBindings.findChildViewById(rootView, id);
      if (tvDimensiones == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_ean;
      TextView tvEan = ViewBindings.findChildViewById(rootView, id);
      if (tvEan == null) {
        break missingId;
      }

      id = R.id.tvEditorial;
      TextView tvEditorial = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorial == null) {
        break missingId;
      }

      id = R.id.tv_guia_tallas;
      TextView tvGuiaTallas = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiaTallas == null) {
        break missingId;
      }

      id = R.id.tvIdioma;
      TextView tvIdioma = ViewBindings.findChildViewById(rootView, id);
      if (tvIdioma == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_num_opiniones;
      TextView tvNumOpiniones = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOpiniones == null) {
        break missingId;
      }

      id = R.id.tvPaginas;
      TextView tvPaginas = ViewBindings.findChildViewById(rootView, id);
      if (tvPaginas == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPublicacion;
      TextView tvPublicacion = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicacion == null) {
        break missingId;
      }

      id = R.id.tv_recoge;
      TextView tvRecoge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoge == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_servicio_instalacion;
      TextView tvServicioInstalacion = ViewBindings.findChildViewById(rootView, id);
      if (tvServicioInstalacion == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      // Example: if the layout lacks tv_sku, every lookup before it succeeds and id becomes
      // R.id.tv_sku. This call then returns null, and the break skips the remaining lookups and
      // the return. The code after the block then throws with a message ending in :id/tv_sku.
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_talla;
      TextView tvTalla = ViewBindings.findChildViewById(rootView, id);
      if (tvTalla == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ultimasPiezas;
      TextView tvUltimasPiezas = ViewBindings.findChildViewById(rootView, id);
      if (tvUltimasPiezas == null) {
        break missingId;
      }

      id = R.id.tvUnidades;
      TextView tvUnidades = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidades == null) {
        break missingId;
      }

      id = R.id.tvVendidoLabel;
      TextView tvVendidoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVendidoLabel == null) {
        break missingId;
      }

      id = R.id.tv_widget_review_promedio;
      TextView tvWidgetReviewPromedio = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetReviewPromedio == null) {
        break missingId;
      }

      id = R.id.tv_widget_review_total_calif;
      TextView tvWidgetReviewTotalCalif = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetReviewTotalCalif == null) {
        break missingId;
      }

      id = R.id.variantes;
      LinearLayout variantes = ViewBindings.findChildViewById(rootView, id);
      if (variantes == null) {
        break missingId;
      }

      id = R.id.view;
      // The id is literally named view. As a plain View it needs no cast, so only its absence can
      // stop bind here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_2;
      // Id view_2 is stored in the local view2; only the underscore before the digit is dropped.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_promotions_top;
      View viewPromotionsTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPromotionsTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Last lookup. Control reaches the return below only if viewTop is found.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup succeeds, so a wrong root type
      // shows up as ClassCastException here rather than as a missing-view error. Arguments must
      // match the constructor's parameters one for one; same-typed neighbours can be swapped
      // without any compile error.
      return new FragmentDetalleProductoBinding((FrameLayout) rootView, arrowUp, btnAgregar,
          btnComprar, btnVerEspecificaciones, btnVerImagenes, btnVerOpiniones, btnWhats, calificacion,
          cardCantidad, cardRating, cardVenderEn, binding_chatClara, clOpenWhatsapp, containerDetalle,
          binding_containerFactoresBanco, binding_containerFechaEnvio, contenedor, flexTallas,
          imageView18, imageView2, imageView22, imageView3, imageView7, imgDescRow, imgHeart,
          imgShare, imgvideo, imvGoHelpWhats, ivAgotado, ivRuler, ivServicioArrow,
          ivServicioInstalacion, lineOpiniones, linearLayout10, linearLayout13, lyAgotado, lyBotones,
          lyCantidad, lyCex, lyColor, lyCompraSegura, lyContactaVendedor, lyContainerImages,
          lyContainerProductosPersonal, lyContainerProductosSimilares, lyDescContinuar, lyDimensiones,
          lyDiscount, lyEditorial, lyEspecs, lyEspecsContainer, lyGuiaTalla, lyIdioma, lyImagenes,
          lyImagesAnction, lyLibros, lyOpiniones, lyPaginas, lyPrice, binding_lyProductosPersonal,
          binding_lyProductosSimilares, lyPromocionBanco, lyPromocionSears, lyPromociones,
          lyPublicacion, lyReviews, lyServicioInstalacion, lyStars, lyTalla, lyTallasColores,
          lyWarranty, lyquantity, mesaRegalos, pager, ratingBar, ratingBarWidget, recogerTienda,
          scrollView, slider, tabLayout, tabLayoutSlider, tableEspecs, textView6, tvAgotado, tvBrand,
          tvCantidad, tvColor, tvDesc, tvDescContinuar, tvDimensiones, tvDiscount, tvEan, tvEditorial,
          tvGuiaTallas, tvIdioma, tvImages, tvNumOpiniones, tvPaginas, tvPrice, tvPublicacion,
          tvRecoge, tvSalePrice, tvServicioInstalacion, tvSku, tvStore, tvTalla, tvTitle,
          tvUltimasPiezas, tvUnidades, tvVendidoLabel, tvWidgetReviewPromedio, tvWidgetReviewTotalCalif,
          variantes, view, view2, viewBottom, viewPromotionsTop, viewTop);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // package:type/entry name, so the message identifies the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the prefix joined directly
    // to the resource name. For example, a missing tv_title yields a message ending in
    // :id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
