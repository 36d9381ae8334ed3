/*
 * Collects two to four photos, from the gallery or the camera, uploads them to Amplify Storage and
 * then opens the next step of the order flow. Order data arrives as intent extras in onCreate and
 * is forwarded untouched to the next activity, along with a JSON array describing the uploaded
 * images. Each accepted photo is added at the same index to two lists: a tile model shown by the
 * grid adapter and the bitmap that will be uploaded. The remove callback, the three-photo minimum
 * check and the upload loop all rely on those two lists staying the same length and order.
 * Permission requests and activity results share the same two request codes, so one code routes
 * both the permission answer and the picker or camera result.
 */
package com.melvirel.claroshop.ayuda_dinamica;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.AddPicAdapter;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.AddPicModel;
import com.melvirel.claroshop.myFunctions.CustomSnack;
import com.melvirel.claroshop.myFunctions.DeviceUtils;
import com.melvirel.claroshop.myFunctions.MySettings;
import com.amplifyframework.core.Amplify;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the adapter's click listener through the EventosClick interface, so a tile's
 * remove action comes back through clickElementInterface.
 */
public class AdjuntarActivity extends AppCompatActivity implements EventosClick.ClickElementInterface {
    private Button btn_continuar;
    private Toolbar toolbar;
    private RecyclerView recyclerViewImages;
    /**
     * Tile models shown by the grid. The adapter holds this same list instance, so items added or
     * removed here change the grid after notifyDataSetChanged.
     */
    private ArrayList<AddPicModel> dataModelPics = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    private FloatingActionButton fabAdd;
    /**
     * Used both as the camera permission request code and as the camera activity result code.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Used both as the storage permission request code and as the gallery picker result code.
     */
    static final int CHOOSING_IMAGE_REQUEST = 11;
    private Uri fileUri;
    /**
     * FileProvider URI for the file the camera writes to. It is set just before the camera is
     * launched and read back in onActivityResult.
     */
    private Uri uriSavedImage;
    private TextView textViewMessage;
    /**
     * Order values read from the launching intent in onCreate and passed on unchanged in
     * goToNextactivity.
     */
    private int related_product_id = 0, order_number = 0, status_id_pedido = 0, payment_method_id = 0, status_axxi_id = 0, reason_id = -1, action_id = 0;
    private String status_pedido = "", reason = "";
    /**
     * productos is the product list received as a JSON string. productos_img gathers one
     * {document_url, order} object per finished upload.
     */
    private JSONArray productos = new JSONArray(), productos_img = new JSONArray();
    private ArrayList<String>array_text = new ArrayList<>();
    private LinearLayout ly_texto;
    /**
     * Full-size bitmaps to upload, kept index-aligned with dataModelPics. A bitmap is only
     * appended when addItem accepted its tile.
     */
    private ArrayList<Bitmap>bitmapArrayList = new ArrayList<>();
    /**
     * Absolute path of the file created for the latest camera shot. It is decoded again to build
     * that shot's thumbnail.
     */
    private String mCurrentPhotoPath = "";
    private Uri photoThumbnailURI;
    private ScrollView scrollViewContainer;
    private ImageView imageViewLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjuntar);
        toolbar = findViewById(R.id.toolbar);
        ly_texto = findViewById(R.id.ly_texto);
        scrollViewContainer = findViewById(R.id.scrollViewContainer);
        // These four instruction lines are rendered as a bulleted list by createText at 13 sp.
        array_text.add("1 foto de la caja en la que llegó tu producto.");
        array_text.add("1 foto de la etiqueta de la guía que venía pegada a tu paquete.");
        array_text.add("1 foto de la caja del producto.");
        array_text.add("1 foto del producto (unicamente en caso de que ya esté abierto).");

        createText(ly_texto,array_text,13);
        // Only the final "productos" parse can throw JSONException, so the extras read before it
        // are already set when it fails.
        try{
            action_id = getIntent().getIntExtra("action_id",0);
            reason_id = getIntent().getIntExtra("reason_id",0);
            reason = getIntent().getStringExtra("reason");
            related_product_id = getIntent().getIntExtra("related_product_id",0);
            order_number = getIntent().getIntExtra("order_number",0);
            status_id_pedido = getIntent().getIntExtra("status_id_pedido",0);
            status_pedido = getIntent().getStringExtra("status_pedido");
            payment_method_id = getIntent().getIntExtra("payment_method_id",0);
            status_axxi_id = getIntent().getIntExtra("status_axxi_id",0);
            productos = new JSONArray(getIntent().getStringExtra("productos"));
        }catch (JSONException e){
            e.printStackTrace();
        }

        // Kept in local variables so the click listener below can build the upload folder from
        // them.
        String idClaroshop = MySettings.getPrefVal(this,"id_claroshop");
        String order = "" + order_number;

        fabAdd = findViewById(R.id.fabAdd);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        recyclerViewImages = findViewById(R.id.recyclerViewImages);
        // Four columns, which matches the cap of four photos enforced in addItem.
        recyclerViewImages.setLayoutManager(new GridLayoutManager(AdjuntarActivity.this, 4));


        // Assigned before the adapter is built so that the adapter and this activity share one
        // list.
        dataModelPics = new ArrayList<>();


        addPicAdapter = new AddPicAdapter(AdjuntarActivity.this, dataModelPics);
        recyclerViewImages.setAdapter((addPicAdapter));
        textViewMessage = findViewById(R.id.textViewMessage);
        btn_continuar = findViewById(R.id.btn_continuar);
        // Stays disabled until the first photo is accepted; addItem is what enables it.
        btn_continuar.setEnabled(false);
        btn_continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with order 123, the key for the second image of related product 45 is
                // "prod/comprobantes/<id>/123/android_img_2_45.jpg".
                String folder = "prod" + "/comprobantes/" + idClaroshop + "/" + order + "/";
                btn_continuar.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                // The button opens after one photo, but the upload only starts with three or more
                // tiles. With fewer, a snackbar explains the minimum and nothing is sent.
                if(dataModelPics.size()>=3){
                    uploadFile(folder,dataModelPics);
                } else {
                    new CustomSnack(getApplicationContext(),getWindow().getDecorView().findViewById(android.R.id.content)).showMessageWisg("¡Aun te faltan fotos! Deben ser minimo 3.","alert_no_action");
                }
                btn_continuar.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
            }
        });

        imageViewLoading = findViewById(R.id.imageViewLoading);

        // The loading animation is looked up by resource name, and Glide loads it into the view
        // that showLoading reveals.
        int id = getResources().getIdentifier("ic_loading", "drawable", getPackageName());
        Glide.with(this).load(id).into(imageViewLoading);

    }

    /**
     * The positive button opens the gallery and the negative button opens the camera. Each first
     * checks its permission; if it is missing, the request uses the matching request code so
     * onRequestPermissionsResult can resume the same action.
     */
    private void showDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("De donde importar").setPositiveButton("Galeria", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    showChoosingFile();
                } else {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,CHOOSING_IMAGE_REQUEST);
                }
            }
        }).setNegativeButton("Camara", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                    dispatchTakePictureIntent();
                } else {
                    requestPermission(Manifest.permission.CAMERA,REQUEST_IMAGE_CAPTURE);
                }
            }
        });
        dialog.create();
        dialog.show();
    }

    /**
     * Writes each bitmap to a JPEG in the cache directory and starts one Amplify upload per file.
     * Uploads run concurrently, so each result records its own 1-based order. Navigation happens
     * once the number of finished uploads equals the tile count. Any upload error only hides the
     * loading screen, and results already collected stay in productos_img.
     */
    private void uploadFile(String folder, ArrayList<AddPicModel> list){
        // Reset so a retry after a failed attempt does not count results from the earlier attempt.
        productos_img = new JSONArray();
        int sizeBitmaps = bitmapArrayList.size();
        showLoading();
            for(int i = 0; i<sizeBitmaps;i++){
                int count = i+1;
                // The name depends only on position and product id, so a second attempt overwrites
                // the same cache files and storage keys.
                String name = "android_img_" + count + "_" + related_product_id + ".jpg";
                String key = folder + name;
                Bitmap bitmap = bitmapArrayList.get(i);
                File file = new File(this.getCacheDir(), name);
                try {
                    file.createNewFile();
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG setting, so each file is about as large as
                    // the encoder allows for that bitmap.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100 , bos);
                    byte[]byteArray = bos.toByteArray();
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(byteArray);
                    fos.flush();
                    fos.close();
                }catch (Exception e){
                }
                Amplify.Storage.uploadFile(
                        key,
                        file,
                        // The storage calls back on a background thread, so the results are
                        // collected and the views changed on the main thread.
                        success -> runOnUiThread(() -> {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("document_url", "https://storage.example/public/"+success.getKey());
                                // count is fixed per loop pass, so a result keeps its photo's
                                // position even when uploads finish out of order.
                                jsonObject.put("order",count);
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            productos_img.put((jsonObject));
                            // Compares against the tile list. That list holds the same number of
                            // entries as bitmapArrayList, which the loop walks.
                            if(productos_img.length() == list.size()){
                                goToNextactivity();
                            }
                        }),
                        error -> {
                            runOnUiThread(() -> hideLoading());
                        }
                );
            }

    }

    /**
     * Opens CancelarPedido by default, or ReembolsoDatosActivity when payment_method_id is one of
     * the listed ids. It forwards every received extra plus the uploaded image array under
     * "images".
     */
    private void goToNextactivity(){
        Intent intent = new Intent(AdjuntarActivity.this, CancelarPedido.class);
        ArrayList<Integer> reembolso_ids = new ArrayList<Integer>() {
            {
                add(4465);
                add(4450);
                add(1389);
                add(4);
            }
        };

        if(reembolso_ids.contains(payment_method_id)){
            intent = new Intent(AdjuntarActivity.this, ReembolsoDatosActivity.class);
        }

        intent.putExtra("action_id",action_id);
        intent.putExtra("reason_id",reason_id);
        intent.putExtra("reason",reason);
        intent.putExtra("related_product_id",related_product_id);
        intent.putExtra("order_number",order_number);
        intent.putExtra("status_id_pedido",status_id_pedido);
        intent.putExtra("status_pedido",status_pedido);
        intent.putExtra("payment_method_id",payment_method_id);
        intent.putExtra("status_axxi_id",status_axxi_id);
        intent.putExtra("productos",productos.toString());
        intent.putExtra("images",productos_img.toString());
        startActivity(intent);
    }

    /**
     * ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE lets the user pick several images.
     * onActivityResult then finds them in ClipData, or a single pick in getData.
     */
    private void showChoosingFile() {
        Intent choserIntent = new Intent();
        choserIntent.setType("image/*");
        choserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        choserIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(choserIntent, "Seleccionar"), CHOOSING_IMAGE_REQUEST);
    }

    /**
     * Public with a View parameter, the shape an XML onClick attribute needs.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker adds nothing.
        if(requestCode == CHOOSING_IMAGE_REQUEST && resultCode == RESULT_OK){
            // Set when any picked image is 10 MB or larger, so a single snackbar is shown after
            // the whole batch is handled.
            boolean alert = false;
            textViewMessage.setVisibility(View.GONE);
            // A multi-selection arrives as ClipData. Each item is size-checked and decoded, then
            // offered to addItem, which turns items away once four tiles exist.
            if(data.getClipData() != null){
                int cantidadSeleccionada = data.getClipData().getItemCount();
                for (int i = 0; i<cantidadSeleccionada; i++){
                    Uri imageUri = data.getClipData().getItemAt(i).getUri();
                    float mb = getImageSize(this.getApplicationContext(),imageUri);
                    // getImageSize returns 0 when the provider gives no cursor, so such an image
                    // passes this check.
                    if(mb < 10){

                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                            // The bitmap is stored only if the tile was accepted, which keeps both
                            // lists aligned.
                            if(addItem(imageUri.toString(),bitmap)){
                                bitmapArrayList.add(bitmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        alert = true;
                    }

                }
            } else if(data.getData()!= null){
                    fileUri = data.getData();
                    float mb = getImageSize(this.getApplicationContext(),fileUri);
                    if(mb < 10){

                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                            if(addItem(fileUri.toString(),bitmap)){
                                bitmapArrayList.add(bitmap);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        alert = true;
                    }




            }
            if(alert){
                new CustomSnack(getApplicationContext(),getWindow().getDecorView().findViewById(android.R.id.content)).showMessageWisg("Una o varias imagenes tienen un peso mayor a 10MB","alert_no_action");
            }
        }

        if(requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK){
            boolean alert = false;
            // Uses uriSavedImage from dispatchTakePictureIntent, since the camera writes to that
            // file instead of returning the image in the Intent.
            float mb = getImageSize(this.getApplicationContext(),uriSavedImage);
            if(mb < 10){

                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uriSavedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Scales and center-crops the photo to 200x300 for the grid tile. The full bitmap
                // is kept separately for upload; a photo that could not be read gets no tile.
                Bitmap ThumbImage = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(mCurrentPhotoPath), 200, 300);

                if(bitmap != null && addItem("",ThumbImage)){
                    bitmapArrayList.add(bitmap);
                }
            } else {
                alert = true;
            }
            if(alert){
                new CustomSnack(getApplicationContext(),getWindow().getDecorView().findViewById(android.R.id.content)).showMessageWisg("Tu foto tiene un peso mayor a 10MB","alert_no_action");
            }
        }
    }

    /**
     * Returns true and adds a tile only while the adapter has fewer than four items. A fifth photo
     * gets a snackbar and false. The continue button is enabled and tinted even when the photo is
     * refused.
     */
    private boolean addItem(String uri,Bitmap bitmap) {
        btn_continuar.setEnabled(true);
        btn_continuar.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        int cantidad_imagenes = addPicAdapter.getItemCount();
        if(cantidad_imagenes < 4){
            AddPicModel dataModel = new AddPicModel(uri,bitmap);
            dataModelPics.add(dataModel);
            addPicAdapter.notifyDataSetChanged();
            return true;
        } else{
            new CustomSnack(getApplicationContext(),getWindow().getDecorView().findViewById(android.R.id.content)).showMessageWisg("Maximo de fotos alcanzado (4)","alert_no_action");
        }
        return false;

    }

    /**
     * Reads OpenableColumns.SIZE from the provider's first row and converts bytes to megabytes.
     * Example: 5,242,880 bytes / 1,048,576 gives 5.0. It returns 0 if the query yields no cursor.
     */
    public static float getImageSize(Context context, Uri uri) {
        float MB = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            cursor.moveToFirst();
            long size = cursor.getLong(sizeIndex);
            cursor.close();
            // The long is divided by a float, so the fraction is kept; 15,728,640 bytes gives
            // exactly 15.0, which fails the under-10 check.
            MB = (float) (size / (1024.0f * 1024.0f));

        }
        return MB;
    }

    /**
     * Creates the target file first and wraps it in a FileProvider URI under the authority
     * "<package>.provider". The camera app receives that URI as EXTRA_OUTPUT. If the file cannot
     * be created, the camera is not launched.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            return;
        }
        if (photoFile != null) {
            uriSavedImage = FileProvider.getUriForFile(AdjuntarActivity.this, getApplicationContext().getPackageName() + ".provider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }

    }

    @Override
    public void clickElementInterface(String value, JSONObject jsonObject) throws JSONException {
        switch (value){
            case "remove":
                int pos = jsonObject.getInt("position");
                dataModelPics.remove(pos);
                addPicAdapter.notifyDataSetChanged();
                bitmapArrayList.remove(pos);
                break;
        }
    }

    /**
     * Asks for one permission; the answer comes back to onRequestPermissionsResult under the given
     * requestCode.
     */
    private void requestPermission(String permission, int requestCode){
        ActivityCompat.requestPermissions(
                this,
                new String[] { permission },
                requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        switch (requestCode){
            case REQUEST_IMAGE_CAPTURE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent();
                }
                break;
            case CHOOSING_IMAGE_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showChoosingFile();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Adds one horizontal row per string: a bullet icon pinned to the top with an 8 dp offset,
     * then the text 5 dp to its right. Each row sits 16 dp below the previous one.
     * setTextSize(float) reads the size in sp.
     */
    private void createText(LinearLayout linearLayout, ArrayList<String>lista, float textSize){
        for(int i = 0;i<lista.size();i++){
            int mLeft, mRight;

            LinearLayout linearLayoutGroup = new LinearLayout(AdjuntarActivity.this);
            linearLayoutGroup.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayoutGroup.setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutGroup.setGravity(Gravity.CENTER_VERTICAL);
            ((LinearLayout.LayoutParams)linearLayoutGroup.getLayoutParams()).setMargins(0, (int)DeviceUtils.convertDpToPixel(16,AdjuntarActivity.this),0,0);

            ImageView imageView = new ImageView(AdjuntarActivity.this);
            imageView.setImageResource(R.drawable.ic_bullet_point);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams)imageView.getLayoutParams()).setMargins(0, (int) DeviceUtils.convertDpToPixel(8,AdjuntarActivity.this),0, 0);
            ((LinearLayout.LayoutParams)imageView.getLayoutParams()).gravity = Gravity.TOP;
            linearLayoutGroup.addView(imageView);

            TextView textView =new TextView(AdjuntarActivity.this);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mLeft = (int) DeviceUtils.convertDpToPixel(5,AdjuntarActivity.this);
            mRight = 0;
            ((LinearLayout.LayoutParams)textView.getLayoutParams()).setMargins(mLeft,0,mRight,0);
            textView.setTextSize(textSize);
            textView.setText(lista.get(i));
            linearLayoutGroup.addView(textView);
            linearLayout.addView(linearLayoutGroup);
        }
    }

    /**
     * createTempFile inserts a unique suffix between prefix and ".jpg", so shots taken in the same
     * second still get separate files in the app's own external pictures directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "claroshop_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Stored so onActivityResult can decode this exact file for the thumbnail.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Replaces the scrolling content and the toolbar with the loading animation while uploads run.
     */
    private void showLoading(){
        imageViewLoading.setVisibility(View.VISIBLE);
        scrollViewContainer.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Undoes showLoading; called on upload errors and from onResume.
     */
    private void hideLoading(){
        imageViewLoading.setVisibility(View.GONE);
        scrollViewContainer.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
    }


}
