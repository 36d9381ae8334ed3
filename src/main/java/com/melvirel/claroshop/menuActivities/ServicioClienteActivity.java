/*
 * Customer-service menu screen whose click handlers each receive the tapped View: goLink,
 * goContacto and goBack. goLink maps the row's id to a URL, a title and an analytics action, and
 * logs the action through TagueoFirebase under "servicio_al_cliente". It then opens the invoicing
 * link with a plain ACTION_VIEW intent and every other mapped link through
 * ActionNavigationMenu.openLink. The promotions row skips logging and opens WebActivity directly.
 * goContacto logs a "contacto" action before starting ContactoActivity.
 */
package com.melvirel.claroshop.menuActivities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.miCuenta.WebActivity;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicioClienteActivity extends AppCompatActivity {

    private TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicio_cliente);

        // The title is fixed in code, so the layout's own text for tv_title is replaced on every
        // creation.
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_title.setText("Servicio al cliente");
    }

    /**
     * url and titulo start empty and are only filled by a matching switch case, so an unmatched id
     * reaches the emptiness check below with "" and opens nothing.
     */
    public void goLink(View view){
        String url = "", titulo = "";
        JSONObject tagueo = new JSONObject();

        // Promotions is handled before the try block and returns, so it never sends an analytics
        // event and never reaches the switch.
        if (view.getId() == R.id.c_promociones){
            goWebviewLanding("https://www.shop.example/c/claroPromo");
            return;
        }

        try {
            // The event is sent after the switch whatever the id, so an id with no case still logs
            // "servicio_al_cliente" with an empty JSONObject.
            switch (view.getId()){
                case R.id.c_terminos:
                    url = "https://www.shop.example/terminos-y-condiciones/?t=74";
                    titulo = "Terminos y condiciones";
                    tagueo.put("action", "terminos_y_condiciones");
                    break;

                case R.id.c_privacidad:
                    url = "https://www.shop.example/aviso-privacidad/";
                    titulo = "Aviso de privacidad";
                    tagueo.put("action", "aviso_de_privacidad");
                    break;

                case R.id.c_credito:
                    url = "https://www.shop.example/contrato-credito/";
                    titulo = "Contrato de crédito";
                    tagueo.put("action", "contrato_de_credito");
                    break;

                case R.id.c_facturacion:
                    url = "http://invoicing.shop.example/";
                    titulo = "Facturación electrónica";
                    tagueo.put("action", "facturacion_electronica");
                    break;

                case R.id.c_telmex:
                    url = "https://www.shop.example/politica-recibo-telmex/";
                    titulo = "Política recibo Telmex";
                    tagueo.put("action", "politica_recibo_telmex");
                    break;

                case R.id.c_devoluciones:
                    url = "https://www.shop.example/politica-devoluciones/";
                    titulo = "Política de devoluciones";
                    tagueo.put("action", "politica_de_devoluciones");
                    break;

                case R.id.c_reembolso:
                    url = "https://www.shop.example/politica-reembolso/";
                    titulo = "Política de reembolso";
                    tagueo.put("action", "politica_de_reembolso");
                    break;

                case R.id.c_garantia:
                    url = "https://www.shop.example/politica-garantia/";
                    titulo = "Garantía de productos";
                    tagueo.put("action", "garantia_de_productos");
                    break;
            }

            TagueoFirebase tagueoFb = new TagueoFirebase();
            tagueoFb.tagEvent(this, tagueo, "servicio_al_cliente");
        }catch (JSONException e){
            e.printStackTrace();
        }

        if (!url.equals("")){
            // Invoicing is the only http (not https) link and the only one handed to whatever app
            // handles ACTION_VIEW; all other mapped rows stay on the openLink path.
            if (view.getId() == R.id.c_facturacion){
                openBrowser(url);
            }else {
                googleTab(url, titulo);
            }
        }
    }

    /**
     * Takes (url, titulo) but passes them to openLink as (this, titulo, url), so keep that order
     * when calling it.
     */
    private void googleTab(String url, String titulo){

        ActionNavigationMenu.openLink(this, titulo, url);
    }

    private void openBrowser(String url){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    public void goBack(View view){
        finish();
    }

    /**
     * Unlike goLink, a JSONException from put is not caught here; it propagates and
     * ContactoActivity is not started.
     */
    public void goContacto(View view) throws JSONException{
        JSONObject tagueo = new JSONObject();
        tagueo.put("action", "contacto");
        TagueoFirebase tagueoFb = new TagueoFirebase();
        tagueoFb.tagEvent(this, tagueo, "servicio_al_cliente");

        Intent intent = new Intent(this, ContactoActivity.class);
        startActivity(intent);
    }

    private void goWebviewLanding(String url){
        // CALL WEBVIEW
        Intent intent = new Intent(this, WebActivity.class);
        // "url" and "view_comming" = 0 are the only extras this screen gives WebActivity.
        intent.putExtra("url", url);
        intent.putExtra("view_comming", 0);
        startActivity(intent);
    }
}
