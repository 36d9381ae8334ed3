/*
 * Lists department-store card installment plans, mixing header rows that show a card name with
 * rows for each month option, and reports the picked option as JSON to the context.
 * getItemViewType reads each model's widget number to pick the row kind. onBindViewHolder fills in
 * the header name, or builds the payment label and the JSON payload for that plan. The payload is
 * built during bind and reused by the row's click listener, so a tap sends what was current when
 * the row was last bound.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.TarjetasDepartamentalesModel;
import com.melvirel.claroshop.myFunctions.MyHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaTarjetasDapartamentalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TarjetasDepartamentalesModel> model;

    public interface ClickElemetMensualidad{
        public void clickElemetMnesualidad(JSONObject object);
    }

    /**
     * Row kinds: widget 1 in the model becomes TYPE_MENSUALIDAD, and every other value becomes
     * TYPE_HEADER.
     */
    private final static int TYPE_HEADER=1, TYPE_MENSUALIDAD=2;
    ClickElemetMensualidad clickElement;

    public CajaTarjetasDapartamentalAdapter(Context applicationContext, List<TarjetasDepartamentalesModel> model) {

        context = applicationContext;
        this.model = model;

        // The context must implement this adapter's ClickElemetMensualidad, or construction throws
        // ClassCastException.
        clickElement = ((ClickElemetMensualidad)context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_HEADER){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_title, parent, false);
            return new HeaderHolder(v);

        } else if (viewType == TYPE_MENSUALIDAD) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_simple_list, parent, false);
            return new MensualidadHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TarjetasDepartamentalesModel dapartamentalesModel = model.get(position);

        // The empty-string prefix turns the name into text, so a null name shows as "null".
        if (holder instanceof HeaderHolder){
            ((HeaderHolder) holder).tv_name.setText(""+dapartamentalesModel.getNombre());
        }

        if (holder instanceof MensualidadHolder){
            final MensualidadHolder holder0 = (MensualidadHolder)holder;

            int meses = dapartamentalesModel.getMeses();
            Double mensualidad = dapartamentalesModel.getMensualidad();

            String label_meses = " pagos mensuales de ";
            // One month or fewer reads "Un solo pago de $" plus the formatted payment; 6 months
            // reads "6 pagos mensuales de $" plus the formatted monthly payment.
            if (meses <= 1) {
                label_meses = "Un solo pago de ";
            }

            String monto = label_meses + "$" + MyHelper.formatNumber(mensualidad, 2);

            if (meses > 1){
                monto = meses + label_meses + "$" + MyHelper.formatNumber(mensualidad, 2);
            }

            // The compound assignment also appends " MXN" to monto itself, so both the row text
            // and the label in the payload end in MXN.
            String label_tarjeta_departamental = monto += " MXN";


            //-------------------------------------------------------------
            final JSONObject obj;
            obj = new JSONObject();
            // If any put fails, the exception is printed and the partly filled object is still the
            // one the click sends.
            try {
                obj.put("pp", dapartamentalesModel.getPp());
                obj.put("sec", dapartamentalesModel.getSec());
                obj.put("meses", dapartamentalesModel.getMeses());
                obj.put("mensualidad", dapartamentalesModel.getMensualidad());
                obj.put("nombre", dapartamentalesModel.getNombre());
                obj.put("idFormaPago", dapartamentalesModel.getIdFormaPago());
                obj.put("label_tarjeta_departamental", label_tarjeta_departamental);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            holder0.tv_name.setText(monto);

            holder0.c_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends the payload with pp, sec, meses, mensualidad, nombre, idFormaPago and
                    // the display label.
                    clickElement.clickElemetMnesualidad(obj);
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

        int typeView;
        int widget = model.get(position).getWidget();

        if (widget == 1){
            typeView = TYPE_MENSUALIDAD; //Mostrar las mensualidades que tiene

        }else {
            typeView = TYPE_HEADER; //Mostrar el nombre de la tarjeta departamental
        }

        return typeView;
    }

    private class HeaderHolder extends RecyclerView.ViewHolder{

        TextView tv_name;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    private class MensualidadHolder extends RecyclerView.ViewHolder{

        TextView tv_name;
        ConstraintLayout c_layout;

        public MensualidadHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            c_layout = itemView.findViewById(R.id.c_layout);
        }
    }
}
