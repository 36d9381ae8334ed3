/*
 * Shows each SimpleProductModel in the list as a bare ImageView whose picture Glide loads from the
 * model's image URL at 200 by 200 pixels. getView reuses the recycled view when given one and
 * creates an ImageView otherwise.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melvirel.claroshop.models.SimpleProductModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PaymentsAdapter extends BaseAdapter {
    private Context context;
    private List<SimpleProductModel> model;

    public PaymentsAdapter(Context context, List<SimpleProductModel> model) {
        this.context=context;
        this.model=model;
    }
    @Override
    public int getCount() {
        return model.size();
    }

    @Override
    public Object getItem(int i) {
        return model.get(i);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ImageView imageView;
        String img=model.get(position).getImg();
        if(view==null){
            imageView=new ImageView(context);
        }else{
            // A recycled view is cast to ImageView, which holds because this adapter creates no
            // other kind of view.
            imageView=(ImageView)view;
        }
        // la imagen se carga también en vistas recicladas para mostrar la de esta posición
        RequestOptions requestOptions = new RequestOptions()
                .override(200, 200);
        Glide.with(context).load(img).apply(requestOptions).into(imageView);
        return imageView;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids change whenever the list order changes.
        return i;
    }
}
