/*
 * Shows the reviews of the product whose id and title come from the launching Intent. It requests
 * a reviews endpoint, fills the average score, the total and a per-star histogram, and lists the
 * reviews in a RecyclerView that asks for further pages while scrolling. Every request builds a
 * new ServiceApi with this activity as callback, and serviceActive records the kind of request
 * most recently started so processFinish knows how to read the reply. A star filter and a sort
 * order are kept as query fragments; changing either resets to page 1 and reloads. Votes change
 * the local model only after the server replies, and switching a vote's direction chains a removal
 * request and then an add request.
 */
package com.melvirel.claroshop.detalleProducto;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.adapters.ReviewsAdapter;
import com.melvirel.claroshop.interfaces.EventosClick;
import com.melvirel.claroshop.models.OpinionesModel;
import com.melvirel.claroshop.myDialogs.MyDialog;
import com.melvirel.claroshop.rest.ServiceApi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsActivity extends AppCompatActivity implements ServiceApi.ResponseHttp, MyDialog.ClickButtonsDialog, EventosClick.ClickElementInterface, ReviewsAdapter.ClickElemetVote {
    private ServiceApi serviceApi;
    /**
     * Stays null and is passed with every GET request built here.
     */
    private RequestBody requestBody = null;
    private int id_producto;
    private float stars_calif;
    private int total_stars_calif;
    private String title_product="";
    private List<OpinionesModel> opinionesModel=null;

    private MyDialog myDialog;
    private Dialog dialog;
    /**
     * True until the first reviews reply is handled. The header total and the star histogram are
     * filled only then, so later filtered or sorted replies leave them as first loaded.
     */
    private Boolean oneTime=true;
    /**
     * Query fragments appended to the reviews URL. url_star is empty while no star filter is set.
     * The default sort is votes_up descending.
     */
    private String url_page="", url_star="",url_sort="&sort=votes_up&direction=desc";
    /**
     * current_page is the 1-based page last requested. total_page is recomputed by getData from
     * each reply.
     */
    private int current_page=1,total_page=1;
    private int  currentItems, scrollOutItems, totalItems;
    /**
     * star_select is 0 for no star filter, otherwise the chosen level 1 to 5. num_filtros feeds
     * the "Filtros (n)" label and is set to 1 whenever a level is picked.
     */
    int star_select=0,num_filtros=0;
    private int pagin_start=1,pagin_count=100;
    private Boolean isScrolling = false;
    private RecyclerView recyclerView;

    /**
     * id_review, action_review ("up", "down", or "" after a removal), last_value and
     * position_review describe the vote in progress. processFinish reads them when the vote reply
     * arrives. position_review is the review's index in opinionesModel and in the adapter.
     */
    private int id_review=0;
    private String action_review="";
    private int last_value=0;
    private int position_review=0;
    private ReviewsAdapter adapter;

    private TextView txt_title, txt_promedio, txt_total_calif, txt_filter_count, txt_num_filtros, txt_count_5, txt_count_4,txt_count_3,txt_count_2,txt_count_1, txt_ordenar;
    private RatingBar ratingBar_general;
    private ProgressBar bar5, bar4, bar3, bar2,bar1;
    private ConstraintLayout c_rating1,c_rating2,c_rating3,c_rating4,c_rating5;
    private LinearLayout ly_sin_estrellas;

    /**
     * Request kinds stored in serviceActive. SERVICE_GLOBAL is not a kind: it is the third
     * ServiceApi argument for vote requests, while getStars passes 2 there.
     */
    private static final int SERVICE_RATING_GET = 1;
    private static final int SERVICE_VOTE_REMOVE = 2;
    private static final int SERVICE_VOTE_ADD = 3;
    private static final int SERVICE_VOTE_REMOVE_IF = 4;
    private static final int SERVICE_GLOBAL = 10;

    /**
     * Holds only the kind of the latest request started, because each request method overwrites it
     * before connecting.
     */
    private int serviceActive=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        // Defaults to 0 when the extra is absent. title_product is null when its extra is absent.
        id_producto = getIntent().getIntExtra("id_producto", 0);
        title_product = getIntent().getStringExtra("title_product");

        txt_title=findViewById(R.id.txt_title);
        ratingBar_general=findViewById(R.id.ratingBar);
        txt_promedio=findViewById(R.id.txt_promedio);
        txt_total_calif=findViewById(R.id.txt_total_calif);
        txt_filter_count=findViewById(R.id.txt_filter_count);
        bar5=findViewById(R.id.bar5);
        bar4=findViewById(R.id.bar4);
        bar3=findViewById(R.id.bar3);
        bar2=findViewById(R.id.bar2);
        bar1=findViewById(R.id.bar1);
        txt_count_5=findViewById(R.id.txt_count_5);
        txt_count_4=findViewById(R.id.txt_count_4);
        txt_count_3=findViewById(R.id.txt_count_3);
        txt_count_2=findViewById(R.id.txt_count_2);
        txt_count_1=findViewById(R.id.txt_count_1);
        c_rating5=findViewById(R.id.c_rating5);
        c_rating4=findViewById(R.id.c_rating4);
        c_rating3=findViewById(R.id.c_rating3);
        c_rating2=findViewById(R.id.c_rating2);
        c_rating1=findViewById(R.id.c_rating1);
        txt_ordenar=findViewById(R.id.txt_ordenar);
        txt_num_filtros=findViewById(R.id.txt_num_filtros);

        recyclerView=findViewById(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a touch-driven drag arms paging, so flings or programmatic scrolls alone
                // never request a page. The flag is cleared after each page request, so one drag
                // asks for at most one page.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = mLayoutManager.getChildCount();
                totalItems = mLayoutManager.getItemCount();
                scrollOutItems = mLayoutManager.findFirstVisibleItemPosition();
                // Load the next page when scrolling down and 30 items remain before the end
                if ((current_page < total_page && isScrolling) && (scrollOutItems + 30) == totalItems  && dy>0) {
                    current_page = current_page + 1;
                    isScrolling = false;
                    // Passes false for is_show_load, unlike the filter and sort reloads, which
                    // pass true.
                    getStars(false);

                }
            }
        });

        ly_sin_estrellas=findViewById(R.id.ly_sin_estrellas);
        // This activity implements MyDialog.ClickButtonsDialog. Its callbacks clickPositive and
        // clickNegative apply or clear the star filter chosen in the dialog.
        myDialog=new MyDialog(this);
        txt_title.setText(title_product);
        // The first load runs while oneTime is still true, so its reply fills the header and the
        // histogram.
        getStars(true);
        clickStars();
    }


    public void goBack(View view) {
        finish();
    }

    /**
     * Opens the star-filter dialog with the current star_select pre-checked. Tapping a row or a
     * radio button changes star_select and num_filtros at once, but the filter reaches the request
     * only when clickPositive calls setFilterStar.
     */
    public void goFiltros(View view) {

      dialog=myDialog.showDialogStarRadioButton("Filtrar por:",true, "APLICAR", true,"LIMPIAR FILTROS");
        dialog.show();
        LinearLayout l_5=dialog.findViewById(R.id.l_5);
        LinearLayout l_4=dialog.findViewById(R.id.l_4);
        LinearLayout l_3=dialog.findViewById(R.id.l_3);
        LinearLayout l_2=dialog.findViewById(R.id.l_2);
        LinearLayout l_1=dialog.findViewById(R.id.l_1);

        final RadioButton r_5,r_4,r_3,r_2,r_1;
        r_5=dialog.findViewById(R.id.r_5);
        r_4=dialog.findViewById(R.id.r_4);
        r_3=dialog.findViewById(R.id.r_3);
        r_2=dialog.findViewById(R.id.r_2);
        r_1=dialog.findViewById(R.id.r_1);

        // With star_select 0 no button is pre-checked.
        switch (star_select){
            case 5:
                r_5.setChecked(true);
                break;
            case 4:
                r_4.setChecked(true);
                break;
            case 3:
                r_3.setChecked(true);
                break;
            case 2:
                r_2.setChecked(true);
                break;
            case 1:
                r_1.setChecked(true);
                break;
        }

        // Handles taps on a whole row. It unchecks all five buttons and then checks the tapped
        // row's button, so exactly one stays checked.
        View.OnClickListener onClickListener1=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                r_5.setChecked(false);
                r_4.setChecked(false);
                r_3.setChecked(false);
                r_2.setChecked(false);
                r_1.setChecked(false);
                num_filtros=1;
                switch (view.getId()){
                    case R.id.l_1:
                        r_1.setChecked(true);
                        star_select=1;
                    break;
                    case R.id.l_2:
                        r_2.setChecked(true);
                        star_select=2;
                    break;
                    case R.id.l_3:
                        r_3.setChecked(true);
                        star_select=3;
                    break;
                    case R.id.l_4:
                        r_4.setChecked(true);
                        star_select=4;
                    break;
                    case R.id.l_5:
                        r_5.setChecked(true);
                        star_select=5;
                    break;
                }
            }
        };

        // Handles taps on a radio button itself. The button has already checked itself, so only
        // the other four are cleared.
        View.OnClickListener onClickListener2=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num_filtros=1;
                switch (view.getId()){
                    case R.id.r_1:
                        r_5.setChecked(false);
                        r_4.setChecked(false);
                        r_3.setChecked(false);
                        r_2.setChecked(false);
                        star_select=1;
                        break;
                    case R.id.r_2:
                        r_5.setChecked(false);
                        r_4.setChecked(false);
                        r_3.setChecked(false);
                        r_1.setChecked(false);
                        star_select=2;
                        break;
                    case R.id.r_3:
                        r_5.setChecked(false);
                        r_4.setChecked(false);
                        r_2.setChecked(false);
                        r_1.setChecked(false);
                        star_select=3;
                        break;
                    case R.id.r_4:
                        r_5.setChecked(false);
                        r_3.setChecked(false);
                        r_2.setChecked(false);
                        r_1.setChecked(false);
                        star_select=4;
                        break;
                    case R.id.r_5:
                        r_4.setChecked(false);
                        r_3.setChecked(false);
                        r_2.setChecked(false);
                        r_1.setChecked(false);
                        star_select=5;
                        break;
                }
            }
        };

        l_5.setOnClickListener(onClickListener1);
        l_4.setOnClickListener(onClickListener1);
        l_3.setOnClickListener(onClickListener1);
        l_2.setOnClickListener(onClickListener1);
        l_1.setOnClickListener(onClickListener1);

        r_5.setOnClickListener(onClickListener2);
        r_4.setOnClickListener(onClickListener2);
        r_3.setOnClickListener(onClickListener2);
        r_2.setOnClickListener(onClickListener2);
        r_1.setOnClickListener(onClickListener2);
    }

    /**
     * Makes each histogram row apply its star level as a filter directly, without the dialog. A
     * level is applied only if its count text parses above 0. The label is set to "Filtros (1)"
     * before that check.
     */
    private void clickStars(){
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int id = view.getId();
                num_filtros=1;
                txt_num_filtros.setText("Filtros ("+num_filtros+")");
                switch (id) {
                    case R.id.c_rating5:
                        // Count texts are written by setRatinBar from the star_distribution of the
                        // first reply.
                        if(Integer.parseInt(txt_count_5.getText().toString())>0){
                            setFilterStar(5);
                        }
                        break;
                    case R.id.c_rating4:
                        if(Integer.parseInt(txt_count_4.getText().toString())>0){
                            setFilterStar(4);
                        }
                        break;
                    case R.id.c_rating3:
                        if(Integer.parseInt(txt_count_3.getText().toString())>0){
                            setFilterStar(3);
                        }
                        break;
                    case R.id.c_rating2:
                        if(Integer.parseInt(txt_count_2.getText().toString())>0){
                            setFilterStar(2);
                        }
                        break;
                    case R.id.c_rating1:
                        if(Integer.parseInt(txt_count_1.getText().toString())>0){
                            setFilterStar(1);
                        }
                        break;
                }
            }
        };

         c_rating5.setOnClickListener(onClickListener);
         c_rating4.setOnClickListener(onClickListener);
         c_rating3.setOnClickListener(onClickListener);
         c_rating2.setOnClickListener(onClickListener);
         c_rating1.setOnClickListener(onClickListener);
    }

    /**
     * Builds the star fragment; for example, 4 gives "&star=4". Resetting to page 1 makes
     * getOpiniones replace the list instead of appending to it.
     */
    private void setFilterStar(int star){
        star_select = star;
        url_star = "&star=" + star_select;
        current_page=1;
        getStars(true);
    }

    public void setSort(View view) {
        // The array order matches the switch below: index 0 maps to date descending, 1 to date
        // ascending, 2 to rating descending and 3 to votes_down descending.
        final String[] sorts={"Más recientes","Más antiguos","Mayor valoración","Menor valoración"};
        dialog=myDialog.showDialogFilterRelevancia("Ordenar por:", false,"",false,"");

        final ListView listView=dialog.findViewById(R.id.listView);
        ArrayAdapter<String> adapter_sort=new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,android.R.id.text1,sorts);
        listView.setAdapter(adapter_sort);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The label shows the chosen text, and a reload starts from page 1 with the
                // loader.
                txt_ordenar.setText("Ordenar por: "+ sorts[position]);
                switch (position){
                    case 0:
                        url_sort="&sort=date&direction=desc";
                        break;
                    case 1:
                        url_sort="&sort=date&direction=asc";
                        break;
                    case 2:
                        url_sort="&sort=rating&direction=desc";
                        break;
                    case 3:
                        url_sort="&sort=votes_down&direction=desc";
                        break;
                }
                dialog.dismiss();
                current_page=1;
                getStars(true);
            }
        });
    }

    /**
     * Builds the reviews URL from the current filter, sort and page. For example, id 77 with no
     * filter, the default sort and page 2 gives
     * "products/77/reviews.json?per_page=150&sort=votes_up&direction=desc&page=2". The 150 must
     * match the divisor in getData.
     */
    private void getStars(boolean is_show_load){
        serviceActive=SERVICE_RATING_GET;
        serviceApi = new ServiceApi(this, is_show_load, 2, "");
        String url="products/"+id_producto+"/reviews.json?per_page=150"+url_star+url_sort+"&page="+current_page;
        serviceApi.startConnection(url, requestBody, "GET");
    }

    /**
     * A failed request changes nothing on screen, and serviceActive keeps the kind of the failed
     * request.
     */
    @Override
    public void onFail() throws JSONException {

    }

    /**
     * Sends the current action_review with "/true" appended. processFinish then subtracts one from
     * last_value and clears that vote flag.
     */
    private void removeVoto() {
        serviceActive=SERVICE_VOTE_REMOVE;
        serviceApi = new ServiceApi(this, Boolean.valueOf(true), SERVICE_GLOBAL, "");
        serviceApi.startConnection("reviews/" + id_review + "/vote/" + action_review  +"/true", requestBody, "GET");
    }

    /**
     * Sends the current action_review without the "/true" suffix. processFinish then adds one to
     * last_value and sets that vote flag.
     */
    private void addVoto() {
        serviceActive=SERVICE_VOTE_ADD;
        serviceApi = new ServiceApi(this, Boolean.valueOf(true), SERVICE_GLOBAL, "");
        serviceApi.startConnection("reviews/" + id_review + "/vote/" + action_review , requestBody, "GET");
    }

    /**
     * Removes the opposite vote given in action, while action_review keeps the new direction. This
     * lets the SERVICE_VOTE_REMOVE_IF reply follow up with addVoto.
     */
    private void removeVotoIf(String action) {
        serviceActive=SERVICE_VOTE_REMOVE_IF;
        serviceApi = new ServiceApi(this, Boolean.valueOf(true), SERVICE_GLOBAL, "");
        serviceApi.startConnection("reviews/" + id_review + "/vote/" + action + "/true", requestBody, "GET");
    }

    /**
     * Reads the totals and the average score. total_page is ceil(total / 150); for example, 301
     * reviews gives ceil(2.006) = 3, and 0 reviews gives 0, so scroll paging never starts.
     */
    private void getData(JSONObject data_reviews) throws JSONException{
        JSONObject data_score=data_reviews.getJSONObject("bottomline");
        total_stars_calif=data_reviews.getJSONObject("pagination").getInt("total");
        total_page=(int) Math.ceil((float)total_stars_calif/150.0F);
        stars_calif=(float)data_score.getDouble("average_score");

        // Formats with one decimal in the default locale; for example, 4.26 becomes "4.3", or
        // "4,3" under a comma locale.
        txt_total_calif.setText(""+String.format("%.1f", stars_calif));
        ratingBar_general.setRating(stars_calif);

        if(oneTime){
            txt_promedio.setText(total_stars_calif+" opiniones");
            setRatinBar(data_score.getJSONObject("star_distribution"));
            oneTime=false;
        }
        txt_filter_count.setText(total_stars_calif+" opiniones");
    }

    /**
     * Page 1 replaces the list and adapter with that response's reviews; later pages are appended.
     * An empty array shows the no-reviews layout instead.
     */
    private void getOpiniones(JSONArray reviews) throws JSONException{

        if(reviews.length()>0) {
            ly_sin_estrellas.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Appends later pages in place. For example, with 150 reviews already shown and 150
            // new ones, this inserts the range starting at 150 with count 150.
            if(current_page>1 && opinionesModel!=null && adapter!=null){
                int start=opinionesModel.size();
                opinionesModel.addAll(opinionesModel(reviews));
                adapter.notifyItemRangeInserted(start, opinionesModel.size()-start);
                return;
            }
            opinionesModel=new ArrayList<>();
            opinionesModel=opinionesModel(reviews);
            // A fresh adapter is set for page 1, so the list shows the new results from the top.
            adapter=new ReviewsAdapter(this, opinionesModel);

            recyclerView.setAdapter(adapter);

        }else{
            recyclerView.setVisibility(View.GONE);
            ly_sin_estrellas.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the five histogram bars from keys "1" to "5". Each bar's maximum is the total count,
     * so progress shows that level's share; for example, a total of 40 and key "5" with 25 fills
     * the 5-star bar to 25/40. A JSONException is caught per key, so one bad entry does not stop
     * the others.
     */
    private void setRatinBar(JSONObject data_stars) {
        Iterator<String> keys = data_stars.keys();
        while( keys.hasNext() ){

            String key = keys.next();
            try {
                // The cast requires each value to be an Integer in the parsed JSON. Keys other
                // than 1 to 5 match no branch.
                int value =(Integer) data_stars.get(key);

                if(Integer.parseInt(key)==5){
                    bar5.setMax(total_stars_calif);
                    bar5.setProgress(value);
                    txt_count_5.setText(""+value);
                }
                if(Integer.parseInt(key)==4){
                    bar4.setMax(total_stars_calif);
                    bar4.setProgress(value);
                    txt_count_4.setText(""+value);
                }
                if(Integer.parseInt(key)==3){
                    bar3.setMax(total_stars_calif);
                    bar3.setProgress(value);
                    txt_count_3.setText(""+value);
                }
                if(Integer.parseInt(key)==2){
                    bar2.setMax(total_stars_calif);
                    bar2.setProgress(value);
                    txt_count_2.setText(""+value);
                }
                if(Integer.parseInt(key)==1){
                    bar1.setMax(total_stars_calif);
                    bar1.setProgress(value);
                    txt_count_1.setText(""+value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private List<OpinionesModel> opinionesModel(JSONArray reviews) throws JSONException{
        List<OpinionesModel> opinionesModel=new ArrayList<>();

        for (int x=0; x<reviews.length(); x++){
            JSONObject opinion = reviews.getJSONObject(x);
            // Reviews without "images_data" get an empty array, so the model always receives a
            // non-null JSONArray.
            JSONArray images = new JSONArray();
            if(opinion.has("images_data")){
                images=opinion.getJSONArray("images_data");
            }

            // The vote flags come from action_review, the last vote sent in this activity, and
            // only the review with id_review gets them. Before any vote both are false.
            boolean is_vote_up=false, is_vote_down=false;
            boolean is_voted_review=opinion.getInt("id")==id_review;
            if(is_voted_review && action_review.equals("up")){
                is_vote_up=true;
            }else if(is_voted_review && action_review.equals("down")){
                is_vote_down=true;
            }

            // Every other field is required. A missing one throws JSONException out of
            // processFinish's handling of the reply.
            OpinionesModel model=new OpinionesModel(opinion.getInt("id"),opinion.getInt("score"),
            opinion.getString("title"),opinion.getString("content"),
                opinion.getInt("votes_up"),opinion.getInt("votes_down"),
                 opinion.getJSONObject("user").getString("display_name"),
                opinion.getString("created_at"), images, is_vote_up, is_vote_down);

            opinionesModel.add(model);
        }
        return opinionesModel;
    }

    @Override
    public void processFinish(int code, JSONObject response) throws JSONException {
        // Chooses how to read the reply by the kind of the latest request started.
        if(serviceActive==SERVICE_RATING_GET){
            JSONObject data_reviews=response.getJSONObject("response");
            getData(data_reviews);
            getOpiniones(data_reviews.getJSONArray("reviews"));
        }else if(serviceActive==SERVICE_VOTE_REMOVE){
            // Removal reply: the count becomes last_value - 1 (for example, 8 becomes 7) and the
            // flag is cleared. action_review is emptied, so pages rebuilt later mark no vote on
            // this review.
            if(action_review.equals("up")){
                opinionesModel.get(position_review).setVotes_up(last_value-1);
                opinionesModel.get(position_review).setVoteUp(false);
            }else{
                opinionesModel.get(position_review).setVotes_down(last_value-1);
                opinionesModel.get(position_review).setVoteDown(false);
            }
            action_review="";
            adapter.notifyItemChanged(position_review);
        }else if(serviceActive==SERVICE_VOTE_ADD){
            if(action_review.equals("up")){
                opinionesModel.get(position_review).setVotes_up(last_value+1);
                opinionesModel.get(position_review).setVoteUp(true);
            }else{
                opinionesModel.get(position_review).setVotes_down(last_value+1);
                opinionesModel.get(position_review).setVoteDown(true);
            }
            adapter.notifyItemChanged(position_review);
        }else if(serviceActive==SERVICE_VOTE_REMOVE_IF){
            // Switch reply: action_review already holds the new direction, so the opposite count
            // is lowered and last_value is reloaded from the new direction's count for the chained
            // add. For example, a review with 3 up and 5 down votes, voted down and then tapped
            // up, goes to 4 down, then to 4 up after the addVoto reply.
            if(action_review.equals("up")){
                opinionesModel.get(position_review).setVotes_down(last_value-1);
                opinionesModel.get(position_review).setVoteDown(false);
                last_value=opinionesModel.get(position_review).getVotes_up();
            }else{
                opinionesModel.get(position_review).setVotes_up(last_value-1);
                opinionesModel.get(position_review).setVoteUp(false);
                last_value=opinionesModel.get(position_review).getVotes_down();
            }
            adapter.notifyItemChanged(position_review);

            addVoto();
        }

    }

    /**
     * Applies the dialog's chosen level and reloads. With star_select 0 only the label is updated.
     */
    @Override
    public void clickPositive(Dialog dialog, String btn_positive) {
        dialog.dismiss();
        txt_num_filtros.setText("Filtros ("+num_filtros+")");
        if(star_select>0){
            setFilterStar(star_select);
        }
    }

    /**
     * Clears the star filter and the label. It sets the sort to rating descending, which differs
     * from the initial votes_up default, then reloads from page 1.
     */
    @Override
    public void clickNegative() {
        star_select=0;
        url_star="";
        url_sort="&sort=rating&direction=desc";
        txt_ordenar.setText("Ordenar por: Mayor valoración");
        txt_num_filtros.setText("Filtros (0) ");
        dialog.dismiss();
        current_page=1;
        getStars(true);
    }

    /**
     * Opens ZoomActivity for an image tap. The images travel as a JSON string together with the
     * tapped position.
     */
    @Override
    public void clickElementInterface(String type, JSONObject data) throws JSONException {
        if(type.equals("image_review")){
            Intent intent=new Intent(this, ZoomActivity.class);
            intent.putExtra("position_img", data.getInt("position"));
            intent.putExtra("images", data.getJSONArray("images").toString());
            startActivity(intent);
        }
    }

    /**
     * Expects "id", "last_value" and "position" in data. A missing key is caught and logged, and
     * no request is sent.
     */
    @Override
    public void clickElemetVote(String accion, JSONObject data) {
        try {

            action_review=accion;
            id_review=data.getInt("id");
            last_value=data.getInt("last_value");
            position_review=data.getInt("position");

            boolean value_up=opinionesModel.get(position_review).getVoteUp();
            boolean value_down=opinionesModel.get(position_review).getVoteDown();
            // Decides the vote step. With no current vote it adds one. A tap in the same direction
            // as the current vote removes it. A tap in the opposite direction removes the old vote
            // first, and processFinish then adds the new one.
            if(!value_up && !value_down){
                addVoto();
            }else if(accion.equals("down") && value_down){
                removeVoto();
            }else if(accion.equals("up") && value_up){
                removeVoto();
            }else if(accion.equals("up") && value_down){
                // Uses the model's current count of the vote being removed, not the adapter's
                // last_value, so the removal subtracts from the right counter.
                last_value=opinionesModel.get(position_review).getVotes_down();
                removeVotoIf("down");
            }else{
                last_value=opinionesModel.get(position_review).getVotes_up();
                removeVotoIf("up");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
