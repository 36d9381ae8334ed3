/*
 * Renders a product-detail list in which each JsonModel entry holds a JSON object whose "widget"
 * string selects how the row looks. getItemViewType maps that string to one of the type constants,
 * and getView dispatches to a matching holder method that inflates a layout and fills it from keys
 * in the same JSON object. Some holders read Java model objects stored under "model", such as
 * AtributesModel, AtributesTableModel or lists of payments or opinions. A missing required key
 * makes a holder throw JSONException, which getView turns into an empty View.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.AtributesModel;
import com.melvirel.claroshop.models.AtributesTableModel;
import com.melvirel.claroshop.models.JsonModel;
import com.melvirel.claroshop.models.OpinionesModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.widget.MyGridView;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AtributesCustomAdapter extends ArrayAdapter<JsonModel> {

    private Context context;
    int resource;
    /**
     * The same list is also handed to the superclass, so getItem(position) and
     * modelData.get(position) read the same entry, and the holders use both.
     */
    List<JsonModel> modelData;

    /**
     * View-type codes returned by getItemViewType. Code 0 stands for a missing or unknown widget
     * and is rendered through attrHolder.
     */
    private final int DESC_TYPE = 1;
    private final int ATTR_TABLE_TYPE = 2;
    private final int ATTR_TYPE = 3;
    private final int STAR_TYPE = 4;
    private final int PAYMENTS_TYPE = 5;
    private final int STORE_TYPE = 6;
    private final int DELIVERY_TYPE = 7;
    private final int SIMPLE_ITEM_TYPE = 8;


    public AtributesCustomAdapter(Context context, int resource, List<JsonModel>modelData) {
        super(context, resource, modelData);
        this.context = context;
        this.resource = resource;
        this.modelData = modelData;
    }

    /**
     * Dispatches to the holder for this position's view type. A JSONException thrown by any holder
     * is printed, and an empty view is returned for the row. Other exceptions, such as a failed cast, are
     * not caught here.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            View view;
            switch(getItemViewType(position)) {
                case DESC_TYPE:
                    view = descHolder(position, convertView, parent);
                    break;
                case ATTR_TABLE_TYPE:
                    view = attrTableHolder(position, convertView, parent);
                    break;
                case ATTR_TYPE:
                    view = attrHolder(position, convertView, parent);
                    break;
                case STAR_TYPE:
                    view = starHolder(position, convertView, parent);
                    break;
                case PAYMENTS_TYPE:
                    view = paymentHolder(position, convertView, parent);
                    break;
                case STORE_TYPE:
                    view = storeHolder(position, convertView, parent);
                    break;
                case DELIVERY_TYPE:
                    view = deliveryHolder(position, convertView, parent);
                    break;
                case SIMPLE_ITEM_TYPE:
                    view = simpleItemHolder(position, convertView, parent);
                    break;
                // Code 0, from a missing or unrecognized widget, falls back to the plain attribute
                // row.
                default:
                    view = attrHolder(position, convertView, parent);
                    break;
            }
            return view;
        }catch(JSONException j) {
            j.printStackTrace();
            return new View(context);
        }
    }

    @Override
    public int getItemViewType (int position) {
        // Starts empty so that an entry without a "widget" key still reaches the switch and maps
        // to 0 instead of throwing.
        String widget = "";
        try {
            widget = modelData.get(position).getObject().getString("widget");
        }catch(JSONException j) {
            j.printStackTrace();
        }
        switch(widget) {
            case "description": return DESC_TYPE;
            case "attr_table": return ATTR_TABLE_TYPE;
            case "attr": return ATTR_TYPE;
            case "star": return STAR_TYPE;
            case "payments": return PAYMENTS_TYPE;
            case "store": return STORE_TYPE;
            case "delivery": return DELIVERY_TYPE;
            // Both item variants share one row type.
            case "item":
            case "item-tc": return SIMPLE_ITEM_TYPE;
            default: return 0;
        }
    }

    /**
     * Builds the shipping row from "isfree", "cp" and the nested "object". All three are required,
     * while the red-code flag inside "object" is optional and defaults to false.
     */
    private View deliveryHolder(int position, View _row, ViewGroup parent) throws JSONException {
        Boolean isFree = modelData.get(position).getObject().getBoolean("isfree");
        // The value is discarded, but getString still throws when "cp" is missing, so such an
        // entry gets an empty row.
        modelData.get(position).getObject().getString("cp");
        JSONObject productSeller = modelData.get(position).getObject().getJSONObject("object");
        Boolean fullfilmentRedCode = false;
        if(productSeller.has("fullfilment_red_code")) {
            fullfilmentRedCode = productSeller.getBoolean("fullfilment_red_code");
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.widget_detalle_envio, parent, false);
        TextView tv_header = (TextView) row.findViewById(R.id.tv_header);
        TextView tv_codigo_rojo = (TextView) row.findViewById(R.id.tv_codigo_rojo);
        // GONE rather than INVISIBLE, so the label takes no space when the seller lacks the
        // red-code flag.
        if(fullfilmentRedCode) {
            tv_codigo_rojo.setVisibility(View.VISIBLE);
        }else{
            tv_codigo_rojo.setVisibility(View.GONE);
        }
        if(isFree) {
            tv_header.setText("Envío gratis en todo el país");
        }else{
            // The threshold comes from the stored preference "min_shipping_price", formatted with
            // two decimals, not from the JSON entry.
            tv_header.setText("Envío gratis a partir de $" + MyHelper.formatNumber(MySettings.getDoublePrefVal(context, "min_shipping_price"), 2));
        }
        return row;
    }

    /**
     * Shows a title and a description from the AtributesModel stored under "model" as a Java
     * object, not as JSON text. Any other object there fails the cast.
     */
    private View descHolder(int position, View _row, ViewGroup parent) throws JSONException{
        AtributesModel model = (AtributesModel) getItem(position).getObject().get("model");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.widget_desc_attr, parent, false);
        TextView t = (TextView) row.findViewById(R.id.title);
        TextView d = (TextView) row.findViewById(R.id.desc);

        t.setText(model.getTitle());
        d.setText(model.getDesc());

        return row;
    }

    /**
     * Shows an icon and a title. "icon" is read as an int and used directly as a drawable resource
     * id, so the entry must carry a resource id, not an image URL.
     */
    private View simpleItemHolder(int position, View _row, ViewGroup parent) throws JSONException{
        String title = modelData.get(position).getObject().getString("title");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.widget_simple_item, parent, false);
        ImageView i = (ImageView) row.findViewById(R.id.img);
        TextView t = (TextView) row.findViewById(R.id.title);

        i.setImageResource(modelData.get(position).getObject().getInt("icon"));
        t.setText(title);

        return row;
    }

    /**
     * Seller row: a fixed "Vendido por" label, the store name from "title", and a logo that Glide
     * loads asynchronously from "img".
     */
    private View storeHolder(int position, View _row, ViewGroup parent) throws JSONException{
        String title = modelData.get(position).getObject().getString("title");
        String img = modelData.get(position).getObject().getString("img");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.widget_detalle_tienda, parent, false);
        TextView t = (TextView) row.findViewById(R.id.title);
        TextView tv_tienda = (TextView) row.findViewById(R.id.tv_tienda);
        ImageView i = (ImageView) row.findViewById(R.id.img);

        t.setText("Vendido por");
        tv_tienda.setText(title);
        Glide.with(context).load(img).into(i);

        return row;
    }

    /**
     * Header text from "title" and "desc", plus a grid of payment methods. The raw List under
     * "model" is passed unchanged to PaymentsAdapter, which renders its elements.
     */
    private View paymentHolder(int position, View _row, ViewGroup parent) throws JSONException{
        List payments =  (List) getItem(position).getObject().get("model");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.widget_payments, parent, false);
        TextView tv_title = (TextView) row.findViewById(R.id.title);
        TextView tv_desc = (TextView) row.findViewById(R.id.desc);
        MyGridView gv_payments = (MyGridView) row.findViewById(R.id.gv_payments);

        String title = modelData.get(position).getObject().getString("title");
        String desc = modelData.get(position).getObject().getString("desc");

        tv_title.setText(title);
        tv_desc.setText(desc);

        PaymentsAdapter adapter = new PaymentsAdapter(context, payments);
        gv_payments.setAdapter(adapter);

        return row;
    }

    /**
     * Table of up to four title/description pairs from an AtributesTableModel. getCount decides
     * how many pairs show and whether the right-hand arrow stays.
     */
    private View attrTableHolder(int position, View _row, ViewGroup parent) throws JSONException{
        AtributesTableModel atributes = (AtributesTableModel) getItem(position).getObject().get("model");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.widget_attr, parent, false);
        ImageView a = (ImageView) row.findViewById(R.id.ic_rigth);
        TextView t = (TextView) row.findViewById(R.id.title);
        TextView t1 = (TextView) row.findViewById(R.id.title_1);
        TextView t2 = (TextView) row.findViewById(R.id.title_2);
        TextView t3 = (TextView) row.findViewById(R.id.title_3);
        TextView t4 = (TextView) row.findViewById(R.id.title_4);

        TextView tv1 = (TextView) row.findViewById(R.id.desc_1);
        TextView tv2 = (TextView) row.findViewById(R.id.desc_2);
        TextView tv3 = (TextView) row.findViewById(R.id.desc_3);
        TextView tv4 = (TextView) row.findViewById(R.id.desc_4);

        t.setText(atributes.getTitle());
        t1.setText(atributes.getTitle1());
        t2.setText(atributes.getTitle2());
        t3.setText(atributes.getTitle3());
        t4.setText(atributes.getTitle4());

        tv1.setText(atributes.getDesc1());
        tv2.setText(atributes.getDesc2());
        tv3.setText(atributes.getDesc3());
        tv4.setText(atributes.getDesc4());

        // The arrow stays only when there are more attributes than the four the table shows.
        // Example: count 6 keeps the arrow and all four pairs, while count 4 hides the arrow and
        // keeps all pairs.
        if(atributes.getCount() <= 4 ) {
            a.setVisibility(View.GONE);
        }
        // Counts 1 to 3 hide the trailing unused pairs. A count of 0 or below matches none of
        // these checks, so all four pairs stay visible and the arrow is hidden.
        if(atributes.getCount() == 3) {
            t4.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
        }
        if(atributes.getCount() == 2) {
            t3.setVisibility(View.GONE);
            t4.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
        }
        if(atributes.getCount() == 1) {
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
            t4.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
        }

        return row;
    }

    /**
     * Rating summary with the average, the number of ratings, a title, and at most two opinion
     * cards built in code.
     */
    private View starHolder(int position, View _row, ViewGroup parent) throws JSONException{
        List opiniones = (List) getItem(position).getObject().get("model");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.widget_review_simple, parent, false);
        RatingBar bar = (RatingBar) row.findViewById(R.id.ratingBar);
        TextView promedio = (TextView) row.findViewById(R.id.txt_promedio);
        TextView txt_total_calif = (TextView) row.findViewById(R.id.txt_total_calif);
        TextView t = (TextView) row.findViewById(R.id.title);
        int totalStarsCalif = modelData.get(position).getObject().getInt("total_stars_calif");
        float calificacion = (float) modelData.get(position).getObject().getDouble("stars_calif");

        // One decimal through String.format in the default locale, so 4.5 shows "4.5" and 4 shows
        // "4.0". The same value drives the large RatingBar.
        txt_total_calif.setText(""+String.format("%.1f", calificacion));
        bar.setRating(calificacion);
        promedio.setText("Promedio de "+totalStarsCalif+" calificaciones");
        t.setText(modelData.get(position).getObject().getString("title"));

        // Caps the cards at two: 5 opinions give 2, 1 gives 1, and an empty list adds nothing to
        // the container.
        int maxCount = opiniones.size() > 2 ? 2 : opiniones.size();
        LinearLayout linearLayout = (LinearLayout) row.findViewById(R.id.linearLayout);

        // These params objects are shared by every card. The margins set inside the loop are in
        // pixels and are the same on each pass, so each card gets 35 px below it and each title 10
        // px below it.
        LinearLayout.LayoutParams parent1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layout3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        for(int i = 0; i < maxCount; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            parent1.setMargins(0, 0, 0, 35);
            layout.setLayoutParams(parent1);

            // A small, indicator-only bar showing the opinion's score out of 5, tinted with the
            // app's yellow, with the secondary progress made transparent.
            RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
            ratingBar.setLayoutParams(layout3);
            // Each element is cast to OpinionesModel. Another type throws ClassCastException,
            // which getView does not catch.
            ratingBar.setRating((float) ((OpinionesModel)opiniones.get(i)).getScore());
            ratingBar.setIsIndicator(true);
            ratingBar.setNumStars(5);
            ratingBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.yellow)));
            ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(Color.TRANSPARENT));

            TextView textView_title = new TextView(context);
            layout1.setMargins(0, 0, 0, 10);
            textView_title.setLayoutParams(layout1);
            textView_title.setTypeface(ResourcesCompat.getFont(context, R.font.font_regular), Typeface.BOLD);
            textView_title.setText(((OpinionesModel)opiniones.get(i)).getTitle());
            textView_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);


            TextView textView_content = new TextView(context);
            textView_content.setLayoutParams(layout2);
            textView_content.setText(((OpinionesModel)opiniones.get(i)).getContent());
            textView_content.setMaxLines(4);
            // Adds 4dp, converted to pixels for the current display, between lines on top of the
            // normal 1x spacing. Text past four lines ends with an ellipsis.
            textView_content.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, textView_content.getResources().getDisplayMetrics()), 1);
            textView_content.setEllipsize(TextUtils.TruncateAt.END);

            layout.addView(ratingBar);
            layout.addView(textView_title);
            layout.addView(textView_content);

            linearLayout.addView(layout);
        }


        return row;
    }


    /**
     * Row for "attr" and the fallback for unknown widgets: only the title of the AtributesModel
     * under "model" is shown.
     */
    private View attrHolder(int position, View _row, ViewGroup parent) throws JSONException{
        AtributesModel atributes = (AtributesModel) getItem(position).getObject().get("model");

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.list_layout_atributes, parent, false);
        TextView a = (TextView) row.findViewById(R.id.nombre);
        a.setText(atributes.getTitle());

        return row;
    }
}
