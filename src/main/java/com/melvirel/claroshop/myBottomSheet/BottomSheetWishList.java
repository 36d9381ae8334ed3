/*
 * Bottom sheet summarizing one product with image, title, an optional struck-through original
 * price, and the sale price. Values, including the int discount, come from the constructor or,
 * after the platform re-creates the sheet, from its arguments. The two buttons send
 * "btn_seguir_comprando" or "btn_go_cart" with a null payload to the host, which must implement
 * EventosClick.ClickElementInterface.
 */
package com.melvirel.claroshop.myBottomSheet;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import org.json.JSONException;

public class BottomSheetWishList extends BottomSheetDialogFragment {

    private ImageView img;
    private TextView tv_title, tv_price, tv_sale_price;
    private MaterialButton btn_seguir, btn_go_cart;
    private Context context;
    private String url_img, title, price, sale_price;
    private EventosClick.ClickElementInterface clickElementInterface;
    private int discount;

    public BottomSheetWishList() {
    }

    /**
     * The values are kept in the arguments too, so a sheet that the platform re-creates
     * (rotation, restored process) shows the same product.
     */
    public BottomSheetWishList(Context context, String url_img, String title, String price, String sale_price, int discount) {
        // Throws ClassCastException if the context does not implement ClickElementInterface.
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
        this.context = context;
        this.url_img = url_img;
        this.title = title;
        this.price = price;
        this.sale_price = sale_price;
        this.discount = discount;
        Bundle args = new Bundle();
        args.putString("url_img", url_img);
        args.putString("title", title);
        args.putString("price", price);
        args.putString("sale_price", sale_price);
        args.putInt("discount", discount);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, including after re-creation through the no-argument constructor,
        // so context and listener are set before onCreateView.
        this.context = context;
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_wish_list, container, false);
        // Restores from the arguments only when title is null; a non-null title means the
        // constructor already set every field.
        if (title == null) {
            Bundle args = requireArguments();
            url_img = args.getString("url_img");
            title = args.getString("title");
            price = args.getString("price");
            sale_price = args.getString("sale_price");
            // Bundle.getInt gives 0 when the key is absent.
            discount = args.getInt("discount");
        }

        img = view.findViewById(R.id.img_product);
        tv_title = view.findViewById(R.id.tv_title);
        tv_price = view.findViewById(R.id.tv_price);
        tv_sale_price = view.findViewById(R.id.tv_sale_price);
        btn_seguir = view.findViewById(R.id.btn_seguir);
        btn_go_cart = view.findViewById(R.id.btn_go_cart);

        tv_title.setText(title);

        // price must not be null. With "" the original-price view keeps its layout state; any
        // other text is shown, padded 40 pixels on the right, and struck through by OR-ing in the
        // flag without dropping the existing ones.
        if (!price.equals("")) {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText(price);
            tv_price.setPadding(0, 0, 40, 0);
            tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        tv_sale_price.setText(sale_price);
        // Loads the image into img with the context that onAttach stored.
        Glide.with(context).load(url_img).into(img);

        btn_seguir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // No payload; the host acts on the action name alone.
                    clickElementInterface.clickElementInterface("btn_seguir_comprando", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        btn_go_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same null payload; only the action name tells the two buttons apart.
                    clickElementInterface.clickElementInterface("btn_go_cart", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }
}
