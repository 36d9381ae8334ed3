/*
 * Pages full-size product images in a ViewPager with touch zoom and reports the zoom level back to
 * the host. Each page inflates its layout, loads its image with Glide into a TouchImageView and is
 * added to the container. The inflated view itself serves as the page key, which isViewFromObject
 * matches by identity and destroyItem removes. The constructor casts the context to ZoomElement,
 * so the host must implement it.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.WidgetSliderModel;
import com.bumptech.glide.Glide;
import com.ortiz.touchview.TouchImageView;

import java.util.List;

public class ZoomSlideAdapter extends PagerAdapter {


    private Context context;
    private List<WidgetSliderModel> model;
    private ZoomSlideAdapter.ZoomElement zoomElement;

    public interface ZoomElement {
        void zoomElemnt(double zoom);
    }


    public ZoomSlideAdapter(Context context, List<WidgetSliderModel> model) {
        this.context = context;
        this.model = model;
        // Throws ClassCastException here if the context does not implement ZoomElement.
        zoomElement = (ZoomSlideAdapter.ZoomElement) context;
    }

    @Override
    public int getCount() {
        return model.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent is null because the view is added to the container by hand below.
        View view = layoutInflater.inflate(R.layout.widget_zoom_slider, null);

        TouchImageView img = view.findViewById(R.id.img);

        final WidgetSliderModel model1 = model.get(position);

        Glide.with(context)
                .load(model1.getImage())
                .into(img);

        container.addView(view);

        img.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
            @Override
            public void onMove() {
                // Sends the image's current zoom factor each time the image is moved or scaled.
                zoomElement.zoomElemnt(img.getCurrentZoom());
            }
        });

        return view;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
