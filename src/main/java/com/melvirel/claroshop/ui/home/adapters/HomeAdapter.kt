/*
 * Renders a home screen feed from a list of JSONObjects. Each entry names its widget under
 * "widget" and carries its payload under "data", and some widgets read extra keys. getItemViewType
 * turns the widget string into an integer type, and onCreateViewHolder inflates the matching
 * binding and holder. onBindViewHolder then dispatches on the holder's class to that holder's
 * bind, which reads models[position] again and casts the payload to the type its widget expects.
 * The holders share adapter state: models, viewComing and nameList set by dataChange,
 * titleItemList written by CarouselTitle and read by HorizontalRecycler, and recyclerViewSticky
 * injected for DiscoveryHeader. Clicks go either through the InterfaceItems listener or straight
 * to the router helpers, usually after an analytics call.
 */
package com.melvirel.claroshop.ui.home.adapters

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.product.CarouselGridAdapter
import com.melvirel.claroshop.adapters.product.CarouselListAdapter
import com.melvirel.claroshop.databinding.WidgetBombShellProductBinding
import com.melvirel.claroshop.databinding.WidgetCarouselGridBinding
import com.melvirel.claroshop.databinding.WidgetCarouselListBinding
import com.melvirel.claroshop.databinding.WidgetCarouselTitleBinding
import com.melvirel.claroshop.databinding.WidgetCreditCsRequestBinding
import com.melvirel.claroshop.databinding.WidgetCreditoCsAceptarBinding
import com.melvirel.claroshop.databinding.WidgetEmptyBinding
import com.melvirel.claroshop.databinding.WidgetHomeParentDiscoveryHeaderBinding
import com.melvirel.claroshop.databinding.WidgetHomeParentPrincipalSliderBinding
import com.melvirel.claroshop.databinding.WidgetHomeParentRecyclerviewGeneralBinding
import com.melvirel.claroshop.databinding.WidgetHomeParentRecyclerviewGeneralTitleLineBinding
import com.melvirel.claroshop.databinding.WidgetLinkBinding
import com.melvirel.claroshop.databinding.WidgetLoginHomeBinding
import com.melvirel.claroshop.databinding.WidgetPromotionAnnouncementSimpleBinding
import com.melvirel.claroshop.databinding.WidgetPromotionAnnouncementStyleABinding
import com.melvirel.claroshop.databinding.WidgetPromotionAnnouncementStyleCBinding
import com.melvirel.claroshop.databinding.WidgetPromotionAnnouncementStyleEBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.WidgetDicoveryHeaderModel
import com.melvirel.claroshop.models.WidgetSliderModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.animations.SliderEffect
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.json.JSONObject

/**
 * The holders are inner classes, so each one reads this adapter's models, context, listener and
 * preferencesManager directly. viewComing and nameList are overwritten by every dataChange call.
 * idList is fixed at construction and only forwarded to CarouselListAdapter binds.
 */
class HomeAdapter(private val context: Context, val listener: InterfaceItems,
                  private val preferencesManager: SharedPreferencesManager,
                  private var viewComing: Int = 0,
                  private var nameList: String = "",
                  private val idList: String = "Home"
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row. It is replaced as a whole by dataChange and never edited in
     * place. Each entry needs a "widget" string, because getItemViewType calls getString on it and
     * that throws JSONException when the key is missing.
     */
    private var models: List<JSONObject> = listOf()
    /**
     * Shared between holders. CarouselTitle.bind writes it and HorizontalRecycler.bind reads it to
     * build the list name, so it holds whichever title was bound most recently. It stays empty
     * until some CarouselTitle row binds, which gives the name "Carrusel-".
     */
    private var titleItemList = ""
    /**
     * An optional second horizontal list that lives outside this adapter's rows. It is null until
     * initDiscoveryRecyclerSticky or a direct assignment sets it. DiscoveryHeader only reaches it
     * through safe calls, so the header still works without it.
     */
    var recyclerViewSticky: RecyclerView? = null

    /**
     * Each view type yields one holder class. QuickAccess and Stores share the general recycler
     * binding, and HorizontalRecycler and Ayudarte share the title-line binding. Bindings are
     * inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_PRINCIPAL_SLIDER -> {
                PrincipalSlider(
                    WidgetHomeParentPrincipalSliderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_QUICK_ACCESS -> {
                QuickAccess(
                    WidgetHomeParentRecyclerviewGeneralBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_STORES -> {
                Stores(
                    WidgetHomeParentRecyclerviewGeneralBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_BOM_SHELL_PRODUCT -> {
                BomShellProduct(
                    WidgetBombShellProductBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_PROMOTION_ANNOUNCEMENT_STYLE_A -> {
                PromotionAnnouncementStyleA(
                    WidgetPromotionAnnouncementStyleABinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_PROMOTION_ANNOUNCEMENT_STYLE_C -> {
                PromotionAnnouncementStyleC(
                    WidgetPromotionAnnouncementStyleCBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_PROMOTION_ANNOUNCEMENT_STYLE_E -> {
                PromotionAnnouncementStyleE(
                    WidgetPromotionAnnouncementStyleEBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_PROMOTION_ANNOUNCEMENT_STYLE_B_AND_DEFAULT -> {
                PromotionAnnouncementSimple(
                    WidgetPromotionAnnouncementSimpleBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_CAROUSEL_TITLE -> {
                CarouselTitle(
                    WidgetCarouselTitleBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            // This literal 7 pairs with "carouselList" in getItemViewType and has no named
            // constant. Change both places together, and keep it distinct from the companion
            // constants. The CarouselListAdapter returned here is used as a ViewHolder, as the
            // return type requires.
            7 -> {
                CarouselListAdapter(context,
                    WidgetCarouselListBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false), listener)
            }
            // This literal 8 pairs with "carouselGrid" in getItemViewType. The same pairing rule
            // applies as for 7.
            8 -> {
                CarouselGridAdapter(context,
                    WidgetCarouselGridBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false), listener)
            }
            // This literal 16 pairs with "carouselGridHorizontal" in getItemViewType and has no
            // named constant either.
            16 -> {
                HorizontalRecycler(
                    WidgetHomeParentRecyclerviewGeneralTitleLineBinding
                        .inflate(LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_LINK -> {
                Link(
                    WidgetLinkBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_AYUDARTE -> {
                Ayudarte(
                    WidgetHomeParentRecyclerviewGeneralTitleLineBinding
                        .inflate(LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_DISCOVERY_HEADER -> {
                DiscoveryHeader(
                    WidgetHomeParentDiscoveryHeaderBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_CREDITO_CS_ACCEPT -> {
                CreditoCSAceptar(
                    WidgetCreditoCsAceptarBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_CREDITO_CS_REQUEST -> {
                CreditoCSRequest(
                    WidgetCreditCsRequestBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
            TYPE_LOGIN -> {
                LoginHome(
                    WidgetLoginHomeBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false))
            }
            else -> {
                // Any type not listed above lands here, including TYPE_EMPTY and
                // TYPE_LOADING_SIMPLE. Such rows get a holder whose bind does nothing.
                EmptyHolder(
                    WidgetEmptyBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false)
                )
            }
        }
    }

    /**
     * Dispatch goes by holder class, not by view type. A holder class left out of this when is
     * never bound. Most holders read their own payload from models. The two carousel holders
     * instead receive the ItemProductModel cast here, and the list variant also gets the current
     * viewComing, nameList and idList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyHolder -> holder.bind(position)
            is PrincipalSlider -> holder.bind(position)
            is QuickAccess -> holder.bind(position)
            is Stores -> holder.bind(position)
            is BomShellProduct -> holder.bind(position)
            is PromotionAnnouncementStyleA -> holder.bind(position)
            is PromotionAnnouncementStyleC -> holder.bind(position)
            is PromotionAnnouncementStyleE -> holder.bind(position)
            is PromotionAnnouncementSimple -> holder.bind(position)
            is CarouselTitle -> holder.bind(position)
            is CarouselListAdapter ->
                holder.bind(position, models[position].get("data") as ItemProductModel, viewComing, nameList, idList)
            is CarouselGridAdapter ->
                holder.bind(position, models[position].get("data") as ItemProductModel)
            is HorizontalRecycler -> holder.bind(position)
            is Link -> holder.bind(position)
            is Ayudarte -> holder.bind(position)
            is DiscoveryHeader -> holder.bind(position)
            is CreditoCSAceptar -> holder.bind(position)
            is CreditoCSRequest -> holder.bind(position)
            is LoginHome -> holder.bind(position)
        }
    }

    /**
     * The count always follows the list last passed to dataChange. It is zero before the first
     * call.
     */
    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * Widget strings are matched exactly and are case-sensitive. Unknown strings fall back to
     * TYPE_EMPTY (0), so a new widget name renders as an empty row until it is mapped here and in
     * onCreateViewHolder. For example, {"widget":"shops"} gives 18, which onCreateViewHolder turns
     * into a Stores holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(models[position].getString("widget")) {
            "sliders" -> TYPE_PRINCIPAL_SLIDER
            "quickAccess" -> TYPE_QUICK_ACCESS
            "bombshellProduct" -> TYPE_BOM_SHELL_PRODUCT
            "promotionAnnouncementSimple" -> TYPE_PROMOTION_ANNOUNCEMENT_STYLE_B_AND_DEFAULT
            "promotionAnnouncementStyleA" -> TYPE_PROMOTION_ANNOUNCEMENT_STYLE_A
            "promotionAnnouncementStyleC" -> TYPE_PROMOTION_ANNOUNCEMENT_STYLE_C
            "promotionAnnouncementStyleE" -> TYPE_PROMOTION_ANNOUNCEMENT_STYLE_E
            "carouselTitle" -> TYPE_CAROUSEL_TITLE
            "carouselList" -> 7
            "carouselGrid" -> 8
            "link" -> TYPE_LINK
            "shops" -> TYPE_STORES
            "carouselGridHorizontal" -> 16
            "ayudarte" -> TYPE_AYUDARTE
            "discoveryHeader" -> TYPE_DISCOVERY_HEADER
            "credito_cs_accept" -> TYPE_CREDITO_CS_ACCEPT
            "credito_cs_request" -> TYPE_CREDITO_CS_REQUEST
            "widget_login" -> TYPE_LOGIN
            else -> TYPE_EMPTY
        }
    }

    /**
     * The parameter defaults reset viewComing to 0 and nameList to "" whenever a caller leaves
     * them out. To keep the current carousel context, pass the values on every call.
     * notifyDataSetChanged rebinds every visible row, and each bind builds fresh child adapters.
     */
    fun dataChange(list: List<JSONObject>, viewComing: Int = 0, nameList: String = "") {
        models = list
        this.viewComing = viewComing
        this.nameList = nameList
        notifyDataSetChanged()
    }

    /**
     * A placeholder for unmapped widgets. It shows the empty layout and reads nothing from models.
     */
    inner class EmptyHolder(private val itemBinding: WidgetEmptyBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
        }
    }

    inner class PrincipalSlider(private val itemBinding: WidgetHomeParentPrincipalSliderBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The payload must be an ArrayList of WidgetSliderModel. The cast is unchecked, so a wrong
         * element type only fails later, when an element is used.
         */
        fun bind(position: Int) {
            val list = models[position].get("data") as ArrayList<WidgetSliderModel>
            val adapter = WidgetPrincipalSliderAdapter(context, list, listener, preferencesManager)

            itemBinding.slider.adapter = adapter
            // The item margin comes from the slider_padding dimension, converted to whole pixels
            // by truncation. It is applied to the adapter before updateDisplayMetrics runs.
            adapter.setItemMargin(context.resources.getDimension(R.dimen.slider_padding).toInt())
            adapter.updateDisplayMetrics()

            itemBinding.slider.orientation = RecyclerView.HORIZONTAL
            // Turning off child and padding clipping, together with the page transformer below,
            // lets neighbouring pages draw inside the padding so adjacent slides peek in.
            // offscreenPageLimit 3 keeps three pages on each side already laid out.
            itemBinding.slider.clipToPadding = false
            itemBinding.slider.clipChildren = false
            itemBinding.slider.offscreenPageLimit = 3

            val pageMarginPx = context.resources.getDimensionPixelOffset(R.dimen.pageMargin_principal_slider)
            val offsetPx = context.resources.getDimensionPixelOffset(R.dimen.offset_principal_slider)
            // SliderEffect takes the page margin and the offset as pixel offsets read from
            // resources.
            val pageTransformer = SliderEffect(pageMarginPx, offsetPx)
            itemBinding.slider.setPageTransformer(pageTransformer)
            itemBinding.slider.adapter = adapter

            // The start index is list.size * 6, and the page is set without animation. For
            // example, 5 slides gives (5*12)/2 = 30, and an empty list gives 0. How positions past
            // list.size are mapped is decided inside WidgetPrincipalSliderAdapter.
            val sizeMit = (list.size*12)/2
            itemBinding.slider.setCurrentItem(sizeMit, false)
        }
    }

    inner class QuickAccess(private val itemBinding: WidgetHomeParentRecyclerviewGeneralBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The title is hidden and the entries scroll horizontally. A new adapter and LayoutManager
         * are created on every bind, so rebinding resets that row's scroll position.
         */
        fun bind(position: Int) {
            val list = models[position].get("data") as ArrayList<WidgetSliderModel>
            val adapter = WidgetQuickAccessAdapter(context, list, listener, preferencesManager)

            itemBinding.tvTitle.visibility = View.GONE
            itemBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemBinding.recyclerView.adapter = adapter
        }
    }

    inner class Stores(private val itemBinding: WidgetHomeParentRecyclerviewGeneralBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Built the same way as QuickAccess, except that no listener is passed to
         * WidgetStoresAdapter.
         */
        fun bind(position: Int) {
            val list = models[position].get("data") as ArrayList<WidgetSliderModel>
            val adapter = WidgetStoresAdapter(context, list, preferencesManager)

            itemBinding.tvTitle.visibility = View.GONE
            itemBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemBinding.recyclerView.adapter = adapter
        }
    }

    inner class HorizontalRecycler(private val itemBinding: WidgetHomeParentRecyclerviewGeneralTitleLineBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The list name is "Carrusel-" plus the last bound carousel title. For example, after a
         * CarouselTitle with data "ofertas" binds, this row passes "Carrusel-ofertas". The numeric
         * argument 20 and the "Home" label are passed to EmarsysProductAdapter unchanged.
         */
        fun bind(position: Int) {
            itemBinding.lyTitle.visibility = View.GONE
            val list = models[position].get("data") as ArrayList<ItemProductModel>
            val adapter = EmarsysProductAdapter(context, listener, preferencesManager, list, 20, "Carrusel-$titleItemList", "Home")
            itemBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemBinding.recyclerView.adapter = adapter
        }
    }

    inner class Link(private val itemBinding: WidgetLinkBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Here the payload is a plain string path, not a model object. The click handler captures
         * it when the row binds.
         */
        fun bind(position: Int) {
            val url = models[position].getString("data")
            var tagAnalitycs = ""
            itemBinding.login.setOnClickListener {
                try {
                    // The tag suffix is the text after the first "c/" with every slash removed.
                    // For example, "/c/tecnologia/" becomes "tecnologia/", then "tecnologia". If
                    // "c/" is absent, substringAfter returns the whole path, so only the slashes
                    // are removed.
                    tagAnalitycs = "hm_cs_vermas_${url.substringAfter("c/").replace("/","")}"
                    TagueoKeys.tagueoClick(context, tagAnalitycs, TagueoModel.tagueoHome(0, "https://www.store.example${url}"))
                } catch (e: Exception) {
                    Log.d("TAGUEO_E",e.toString())
                }

                // Navigation always runs after the tagging attempt, whether or not tagging
                // succeeded.
                RouterAction.validateUrl(context, url, null, preferencesManager)
            }
        }
    }

    inner class Ayudarte(private val itemBinding: WidgetHomeParentRecyclerviewGeneralTitleLineBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * This payload is cast to an Array, not an ArrayList, so the producer must store a real
         * Array of WidgetSliderModel. The row title is a fixed string.
         */
        fun bind(position: Int) {
            val list = models[position].get("data") as Array<WidgetSliderModel>
            val adapter = WidgetAyudarteAdapter(context, list, listener)
            itemBinding.tvTitle.text = "DÉJANOS AYUDARTE"
            itemBinding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemBinding.recyclerView.adapter = adapter
        }
    }
    ///////////////
    // PROMOTIONS
    ///////////////
    inner class PromotionAnnouncementSimple(private val itemBinding: WidgetPromotionAnnouncementSimpleBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * positionBanner and slot are read with getInt when the row binds. Both keys must be
         * present, or a JSONException is thrown before the click handler is set.
         */
        fun bind(position: Int) {
            val item = models[position].get("data") as WidgetSliderModel
            val positionBanner = models[position].getInt("positionBanner")
            val slot = models[position].getInt("slot")
            // The image request is sized to the ImageView's width at bind time, crossfading in as
            // it loads.
            Glide.with(context).load(item.image).override(itemBinding.img.width)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemBinding.img)
            // Only positionBanner values 3, 4 and 5 send a select_promotion event, labelled
            // "Banners 3", "Banners 4" and "Banner Inferior". Any other value skips the event but
            // still navigates. For example, positionBanner 4 with slot 2 sends label "Banners 4"
            // with slot "2".
            itemBinding.img.setOnClickListener {
                if (positionBanner == 3) {
                    TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item.link), item.link, "Home", slot.toString(), "Banners 3"))
                }
                if (positionBanner == 4) {
                    TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item.link), item.link, "Home", slot.toString(), "Banners 4"))
                }
                if (positionBanner == 5) {
                    TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item.link), item.link, "Home", slot.toString(), "Banner Inferior"))
                }
                RouterAction.validateUrl(context, item.link, null, preferencesManager) }
        }
    }

    inner class PromotionAnnouncementStyleA(private val itemBinding: WidgetPromotionAnnouncementStyleABinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The payload needs at least three entries. The mapping is crossed: entry 0 fills img3,
         * entry 1 fills img1 and entry 2 fills img2.
         */
        fun bind(position: Int) {
            val item = models[position].get("data") as Array<WidgetSliderModel>
            Glide.with(context).load(item[0].image).into(itemBinding.img3)
            Glide.with(context).load(item[1].image).into(itemBinding.img1)
            Glide.with(context).load(item[2].image).into(itemBinding.img2)
            // The slot string follows the array index plus one, not the view's name. So img1
            // reports "2", img2 reports "3" and img3 reports "1". All three use the "Banners 2"
            // label.
            itemBinding.img1.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[1].link), item[1].link, "Home", "2", "Banners 2"))
                RouterAction.validateUrl(context, item[1].link, null, preferencesManager) }
            itemBinding.img2.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[2].link), item[2].link, "Home", "3", "Banners 2"))
                RouterAction.validateUrl(context, item[2].link, null, preferencesManager) }
            itemBinding.img3.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[0].link), item[0].link, "Home", "1", "Banners 2"))
                RouterAction.validateUrl(context, item[0].link, null, preferencesManager) }
        }
    }

    inner class PromotionAnnouncementStyleC(private val itemBinding: WidgetPromotionAnnouncementStyleCBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The payload needs at least three entries. Entry i fills img(i+1) and reports slot "i+1"
         * under "Banners 2". The order in which images are loaded does not matter.
         */
        fun bind(position: Int) {
            val item = models[position].get("data") as Array<WidgetSliderModel>
            Glide.with(context).load(item[2].image).into(itemBinding.img3)
            Glide.with(context).load(item[1].image).into(itemBinding.img2)
            Glide.with(context).load(item[0].image).into(itemBinding.img1)
            itemBinding.img1.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[0].link), item[0].link, "Home", "1", "Banners 2"))
                RouterAction.validateUrl(context, item[0].link, null, preferencesManager) }
            itemBinding.img2.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[1].link), item[1].link, "Home", "2", "Banners 2"))
                RouterAction.validateUrl(context, item[1].link, null, preferencesManager) }
            itemBinding.img3.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[2].link), item[2].link, "Home", "3", "Banners 2"))
                RouterAction.validateUrl(context, item[2].link, null, preferencesManager) }
        }
    }

    inner class PromotionAnnouncementStyleE(private val itemBinding: WidgetPromotionAnnouncementStyleEBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The payload needs at least four entries. Entry i fills img(i+1) and reports slot "i+1".
         * Every tile reports the "Banners 2" label.
         */
        fun bind(position: Int) {
            val item = models[position].get("data") as Array<WidgetSliderModel>
            Glide.with(context).load(item[3].image).into(itemBinding.img4)
            Glide.with(context).load(item[2].image).into(itemBinding.img3)
            Glide.with(context).load(item[1].image).into(itemBinding.img2)
            Glide.with(context).load(item[0].image).into(itemBinding.img1)
            itemBinding.img1.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[0].link), item[0].link, "Home", "1", "Banners 2"))
                RouterAction.validateUrl(context, item[0].link, null, preferencesManager) }
            itemBinding.img2.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[1].link), item[1].link, "Home", "2", "Banners 2"))
                RouterAction.validateUrl(context, item[1].link, null, preferencesManager) }
            itemBinding.img3.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[2].link), item[2].link, "Home", "3", "Banners 2"))
                RouterAction.validateUrl(context, item[2].link, null, preferencesManager) }
            itemBinding.img4.setOnClickListener {
                TagueoModel.tagueoAnalitycs(itemBinding.root.context, "select_promotion", TagueoModel.tagueoPromotion(Utils.getNameLink(item[3].link), item[3].link, "Home", "4", "Banners 2"))
                RouterAction.validateUrl(context, item[3].link, null, preferencesManager) }
        }
    }
    ///////////////

    inner class BomShellProduct(private val itemBinding: WidgetBombShellProductBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The product card has a fixed header. Only the first image is loaded, and only if the
         * product has at least one. The installments layout is always hidden.
         */
        fun bind(position: Int) {
            val item = models[position].get("data") as ItemProductModel
            itemBinding.lyTitle.title.text = "Oferta del día"
            if (item.images.isNotEmpty()) {
                Glide.with(context).load(item.images[0].url).into(itemBinding.img)
            }

            itemBinding.tvTitle.text = item.title

            UtilsFunctions.show(itemBinding.lyCsMensualidades,false)

            if (item.sale_price != "") {
                itemBinding.tvPrice.paintFlags =
                    itemBinding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemBinding.tvPrice.text = Utils.numberFormat(item.price.toDouble(), 0)
                itemBinding.tvSalePrice.text =
                    Utils.numberFormat(item.sale_price.toDouble(), 0)

                // This compares the raw strings, so "100" and "100.0" count as different prices
                // and both are shown.
                if (item.price == item.sale_price) {
                    itemBinding.tvPrice.visibility = View.GONE
                } else {
                    itemBinding.tvPrice.visibility = View.VISIBLE
                    itemBinding.tvSalePrice.visibility = View.VISIBLE
                    // The discount badge appears only from 10 up. For example, a discount of 8
                    // hides it and 25 shows "25%". The text is set in both cases.
                    val descuento = item.discount.toInt()
                    if (descuento < 10) {
                        itemBinding.discount.visibility = View.GONE
                    } else {
                        itemBinding.discount.visibility = View.VISIBLE
                    }
                    itemBinding.discount.text = "${descuento}%"
                }
            } else {
                itemBinding.tvPrice.visibility = View.GONE
                itemBinding.tvSalePrice.visibility = View.GONE
            }

            // The express icon needs a non-empty fulfillment map whose "quantity" value is a
            // Double greater than 0. A missing quantity hides the icon. A quantity stored as
            // another numeric type fails the cast.
            if (item.features.fulfillment.isNullOrEmpty()) {
                itemBinding.imgExpress.visibility = View.GONE
            } else {
                val quantity = item.features.fulfillment?.get("quantity")
                if (quantity != null) {
                    if ((quantity as Double) > 0) {
                        itemBinding.imgExpress.visibility = View.VISIBLE
                    } else {
                        itemBinding.imgExpress.visibility = View.GONE
                    }
                } else {
                    itemBinding.imgExpress.visibility = View.GONE
                }
            }
            // The rating block shows only for a positive score and then shows the total review
            // count in parentheses.
            if (item.reviews.score > 0) {
                UtilsFunctions.show(itemBinding.lyRating)
                itemBinding.ratingBar.rating = item.reviews.score
                itemBinding.countReviews.text = "(${item.reviews.total_reviews})"
            } else {
                UtilsFunctions.show(itemBinding.lyRating, false)
            }
            // The click payload is built once per bind and holds only the product id. The same
            // object is sent on every tap, after a click tag that includes that id.
            val data = JSONObject()
            data.put("idProducto",item.id)
            itemBinding.cardView.setOnClickListener {
                TagueoKeys.tagueoClick(itemBinding.root.context, "hm_cs_prod_bomba", TagueoModel.tagueoHome(0, "https://www.store.example/producto/${item.id}"))
                listener.itemClick("producto", data) }
        }
    }

    inner class CreditoCSAceptar(private val itemBinding: WidgetCreditoCsAceptarBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * "accept" selects between two layouts. When true, the "tipe_available" preference picks
         * the sub-layout: value 3 shows the lyDisponible block, and any other value shows the
         * lyLogin block. When false, the lyCredit block is shown. Each branch shows exactly one of
         * the three blocks.
         */
        fun bind(position: Int) {
            when {
                models[position].getBoolean("accept") -> {
                    when (preferencesManager.getIntPrefVal("tipe_available")) {
                        3 -> {
                            UtilsFunctions.show(itemBinding.lyDisponible, true)
                            UtilsFunctions.show(itemBinding.lyCredit, false)
                            UtilsFunctions.show(itemBinding.lyLogin, false)
                            itemBinding.lyDisponible.setOnClickListener {
                                RouterCredito.goCreditoMiddleware(context, false, false)
                            }
                        }
                        else -> {
                            UtilsFunctions.show(itemBinding.lyLogin, true)
                            UtilsFunctions.show(itemBinding.lyCredit, false)
                            UtilsFunctions.show(itemBinding.lyDisponible, false)
                            // This button reports the row's adapter position as captured at bind
                            // time under "position", through the "open_accept_credit" item click.
                            itemBinding.btnAceptarCredito.setOnClickListener {
                                val data = JSONObject()
                                data.put("position",position)
                                listener.itemClick("open_accept_credit",data) }
                        }
                    }
                }
                else -> {
                    // The margins are set on the row's own layout params and reassigned so the
                    // change takes effect. setMargins takes pixel values.
                    val params = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(55,45,55,16)
                    itemBinding.root.layoutParams = params
                    UtilsFunctions.show(itemBinding.lyCredit, true)
                    UtilsFunctions.show(itemBinding.lyLogin, false)
                    UtilsFunctions.show(itemBinding.lyDisponible, false)
                    itemBinding.lyCredit.setOnClickListener {
                        TagueoKeys.tagueoClick(context, "sccs_0")
                        RouterCredito.goCreditoMiddleware(context, false, false)
                    }
                }
            }
            // All three amount views get the same formatted "credito_disponible" value regardless
            // of which block is visible, so the shown block always carries the amount. A missing
            // key throws a JSONException here.
            itemBinding.tvDisponible.text = Utils.numberFormat(models[position].getDouble("credito_disponible"), 0).toString()
            itemBinding.tvCredito.text = Utils.numberFormat(models[position].getDouble("credito_disponible"), 0).toString()
            itemBinding.tvCredito2.text = Utils.numberFormat(models[position].getDouble("credito_disponible"), 0).toString()
        }
    }

    inner class CreditoCSRequest(private val itemBinding: WidgetCreditCsRequestBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * The request card always shows the login block and hides the credit block. Its button
         * tags "sccs_0" before handing off to validateStateCredito.
         */
        fun bind(position: Int) {
            UtilsFunctions.show(itemBinding.lyLogin, true)
            UtilsFunctions.show(itemBinding.lyCredit, false)
            itemBinding.btnConsultarCredito.setOnClickListener {
                TagueoKeys.tagueoClick(context, "sccs_0")
                RouterCredito.validateStateCredito(context, preferencesManager)}
        }
    }

    inner class DiscoveryHeader(val itemBinding: WidgetHomeParentDiscoveryHeaderBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            // The header title is a fixed string. Everything else comes from the model's "view"
            // and "data" keys.
            itemBinding.lyTitle.title.text = "Te recomendamos"
            itemBinding.recyclerDiscoveryHeader.apply {
                this.layoutManager = LinearLayoutManager(this@HomeAdapter.context, RecyclerView.HORIZONTAL, false)

                // The model carries a prebuilt View under "view". A View can have only one parent,
                // so it is detached before being added here. removeAllViews clears every child of
                // that old parent, not just this view.
                if ((models[position].get("view") as View).parent != null)
                    ((models[position].get("view") as View).parent as ViewGroup).removeAllViews()

                itemBinding.lyRecomendaciones.addView(models[position].get("view") as View)

                // The adapter is given the same container and progress bar that hold the prebuilt
                // view. The payload must be an ArrayList of WidgetDicoveryHeaderModel.
                val adapter = WidgetDiscoveryHeaderAdapter(
                    this@HomeAdapter.context,
                    models[position].get("data") as ArrayList<WidgetDicoveryHeaderModel>,
                    itemBinding.lyRecomendaciones,
                    itemBinding.progressBar, listener)
                this.adapter = adapter
                // The sticky list, if set, gets the main color as background. It shares this same
                // adapter instance, so both lists always show the same items.
                recyclerViewSticky?.setBackgroundColor(ContextCompat.getColor(this@HomeAdapter.context, R.color.main))
                recyclerViewSticky?.apply {
                    this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                }
                // A new scroll listener is registered on each bind. Each of the two listeners
                // reports only while the other list is idle, so while one list is moving, scroll
                // events from the other are not reported. Any error inside a listener is
                // swallowed.
                itemBinding.recyclerDiscoveryHeader.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        try {
                            if (recyclerViewSticky?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                val data = JSONObject()
                                // "x" carries the layout manager's saved state for the header
                                // list, so the receiver can apply that position elsewhere.
                                data.put("x", itemBinding.recyclerDiscoveryHeader.layoutManager?.onSaveInstanceState())
                                listener.itemClick("scroll_discovery_header", data) }
                        } catch (_: Throwable) { }
                    }
                })

                recyclerViewSticky?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        try {
                            if (itemBinding.recyclerDiscoveryHeader.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                val data = JSONObject()
                                // With org.json, putting a null value removes the key. So when
                                // there is no sticky list, or it has no layout manager, the event
                                // is sent without "x".
                                data.put("x",
                                    if (recyclerViewSticky == null)
                                        null
                                    else
                                        recyclerViewSticky?.layoutManager?.onSaveInstanceState())
                                listener.itemClick("scroll_discovery_header_sticky", data)
                            }
                        } catch (_: Throwable) { }
                    }
                })
            }
        }
    }

    inner class LoginHome(private val itemBinding: WidgetLoginHomeBinding):
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Both controls open the same login route with identical arguments. Only the login button
         * sends the "hm_cs_is" tag first.
         */
        fun bind(position: Int) {
            itemBinding.btnLoginHome.setOnClickListener {
                TagueoKeys.tagueoClick(itemBinding.root.context, "hm_cs_is")
                Router.goSSOLogin(itemBinding.root.context,false,"",true)
            }
            itemBinding.tvCreateAccount.setOnClickListener {
                Router.goSSOLogin(itemBinding.root.context,false,"",true)
            }
        }
    }

    inner class CarouselTitle(private val itemBinding: WidgetCarouselTitleBinding): RecyclerView.ViewHolder(itemBinding.root){
        /**
         * This updates the shared titleItemList, so the next HorizontalRecycler bind names its
         * list after this title. capitalize only uppercases the first character.
         */
        fun bind(position: Int){
            titleItemList = models[position].getString("data")
            itemBinding.title.text = titleItemList.capitalize()
        }
    }

    /**
     * View type ids must stay unique across these constants and the literals 7, 8 and 16 used in
     * onCreateViewHolder and getItemViewType. TYPE_EMPTY is the fallback type returned for unknown
     * widget strings.
     */
    companion object{
        const val TYPE_PRINCIPAL_SLIDER = 1
        const val TYPE_QUICK_ACCESS = 2
        const val TYPE_BOM_SHELL_PRODUCT = 3
        //PROMOTIONS CONST
        const val TYPE_PROMOTION_ANNOUNCEMENT_STYLE_A = 4
        const val TYPE_PROMOTION_ANNOUNCEMENT_STYLE_B_AND_DEFAULT = 5
        const val TYPE_PROMOTION_ANNOUNCEMENT_STYLE_C = 11
        const val TYPE_PROMOTION_ANNOUNCEMENT_STYLE_E = 13
        const val TYPE_CAROUSEL_TITLE = 6
        const val TYPE_AYUDARTE = 10
        //Discovery
        const val TYPE_DISCOVERY_HEADER = 14
        //Credito CS
        const val TYPE_CREDITO_CS_ACCEPT = 15
        const val TYPE_CREDITO_CS_REQUEST = 17
        const val TYPE_LINK = 9
        const val TYPE_STORES = 18
        const val TYPE_LOGIN = 19
        const val TYPE_EMPTY = 0
        const val TYPE_LOADING_SIMPLE = 80
    }

    /**
     * DiscoveryHeader reads the sticky list only when it binds. Call this before that row binds,
     * or the sticky list stays unwired until the next rebind, for example after dataChange.
     */
    fun initDiscoveryRecyclerSticky(recyclerViewSticky: RecyclerView) {
        this.recyclerViewSticky = recyclerViewSticky
    }
}
