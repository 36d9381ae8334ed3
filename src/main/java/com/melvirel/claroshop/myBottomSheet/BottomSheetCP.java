/*
 * Bottom sheet that lists saved addresses in a horizontal row, followed by one extra entry, and
 * forwards every tap to the host. The address JSONArray comes from the constructor or, after
 * re-creation, from the arguments. setDirecciones turns each element into a DireccionesModel
 * tagged type 1, appends a type 2 entry, and passes the list to DireccionesBarraCPAdapter along
 * with the stored default address id. The adapter reports taps back through viewClick, which hands
 * them unchanged to ClickElementInterface, as the "addCP" button does.
 */
package com.melvirel.claroshop.myBottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.DireccionesBarraCPAdapter;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.DireccionesModel;
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetCP extends BottomSheetDialogFragment implements InterfaceBottomSheetDialog {

    private RecyclerView recyclerView;
    private ConstraintLayout btn_introducir_cp;
    /**
     * array holds the input addresses; models is the list the adapter shows, rebuilt on each view
     * creation.
     */
    private JSONArray array, models = null;
    private EventosClick.ClickElementInterface clickElementInterface;

    public BottomSheetCP() {
    }

    /**
     * The context must implement EventosClick.ClickElementInterface or the cast throws. array is
     * kept in the arguments too, so a sheet that the platform re-creates (rotation, restored
     * process) lists the same addresses; it is read only when the view is built.
     */
    public BottomSheetCP(Context context, JSONArray array) {
        this.clickElementInterface = (EventosClick.ClickElementInterface) context;
        this.array = array;
        Bundle args = new Bundle();
        args.putString("array", array.toString());
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sets the listener again on attach, since a sheet re-created through the no-argument
        // constructor never ran the casting constructor.
        clickElementInterface = (EventosClick.ClickElementInterface) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_direcciones, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);

        btn_introducir_cp = view.findViewById(R.id.btn_introducir_cp);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        btn_introducir_cp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // null payload: the action name is all the host receives.
                    clickElementInterface.clickElementInterface("addCP", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs after recyclerView is found and given its layout manager, because setDirecciones
        // sets the adapter on it.
        getDirecciones();
        return view;
    }

    private void getDirecciones() {
        // Starts a fresh list so that a rebuilt view does not show the entries twice.
        models = new JSONArray();

        try {
            // Parsed from the arguments only when the field is null, as after re-creation. A
            // JSONException here or in setDirecciones is printed and no adapter is set, so the row
            // stays empty.
            if (array == null) array = new JSONArray(requireArguments().getString("array"));
            setDirecciones(array);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Every element needs all the keys read below; one missing key throws JSONException and stops
     * the whole list before the adapter is created.
     */
    private void setDirecciones(JSONArray direcciones) throws JSONException {
        for (int i = 0; i < direcciones.length(); i++) {
            JSONObject p = direcciones.getJSONObject(i);
            JSONObject object = new JSONObject();

            int id = p.getInt("id");
            String nombres = p.getString("nombre");
            String pais = p.getString("pais");
            String estado = p.getString("estado");
            String ciudad = p.getString("ciudad");
            String colonia = p.getString("colonia");

            String calle = p.getString("calle");
            String cp = p.getString("codigoPostal");
            String n_ext = p.getString("numeroExterior");
            String n_int = p.getString("numeroInterior");
            String tel = p.getString("telefono");
            String e_st = p.getString("entreCalles");

            String ref = p.getString("referencias");
            String municipio = p.getString("municipio");
            String access_point = p.getString("accesibilidad");
            String full_address = p.getString("direccion");

            // An empty calle falls back to the full address text: calle "" with direccion "Av. X
            // 10" stores "Av. X 10" as the street.
            String calles = calle;
            if (calle.equals("")) {
                calles = full_address;
            }

            DireccionesModel model_direccion = new DireccionesModel(
                    String.valueOf(id), nombres, pais, estado, ciudad, colonia, calles,
                    cp, n_ext, n_int, tel, e_st,
                    ref, municipio, access_point, full_address, "direccionCaja", 0, false
            );

            object.put("type", 1);
            object.put("model", model_direccion);
            models.put(object);
        }
        // Exactly one type 2 entry follows the addresses, so even an empty array yields a one-item
        // list.
        JSONObject object = new JSONObject();
        object.put("type", 2);
        models.put(object);

        // The default address id is stored as an int but passed as a string, the same
        // String.valueOf form used for each model's id.
        DireccionesBarraCPAdapter adapter = new DireccionesBarraCPAdapter(getContext(), models,
                String.valueOf(MySettings.getIntPrefVal(getContext(), "id_direccion_predeterminada")), this);


        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapter's taps ("direccion" with the address, "addDireccion") go on to the context.
     */
    @Override
    public void viewClick(String action, JSONObject json) {
        try {
            clickElementInterface.clickElementInterface(action, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bottomSheetClick(BottomSheetDialogFragment bottomSheetDialogFragment, JSONObject obj, int type, int view) {
    }
}
