/*
 * Shows a list of saved delivery addresses in a RecyclerView, picking one of four card layouts for
 * each row from the row model's getWidget() and getViewComing() values. getItemViewType maps each
 * position to a type, onCreateViewHolder inflates the matching layout into a holder, and
 * onBindViewHolder fills it from the same model entry. User actions are not handled here: each tap
 * builds a JSONObject payload and passes it, with an action name, to the hosting context, which
 * must implement EventosClick.ClickElementInterface. The selected state of the radio and checkbox
 * cards is read from the model's getActivate() on every bind.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.DireccionesModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model list is kept by reference, so getItemCount and every bind read whatever the owner of
 * that list currently holds in it.
 */
public class DireccionesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DireccionesModel> model;
    /**
     * This is the context itself after a cast, so the constructor throws ClassCastException when
     * the context does not implement the interface.
     */
    private EventosClick.ClickElementInterface clickElementInterface;
    /**
     * These values are only keys shared by getItemViewType and onCreateViewHolder, so changing one
     * constant must keep all four distinct.
     */
    private static final int TYPE_DIR = 0;
    private static final int TYPE_BUTTON = 1;
    private static final int TYPE_DIR_CAJA = 2;
    private static final int TYPE_DIR_TC = 3;

    public DireccionesAdapter (Context contexto, List<DireccionesModel> model) {
        this.context = contexto;
        this.model = model;
        // This cast ties the adapter to a host that can receive every action name sent below.
        clickElementInterface = (EventosClick.ClickElementInterface) contexto;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        if (viewType == TYPE_DIR) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_direccion, parent,false);
            return new SimpleHolder(view);
        }
        if (viewType == TYPE_DIR_CAJA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_direccion_caja, parent,false);
            return new DirCajaHolder(view);
        }
        if (viewType == TYPE_DIR_TC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_direccion_tc, parent,false);
            return new DirTCCajaHolder(view);
        }
        if (viewType == TYPE_BUTTON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_direccion_add_btn, parent,false);
            return new AddBTNHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The four holder classes are unrelated, so exactly one of these independent instanceof
        // blocks runs for a given holder.
        if (holder instanceof SimpleHolder) {
            SimpleHolder tempHolder = (SimpleHolder) holder;
            DireccionesModel modelo = model.get(position);
            // Integer.parseInt throws NumberFormatException on a null or non-numeric id, which
            // stops the bind for this row.
            int id = Integer.parseInt(modelo.getId());
            String nombre = modelo.getNombre();
            String ciudad = modelo.getCiudad();
            String colonia = modelo.getColonia();
            String calle = modelo.getCalle();
            String cp = modelo.getCodigoPostal();
            String ne = modelo.getNumeroExterior();
            String estado = modelo.getEstado();
            String telefono = modelo.getTelefono();
            String accesibilidad = modelo.getAccesibilidad();

            // With calle "Calle A", ne "5", colonia "Centro", cp "01000", ciudad "Ciudad" and
            // estado "Estado", this gives four lines: "Calle A 5,", "Centro,", "C.P. 01000,",
            // "Ciudad, Estado. ". A null field is printed as "null".
            String dir_string = String.format("%s %s, \n%s, \nC.P. %s, \n%s, %s. ", calle, ne, colonia, cp, ciudad, estado);

            tempHolder.txt_nombre.setText(nombre);
            tempHolder.txt_telefono.setText("Celular: "+telefono);
            // Exactly one of the two indicators is visible: "1" shows isFvorite, and any other
            // string shows noFvorite. Both visibilities are set every time because a recycled
            // holder may still show the previous row's state. A null accesibilidad throws
            // NullPointerException.
            if (accesibilidad.equals("1")) {
                tempHolder.isFvorite.setVisibility(View.VISIBLE);
                tempHolder.noFvorite.setVisibility(View.GONE);
            } else {
                tempHolder.noFvorite.setVisibility(View.VISIBLE);
                tempHolder.isFvorite.setVisibility(View.GONE);
            }
            tempHolder.txt_dir.setText(dir_string);

            // One listener serves both edit and delete and tells them apart by view id. id and
            // position are captured when the row is bound, so the position sent stays correct only
            // while the row is rebound after items move.
            View.OnClickListener oc = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("id", id);
                        datos.put("position", position);
                        // These are two separate ifs, so a view with any other id sends nothing.
                        if (v.getId()==R.id.btn_editar) {
                            clickElementInterface.clickElementInterface("btn_editar", datos);
                        }
                        if (v.getId()==R.id.btn_eliminar) {
                            clickElementInterface.clickElementInterface("btn_eliminar", datos);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            };

            tempHolder.btn_editar.setOnClickListener(oc);
            tempHolder.btn_eliminar.setOnClickListener(oc);
            // Sends the same id and position payload as edit and delete, under its own action
            // name.
            tempHolder.txt_predeterminada.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("id", id);
                        datos.put("position", position);
                        clickElementInterface.clickElementInterface("btn_dir_predeterminada", datos);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });
        }



        // Binds the same fields as the plain card, but the name goes into the radio button's text
        // instead of a separate TextView.
        if (holder instanceof DirCajaHolder) {
            DirCajaHolder tempHolder = (DirCajaHolder) holder;
            DireccionesModel modelo = model.get(position);
            int id = Integer.parseInt(modelo.getId());
            String nombre = modelo.getNombre();
            String ciudad = modelo.getCiudad();
            String colonia = modelo.getColonia();
            String calle = modelo.getCalle();
            String cp = modelo.getCodigoPostal();
            String ne = modelo.getNumeroExterior();
            String estado = modelo.getEstado();
            String telefono = modelo.getTelefono();
            String accesibilidad = modelo.getAccesibilidad();

            String dir_string = String.format("%s %s, \n%s, \nC.P. %s, \n%s, %s. ", calle, ne, colonia, cp, ciudad, estado);

            tempHolder.radio.setText(nombre);
            tempHolder.txt_telefono.setText("Celular: "+telefono);
            if (accesibilidad.equals("1")) {
                tempHolder.isFvorite.setVisibility(View.VISIBLE);
                tempHolder.noFvorite.setVisibility(View.GONE);
            } else {
                tempHolder.noFvorite.setVisibility(View.VISIBLE);
                tempHolder.isFvorite.setVisibility(View.GONE);
            }
            tempHolder.txt_dir.setText(dir_string);

            View.OnClickListener oc = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("id", id);
                        datos.put("position", position);
                        if (v.getId()==R.id.btn_editar) {
                            clickElementInterface.clickElementInterface("btn_editar", datos);
                        }
                        if (v.getId()==R.id.btn_eliminar) {
                            clickElementInterface.clickElementInterface("btn_eliminar", datos);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            };

            tempHolder.btn_editar.setOnClickListener(oc);
            tempHolder.btn_eliminar.setOnClickListener(oc);
            tempHolder.txt_predeterminada.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("id", id);
                        datos.put("position", position);
                        clickElementInterface.clickElementInterface("btn_dir_predeterminada", datos);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });

            // The else branch must reset all three properties, because a recycled holder may still
            // be checked, raised and expanded from an active row. The default elevation is the
            // value read from the inflated layout.
            if (model.get(position).getActivate()) {
                setActive(tempHolder);
            } else {
                tempHolder.radio.setChecked(false);
                tempHolder.cardView.setCardElevation(tempHolder.defaultElevation);
                tempHolder.layout_actions.setVisibility(View.GONE);
            }

            // The card and the radio both send only the position under "activate". A card tap does
            // not check the radio here; the raised, expanded state follows getActivate() the next
            // time the row is bound.
            tempHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("position", position);
                        clickElementInterface.clickElementInterface("activate", datos);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });
            tempHolder.radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("position", position);
                        clickElementInterface.clickElementInterface("activate", datos);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });
            // The "send" payload holds the id, the name and the postal code of this address, all
            // captured at bind time.
            tempHolder.btn_enviar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("id", id);
                        datos.put("nombre", nombre);
                        datos.put("cp", cp);
                        clickElementInterface.clickElementInterface("send", datos);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });

        }


        // This card shows only the formatted address; name, phone and favorite state are not
        // bound.
        if (holder instanceof DirTCCajaHolder) {
            DirTCCajaHolder tempHolder = (DirTCCajaHolder) holder;
            DireccionesModel modelo = model.get(position);
            int id = Integer.parseInt(modelo.getId());
            String nombre = modelo.getNombre();
            String ciudad = modelo.getCiudad();
            String colonia = modelo.getColonia();
            String calle = modelo.getCalle();
            String cp = modelo.getCodigoPostal();
            String ne = modelo.getNumeroExterior();
            // The interior number and the municipio do not appear on screen; they are read only
            // for the "send_dir_tc" payload.
            String ni = modelo.getNumeroInterior();
            String estado = modelo.getEstado();
            String municipio = modelo.getMunicipio();

            String dir_string = String.format("%s %s, \n%s, \nC.P. %s, \n%s, %s. ", calle, ne, colonia, cp, ciudad, estado);
            tempHolder.txt_dir.setText(dir_string);

            // Unlike the radio card, the else branch resets only the checkbox and the action
            // panel.
            if (model.get(position).getActivate()) {
                setActiveDirTC(tempHolder);
            } else {
                tempHolder.checkbox.setChecked(false);
                tempHolder.layout_actions.setVisibility(View.GONE);
            }

            // A card tap toggles the checkbox locally and never calls the host. setChecked also
            // fires the change listener below, which sets the same visibility. The checked state
            // is not written to the model, so a rebind restores it from getActivate().
            tempHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tempHolder.checkbox.isChecked()) {
                        tempHolder.checkbox.setChecked(false);
                        tempHolder.layout_actions.setVisibility(View.GONE);
                    } else {
                        tempHolder.checkbox.setChecked(true);
                        tempHolder.layout_actions.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Keeps the action panel in step with the checkbox whatever changed it, including a
            // direct tap on the checkbox, which the card listener does not see.
            tempHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tempHolder.layout_actions.setVisibility(View.VISIBLE);
                    } else {
                        tempHolder.layout_actions.setVisibility(View.GONE);
                    }
                }
            });

            // The payload uses the key names expected for "send_dir_tc", with the street under
            // "direccion". With Android's JSONObject, putting a null value removes that key, so a
            // missing field is left out of the object instead of being sent as null.
            tempHolder.btn_enviar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject datos = new JSONObject();
                        datos.put("estado", estado);
                        datos.put("ciudad", ciudad);
                        datos.put("colonia", colonia);
                        datos.put("codigoPostal", cp);
                        datos.put("numeroExterior", ne);
                        datos.put("numeroInterior", ni);
                        datos.put("municipio", municipio);
                        datos.put("direccion", calle);
                        clickElementInterface.clickElementInterface("send_dir_tc", datos);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });
        }

        // The add-button row still has a model entry; only its getViewComing() value is read, both
        // here and at click time.
        if (holder instanceof AddBTNHolder) {
            AddBTNHolder tempHolder = (AddBTNHolder) holder;
            DireccionesModel dirModel = model.get(position);
            // getViewComing() 3 selects the alternate label here and the "btn_add_dir_tc" action
            // below. For any other value, the label comes from the layout.
            if (dirModel.getViewComing() == 3) {
                tempHolder.tv_btn.setText("Usar otra direcci\u00f3n");
            }

            tempHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String action = (dirModel.getViewComing() == 3) ? "btn_add_dir_tc" : "btn_add_dir";
                    try {
                        // The payload for both add actions is null, so the receiving method must
                        // accept a null JSONObject.
                        clickElementInterface.clickElementInterface(action, null);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Button rows are entries of the same list, so the count covers addresses and add buttons
        // together.
        return model.size();
    }

    /**
     * The type is computed again from the model on each call, so changing an entry's widget or
     * viewComing value changes its layout on the next bind.
     */
    @Override
    public int getItemViewType(int position) {
        // getWidget() must not be null, because a switch on a String throws NullPointerException.
        // "BUTTON" takes priority: such a row is always the add button, whatever its
        // getViewComing() value.
        switch (model.get(position).getWidget()) {
            case "BUTTON": {
                return TYPE_BUTTON;
            }
            default: {
                // getViewComing() 1 or 2 gives the radio-button card, 3 gives the checkbox card,
                // and any other value falls back to the plain card. These are the only four types
                // returned, so the null return in onCreateViewHolder is never reached from here.
                if (model.get(position).getViewComing() == 1 ||
                        model.get(position).getViewComing() == 2) {
                    return TYPE_DIR_CAJA;
                } else if (model.get(position).getViewComing() == 3) {
                    return TYPE_DIR_TC;
                }

                return TYPE_DIR;
            }
        }
    }

    /**
     * Holds the views of the plain address card, looked up once when the holder is created so that
     * binding can reuse them.
     */
    private class SimpleHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView txt_nombre;
        TextView txt_telefono;
        TextView txt_dir;
        LinearLayout isFvorite;
        LinearLayout noFvorite;
        TextView txt_predeterminada;
        MaterialButton btn_enviar;
        MaterialButton btn_editar;
        MaterialButton btn_eliminar;

        public SimpleHolder(@NonNull View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            txt_nombre = (TextView) itemView.findViewById(R.id.txt_nombre);
            txt_telefono = (TextView) itemView.findViewById(R.id.txt_telefono);
            txt_dir = (TextView) itemView.findViewById(R.id.txt_dir);
            isFvorite = (LinearLayout) itemView.findViewById(R.id.isFvorite);
            noFvorite = (LinearLayout) itemView.findViewById(R.id.noFvorite);
            txt_predeterminada = (TextView) itemView.findViewById(R.id.txt_predeterminada);
            btn_enviar = (MaterialButton) itemView.findViewById(R.id.btn_enviar);
            btn_editar = (MaterialButton) itemView.findViewById(R.id.btn_editar);
            btn_eliminar = (MaterialButton) itemView.findViewById(R.id.btn_eliminar);
            SpannableString content = new SpannableString("Establecer como predeterminada");
            // The span end of 30 is exactly the length of "Establecer como predeterminada", so the
            // whole label is underlined. If the text changes, the end must change with it: a
            // shorter text makes setSpan throw, and a longer one is only partly underlined.
            content.setSpan(new UnderlineSpan(), 0, 30, 0);
            txt_predeterminada.setText(content);
        }
    }

    /**
     * Holds the card that receives the add click and the label that binding may replace.
     */
    private class AddBTNHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tv_btn;

        public AddBTNHolder(@NonNull View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            tv_btn = (TextView) itemView.findViewById(R.id.tv_btn);
        }
    }

    /**
     * Holds the views of the radio-button address card, including the panel that is shown only
     * while the row is active.
     */
    private class DirCajaHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        RadioGroup radioGroup;
        RadioButton radio;
        float defaultElevation;
        TextView txt_telefono;
        TextView txt_dir;
        LinearLayout isFvorite;
        LinearLayout noFvorite;
        TextView txt_predeterminada;
        LinearLayout layout_actions;
        MaterialButton btn_enviar;
        MaterialButton btn_editar;
        MaterialButton btn_eliminar;

        public DirCajaHolder(@NonNull View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            radioGroup = (RadioGroup) itemView.findViewById(R.id.radioGroup);
            // Read right after inflation and before any setActive call, so it keeps the layout's
            // elevation for rows that are later deselected.
            defaultElevation = cardView.getCardElevation();
            radio = (RadioButton) itemView.findViewById(R.id.radio);
            txt_telefono = (TextView) itemView.findViewById(R.id.txt_telefono);
            txt_dir = (TextView) itemView.findViewById(R.id.txt_dir);
            isFvorite = (LinearLayout) itemView.findViewById(R.id.isFvorite);
            noFvorite = (LinearLayout) itemView.findViewById(R.id.noFvorite);
            txt_predeterminada = (TextView) itemView.findViewById(R.id.txt_predeterminada);
            layout_actions = (LinearLayout) itemView.findViewById(R.id.layout_actions);
            btn_enviar = (MaterialButton) itemView.findViewById(R.id.btn_enviar);
            btn_editar = (MaterialButton) itemView.findViewById(R.id.btn_editar);
            btn_eliminar = (MaterialButton) itemView.findViewById(R.id.btn_eliminar);
            SpannableString content = new SpannableString("Establecer como predeterminada");
            content.setSpan(new UnderlineSpan(), 0, 30, 0);
            txt_predeterminada.setText(content);
        }
    }

    /**
     * Puts a radio card in the active state. CardView takes elevation in pixels, so 15 is a pixel
     * value, not density-independent pixels.
     */
    private void setActive(DirCajaHolder holder) {
        holder.radio.setChecked(true);
        holder.cardView.setCardElevation(15);
        holder.layout_actions.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the views of the checkbox address card used when getViewComing() is 3.
     */
    private class DirTCCajaHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        CheckBox checkbox;
        TextView txt_telefono;
        TextView txt_dir;
        LinearLayout layout_actions;
        MaterialButton btn_enviar;
        MaterialButton btn_editar;
        MaterialButton btn_eliminar;

        public DirTCCajaHolder(@NonNull View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            txt_telefono = (TextView) itemView.findViewById(R.id.txt_telefono);
            txt_dir = (TextView) itemView.findViewById(R.id.txt_dir);
            layout_actions = (LinearLayout) itemView.findViewById(R.id.layout_actions);
            btn_enviar = (MaterialButton) itemView.findViewById(R.id.btn_enviar);
            btn_editar = (MaterialButton) itemView.findViewById(R.id.btn_editar);
            btn_eliminar = (MaterialButton) itemView.findViewById(R.id.btn_eliminar);
        }
    }

    /**
     * Puts a checkbox card in the active state with the same 15-pixel elevation. The unchecked
     * branch in onBindViewHolder does not set the elevation back.
     */
    private void setActiveDirTC(DirTCCajaHolder holder) {
        holder.checkbox.setChecked(true);
        holder.cardView.setCardElevation(15);
        holder.layout_actions.setVisibility(View.VISIBLE);
    }
}
