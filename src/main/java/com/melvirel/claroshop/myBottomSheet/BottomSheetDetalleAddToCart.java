/*
 * Bottom sheet summarizing one product: image, title, an optional color and size line, an optional
 * struck-through original price, and the sale price. Values come from the constructor or, after
 * the platform re-creates the sheet, from its arguments. Its two buttons send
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import org.json.JSONException;

public class BottomSheetDetalleAddToCart extends BottomSheetDialogFragment {

    private ImageView img;
    private LinearLayout ly_color;
    private TextView tv_title, tv_color, tv_talla, tv_price, tv_sale_price;
    private MaterialButton btn_seguir, btn_go_cart;
    private Context context;
    /**
     * Filled by the constructor, or read back from the arguments in onCreateView when the sheet
     * was re-created.
     */
    private String url_img, title, color, talla, price, sale_price;
    private EventosClick.ClickElementInterface clickElementInterface;

    public BottomSheetDetalleAddToCart() {
    }

    /**
     * The strings are kept in the arguments too, so a sheet that the platform re-creates
     * (rotation, restored process) shows the same product.
     */
    public BottomSheetDetalleAddToCart(Context context, String url_img, String title, String color, String talla, String price, String sale_price) {
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
        this.context = context;
        this.url_img = url_img;
        this.title = title;
        this.color = color;
        this.talla = talla;
        this.price = price;
        this.sale_price = sale_price;
        Bundle args = new Bundle();
        args.putString("url_img", url_img);
        args.putString("title", title);
        args.putString("color", color);
        args.putString("talla", talla);
        args.putString("price", price);
        args.putString("sale_price", sale_price);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Resets context and listener on each attach, so a re-created sheet, which skips the
        // casting constructor, still has them for Glide and the buttons.
        this.context = context;
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_detalle_add_product_cart, container, false);
        // A null title means the casting constructor did not set the fields, so they come from the
        // arguments. A sheet built with no arguments at all makes requireArguments throw
        // IllegalStateException.
        if (title == null) {
            Bundle args = requireArguments();
            url_img = args.getString("url_img");
            title = args.getString("title");
            color = args.getString("color");
            talla = args.getString("talla");
            price = args.getString("price");
            sale_price = args.getString("sale_price");
        }

        img = view.findViewById(R.id.img_product);
        ly_color = view.findViewById(R.id.ly_color);
        tv_title = view.findViewById(R.id.tv_title);
        tv_color = view.findViewById(R.id.tv_color);
        tv_talla = view.findViewById(R.id.tv_talla);
        tv_price = view.findViewById(R.id.tv_price);
        tv_sale_price = view.findViewById(R.id.tv_sale_price);
        btn_seguir = view.findViewById(R.id.btn_seguir);
        btn_go_cart = view.findViewById(R.id.btn_go_cart);

        tv_title.setText(title);

        // color and price must not be null, since equals is called on them. With a non-empty color
        // the row becomes visible and the size is shown with it; with "" the row keeps its layout
        // visibility and the size text is not set.
        if (!color.equals("")) {
            ly_color.setVisibility(View.VISIBLE);
            tv_color.setText("Color: " + color);
            tv_talla.setText("Talla: " + talla);
        }

        // A non-empty price is shown as the original price: made visible, padded 40 pixels on the
        // right to sit apart from the sale price, and struck through.
        if (!price.equals("")) {
            tv_price.setVisibility(View.VISIBLE);
            tv_price.setText(price);
            tv_price.setPadding(0, 0, 40, 0);
            // OR-ing keeps the existing paint flags and adds only the strike-through.
            tv_price.setPaintFlags(tv_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The sale price text is set in every case, whatever price holds.
        tv_sale_price.setText(sale_price);
        // Loads with the stored context, which onAttach has set by the time onCreateView runs.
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
                    // Same null payload; only the action name differs from the other button.
                    clickElementInterface.clickElementInterface("btn_go_cart", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }
}
