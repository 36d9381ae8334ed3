/*
 * Supplies the pages of a ViewPager image slider for a product detail, one page per image URL in
 * the list, each an ImageView loaded by Glide. A tap on an image first sends a "zoom" action to
 * the detalle_producto Firebase tag and then calls the ClickImg callback. Pages are added to the
 * container in instantiateItem and removed in destroyItem, and isViewFromObject can compare by
 * identity because the page view itself is the key object returned.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DetalleProductoSliderAdapter extends PagerAdapter {

    private Context context;
    private List<String> model;
    private ClickImg clickImg;

    public interface ClickImg { void clickImg(); }

    public DetalleProductoSliderAdapter(Context context, List<String> model, ClickImg clickImg){
        this.context = context;
        this.model = model;
        this.clickImg = clickImg;
    }

    @Override
    public int getCount() {
        return model.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with a null parent, so the view is attached only by the addView call below.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.widget_detalle_producto_slider, null);
        ImageView img = (ImageView)view.findViewById(R.id.img);

        Glide.with(context)
                .load(model.get(position))
                .into(img);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //TAGUEO FIREBASE
                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("action", "zoom");
                    new TagueoFirebase();
                    // tagEvent is called statically; a JSONException only skips the tagging, and
                    // clickImg still runs after the catch.
                    TagueoFirebase.tagEvent(context, jsonObject, "detalle_producto");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                clickImg.clickImg();
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches exactly that
        // page.
        container.removeView((View) object);
    }
}
