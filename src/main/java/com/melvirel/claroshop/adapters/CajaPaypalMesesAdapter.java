/*
 * Renders a list of PayPal installment options, one row per PaypalMesesModel, and reports the
 * chosen option back to the context that created the adapter. onBindViewHolder builds the row text
 * from months and payment, shows a discount line when the model has one, and sends the selected
 * option as JSON to clickElemetMnesualidad on a row click. The list is held by reference, so the
 * caller owns it and getItemCount follows its current size.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.PaypalMesesModel;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CajaPaypalMesesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PaypalMesesModel> model;

    /**
     * Callback that receives the chosen installment option; the context given to the constructor
     * must implement it.
     */
    public interface ClickElemetMensualidad {
        public void clickElemetMnesualidad(JSONObject object);
    }

    ClickElemetMensualidad clickElement;

    public CajaPaypalMesesAdapter(Context applicationContext, List<PaypalMesesModel> paypalMesesModelList) {

        context = applicationContext;
        model = paypalMesesModelList;

        // Because of this cast, a context that does not implement ClickElemetMensualidad fails
        // with ClassCastException when the adapter is built, not at the first click.
        clickElement = ((ClickElemetMensualidad) context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_paypal_meses, parent, false);

        return new MensualidadHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final PaypalMesesModel mesesModel = model.get(position);

        final MensualidadHolder holder0 = (MensualidadHolder) holder;

        int meses = mesesModel.getMonths();
        Double mensualidad = mesesModel.getPayment();
        Double discount = mesesModel.getDiscount();
        Double discount_percentage = mesesModel.getDiscountPercentage();

        String label_meses = "Un solo pago de ";
        String monto = "$" + MyHelper.formatNumber(mensualidad, 2);

        // One month or fewer gives "Un solo pago de $" plus the formatted payment; for 3 months
        // the text becomes "3 Pagos mensuales de $" plus the formatted monthly payment.
        if (meses > 1){
            label_meses = " Pagos mensuales de ";
            monto = meses + label_meses + monto;
        }else{
            monto = label_meses + monto;
        }

        holder0.tv_name.setText(monto);

        // Both values must be positive for the promotion to show; otherwise it is set to GONE so a
        // recycled row does not keep an earlier item's text. The percentage is a Double, so 10
        // prints as "10.0%".
        if (discount > 0 && discount_percentage > 0){
            holder0.tv_promotion.setVisibility(View.VISIBLE);
            holder0.tv_promotion.setText("Con un "+discount_percentage+"% de descuento por pagar con PayPal");
        }else{
            holder0.tv_promotion.setVisibility(View.GONE);
        }


        // The listener is set again on every bind, so a recycled row sends the option of the item
        // it now shows, as the JSON of its PaypalSelectedMesModel.
        holder0.l_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If the Gson output cannot be parsed as a JSONObject, the exception is
                    // printed and no callback is made.
                    clickElement.clickElemetMnesualidad(new JSONObject(new Gson().toJson(mesesModel.getModel())));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    private class MensualidadHolder extends RecyclerView.ViewHolder{

        TextView tv_name, tv_promotion;
        LinearLayout l_root;

        public MensualidadHolder(@NonNull View itemView) {
            super(itemView);

            l_root = itemView.findViewById(R.id.l_root);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_promotion = itemView.findViewById(R.id.tv_promotion);
        }
    }
}
