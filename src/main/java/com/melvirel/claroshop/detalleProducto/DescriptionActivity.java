/*
 * Shows a product's title, free-text description and attribute list, all taken from the launching
 * Intent's extras in onCreate. The "attr" extra is parsed as a JSON array of title/value objects,
 * and createTable turns each into a formatted row followed by a thin divider. An empty "content"
 * extra hides the description view. As a ServiceApi.ResponseHttp listener, processFinish can
 * replace the description with text joined from a response's data.content array.
 */
package com.melvirel.claroshop.detalleProducto;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.myFunctions.DeviceUtils;
import com.melvirel.claroshop.rest.ServiceApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DescriptionActivity extends AppCompatActivity implements ServiceApi.ResponseHttp{

    private TextView content;
    private LinearLayout table;
    private ServiceApi serviceApi;
    /**
     * Parsed "attr" extra; createTable reads it, so it must be set before that call.
     */
    private JSONArray attr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);

        TextView title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        table = findViewById(R.id.table);

        title.setText(getIntent().getStringExtra("title"));

        try {
            // An empty description hides the view entirely rather than leaving a blank gap.
            if(!getIntent().getStringExtra("content").equals("")){
                content.setText(getIntent().getStringExtra("content"));
            }else{
                content.setVisibility(View.GONE);
            }

            // A malformed "attr" string throws JSONException, caught below, so the screen still
            // shows the title and description with no table.
            attr = new JSONArray(getIntent().getStringExtra("attr"));

            if(attr.length()>0){
                createTable();
            }

        }catch(JSONException je){
            je.printStackTrace();
        }
    }

    /**
     * Joins every element's "text" with a blank line after each, so two entries "A" and "B" give
     * "A\n\nB\n\n".
     */
    private void setDesc(JSONArray contentDetail )throws JSONException{

        String text = "";

        for(int i=0; i<contentDetail.length(); i++){
            JSONObject jsonObject = contentDetail.getJSONObject(i);
            text += jsonObject.getString("text") + "\n\n";
        }

        content.setText(text);
    }


    private void createTable()throws JSONException{

        // Converts 16dp to pixels for the row margins; params2 below makes each divider 1dp tall.
        int padding = (int)DeviceUtils.convertDpToPixel(16, this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)DeviceUtils.convertDpToPixel(1, this));

        for(int i=0; i<attr.length(); i++){
            JSONObject jsonObject = attr.getJSONObject(i);
            String titulo = jsonObject.getString("title");
            String value = jsonObject.getString("value");
            // Normalises the attribute name to sentence case, e.g. "COLOR" becomes "Color".
            String titulo_text = titulo.substring(0, 1).toUpperCase() + titulo.substring(1).toLowerCase();

            TextView textView = new TextView(this);
            View line = new View(this);
            textView.setLayoutParams(params);
            line.setLayoutParams(params2);
            // The value is rendered bold and gray through HTML, so any markup inside it is
            // interpreted too.
            textView.setText(Html.fromHtml( titulo_text+":   <b><font color='#4a4a4a'>"+value+"</font></b>"));
            textView.setTextColor(getResources().getColor(R.color.bar_color));
            line.setBackgroundColor(getResources().getColor(R.color.gray));

            table.addView(textView);
            // Each attribute adds two children to the table: its text row, then a divider line.
            table.addView(line);
        }
    }

    public void goBack(View view){
        finish();
    }

    @Override
    public void processFinish(int requestCode, JSONObject response) throws JSONException {
        // Expects the response shaped as {"data":{"content":[{"text":...}]}}.
        setDesc(response.getJSONObject("data").getJSONArray("content"));
    }

    @Override
    public void onFail() throws JSONException {

    }
}
