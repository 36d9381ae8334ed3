/*
 * Builds the "Enviar a: ..." shipping label either from a full address object or from just a
 * postal code. It saves the label, the address id, the postal code and the street to preferences
 * through MySettings, then shows the label in the given TextView. Both setters write the same four
 * keys, so the last call decides what is stored.
 */
package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.widget.TextView;

import com.melvirel.claroshop.interfaces.EventosClick;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionBarCP {


    private Context context;
    private EventosClick.ClickElementInterface clickElementInterface;

    public ActionBarCP(Context context) {
        this.context = context;
        // The context must implement EventosClick.ClickElementInterface, or this cast throws
        // ClassCastException when the object is built.
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    /**
     * Only the first space-separated word of nombre is shown, and an empty calle falls back to
     * direccion. For example, codigoPostal 01000 with direccion "Reforma 10" gives "Enviar a:
     * <first word>, CP 01000, Reforma 10". A missing key makes getString throw JSONException
     * before anything is saved.
     */
    public void setDireccionPredeterminada(TextView texto_desplazamiento, int idDireccion, JSONObject direccionObject) throws JSONException {

        String[] name = direccionObject.getString("nombre").split(" ");
        String colonia = direccionObject.getString("colonia");
        String calle = direccionObject.getString("calle");
        String codigoPostal = direccionObject.getString("codigoPostal");

        if (calle.equals("")) {
            calle = direccionObject.getString("direccion");
        }

        String texto = String.format("Enviar a: %s, CP %s, %s", name[0], codigoPostal, calle);

        MySettings.setIntPrefVal(context, "id_direccion_predeterminada", idDireccion);
        MySettings.setPrefVal(context, "direccion_predeterminada", texto);
        MySettings.setPrefVal(context, "cp", codigoPostal);
        MySettings.setPrefVal(context, "calle", calle);

        JSONObject param = new JSONObject();
        param.put("direccion", texto);

        texto_desplazamiento.setText(texto);

    }


    /**
     * Resets the saved-address id to 0 and calle to empty, so nothing from an earlier full address
     * is left behind. For example, CP 06600 with municipio Cuauhtémoc gives "Enviar a: CP 06600,
     * Cuauhtémoc".
     */
    public void setBarCp(TextView texto_desplazamiento, JSONObject cp, String postalCode) throws JSONException {
        String municipio = cp.getString("municipio");
        String ciudad = cp.getString("ciudad");

        if (municipio.equals(ciudad)) municipio = ciudad;

        String texto = "Enviar a: CP " + postalCode + ", " + municipio;

        MySettings.setIntPrefVal(context, "id_direccion_predeterminada", 0);
        MySettings.setPrefVal(context, "direccion_predeterminada", texto);
        MySettings.setPrefVal(context, "cp", postalCode);
        MySettings.setPrefVal(context, "calle", "");

        texto_desplazamiento.setText(texto);

    }

    public void noValidCp(TextInputLayout input) {
        input.setErrorEnabled(true);
        input.setError("Ingresa un código postal válido");
    }
}
