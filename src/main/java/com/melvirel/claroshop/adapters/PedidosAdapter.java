/*
 * Binds a flat list of order rows into a RecyclerView that mixes four row kinds: an order header,
 * a product row with actions, a read-only product detail row with price and quantity, and a help
 * footer. Each model entry's type_widget picks the row kind in getItemViewType, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it, handing product rows to
 * createPedidos or createPedidosDetalle. Most taps are passed to the hosting context through
 * ClickElemetPedido as an action string plus a JSONObject payload. Store links, tracking links and
 * clipboard copies are handled here directly.
 */
package com.melvirel.claroshop.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.buscador.BusquedaResultadosAnteaterActivity;
import com.melvirel.claroshop.models.PedidosModel;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Positions map one-to-one onto entries of the model list, so any change to that list must be
 * followed by the matching RecyclerView notify call for rows to stay in step.
 */
public class PedidosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide loads, the clipboard service, toasts, colour resources and starting
     * activities; inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * View type constants that getItemViewType returns; the product, detail and footer values
     * match the type_widget numbers they are chosen from.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_PRODUCT = 2;
    private static final int TYPE_PRODUCT_DETALLE = 3;
    private static final int TYPE_FOOTER = 4;
    /**
     * One entry per row, whatever its kind; both the header and the product rows read the same
     * PedidosModel fields.
     */
    private List<PedidosModel> model;
    /**
     * Receives every action that leaves the adapter; it is the same object as context.
     */
    ClickElemetPedido clickElement;

    public PedidosAdapter(Context context, List<PedidosModel> model) {
        this.context = context;
        this.model = model;
        // The host context must implement ClickElemetPedido; if it does not, this cast throws
        // ClassCastException when the adapter is built.
        this.clickElement = (ClickElemetPedido) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout with attachToRoot false, because RecyclerView attaches
        // the item view itself.
        if (viewType==TYPE_HEADER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_pedidos_header, parent, false);
            return new HeaderHolder(view);
        }else if (viewType==TYPE_PRODUCT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_pedidos_product, parent, false);
            return new ProductHolder(view);
        }else if (viewType==TYPE_PRODUCT_DETALLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_pedidos_product_detalle, parent, false);
            return new ProductDetalleHolder(view);
        }else if (viewType==TYPE_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_pedidos_footer, parent, false);
            return new FooterHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header and footer click listeners below capture this pedido, so each tap sends data
        // from the row's most recent bind.
        PedidosModel pedido = model.get(position);

        if (holder instanceof HeaderHolder){
            HeaderHolder header = (HeaderHolder) holder;
            // The order number is shown as underlined text so it reads as a link to the order
            // detail.
            int order_number = pedido.getOrder_number();
            JSONArray products = pedido.getProducts();

            SpannableString content = new SpannableString(order_number+"");
            // The span covers the whole number, e.g. order 10234 becomes "10234" with an underline
            // over indexes 0 to 5.
            content.setSpan(new UnderlineSpan(), 0, (order_number+"").length(), 0);
            header.tv_num_pedido.setText(content);

            // Sends "detalle_pedido" with order_number, buy_date, products and total_price;
            // c_detalle in product rows sends the same keys.
            header.tv_num_pedido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("order_number", order_number);
                        obj.put("buy_date", pedido.getBuy_date());
                        obj.put("products", products);
                        obj.put("total_price", pedido.getTotal());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    clickElement.clickElemetPedido("detalle_pedido", obj);
                }
            });

            header.img_copiar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Copies the order number as plain text and confirms with a short toast.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", order_number+"");
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(context, "Num. de pedido copiado", Toast.LENGTH_SHORT).show();
                }
            });

        }else if (holder instanceof ProductHolder){

            ProductHolder product = (ProductHolder) holder;

            // createPedidos throws JSONException when a required key such as "company_name" or
            // "idTienda" is missing; it is caught and printed here.
            try {
                createPedidos(product, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (holder instanceof ProductDetalleHolder){
            ProductDetalleHolder productDetalle = (ProductDetalleHolder) holder;

            try {
                createPedidosDetalle(productDetalle, position);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else if (holder instanceof FooterHolder){

            FooterHolder footerHolder = (FooterHolder) holder;

            // The footer sends "cancelar_pedido" with the order's ids, status and products; unlike
            // the product row's help button, it carries no is_returnable key.
            footerHolder.containerHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONObject obj = new JSONObject();

                    try {
                        obj.put("related_product_id", pedido.getRelatedProductId());
                        obj.put("order_number", pedido.getOrder_number());
                        obj.put("status_id_pedido", pedido.getStatusId());
                        obj.put("status_pedido", pedido.getStatus());
                        obj.put("payment_method_id", pedido.getPaymentMethodId());
                        obj.put("status_axxi_id", pedido.getStatusAxxiId());
                        obj.put("products", pedido.getProducts());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    clickElement.clickElemetPedido("cancelar_pedido", obj);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per model entry; headers and footers are entries in the list, not extra rows
        // added here.
        return model.size();
    }

    @Override
    public int getItemViewType(int position) {

        // type_widget 2, 3 and 4 select product, detail and footer; any other value, e.g. 0, 1 or
        // 5, falls back to the header.
        int type = model.get(position).getType_widget();

        if (type == 2){
            return TYPE_PRODUCT;
        } else if (type == 3){
            return TYPE_PRODUCT_DETALLE;
        } else if (type == 4){
            return TYPE_FOOTER;
        } else {
            return TYPE_HEADER;
        }
    }

    /**
     * Holds the order number text and the copy icon of a header row.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder{

        TextView tv_num_pedido;
        ImageView img_copiar;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);

            tv_num_pedido = itemView.findViewById(R.id.tv_num_pedido);
            img_copiar = itemView.findViewById(R.id.img_copiar);
        }
    }

    /**
     * Resets the toggled views first, then reads the order's fields, builds the store line, image,
     * tracking block, estimated date, tooltip icon, status colour and the buy and help buttons,
     * and finally sets every click listener. The listeners capture values read here, so each tap
     * acts on this bind's data.
     */
    private void createPedidos(ProductHolder holder, int position) throws JSONException {

        PedidosModel pedido = model.get(position);

        // A recycled holder keeps the previous row's visibility, so these defaults must be
        // restored before the conditional steps below hide or show anything.
        holder.img_tooltip_question.setVisibility(View.GONE);
        holder.ly_fecha_estima.setVisibility(View.GONE);
        holder.tv_fecha_entrega.setVisibility(View.GONE);
        holder.ly_tracking.setVisibility(View.VISIBLE);
        holder.tv_num_guia.setVisibility(View.VISIBLE);
        holder.tv_paqueteria.setVisibility(View.VISIBLE);

        String status = pedido.getStatus();
        int related_product_id = pedido.getRelatedProductId();
        int order_number = pedido.getOrder_number();
        JSONArray products = pedido.getProducts();
        // tracking and the delivery object are used without a null check, so the model must supply
        // both; only help is checked for null.
        JSONObject tracking = pedido.getTracking();
        JSONObject help = pedido.getHelp();
        JSONObject tienda = pedido.getTienda();

        // A missing or null "code" gives an empty guide, so the row is still bound in full (a
        // JSONException is only printed by onBindViewHolder and would leave the recycled row with
        // the previous item's content and listeners).
        String guia = tracking.isNull("code") ? "" : tracking.getString("code");
        String tracking_link;
        // isNull is true both for a missing key and for an explicit JSON null, and either case
        // gives an empty link, which hides the tracking block below.
        if (tracking.isNull("tracking_link")){
            tracking_link = "";
        } else {
            tracking_link = tracking.getString("tracking_link");
        }
        // is_digital is unboxed at the status-4 check, so it must be non-null for orders with
        // status id 4.
        Boolean is_digital = pedido.getDigital();
        Boolean is_returnable;
        // A missing "is_returnable" is read as false; the value goes only into the help button's
        // payload.
        if (pedido.getDelivery().has("is_returnable")){
            is_returnable = pedido.getDelivery().getBoolean("is_returnable");
        } else {
            is_returnable = false;
        }
        // These two reads cross names: status_id_pedido holds getStatusId() and goes into the help
        // payload, while status_id holds getStatusIdPedido() and drives the help button's hide
        // test.
        int status_id_pedido = pedido.getStatusId();
        int status_id = pedido.getStatusIdPedido();
        String status_pedido = pedido.getStatus();
        int payment_method_id = pedido.getPaymentMethodId();
        int status_axxi_id = pedido.getStatusAxxiId();

        // The "Enviado por" line appears only when the store object has "name"; in that case
        // "idTienda" must be present too, or getInt throws.
        if (tienda.has("name")) {

            int id_tienda = tienda.getInt("idTienda");
            String nombre_tienda = tienda.getString("name");
            String text = "Enviado por: " + nombre_tienda;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    goTienda(id_tienda);
                }
            };
            // the store name starts after "Enviado por: " (13 characters)
            SpannableString spannableString = new SpannableString(text);
            // For a store named "Abc" the text is "Enviado por: Abc" (16 characters), so the link
            // and colour cover indexes 13 to 16.
            spannableString.setSpan(clickableSpan, 13, 13+nombre_tienda.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bluish)), 13, 13+nombre_tienda.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_tienda.setText(spannableString);
            // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the name
            // is coloured but does nothing.
            holder.tv_tienda.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_tienda.setVisibility(View.VISIBLE);

        } else {
            holder.tv_tienda.setVisibility(View.GONE);
        }

        // Glide loads the image asynchronously into the same ImageView, replacing any earlier
        // request for this recycled view.
        Glide.with(context)
                .load(pedido.getImg())
                .into(holder.img);

        holder.tv_name.setText(pedido.getName());

        // With a tracking link, "company_name" is required; getString throws if it is absent.
        if (!tracking_link.equals("")){
            String compani_name = tracking.getString("company_name");
            // Names are compared in lower case but not trimmed. For the two listed carrier names
            // the whole block is hidden, including the guide and carrier views; those stay hidden
            // until the reset at the top of the next bind.
            if (compani_name.toLowerCase().equals("transporte sears") || compani_name.toLowerCase().equals("entrega express")){
                holder.ly_tracking.setVisibility(View.GONE);
                holder.tv_num_guia.setVisibility(View.GONE);
                holder.tv_paqueteria.setVisibility(View.GONE);
                holder.tv_num_guia.setText(Html.fromHtml("Guía: <b>"+guia+"</b>"));
            } else {
                holder.ly_tracking.setVisibility(View.VISIBLE);
                holder.tv_num_guia.setText(Html.fromHtml("Guía: <b>"+guia+"</b>"));
                holder.tv_paqueteria.setText("Paquetería: "+tracking.getString("company_name"));
            }

        } else {
            holder.ly_tracking.setVisibility(View.GONE);
        }

        String fecha_estima_entrega;
        if (pedido.getDelivery().isNull("estimated_delivery_date")){
            fecha_estima_entrega = "";
        } else {
            fecha_estima_entrega = pedido.getDelivery().getString("estimated_delivery_date");
        }
        // The estimated date shows only when it is present and non-empty and the status is not
        // "reembolsado" in any letter case.
        if (!fecha_estima_entrega.equals("") && !status.toLowerCase().equals("reembolsado")){
            holder.ly_fecha_estima.setVisibility(View.VISIBLE);
            holder.tv_fecha_estimada.setText(fecha_estima_entrega);
        } else {
            holder.ly_fecha_estima.setVisibility(View.GONE);
        }

        // Without help data the icon stays hidden from the reset above, so the tooltip listener
        // below cannot be reached.
        if (help != null){
            holder.img_tooltip_question.setVisibility(View.VISIBLE);
        }

        holder.tv_status.setText(status);
        // Amber is the default; the checks below switch to green only on an exact lower-case
        // match, e.g. "En Camino" turns green but "en camino " with a trailing space stays amber.
        // status must be non-null, since toLowerCase is called on it.
        holder.tv_status.setTextColor(Color.parseColor("#f5a623"));


        // ly_comprar is visible only when getStatusId() is 4.
        if (pedido.getStatusId() == 4){
            holder.ly_comprar.setVisibility(View.VISIBLE);
        } else {
            holder.ly_comprar.setVisibility(View.GONE);
        }

        // With status id 4 the help button shows unless the order is digital. Otherwise it is
        // hidden when the trimmed lower-case status is "cancelado" or in the list below, or
        // status_id is 0, 71 or 76. E.g. " Reembolsado " hides it, while "En camino" with
        // status_id 5 shows it.
        if (pedido.getStatusId() == 4){
            if (!is_digital){
                holder.ly_ayuda.setVisibility(View.VISIBLE);
            } else {
                holder.ly_ayuda.setVisibility(View.GONE);
            }

        } else {
            // The list holds both accented and unaccented spellings of the cancellation request; a
            // repeated entry does not change the contains check.
            String[] array = {
                    "pedido de prueba",
                    "solicita reembolso",
                    "reembolso realizado",
                    "reembolso autorizado",
                    "en proceso de reembolso",
                    "reembolsado",
                    "devolución iniciada",
                    "en espera del retorno del producto",
                    "no autorizado",
                    "solicita cancelación",
                    "solicita cancelacion",
                    "en espera del retorno del producto"
            };
            if (status.toLowerCase().trim().equals("cancelado") || Arrays.asList(array).contains(status.toLowerCase().trim()) || status_id==0 || status_id==71 || status_id==76){
                holder.ly_ayuda.setVisibility(View.GONE);
            } else {
                holder.ly_ayuda.setVisibility(View.VISIBLE);
            }
        }

        if (status.toLowerCase().equals("autorizado")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("listo para recoger")  || status.toLowerCase().equals("listo para recoger y pagar")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("en proceso de recolección")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("en camino")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("en proceso de reembolso")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("preparando tu producto")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("entregado")){
            // The delivery date, prefixed with "el ", also needs the status to be exactly
            // "entregado" in lower case.
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
            // The delivery date shows only when the delivery object has "delivery_date"; without
            // it the date stays hidden and the listeners below are still set on this bind.
            if (!pedido.getDelivery().isNull("delivery_date")){
                holder.tv_fecha_entrega.setVisibility(View.VISIBLE);
                holder.tv_fecha_entrega.setText("el "+pedido.getDelivery().getString("delivery_date"));
            }
        }

        if (status.toLowerCase().equals("reembolsado")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        // Built once per bind and shared by the image tap and the buy button, both of which send
        // "detalle_producto".
        JSONObject obj_product = new JSONObject();
        obj_product.put("idProducto", pedido.getIdProducto());

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clickElement.clickElemetPedido("detalle_producto", obj_product);
            }
        });

        // Opens the link captured at bind time with ACTION_VIEW, leaving it to whichever app
        // handles the URI.
        holder.tv_rastrear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(tracking_link));
                context.startActivity(i);
            }
        });

        // Copies the guide number, which is an empty string when the tracking object has no
        // "code".
        holder.img_copiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", guia);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "Num. de guía copiado", Toast.LENGTH_SHORT).show();
            }
        });

        // Same "detalle_pedido" payload as the header's order number tap, so both open the same
        // order detail.
        holder.c_detalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject obj = new JSONObject();
                try {
                    obj.put("order_number", order_number);
                    obj.put("buy_date", pedido.getBuy_date());
                    obj.put("products", products);
                    obj.put("total_price", pedido.getTotal());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickElement.clickElemetPedido("detalle_pedido", obj);
            }
        });

        // A missing "tooltip" key throws JSONException, which is printed, and no dialog is shown.
        holder.img_tooltip_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MyDialog.showPedidosDialog(context, status, help.getString("tooltip"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // The buy button sends "detalle_producto" with the idProducto payload shared with the
        // image tap.
        holder.ly_comprar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject obj = new JSONObject();
                try {
                    obj.put("products", products);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickElement.clickElemetPedido("detalle_producto", obj_product);
            }
        });

        // Sends "cancelar_pedido" with the ids, status, products and is_returnable captured above;
        // the footer sends the same keys minus is_returnable.
        holder.ly_ayuda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                JSONObject obj = new JSONObject();
                try {
                    obj.put("related_product_id", related_product_id);
                    obj.put("order_number", order_number);
                    obj.put("status_id_pedido", status_id_pedido);
                    obj.put("status_pedido", status_pedido);
                    obj.put("payment_method_id", payment_method_id);
                    obj.put("status_axxi_id", status_axxi_id);
                    obj.put("products", products);
                    obj.put("is_returnable", is_returnable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                clickElement.clickElemetPedido("cancelar_pedido", obj);
            }
        });
    }

    /**
     * Follows the same steps as createPedidos for the store line, image, tracking, estimated date,
     * tooltip and status colour, and adds price and quantity. It has no buy button, help button or
     * order-detail tap, because its holder has none of those views.
     */
    private void createPedidosDetalle(ProductDetalleHolder holder, int position) throws JSONException {

        PedidosModel pedido = model.get(position);

        // Same visibility reset as in createPedidos, needed because detail holders are also
        // recycled.
        holder.img_tooltip_question.setVisibility(View.GONE);
        holder.ly_fecha_estima.setVisibility(View.GONE);
        holder.tv_fecha_entrega.setVisibility(View.GONE);
        holder.ly_tracking.setVisibility(View.VISIBLE);
        holder.tv_num_guia.setVisibility(View.VISIBLE);
        holder.tv_paqueteria.setVisibility(View.VISIBLE);

        String status = pedido.getStatus();
        int order_number = pedido.getOrder_number();
        JSONArray products = pedido.getProducts();
        JSONObject tracking = pedido.getTracking();
        JSONObject tienda = pedido.getTienda();
        JSONObject help = pedido.getHelp();

        // As in createPedidos, a missing or null "code" gives an empty guide.
        String guia = tracking.isNull("code") ? "" : tracking.getString("code");
        String tracking_link;
        if (tracking.isNull("tracking_link")){
            tracking_link = "";
        } else {
            tracking_link = tracking.getString("tracking_link");
        }

        // As in createPedidos, a store with "name" must also carry "idTienda".
        if (tienda.has("name")){

            int id_tienda = tienda.getInt("idTienda");
            String nombre_tienda = tienda.getString("name");
            String text = "Enviado por: " + nombre_tienda;
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    goTienda(id_tienda);
                }
            };
            // the store name starts after "Enviado por: " (13 characters)
            SpannableString spannableString = new SpannableString(text);
            // Same offset of 13: the link starts right after "Enviado por: ".
            spannableString.setSpan(clickableSpan, 13, 13+nombre_tienda.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bluish)), 13, 13+nombre_tienda.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_tienda.setText(spannableString);
            holder.tv_tienda.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_tienda.setVisibility(View.VISIBLE);

        } else {
            holder.tv_tienda.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(pedido.getImg())
                .into(holder.img);

        holder.tv_name.setText(pedido.getName());
        // The amount is pedido.getTotal() passed to MyHelper.formatNumber with 2, wrapped in bold
        // HTML with an "MXN" suffix and a "Precio unitario" label.
        holder.tv_price.setText(Html.fromHtml("<b>$"+ MyHelper.formatNumber(pedido.getTotal(), 2) +"</b> <small><b>MXN</b></small> <small>Precio unitario</small>"));
        // The quantity is shown in bold after "Cantidad: ".
        holder.tv_cantidad.setText(Html.fromHtml("Cantidad: <b>"+pedido.getQuantity()+"</b>"));

        // Same carrier rule as the product row: a link requires "company_name", and the two listed
        // names hide the whole tracking block.
        if (!tracking_link.equals("")){
            String compani_name = tracking.getString("company_name");
            if (compani_name.toLowerCase().equals("transporte sears") || compani_name.toLowerCase().equals("entrega express")){
                holder.ly_tracking.setVisibility(View.GONE);
                holder.tv_num_guia.setVisibility(View.GONE);
                holder.tv_paqueteria.setVisibility(View.GONE);
                holder.tv_num_guia.setText(Html.fromHtml("Guía: <b>"+guia+"</b>"));
            } else {
                holder.ly_tracking.setVisibility(View.VISIBLE);
                holder.tv_num_guia.setText(Html.fromHtml("Guía: <b>"+guia+"</b>"));
                holder.tv_paqueteria.setText("Paquetería: "+tracking.getString("company_name"));
            }

        } else {
            holder.ly_tracking.setVisibility(View.GONE);
        }

        String fecha_estima_entrega;
        if (pedido.getDelivery().isNull("estimated_delivery_date")){
            fecha_estima_entrega = "";
        } else {
            fecha_estima_entrega = pedido.getDelivery().getString("estimated_delivery_date");
        }
        if (!fecha_estima_entrega.equals("") && !status.toLowerCase().equals("reembolsado")){
            holder.ly_fecha_estima.setVisibility(View.VISIBLE);
            holder.tv_fecha_estimada.setText(fecha_estima_entrega);
        } else {
            holder.ly_fecha_estima.setVisibility(View.GONE);
        }

        // As in the product row, the tooltip icon shows only when help data exists.
        if (help != null){
            holder.img_tooltip_question.setVisibility(View.VISIBLE);
        }

        holder.tv_status.setText(status);
        // Amber by default, with the same set of lower-case statuses turned green as in the
        // product row.
        holder.tv_status.setTextColor(Color.parseColor("#f5a623"));

        if (status.toLowerCase().equals("autorizado")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("listo para recoger")  || status.toLowerCase().equals("listo para recoger y pagar")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("en proceso de recolección")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("en camino")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("en proceso de reembolso")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("preparando tu producto")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        if (status.toLowerCase().equals("entregado")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
            // As above, the date shows only when "delivery_date" is there.
            if (!pedido.getDelivery().isNull("delivery_date")){
                holder.tv_fecha_entrega.setVisibility(View.VISIBLE);
                holder.tv_fecha_entrega.setText("el "+pedido.getDelivery().getString("delivery_date"));
            }
        }

        if (status.toLowerCase().equals("reembolsado")){
            holder.tv_status.setTextColor(Color.parseColor("#009966"));
        }

        // Payload for the image tap, the only action in a detail row that goes through the host
        // callback.
        JSONObject obj_product = new JSONObject();
        obj_product.put("idProducto", pedido.getIdProducto());

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clickElement.clickElemetPedido("detalle_producto", obj_product);
            }
        });

        // Opens the link captured at bind time, as in the product row.
        holder.tv_rastrear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(tracking_link));
                context.startActivity(i);
            }
        });

        holder.img_copiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", guia);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "Num. de guía copiado", Toast.LENGTH_SHORT).show();
            }
        });

        // The dialog shows the row's status together with the help tooltip text.
        holder.img_tooltip_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MyDialog.showPedidosDialog(context, status, help.getString("tooltip"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up every view that createPedidos toggles or fills, once per inflated row.
     */
    private class ProductHolder extends RecyclerView.ViewHolder{

        ImageView img;
        TextView tv_name;
        TextView tv_tienda;
        TextView tv_status;
        TextView tv_fecha_entrega;
        ImageView img_tooltip_question;
        LinearLayout ly_fecha_estima;
        LinearLayout ly_tracking;
        TextView tv_fecha_estimada;
        TextView tv_rastrear;
        TextView tv_num_guia;
        ImageView img_copiar;
        TextView tv_paqueteria;
        ConstraintLayout c_detalle;
        LinearLayout ly_comprar;
        LinearLayout ly_ayuda;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tienda = itemView.findViewById(R.id.tv_tienda);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_fecha_entrega = itemView.findViewById(R.id.tv_fecha_entrega);
            img_tooltip_question = itemView.findViewById(R.id.img_tooltip_question);
            ly_fecha_estima = itemView.findViewById(R.id.ly_fecha_estima);
            ly_tracking = itemView.findViewById(R.id.ly_tracking);
            tv_fecha_estimada = itemView.findViewById(R.id.tv_fecha_estimada);
            tv_rastrear = itemView.findViewById(R.id.tv_rastrear);
            tv_num_guia = itemView.findViewById(R.id.tv_num_guia);
            img_copiar = itemView.findViewById(R.id.img_copiar);
            tv_paqueteria = itemView.findViewById(R.id.tv_paqueteria);
            c_detalle = itemView.findViewById(R.id.c_detalle);
            ly_comprar = itemView.findViewById(R.id.ly_comprar);
            ly_ayuda = itemView.findViewById(R.id.ly_ayuda);
        }
    }

    /**
     * Like ProductHolder but without the order-detail area and the buy and help buttons, and with
     * price and quantity views added.
     */
    private class ProductDetalleHolder extends RecyclerView.ViewHolder{

        ImageView img;
        TextView tv_name;
        TextView tv_tienda;
        TextView tv_price;
        TextView tv_cantidad;
        TextView tv_status;
        TextView tv_fecha_entrega;
        ImageView img_tooltip_question;
        LinearLayout ly_fecha_estima;
        LinearLayout ly_tracking;
        TextView tv_fecha_estimada;
        TextView tv_rastrear;
        TextView tv_num_guia;
        ImageView img_copiar;
        TextView tv_paqueteria;

        public ProductDetalleHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tienda = itemView.findViewById(R.id.tv_tienda);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_cantidad = itemView.findViewById(R.id.tv_cantidad);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_fecha_entrega = itemView.findViewById(R.id.tv_fecha_entrega);
            img_tooltip_question = itemView.findViewById(R.id.img_tooltip_question);
            ly_fecha_estima = itemView.findViewById(R.id.ly_fecha_estima);
            ly_tracking = itemView.findViewById(R.id.ly_tracking);
            tv_fecha_estimada = itemView.findViewById(R.id.tv_fecha_estimada);
            tv_rastrear = itemView.findViewById(R.id.tv_rastrear);
            tv_num_guia = itemView.findViewById(R.id.tv_num_guia);
            img_copiar = itemView.findViewById(R.id.img_copiar);
            tv_paqueteria = itemView.findViewById(R.id.tv_paqueteria);
        }
    }

    /**
     * The footer's only interactive view is the help container.
     */
    private class FooterHolder extends RecyclerView.ViewHolder{

        ConstraintLayout containerHelp;

        public FooterHolder(@NonNull View itemView) {
            super(itemView);

            containerHelp = itemView.findViewById(R.id.containerHelp);
        }
    }

    /**
     * Implemented by the host context. The actions sent are "detalle_pedido", "cancelar_pedido"
     * and "detalle_producto", each with the JSONObject built at the call site.
     */
    public interface ClickElemetPedido{
        void clickElemetPedido(String type, JSONObject obj);
    }

    /**
     * Opens the search results screen with comming_view 2 and the store id as id_comming_view,
     * passing an empty "val".
     */
    private void goTienda(int id_tienda) {
        Intent intent = new Intent(context, BusquedaResultadosAnteaterActivity.class);
        intent.putExtra("comming_view", 2);
        intent.putExtra("id_comming_view", id_tienda);
        intent.putExtra("val", "");
        context.startActivity(intent);
    }
}
