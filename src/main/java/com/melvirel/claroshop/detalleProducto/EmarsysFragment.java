/*
 * Data flows from the Predict callback through createElementsEmarsys, which reads price,
 * installment, review and shipping values from each Product's custom fields, into ProductAdapter.
 * A view_item_list analytics event is sent for the same products. Heart taps reach clickOther,
 * which tags and posts an add, sends a removal, or hands off to the login dialog. view_coming_data
 * carries the pending item across the login round trip, and only its id across recreation.
 * has_token, refreshed in onResume, decides which path clickOther takes.
 */
package com.melvirel.claroshop.detalleProducto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.ProductAdapter;
import com.melvirel.claroshop.adapters.SimpleProductAdapter;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.login.RegistroActivity;
import com.melvirel.claroshop.models.ProductModel;
import com.melvirel.claroshop.myDialogs.MyDialogLogin;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.TageoModel;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.emarsys.Emarsys;
import com.emarsys.core.api.result.ResultListener;
import com.emarsys.core.api.result.Try;
import com.emarsys.predict.api.model.Product;
import com.emarsys.predict.api.model.RecommendationLogic;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows up to 20 Emarsys Predict products related to id_producto. It handles wishlist add and
 * remove from the list. When there is no token, it routes through the login dialog to
 * AuthenticatedActivity or RegistroActivity, then repeats the add once that activity returns RESULT_OK.
 */
public class EmarsysFragment extends Fragment implements MyDialogLogin.ClickLoginDialog, ServiceApi.ResponseHttp, SimpleProductAdapter.ClickElement
{
    /**
     * Product whose related items are requested. It is read from the "id_producto" argument in
     * onViewCreated, so the fragment must be created with that argument.
     */
    int id_producto = 0;
    private RecyclerView recyclerView;
    private TabLayout tabLayout;
    /**
     * Replaced by a new instance on every add or remove request, so it always holds the latest
     * one.
     */
    private ServiceApi serviceApi;
    private MyDialogLogin myDialogLogin;

    /**
     * Passed back by the login dialog and kept so onActivityResult can dismiss it. It is null if
     * the fragment was recreated in between.
     */
    private Dialog dialog_login;
    /**
     * Pending wishlist item. It starts empty; onActivityResult reads its "id" and casts its "view"
     * entry to the heart ImageView, and a missing key throws a JSONException that is caught there.
     */
    private JSONObject view_coming_data = new JSONObject();
    /**
     * Login and registration launches share this code, so onActivityResult treats either result
     * the same way.
     */
    private int REQUEST_CODE_WISHLIST_SIMILARES = 89;

    /**
     * Set to 6 by deleteWish; addWish resets it to 5 only when a non-null item is passed.
     */
    private int serviceActive = 5;
    private RequestBody requestBody = null;

    private String cp;
    /**
     * False until the first onResume runs checkLogin.
     */
    private Boolean has_token = false;
    private String nombre_user = "";
    private String correo_user = "";

    public EmarsysFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only the pending product id is restored; the ImageView and dialog are not saved in the
        // bundle.
        if (savedInstanceState != null && savedInstanceState.containsKey("wish_id"))
        {
            try
            {
                view_coming_data.put("id", savedInstanceState.getInt("wish_id"));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // optInt gives 0 if "id" is present but not an int.
        if (view_coming_data.has("id")) outState.putInt("wish_id", view_coming_data.optInt("id"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.emarsys_fragment,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // getArguments() must be non-null here. initView runs before predict so recyclerView
        // exists when the asynchronous result arrives.
        id_producto = getArguments().getInt("id_producto");
        initView(view);
        predict();
    }

    public void initView(View view)
    {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fixed size and a 20-view cache line up with the at most 20 products requested in
        // predict.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setNestedScrollingEnabled(true);

        // The fragment is the dialog's listener, so the user's login or registration choice comes
        // back through clickDialogPositive.
        myDialogLogin = new MyDialogLogin(getContext(), this);
        // Looked up in the host activity, not in this fragment's view. onResume dereferences it,
        // so the activity layout must contain tab_layout.
        tabLayout = getActivity().findViewById(R.id.tab_layout);
    }


    /**
     * Maps each Predict Product to a ProductModel in result order, then sets a new adapter once at
     * the end. A product id that is not an integer throws out of the loop; the predict callback
     * swallows it, so no list is shown.
     */
    private void createElementsEmarsys(List<Product> response)
    {
        ArrayList<ProductModel> productModelArrayList = new ArrayList<>();
        for (Product model : response)
        {
            int id = 0;
            String img = "";
            String tittle = "";
            String tienda = "";
            Double amount_was;
            Double amount;
            String discount = "0";
            String e_pay = "";
            String noInterest = "";

            int stars_number = 0;
            int reviews = 0;

            String categories = "uncategorized";

            boolean free = true;

            tienda = (String) model.getCustomFields().get("c_tienda");

            // A missing c_descuento falls back to the string "0".
            String value_discount = (String) model.getCustomFields().get("c_descuento");
            if(value_discount == null)
            {
                discount = "0";
            }
            else
            {
                discount = value_discount;
            }


            id = Integer.parseInt(model.getProductId());
            tittle = model.getTitle();
            amount_was = Double.valueOf(model.getMsrp());
            amount = Double.valueOf(model.getPrice());
            img =  String.valueOf(model.getImageUrl());

            String e_pay_months = (String) model.getCustomFields().get("c_mensualidades");
            String e_pay_price = (String) model.getCustomFields().get("c_pagosdesde");
            // The text is built when c_mensualidades is neither "noset" (in any case) nor "0". The
            // amount comes from c_pagosdesde; for example, months "12" and price "250" give "Desde
            // $" + formatNumber(250.0) + " al mes".
            e_pay = !e_pay_months.toLowerCase().equals("noset") && !e_pay_months.equals("0") ? "Desde $" + MyHelper.formatNumber(Double.valueOf(e_pay_price)) + " al mes" : "";

            String noInterest_months = (String) model.getCustomFields().get("c_t1_months");
            String noInterest_amount = (String) model.getCustomFields().get("c_t1_price");
            // Same rule, using c_t1_months and c_t1_price for the no-interest line.
            noInterest = !noInterest_months.toLowerCase().equals("noset") && !noInterest_months.equals("0") ? "Desde $" + MyHelper.formatNumber(Double.valueOf(noInterest_amount)) + " al mes" : "";

            String stars_number_str = (String) model.getCustomFields().get("c_reviewsscore");
            String reviews_number_str = (String) model.getCustomFields().get("c_reviewstotal");
            String free_shipping_str = (String) model.getCustomFields().get("c_fulfillment");
            // Only the exact strings "true" and "false" are parsed. Null or any other value, such
            // as "TRUE", gives false.
            if(free_shipping_str != null && ( free_shipping_str.equals("false") || free_shipping_str.equals("true") ) )
            {
                free = Boolean.parseBoolean(free_shipping_str);
            }
            else
            {
                free = false;
            }

            categories = model.getCategoryPath();
            if (categories == null) categories = "uncategorized";

            // A ">"-separated path is rewritten with "/"; for example, "Hogar>Cocina" becomes
            // "Hogar/Cocina".
            if(categories.contains(">"))
            {
                categories = categories.replace(">","/");
            }




            // free_min_price is true when the price is at or above the stored min_shipping_price.
            // For example, a minimum of 499 gives true for 499 and false for 498.5. The price goes
            // through float first, so the comparison is at float precision.
            Double shipment_min_price = MySettings.getDoublePrefVal(getContext(), "min_shipping_price");
            Boolean free_min_price = !(Double.valueOf(model.getPrice().floatValue()) < shipment_min_price);

            try
            {
                // Stars are only kept when both values parse
                int stars_parsed = Integer.parseInt(stars_number_str);
                // reviews is assigned only after stars parsed and before stars_number is set, so
                // both are set or both stay 0. For example, "4" with "abc" leaves 0 and 0.
                reviews = Integer.parseInt(reviews_number_str);
                stars_number = stars_parsed;
            }
            catch (NumberFormatException nfe)
            {}

            String brand  = model.getBrand();

            // Arguments follow the ProductModel constructor order, in which noInterest comes
            // before e_pay.
            productModelArrayList.add(new ProductModel(id, img, tittle, tienda, amount_was, amount, discount, noInterest, e_pay, free_min_price, stars_number, reviews, free, 2, categories, brand));
        }
        setAdapterRelacionados(productModelArrayList);
    }

    private void setAdapterRelacionados(ArrayList<ProductModel> related)
    {
        // The fragment is passed as the click listener, so row taps come back to clickElement and
        // clickOther.
        recyclerView.setAdapter(new ProductAdapter(getContext(), related, this));
    }

    /**
     * Requests recommendations asynchronously. The list and tagging happen only in the callback,
     * after the view has been set up.
     */
    private void predict()
    {
        RecommendationLogic dailyWisdomLogic = RecommendationLogic.related(String.valueOf(id_producto));
        Emarsys.getPredict().recommendProducts(dailyWisdomLogic,20, new ResultListener<Try<List<Product>>>() {
            @Override
            public void onResult(Try<List<Product>> response) {
                // Any failure in mapping or tagging is swallowed by this try. If mapping fails,
                // the list stays empty; if tagging fails, the list that was already set remains.
                try
                {
                    if (response.getResult() != null)
                    {
                        List<Product> products = response.getResult();
                        // With fewer than 8 recommendations, no list is shown and no tagging is
                        // sent.
                        if(products.size() < 8) return;

                        // The flag is stored before the overlay is shown, so later loads skip it
                        // for as long as the preference remains.
                        if(!MySettings.getBooleanPrefVal(getContext(),"firstTime_similaresHelp"))
                        {
                            MySettings.setBooleanPrefVal(getContext(),"firstTime_similaresHelp",true);
                            similaresHelp();
                        }
                        createElementsEmarsys(products);
                        tagViewItemList(products, "productos_similares_superior_related");
                    }
                    if (response.getErrorCause() != null)
                    {
                    }
                }
                catch (Throwable e)
                {
                }
            }
        });
    }

    /**
     * Sends one view_item_list event with every product numbered from 1 under "index". For
     * example, three products fill items[0..2] with indexes 1, 2 and 3. The amount reported is the
     * MSRP, not the sale price.
     */
    private void tagViewItemList(List<Product> view_item_list, String list)
    {
        Bundle[] items = new Bundle[view_item_list.size()];
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();


        int index = 1;
        for (Product model : view_item_list)
        {
            int id = Integer.parseInt(model.getProductId());
            String tittle = model.getTitle();
            Double amount = Double.valueOf(model.getMsrp());


            String categories = model.getCategoryPath();
            if (categories == null) categories = "uncategorized";
            if(categories.contains(">"))
            {
                categories = categories.replace(">","/");
            }

            String brand = model.getBrand();

            Bundle p = TageoModel.tagueoItem(String.valueOf(id),tittle,amount,1,categories,brand);
            // The TageoModel bundle is copied before "index" is added, so the returned bundle is
            // left unchanged.
            Bundle bundle = new Bundle(p);
            bundle.putLong("index",index);
            items[index - 1] = bundle;
            index++;


            ids.add(String.valueOf(id));
            names.add(tittle);
        }
        Bundle g = TageoModel.tagueoTiendaAnteater("Emarsys-Producto", list, items);
        TageoModel.tagueoAnalitycs(getContext(),"view_item_list",g);
    }

    /**
     * Receives the user's choice from the login dialog along with the object clickOther passed to
     * showDialogLogin.
     */
    @Override
    public void clickDialogPositive(Dialog dialog_login, JSONObject object)
    {
        this.dialog_login = dialog_login;

        try
        {
            String element = object.getString("element");
            String type = object.getString("type");


            // Only "wishlist" requests with type "login" or "registro" act. The fragment's own
            // product id is added under "id_producto", while the item to add stays under "id".
            if(element.equals("wishlist"))
            {
                object.put("id_producto", this.id_producto);
                if(type.equals("login"))
                {
                    goLoginWishRequest(object);
                }
                else if(type.equals("registro"))
                {
                    goRegistroWishRequest(object);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    private void goLoginWishRequest(JSONObject object)
    {
        // Kept so onActivityResult knows which item to add. The same object also travels as a
        // string extra with view code 311.
        view_coming_data = object;
        Intent intent = new Intent(getContext(), AuthenticatedActivity.class);
        intent.putExtra("view_coming", 311);
        intent.putExtra("view_coming_data", object.toString());
        startActivityForResult(intent, REQUEST_CODE_WISHLIST_SIMILARES);
    }

    private void goRegistroWishRequest(JSONObject object)
    {
        // Same hand-off as goLoginWishRequest, but to registration, with the same request code.
        view_coming_data = object;
        Intent intent = new Intent(getContext(), RegistroActivity.class);
        intent.putExtra("view_coming",311);
        intent.putExtra("view_coming_data",object.toString());
        startActivityForResult(intent,REQUEST_CODE_WISHLIST_SIMILARES);
    }

    @Override
    public void clickDialogNegative(Dialog dialog)
    {

    }

    @Override
    public void processFinish(int response_code, JSONObject response)  throws JSONException
    {

    }

    @Override
    public void onFail() throws JSONException
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // After recreation dialog_login is null and view_coming_data holds only the restored "id".
        if (requestCode == REQUEST_CODE_WISHLIST_SIMILARES && resultCode == Activity.RESULT_OK)
        {
            if (dialog_login != null) dialog_login.dismiss();
            try
            {
                // addWish runs before the view lookup. After recreation the wish is still posted,
                // then get("view") throws, the exception is caught, and the icon is not updated.
                addWish(view_coming_data.getInt("id"),null);
                ImageView image_view = (ImageView) view_coming_data.get("view");
                // Marks the icon as a favourite before the animation swaps it to the filled heart.
                image_view.setTag("favorito");
                animate(image_view,true);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fades the icon out, switches to the filled heart when isFav is true (the outline heart
     * otherwise), then fades it back in. The swap waits for the end of the fade-out, so the change
     * happens while the icon is hidden.
     */
    public void animate(ImageView objetiveImageView, boolean isFav)
    {
        Animation anim_out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        Animation anim_in  = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);

        final Drawable drawable_fill     = getContext().getDrawable(R.drawable.ic_heart_fill);
        final Drawable drawable          = getContext().getDrawable(R.drawable.ic_heart);

        final Drawable drawable_selected = !isFav ? drawable : drawable_fill;

        anim_out.setAnimationListener(new Animation.AnimationListener()
        {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationRepeat(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation)
            {
                objetiveImageView.setImageDrawable(drawable_selected);
                anim_in.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override public void onAnimationStart(Animation animation) {}
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationEnd(Animation animation)
                    {

                    }
                });
                objetiveImageView.startAnimation(anim_in);
            }
        });
        objetiveImageView.startAnimation(anim_out);
    }

    /**
     * Posts {"token": stored token, "products": [id]} to the wish-list endpoint. A null item
     * leaves serviceActive as it was, for example 6 after a removal.
     */
    private void addWish(int id_producto, Product item) throws JSONException
    {
        if(item != null)
        {
            serviceActive = 5;
        }
        String token = MySettings.getPrefVal(getContext(), "token_user");

        JSONObject json       = new JSONObject();
        JSONArray array_json  = new JSONArray();
        json.put("token", token);
        array_json.put(id_producto);
        json.put("products", array_json);

        // Each request gets its own ServiceApi, with this fragment receiving its processFinish and
        // onFail callbacks.
        serviceApi = new ServiceApi(getContext(), false, 5,"",this);
        requestBody = serviceApi.makeRequestBody(json);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "POST");
    }

    @Override
    public void clickElement(int id)
    {
        goDetalle(id);
    }

    /**
     * With a token, "wish-add" tags add_to_wishlist and posts the add, "wish-remove" sends the
     * removal, and other sections do nothing. Without a token, the object goes to the login dialog
     * and comes back through clickDialogPositive.
     */
    @Override
    public void clickOther(String section, JSONObject object)
    {
        try
        {
            if(has_token)
            {
                int id = object.getInt("id");
                // Every token branch needs an integer "id". A missing key throws, is caught below,
                // and nothing is sent.
                if (section.equals("wish-add"))
                {
                    // The product id, as text, is the first tagging argument; sale_price is
                    // reported as the value with currency "MXN".
                    String amount = String.valueOf(object.getInt("id"));
                    String title  = object.getString("titulo");
                    Double price  = object.getDouble("sale_price");
                    int localShipping = 1;
                    String category      = object.getString("path_category");
                    String brand  = object.getString("marca");

                    Bundle p = TageoModel.tagueoItem(amount, title, price, localShipping, category, brand);
                    Bundle[] items = new Bundle[1];
                    Bundle bundle = new Bundle(p);
                    items[0] = bundle;

                    Bundle g = TageoModel.tagueoWish("MXN", price, items);

                    TageoModel.tagueoAnalitycs(getContext(),"add_to_wishlist",g);
                    // Tagging happens before the request, so the event is sent even if the POST
                    // later fails.
                    addWish(id, null);
                }
                else if (section.equals("wish-remove"))
                {
                    deleteWish(id);
                }
            }
            else
            {
                myDialogLogin.showDialogLogin("wishlist",object);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Marks the notice as seen. tv_nuevo in the activity's tab layout is hidden on every
        // resume either way.
        if (!MySettings.getBooleanPrefVal(getContext(), "firstTime_similaresNuevo"))
        {
            MySettings.setBooleanPrefVal(getContext(), "firstTime_similaresNuevo", true);
        }
        TextView view = tabLayout.findViewById(R.id.tv_nuevo);
        if (view != null) view.setVisibility(View.GONE);
        // Re-reading here lets a token obtained in AuthenticatedActivity count on return.
        checkLogin();
    }

    /**
     * Refreshes the cached preference values on each resume, so a login made in another activity
     * takes effect on return.
     */
    private void checkLogin()
    {
        cp = MySettings.getPrefVal(getContext(), "cp");
        // A token counts as present when token_user is a non-empty string.
        has_token = !MySettings.getPrefVal(getContext(), "token_user").equals("");
        nombre_user = MySettings.getPrefVal(getContext(), "nombre_user");
        correo_user = MySettings.getPrefVal(getContext(), "correo_user");
    }

    private void deleteWish(int id_producto) throws JSONException
    {
        // The body matches addWish's, but the request is sent with the method "DELETE_FORM".
        serviceActive = 6;

        String token = MySettings.getPrefVal(getContext(), "token_user");

        JSONObject json       = new JSONObject();
        JSONArray array_json  = new JSONArray();
        json.put("token", token);
        array_json.put(id_producto);
        json.put("products", array_json);

        serviceApi = new ServiceApi(getContext(), false, 5,"",this);
        requestBody = serviceApi.makeRequestBody(json);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "DELETE_FORM");
    }

    /**
     * Tags the product event first. A JSONException there is printed and navigation still happens.
     */
    private void goDetalle(int idProducto)
    {
        try
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("producto", idProducto);

            TagueoFirebase tagueoFirebase = new TagueoFirebase();
            tagueoFirebase.tagEvent(getContext(), jsonObject,"producto");

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        Intent intent = new Intent(getContext(), DetalleProductoActivity.class);
        intent.putExtra("id_producto",idProducto);
        startActivity(intent);
    }

    /**
     * Shows a help overlay on a transparent, untitled window. The back key does not close it; a
     * tap on ly_root dismisses it.
     */
    public void similaresHelp()
    {
        final Dialog dialog = new Dialog(getContext(), R.style.WalkthroughTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.help_similares);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        LinearLayout ly_root = dialog.findViewById(R.id.ly_root);

        ly_root.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
