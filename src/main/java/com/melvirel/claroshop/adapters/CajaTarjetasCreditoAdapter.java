/*
 * Shows saved payment cards as selectable rows plus an add-payment-method row, and turns every tap
 * into a named action with a JSON payload sent to the context's
 * EventosClick.ClickElementInterface. getItemViewType picks the row kind from each model's widget
 * string, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills card rows
 * with brand icon, last digits, holder, expiry and default mark. Selection is driven from outside:
 * rows only report "activate" with their position, and the active look is drawn from each model's
 * activate flag on the next bind. The model list is held by reference and owned by the caller.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.TarjetasCreditoModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaTarjetasCreditoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<TarjetasCreditoModel> model;

    /**
     * Receiver of every action string from card and button rows; taken from the constructor's
     * context.
     */
    private EventosClick.ClickElementInterface clickElementInterface;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final static int TYPE_TC = 0, TYPE_BUTTON = 1;

    public CajaTarjetasCreditoAdapter(Context applicationContext, List<TarjetasCreditoModel> model) {
        context = applicationContext;
        this.model = model;

        // The context must implement EventosClick.ClickElementInterface, or this cast throws
        // ClassCastException.
        clickElementInterface = ((EventosClick.ClickElementInterface) context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        if (viewType == TYPE_TC) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_tarjeta_credito, parent, false);
            return new SimpleHolder(view);

        }else if (viewType == TYPE_BUTTON){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_direccion_add_btn, parent, false);
            return new AddBTNHolder(view);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SimpleHolder){
            SimpleHolder holder0 = (SimpleHolder) holder;

            TarjetasCreditoModel model_tarjeta = model.get(position);

            // Id and payment-method id arrive as strings and are parsed here, so a non-numeric
            // value throws NumberFormatException during bind.
            final int id = Integer.parseInt(model_tarjeta.getId());
            final int idFormaPago = Integer.parseInt(model_tarjeta.getIdFormaPago());
            final int anio = model_tarjeta.getAnio();
            final int mes = model_tarjeta.getMes();
            final String titular = model_tarjeta.getTitular();
            final String tipo = model_tarjeta.getTipo();
            final String token_tc = model_tarjeta.getTokenTc();
            final String digitos = model_tarjeta.getDigitos();
            final Boolean predeterminada = model_tarjeta.getPredeterminada();
            Boolean activate = model_tarjeta.getActivate();


            // The brand is matched case-insensitively to a drawable; any value not listed gets the
            // generic card icon. The title below capitalizes only the first letter, so "VISA"
            // shows as "Tarjeta Visa", and an empty tipo throws at substring.
            int img_tipo = 0;
            //Para definir el tipo de la tarjeta
            switch (tipo.toLowerCase()){
                case "visa":
                    img_tipo = R.drawable.ic_visa_blue;
                    break;

                case "mastercard":
                    img_tipo = R.drawable.ic_master;
                    break;

                case "amex":
                    img_tipo = R.drawable.ic_american;
                    break;

                case "sears":
                    img_tipo = R.drawable.ic_sears_forma_pago;
                    break;

                case "sanborns":
                    img_tipo = R.drawable.ic_sanborns_forma_pago;
                    break;

                default:
                    img_tipo = R.drawable.ic_tdc_default;
                    break;
            }

            //Para poner la imagen al cardHolder
            holder0.img_tc.setImageResource(img_tipo);

            //Nombre del titular
            holder0.tv_tc.setText("Tarjeta " + tipo.substring(0,1).toUpperCase()+tipo.substring(1).toLowerCase());
            // Html.fromHtml makes the masked part and the digits bold, giving "Terminación ****
            // 1234" for digits 1234.
            holder0.tv_terminacion.setText(Html.fromHtml("Terminación <b>**** "+digitos+"</b>"));
            holder0.tv_titular.setText(titular);
            // Sears and Sanborns cards show no expiry, and the text is cleared so a recycled row
            // does not keep another card's date. For other cards, months below 10 are zero-padded,
            // so month 3 shows as "03".
            if (!tipo.toLowerCase().equals("sanborns") && !tipo.toLowerCase().equals("sears")) {
                String meses = mes < 10 ? "0" + mes : mes + "";
                holder0.tv_vencimiento.setText(Html.fromHtml("Vence: <b>" + meses + "/" + anio + "</b>"));
            } else {
                holder0.tv_vencimiento.setText("");
            }

            //Filtro para saber su estatus del TC
            if (predeterminada){
                // Only isFvorite changes with the default flag; noFvorite is hidden in both
                // branches. predeterminada is a Boolean, so a null value throws when it is unboxed
                // in the condition.
                holder0.isFvorite.setVisibility(View.VISIBLE);
                holder0.noFvorite.setVisibility(View.GONE);
            }else{
                holder0.noFvorite.setVisibility(View.GONE);
                holder0.isFvorite.setVisibility(View.GONE);
            }

            // One listener serves both edit and delete. It builds the same payload of id,
            // idFormaPago, token, position and tipo, and picks the action name from the id of the
            // clicked view.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("id", id);
                        object.put("idFormaPago", idFormaPago);
                        object.put("token", token_tc);
                        // position is the adapter position at bind time, captured by the listener.
                        object.put("position", position);
                        object.put("tipo", tipo);

                        if (view.getId() == R.id.btn_editar){
                            clickElementInterface.clickElementInterface("btn_editar", object);

                        }

                        if ( view.getId() == R.id.btn_eliminar){
                            clickElementInterface.clickElementInterface("btn_eliminar", object);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            };

            holder0.btn_editar.setOnClickListener(onClickListener);

            holder0.btn_eliminar.setOnClickListener(onClickListener);

            //Evento para cambiar la tarjeta default
            holder0.txt_predeterminada.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("position", position);
                        // Setting the default only reports the row position under
                        // "btn_dir_predeterminada"; the receiver makes the change itself.
                        clickElementInterface.clickElementInterface("btn_dir_predeterminada",object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // activate is a Boolean unboxed here, so null throws. Inactive rows go back to the
            // elevation and action visibility recorded when the holder was created, which undoes
            // setActive on a recycled holder that last showed the active card.
            if (activate){
                setActive(holder0);
            } else {
                holder0.radio.setChecked(false);
                holder0.cardView.setCardElevation(holder0.elevacionInicial);
                holder0.layout_actions.setVisibility(holder0.visibilidadAccionesInicial);
            }

            // The card and its radio button both report the same "activate" action with only the
            // position. These listeners only report; the checked look comes from the model's
            // activate flag when the row is bound again.
            holder0.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("position", position);

                        clickElementInterface.clickElementInterface("activate", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            holder0.radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("position", position);

                        clickElementInterface.clickElementInterface("activate", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Sending uses id, idFormaPago, tipo and token under "send" and, unlike edit and
            // delete, carries no position.
            holder0.btn_enviar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("id", id);
                        object.put("idFormaPago", idFormaPago);
                        object.put("tipo", tipo);
                        object.put("token", token_tc);

                        clickElementInterface.clickElementInterface("send", object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a widget value of exactly "BUTTON" gives the add row; any other string gives a card
        // row. A null widget throws in the String switch.
        switch (model.get(position).getWidget()){
            case "BUTTON":
                return TYPE_BUTTON;

            default:
                return TYPE_TC;
        }
    }

    /**
     * Active look: checked radio, card elevation raised to 15 and the action bar shown. The else
     * branch in onBindViewHolder restores the saved initial values.
     */
    private void setActive(SimpleHolder simpleHolder) {
        simpleHolder.radio.setChecked(true);
        simpleHolder.cardView.setCardElevation(15.0f);
        simpleHolder.layout_actions.setVisibility(View.VISIBLE);
    }

    /**
     * Row that asks for a new payment method. It has no model data, so its label and click are set
     * once here and onBindViewHolder leaves it untouched.
     */
    private class AddBTNHolder extends RecyclerView.ViewHolder{

        CardView cardView;
        TextView tv_btn;
        public AddBTNHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            tv_btn = itemView.findViewById(R.id.tv_btn);
            tv_btn.setText("Elige una forma de pago");

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Sends "btn_forma_pago" with a null payload, so the receiver must accept
                        // null for this action.
                        clickElementInterface.clickElementInterface("btn_forma_pago", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    private class SimpleHolder extends RecyclerView.ViewHolder{

        //==============ITEM TARJETAS DE CREDITO=======
        CardView cardView;
        ImageView img_tc;
        TextView tv_tc, tv_terminacion, tv_titular, tv_vencimiento
                ,txt_predeterminada;

        MaterialButton btn_enviar, btn_editar, btn_eliminar;
        LinearLayout isFvorite, noFvorite, layout_actions;
        RadioGroup radioGroup;
        RadioButton radio;
        /**
         * Elevation and action-bar visibility as inflated from the layout, read in the constructor
         * before any bind changes them.
         */
        float elevacionInicial;
        int visibilidadAccionesInicial;

        public SimpleHolder(@NonNull View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardView);
            radioGroup = itemView.findViewById(R.id.radioGroup);
            radio = itemView.findViewById(R.id.radio);
            img_tc = itemView.findViewById(R.id.img_tc);
            tv_tc = itemView.findViewById(R.id.tv_tc);
            tv_terminacion = itemView.findViewById(R.id.tv_terminacion);
            tv_titular = itemView.findViewById(R.id.tv_titular);
            tv_vencimiento = itemView.findViewById(R.id.tv_vencimiento);
            isFvorite = itemView.findViewById(R.id.isFvorite);
            noFvorite = itemView.findViewById(R.id.noFvorite);
            txt_predeterminada = itemView.findViewById(R.id.txt_predeterminada);
            layout_actions = itemView.findViewById(R.id.layout_actions);
            elevacionInicial = cardView.getCardElevation();
            visibilidadAccionesInicial = layout_actions.getVisibility();

            btn_enviar = itemView.findViewById(R.id.btn_enviar);
            btn_editar = itemView.findViewById(R.id.btn_editar);
            btn_eliminar = itemView.findViewById(R.id.btn_eliminar);


            SpannableString content = new SpannableString("Establecer como predeterminada");
            // The span runs from 0 to 30, the full length of the 30-character label, so the whole
            // text is underlined.
            content.setSpan(new UnderlineSpan(), 0, 30, 0);
            txt_predeterminada.setText(content);


        }
    }
}
