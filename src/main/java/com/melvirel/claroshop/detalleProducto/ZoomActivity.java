/*
 * Shows a product's images full screen in a pager, with a drag gesture that closes the screen, a
 * share action and a wishlist heart. onCreate builds slider models from the "images" JSON extra,
 * opens at the 1-based "position_img", and keeps an "n / total" counter in step with page changes.
 * Zoom callbacks from the adapter lock the Slidr gesture while an image is scaled and unlock it at
 * scale 1. The heart sends add or remove wishlist requests through ServiceApi, and serviceActive
 * records which was sent last so processFinish shows the matching message. Without a stored token
 * the heart opens a login dialog; a successful login or sign-up returns in onActivityResult and
 * triggers an add. Both close and back return heart_active to the caller.
 */
package com.melvirel.claroshop.detalleProducto;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.ZoomSlideAdapter;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;
import com.melvirel.claroshop.login.RegistroActivity;
import com.melvirel.claroshop.models.WidgetSliderModel;
import com.melvirel.claroshop.myDialogs.MyDialogLogin;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.rest.ServiceApi;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrPosition;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZoomActivity extends AppCompatActivity implements ZoomSlideAdapter.ZoomElement, ServiceApi.ResponseHttp, MyDialogLogin.ClickLoginDialog {

    private static String DEBUG_TAG = "consola";

    private ViewPager slide;
    private TextView span_images;
    private JSONArray images;
    private SlidrInterface slidr;
    private int position_img;
    private LinearLayout linearLayoutShare;
    private ImageView img_heart;
    private MyDialogLogin myDialogLogin;
    private ServiceApi serviceApi;
    private Dialog dialog_login;
    /**
     * serviceActive is 5 after addWish and 6 after deleteWish. Its starting value of 1 matches
     * neither branch in processFinish.
     */
    private int id_producto, serviceActive = 1;
    private RequestBody requestBody = null;

    /**
     * True when a non-empty "token_user" preference exists. This decides whether the heart calls
     * the service or shows the login dialog.
     */
    private Boolean has_token = false;
    private int REQUEST_CODE_WISHLIST_ZOOM = 89;
    /**
     * Holds the last state passed to animate, and is returned to the caller from close.
     */
    boolean heart_active = false;
    /**
     * This pair of flags makes lock and unlock run once per change between zoomed and unzoomed,
     * not on every scale callback.
     */
    private Boolean once_zoom = true, once_no_zoom = false;
    private String type = "no";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom);


        // The pager sits inside a Slidr-attached activity. The gesture must be locked while zoomed
        // so that panning a zoomed image does not close the screen.
        SlidrConfig config = new SlidrConfig.Builder()
                .position(SlidrPosition.BOTTOM)
                .sensitivity(2f)
                .distanceThreshold(.15f)
                .edgeSize(0.45f) // The % of the screen that counts as the edge
                .build();

        //Attach slidr to the activity with custom config
        slidr = Slidr.attach(this, config);

        // The extra is 1-based and is converted to a 0-based pager index. A missing extra defaults
        // to 1, which gives index 0.
        position_img = getIntent().getIntExtra("position_img", 1) - 1;
        id_producto = getIntent().getIntExtra("id_producto", 1);
        heart_active = getIntent().getBooleanExtra("heart_active", heart_active);

        slide = findViewById(R.id.slide);
        span_images = findViewById(R.id.span_images);

        try {
            images = new JSONArray(getIntent().getStringExtra("images"));

            List<WidgetSliderModel> imagesSlider = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                int position = i + 1;
                // Each entry uses "url" if present, otherwise "link". An entry with neither
                // throws, which skips the adapter and listener setup entirely.
                String link = (images.getJSONObject(i).has("url")) ? images.getJSONObject(i).getString("url") : images.getJSONObject(i).getString("link");
                // The first model field is the 1-based position as a string, for example "1" for
                // the first image.
                imagesSlider.add(new WidgetSliderModel(String.valueOf(position), link, "", "", ""));
            }
            ZoomSlideAdapter adapter = new ZoomSlideAdapter(this, imagesSlider);
            slide.setAdapter(adapter);

            slide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setSpanCount(images.length(), position + 1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            slide.setCurrentItem(position_img);
            // Set explicitly because ViewPager reports no page selection when the requested item
            // equals the current one, as with index 0.
            setSpanCount(images.length(), position_img + 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        linearLayoutShare = findViewById(R.id.linearLayoutShare);
        linearLayoutShare.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the main URL followed by "producto/" and the id, for example
            // ".../producto/123" for id 123.
            sendIntent.putExtra(Intent.EXTRA_TEXT, MySettings.getUrlMain() + "producto/" + id_producto);
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
        });

        // Read here, and read again after a login or sign-up started from the heart dialog.
        has_token = !MySettings.getPrefVal(this, "token_user").equals("");
        img_heart = findViewById(R.id.img_heart);
        myDialogLogin = new MyDialogLogin(this);
        Drawable heart = getDrawable(R.drawable.ic_heart);
        // The tag carries the favorite state that the click handler reads and flips.
        img_heart.setTag("noFavorito");

        if (heart_active) {
            heart = getDrawable(R.drawable.ic_heart_fill);
            img_heart.setTag("favorito");
        }

        img_heart.setImageDrawable(heart);

        img_heart.setOnClickListener(v -> {
            // This object is only passed to the login dialog; the service calls build their own
            // bodies.
            JSONObject data = new JSONObject();

            try {
                data.put("id", id_producto);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (has_token) {

                // The tag flips and the heart animates at once, before the request finishes;
                // processFinish animates to the same state again on success.
                if (v.getTag().toString().equals("noFavorito")) {
                    img_heart.setTag("favorito");
                    animate(img_heart, true);
                    try {
                        addWish(id_producto);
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

                // The element "wishlist" is what clickDialogPositive checks before routing to
                // login or sign-up.
                myDialogLogin.showDialogLogin("wishlist", data);
            }
        });

    }


    /**
     * Both numbers are 1-based, for example position 3 of 7 shows "3 / 7".
     */
    public void setSpanCount(int length, int position) {
        span_images.setText(position + " / " + length);
    }

    /**
     * The result carries heart_active so the opening screen can show the same favorite state.
     */
    public void close(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("heart_active", heart_active);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    @Override
    public void zoomElemnt(double scale) {
        // Any scale other than exactly 1 counts as zoomed.
        if (scale != 1f) {
            if (once_zoom) {
                once_zoom = false;
                once_no_zoom = true;
                slidr.lock();
            }
        } else {
            if (once_no_zoom) {
                once_no_zoom = false;
                once_zoom = true;
                slidr.unlock();
            }
        }
    }

    /**
     * Sends {"token": ..., "products": [id]} by POST to "app/v1/wish-list". ServiceApi receives
     * service id 5 here and in deleteWish, so only serviceActive tells the two requests apart.
     */
    private void addWish(int id) throws JSONException {
        serviceActive = 5;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject data = new JSONObject();
        JSONArray products = new JSONArray();
        data.put("token", token);
        products.put(id);
        data.put("products", products);
        serviceApi = new ServiceApi(this, false, 5, "", this);
        requestBody = serviceApi.makeRequestBody(data);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "POST");

    }

    @Override
    public void onFail() throws JSONException {

    }

    @Override
    public void processFinish(int serviceId, JSONObject data) throws JSONException {

        // Branches on the serviceActive field rather than serviceId, because both requests are
        // built with the same id.
        if (serviceActive == 5) {
            animate(img_heart, true);
            new CustomSnack(this, getWindow().getDecorView().findViewById(android.R.id.content)).showMessageWisg("¡Agregado a tu lista de deseos!", "add");
        } else if (serviceActive == 6) {
            animate(img_heart, false);
            new CustomSnack(this, getWindow().getDecorView().findViewById(android.R.id.content)).showMessageWisg("¡Eliminado de tu lista de deseos!", "delete");
        }
    }

    /**
     * Sets heart_active right away, then fades the view out, swaps in the filled or empty heart
     * when the fade-out ends, and fades it back in.
     */
    public void animate(ImageView view, boolean active_heart) {
        heart_active = active_heart;
        Animation anim_out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        Animation anim_in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

        Drawable active_heart_click = getDrawable(R.drawable.ic_heart_fill);
        Drawable no_active_heart_click = getDrawable(R.drawable.ic_heart);


        Drawable swap_img = active_heart_click;
        if (!active_heart) swap_img = no_active_heart_click;

        Drawable finalSwap_img = swap_img;
        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // only now we reset the content and fade it back in
                view.setImageDrawable(finalSwap_img);

                anim_in.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
                view.startAnimation(anim_in);
            }
        });
        // after fade out is finished we swap the content
        view.startAnimation(anim_out);

    }


    /**
     * Same body as addWish, sent to the same endpoint with ServiceApi's "DELETE_FORM" method.
     */
    private void deleteWish(int id) throws JSONException {
        serviceActive = 6;
        String token = MySettings.getPrefVal(this, "token_user");
        JSONObject data = new JSONObject();
        JSONArray products = new JSONArray();
        data.put("token", token);
        products.put(id);
        data.put("products", products);
        serviceApi = new ServiceApi(this, false, 5, "", this);
        requestBody = serviceApi.makeRequestBody(data);
        serviceApi.startConnection("app/v1/wish-list", requestBody, "DELETE_FORM");
    }

    @Override
    public void clickDialogPositive(Dialog dialog, JSONObject data) {
        // Kept so that onActivityResult can dismiss the dialog after a successful login or
        // sign-up.
        dialog_login = dialog;

        try {
            String element = data.getString("element");
            String type = data.getString("type");

            if (element.equals("wishlist")) {
                data.put("id_producto", id_producto);
                if (type.equals("login")) {
                    goLoginWishRequest();
                } else if (type.equals("registro")) {
                    goRegistroWishRequest();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void clickDialogNegative(Dialog dialog) {

    }

    private void goLoginWishRequest() {
        Intent i = new Intent(this, AuthenticatedActivity.class);
        i.putExtra("view_coming", 1913);
        startActivityForResult(i, REQUEST_CODE_WISHLIST_ZOOM);
    }

    private void goRegistroWishRequest() {
        Intent i = new Intent(this, RegistroActivity.class);
        i.putExtra("view_coming", 1913);
        startActivityForResult(i, REQUEST_CODE_WISHLIST_ZOOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The token is read again, the tag is set to "favorito", and an
        // add is sent; the heart changes when processFinish runs.
        if (requestCode == REQUEST_CODE_WISHLIST_ZOOM) {
            if (resultCode == RESULT_OK) {
                dialog_login.dismiss();
                has_token = !MySettings.getPrefVal(this, "token_user").equals("");
                img_heart.setTag("favorito");
                try {
                    addWish(id_producto);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through close so the heart_active result is set before finishing.
        close(getWindow().getDecorView().findViewById(android.R.id.content));
    }
}
