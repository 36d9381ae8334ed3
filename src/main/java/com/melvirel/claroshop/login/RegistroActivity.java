/*
 * Runs a sign-up form: it collects the fields, validates them, then chains up to four ServiceApi
 * requests (registration, automatic login, profile lookup, push-token upload), and each response
 * arrives in processFinish. The shared TYPE_CONNECTION field records which request is in flight,
 * so every sender sets it before starting and processFinish branches on it. Login and profile
 * results are stored through MySettings. When the chain ends, or the Firebase token can't be
 * fetched, activityToGo reads the view_coming code from the launching intent. It then either opens
 * a screen on a fresh task or returns RESULT_OK to the caller.
 */
package com.melvirel.claroshop.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.detalleProducto.DetalleProductoActivity;
import com.melvirel.claroshop.home.HomeActivity;
import com.melvirel.claroshop.menuActions.ActionNavigationMenu;
import com.melvirel.claroshop.miCuenta.telmex.DatosTelmexActivity;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.MyHelper;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.melvirel.claroshop.myFunctions.tagueo.TagueoFirebase;
import com.melvirel.claroshop.rest.ServiceApi;
import com.emarsys.Emarsys;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import com.melvirel.claroshop.ui.login.AuthenticatedActivity;

public class RegistroActivity extends AppCompatActivity implements ServiceApi.ResponseHttp {

    //Input de nombre
    private TextInputLayout txt_input_nombre;
    private TextInputEditText ed_nombre;
    private String nombre;
    //Input de apellido paterno
    private TextInputLayout txt_input_apellido_p;
    private TextInputEditText ed_apellido_p;
    private String apellido_p;

    //Input de apellido materno
    private TextInputLayout txt_input_apellido_m;
    private TextInputEditText ed_apellido_m;
    private String apellido_m;

    //Input de correo electrónico
    private TextInputLayout txt_input_email;
    private TextInputEditText ed_email;
    private String email;

    //Input de teléfono
    private TextInputLayout txt_input_telefono;
    private TextInputEditText ed_telefono;
    private String telefono;

    //Input de contraseña
    private TextInputLayout txt_input_password;
    private TextInputEditText ed_password;
    private String password;

    //Input de confirmar password
    private TextInputLayout txt_input_confirm_password;
    private TextInputEditText ed_confirm_password;
    private String consfirm_password;

    //Checks y text
    private CheckBox ch_news_letter;
    /**
     * Boxed Boolean filled from the checkbox in getValues and sent as the "boletin" field.
     */
    private Boolean news_letter;

    private TextView txt_terms;

    //Flag de error en la validación
    private Boolean onError = false;

    /**
     * Content root of the window; passed to CustomSnack and used as the View argument when calling
     * home and getValues.
     */
    private View view;

    //Json
    private RequestBody requestBody = null;

    //Objetos
    private ServiceApi serviceApi;

    // Tipo de conexion que se esta realizando
    private int TYPE_CONNECTION = 1;
    /**
     * Values for TYPE_CONNECTION, one per step of the chain registro, login, user info, send
     * token, which processFinish compares against.
     */
    private final static int TYPE_REGISTRO = 1;
    private final static int TYPE_LOGIN = 2;
    private final static int TYPE_INFO_USER = 3;
    private final static int TYPE_SEND_TOKEN = 4;

    /*
    * variables para controlar a que activity llamo
     */
    private int view_coming = 0;
    /**
     * Extra data for activityToGo; stays an empty object when the intent has no "view_coming_data"
     * or it fails to parse.
     */
    private JSONObject view_coming_data = new JSONObject();

    private static final String TAG = "consola";
    private CustomSnack customSnack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro);

        //referencia al decorView
        view = getWindow().getDecorView().findViewById(android.R.id.content);

        // Defaults to 0 when the extra is absent, which makes activityToGo go home.
        view_coming = getIntent().getIntExtra("view_coming",0);
        if (getIntent().getStringExtra("view_coming_data") != null) {
            try {
                // A parse failure is only logged, so view_coming_data stays empty and a later
                // getInt on it would throw.
                view_coming_data = new JSONObject(getIntent().getStringExtra("view_coming_data"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        txt_input_nombre = findViewById(R.id.txt_input_nombre);
        txt_input_apellido_p = findViewById(R.id.txt_input_apellido_p);
        txt_input_apellido_m = findViewById(R.id.txt_input_apellido_m);
        txt_input_email = findViewById(R.id.txt_input_email);
        txt_input_telefono = findViewById(R.id.txt_input_telefono);
        txt_input_password = findViewById(R.id.txt_input_password);
        txt_input_confirm_password = findViewById(R.id.txt_input_confirm_password);

        ed_nombre = findViewById(R.id.ed_nombre);
        ed_apellido_p = findViewById(R.id.ed_apellido_p);
        ed_apellido_m = findViewById(R.id.ed_apellido_m);
        ed_email = findViewById(R.id.ed_email);
        ed_telefono = findViewById(R.id.ed_telefono);
        ed_password = findViewById(R.id.ed_password);
        ed_confirm_password = findViewById(R.id.ed_confirm_password);


        ch_news_letter = findViewById(R.id.ch_news_letter);
        txt_terms = findViewById(R.id.txt_terms);

        customSnack = new CustomSnack(this,view);

        ed_confirm_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Go key on the last field submits the form like the button; returning false
                // lets the default handling run too.
                if(actionId == EditorInfo.IME_ACTION_GO)
                {
                    getValues(view);
                }
                return false;
            }
        });

        setTerms();
        setFocus();
    }

    //Regresa al home en una tarea nueva
    public void home(View v)
    {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so home becomes the root and
        // back won't return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void goLogin()
    {
        Intent intent = new Intent(this, AuthenticatedActivity.class);
        // Reached when the automatic login or the profile request fails after registering, so the
        // user can sign in by hand on a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void activityToGo() throws JSONException {
        // view_coming picks the exit: 0 goes home, 306 opens a product, 312 opens
        // DatosTelmexActivity, and 307, 308, 311, 1912, 1913 and any other value end with
        // RESULT_OK and finish. Example: view_coming 1913 runs goWishListZoom, which returns
        // RESULT_OK to the caller.
        if (view_coming == 0) {
            home(view);
        } else if (view_coming == 306) {
            // getInt throws JSONException when "id_producto" is missing or not numeric, so the
            // redirect does not happen.
            goDetalleProducto(view_coming_data.getInt("id_producto"));
        } else if (view_coming == 307 ||
                view_coming == 308 ||
                view_coming == 311) {
            goActivityResultAnteater();
        }else if (view_coming == 312){
            goTelmexCredito();
        }else if (view_coming == 1912){
            goResultFormularioCreditoTelmex();
        }else if (view_coming == 1913){
            goWishListZoom();
        }else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    //Method de redirección al detalle de producto
    private void goDetalleProducto(int id_producto)
    {
        Intent intent = new Intent(this, DetalleProductoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // view_coming is forwarded to the product screen together with the product id.
        intent.putExtra("view_coming", view_coming);
        intent.putExtra("id_producto",id_producto);
        startActivity(intent);
        finish();
    }

    private void goActivityResultAnteater(){
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void goTelmexCredito()
    {
        Intent intent = new Intent(this,DatosTelmexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void setFocus()
    {
        // Each listener clears its layout's error on any focus change, gained or lost, since
        // hasFocus is not checked; only the five fields validated for emptiness get one.
        ed_nombre.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                txt_input_nombre.setError(null);
                txt_input_nombre.setErrorEnabled(false);
            }
        });

        ed_apellido_p.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                txt_input_apellido_p.setError(null);
                txt_input_apellido_p.setErrorEnabled(false);
            }
        });

        ed_email.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                txt_input_email.setError(null);
                txt_input_email.setErrorEnabled(false);
            }
        });

        ed_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                txt_input_password.setError(null);
                txt_input_password.setErrorEnabled(false);
            }
        });

        ed_confirm_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                txt_input_confirm_password.setError(null);
                txt_input_confirm_password.setErrorEnabled(false);
            }
        });

    }

    private void setTerms()
    {
        //Agregamos los terminos y condiciones y aviso de privacidad
        SpannableString ss = new SpannableString("Al registrarte aceptas los T\u00e9rminos y Condiciones y la Pol\u00edtica de Privacidad de claroshop.");
        //Términos y condiciones
        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Each link gets a clickable span and a color span over the same character range.
                ActionNavigationMenu.openLink(RegistroActivity.this,"T\u00e9rminos y condiciones","https://www.claroshop.com/terminos-y-condiciones/?t=74");
            }
        };
        //Política de Privacidad
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                ActionNavigationMenu.openLink(RegistroActivity.this,"Pol\u00edtica de privacidad","https://www.claroshop.com/aviso-privacidad/");
            }
        };
        //Construimos los span
        ss.setSpan(clickableSpanTerms, 27, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offsets index the exact sentence above: "Términos y Condiciones" is 22 characters
        // starting at 27, ending exclusive at 49, and "Política de Privacidad" is 22 characters
        // from 55 to 77, so any change to the sentence needs new offsets.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)), 27, 49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(clickableSpanPrivacy, 55, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bluish)), 55, 77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_terms.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        txt_terms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //Se obtienen los valores de los TextInputEditText
    public void getValues(View v)
    {
        // Reads every field into the member strings that validate and sendData use; trimming means
        // surrounding spaces count toward neither emptiness nor password length.
        nombre = ed_nombre.getText().toString().trim();
        apellido_p = ed_apellido_p.getText().toString().trim();
        apellido_m = ed_apellido_m.getText().toString().trim();
        email = ed_email.getText().toString().trim();
        telefono = ed_telefono.getText().toString().trim();
        password = ed_password.getText().toString().trim();
        consfirm_password = ed_confirm_password.getText().toString().trim();
        news_letter = ch_news_letter.isChecked();
        validate();
    }

    //Se validan los campos
    private void validate()
    {
        // Reset so the result of an earlier attempt doesn't carry over.
        onError = false;

        //se valida si los campos se encuentran vacíos
        TextInputLayout[] allTxt = new TextInputLayout[]{txt_input_nombre, txt_input_apellido_p, txt_input_email, txt_input_password,txt_input_confirm_password};
        String[] allValues = new String[]{nombre, apellido_p,  email, password, consfirm_password};

        // Only these five fields are checked for emptiness, so apellido_m and telefono may stay
        // blank; the helper's result becomes the error flag, and the checks below run only when it
        // is false.
        onError = MyHelper.validateEmptyTextInputEditText(allValues,allTxt,false);

        //Si el flag no esta activo se valida el correo electrónico
        if(!onError)
        {
            // The three checks below run independently so every failing field shows its message at
            // once, and each passing check clears its own error.
            if(!MyHelper.isEmail(email))
            {
                txt_input_email.setErrorEnabled(true);
                txt_input_email.setError("Correo electr\u00f3nico inv\u00e1lido");
                onError = true;
            }else
            {
                txt_input_email.setError(null);
                txt_input_email.setErrorEnabled(false);
            }

            //Validamos contraseña sea de mínimo 6 caracteres
            if(password.length()< 6)
            {
                // Example: "abc12" has length 5 after trimming and fails; "abc123" passes.
                txt_input_password.setErrorEnabled(true);
                txt_input_password.setError("Debe contener m\u00ednimo 6 caracteres");
                onError = true;
            }else{
                txt_input_password.setError(null);
                txt_input_password.setErrorEnabled(false);
            }


            //Se compara que coincida el password con el campo confirmar password
            if(!password.equals(consfirm_password))
            {
                // Both values are already trimmed, so "secret " and "secret" match.
                txt_input_confirm_password.setErrorEnabled(true);
                txt_input_confirm_password.setError("Las Contrase\u00f1as no Coinciden");
                onError = true;
            } else{
                txt_input_confirm_password.setError(null);
                txt_input_confirm_password.setErrorEnabled(false);
            }

            //se ejecuta el request de datos de usuario
            if(!onError)
            {
                // Reached only when every check above passed.
                sendData();
            }
        }
    }

    //Envía los datos para su registro
    private void sendData()
    {
        // Set before the request starts because processFinish reads it to tell which response it
        // is handling.
        TYPE_CONNECTION = TYPE_REGISTRO;
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("nombre",nombre);
            jsonData.put("paterno",apellido_p);
            jsonData.put("materno",apellido_m);
            jsonData.put("correo",email);
            jsonData.put("password",password);
            // A JSONException from put is only logged, so the request would still go out with the
            // keys added before it.
            jsonData.put("boletin",news_letter);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceApi = new ServiceApi(this,true,5,"");
        // ServiceApi builds the body from jsonData; requestBody is overwritten by each sender.
        requestBody = serviceApi.makeRequestBody(jsonData);
        serviceApi.startConnection("app/ApiRest/Registro",requestBody,"POST");
    }

    //Ejecuta el request de login
    private void sendDataLogin(String email, String password)
    {
        TYPE_CONNECTION = TYPE_LOGIN;

        JSONObject jsonData = new JSONObject();
        try {
            // Reuses the email and password just registered, so the user is signed in without
            // typing them again.
            jsonData.put("usuario",email);
            jsonData.put("contrasena",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        serviceApi = new ServiceApi(this,true,5,"");
        requestBody = serviceApi.makeRequestBody(jsonData);
        serviceApi.startConnection("app/ApiRest/Login",requestBody,"POST");
    }

    private void getName(String token_user)
    {
        TYPE_CONNECTION = TYPE_INFO_USER;
        serviceApi = new ServiceApi(this,true, 5,"");
        // The session token travels as a query parameter on a GET with no body.
        serviceApi.startConnection("app/ApiRest/Login"+"?token="+token_user,null,"GET");
    }

    public void setTokenToServer()
    {
        // Set before the asynchronous token fetch, so the later push-notification response lands
        // in the TYPE_SEND_TOKEN branch.
        TYPE_CONNECTION = TYPE_SEND_TOKEN;
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // Without a Firebase instance token the upload is skipped and activityToGo runs
                // right away.
                if (!task.isSuccessful() || task.getResult() == null) {
                    try {
                        activityToGo();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                String newToken = task.getResult().getToken();
                // Saved before ejecutar because ejecutar reads the token back from preferences
                // instead of taking it as an argument.
                MySettings.setPrefVal(getApplicationContext(),"token_firebase",newToken);
                Emarsys.getPush().setPushToken(newToken);
                ejecutar();
            }
        });
    }

    private void ejecutar()
    {
        JSONObject jsonData = new JSONObject();
        try {
            // Pairs the device's Firebase token with the session token saved during login.
            jsonData.put("firebase_token",MySettings.getPrefVal(getApplicationContext(),"token_firebase"));
            jsonData.put("session_token",MySettings.getPrefVal(getApplicationContext(),"token_user"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        serviceApi = new ServiceApi(this,true, 5,"");
        requestBody = serviceApi.makeRequestBody(jsonData);
        serviceApi.startConnection("app/v1/push-notification",requestBody,"POST");
    }

    //Resultados del request
    @Override
    public void processFinish(int status, JSONObject jObject) throws JSONException {
        // Dispatches on TYPE_CONNECTION; each success branch starts the next request, so the chain
        // advances one response at a time.
        if (TYPE_CONNECTION == TYPE_REGISTRO)
        {
            //Si la respuesta fue exitosa
            if(status == 200)
            {
                int code = jObject.getInt("code");
                // Code 11 in a 200 response counts as a successful registration; any other code
                // shows the server's "msg" in an error snackbar, and the flow stops there.
                if(code == 11)
                {
                    //Agregamos el tagueo de acuerdo al formato que está determinado
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("metodo_de_registro","correo");

                    //Linea para mandar el evento de registro de usuario
                    new TagueoFirebase().tagEvent(this,jsonData,"registro");
                    sendDataLogin(email,password);
                    return;
                }

                String message = jObject.getString("msg");
                customSnack.showMessage(message,"error",false);
            }else{
                // Non-200 statuses go to MyHelper.goError with the status code.
                MyHelper.goError(this,status);
            }
        } else if (TYPE_CONNECTION == TYPE_LOGIN)
        {
            if(status == 200)
            {
                // Stored before getName so ejecutar can later read it as "token_user"; the cart id
                // is stored alongside it.
                String token = jObject.getString("token");
                MySettings.setPrefVal(getApplicationContext(),"token_user",token);
                MySettings.setPrefVal(getApplicationContext(),"idCarrito", jObject.getString("idCarrito"));
                getName(token);
            }else{
                goLogin();
            }

        } else if (TYPE_CONNECTION == TYPE_INFO_USER)
        {
            if(status == 200)
            {
                // Profile fields are cached in preferences, and the server "id" becomes the
                // Firebase Analytics user id and the Emarsys contact.
                MySettings.setPrefVal(getApplicationContext(),"nombre_user",jObject.getString("nombre"));
                MySettings.setPrefVal(getApplicationContext(),"correo_user",jObject.getString("correo"));
                MySettings.setPrefVal(getApplicationContext(),"id_claroshop",jObject.getString("id"));
                FirebaseAnalytics.getInstance(this).setUserId(jObject.getString("id"));

                Emarsys.setContact(jObject.getString("id"));
                // After sign-up the stored phone value is emptied, two flags end false and
                // "first_login" ends true; the two ifs only write when the stored value differs.
                MySettings.setPrefVal(this,"telefono_telmex","");
                MySettings.setBooleanPrefVal(this,"first_time_request_telmex_credit",false);

                if (MySettings.getBooleanPrefVal(this,"telmex_position")){
                    MySettings.setBooleanPrefVal(this,"telmex_position",false);
                }

                if (!MySettings.getBooleanPrefVal(this,"first_login")){
                    MySettings.setBooleanPrefVal(this,"first_login",true);
                }
                // Last request in the chain; its response is handled by the TYPE_SEND_TOKEN
                // branch.
                setTokenToServer();
            }else{
                goLogin();
            }
        } else if(TYPE_CONNECTION == TYPE_SEND_TOKEN){
            // Navigation happens whatever status the token upload returned.
            activityToGo();
        }
    }

    /**
     * Has no body, so a failed connection leads to no navigation or message from this activity.
     */
    @Override
    public void onFail() throws JSONException {

    }

    private void goResultFormularioCreditoTelmex() throws JSONException {
        // Like goWishListZoom and goActivityResultAnteater, it returns RESULT_OK with an empty
        // intent and finishes.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void goWishListZoom(){
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
