/*
 * Renders a list of product reviews, each with an initial-letter badge, name, title, text, star
 * rating, date, up/down vote counts and an optional horizontal strip of review photos. The hosting
 * Context must also implement ClickElemetVote, because vote taps are passed to it rather than
 * handled here. Each bind builds one JSON payload holding the review id and its adapter position,
 * and both vote buttons share it. Photos are handed to a nested ReviewsImagesAdapter as thumbnail
 * models plus a matching array of original-image links.
 */
package com.melvirel.claroshop.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.claroshop.R;
import com.melvirel.claroshop.models.OpinionesModel;
import com.melvirel.claroshop.models.TiendasModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OpinionesModel> model;
    private Context context;

    /**
     * Taken from the Context in the constructor, so it is non-null once the adapter exists. It
     * receives every vote tap from every row.
     */
    ClickElemetVote clickElement;


    public ReviewsAdapter(Context context, List<OpinionesModel> model) {
        this.context = context;
        this.model = model;

        // The cast fails with ClassCastException at construction if the Context does not implement
        // ClickElemetVote.
        clickElement = (ClickElemetVote) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_review, parent, false);
        return new reviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        drawReview((ReviewsAdapter.reviewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    /**
     * Reads all fields for one row from the model at this position and fills the holder's views,
     * replacing whatever a recycled holder showed before.
     */
    private void drawReview(reviewHolder holder, int position) {

        String user = model.get(position).getUser();
        String title = model.get(position).getTitle();
        String content = model.get(position).getContent();
        int score = model.get(position).getScore();
        String fecha = model.get(position).getFecha();
        int votes_up = model.get(position).getVotes_up();
        int votes_down = model.get(position).getVotes_down();

        // Requires a non-empty user name, because charAt(0) throws on an empty string.
        String letter = String.valueOf(user.charAt(0));

        // Only the text before the first "T" is shown, so "dayTtime" becomes "day". A date with no
        // "T" is shown whole.
        String[] separated = fecha.split("T");

        holder.txt_letter.setText(letter.toUpperCase());
        holder.txt_name.setText(user);
        holder.txt_title.setText(title);
        holder.txt_desc.setText(content);
        holder.ratingBar.setRating(score);
        holder.txt_fecha.setText(separated[0]);
        holder.txt_up.setText(""+votes_up);
        holder.txt_down.setText(""+votes_down);

        // Created fresh on every bind, so a recycled holder never carries the previous row's id or
        // position.
        JSONObject obj_review = new JSONObject();

        try {
            obj_review.put("id",model.get(position).getIdReview());
            obj_review.put("position",position);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The listener captures the position from bind time. The vote count is read when the tap
        // happens, so it reflects the model's value at that index at that moment.
        holder.ly_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Overwrites any "last_value" left by an earlier tap on either button, since
                    // both listeners share obj_review.
                    obj_review.put("last_value", model.get(position).getVotes_up());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The first argument tells the receiver which button was tapped: "up" or "down".
                clickElement.clickElemetVote("up",obj_review);
            }
        });

        holder.ly_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try {
                    obj_review.put("last_value", model.get(position).getVotes_down());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                clickElement.clickElemetVote("down",obj_review);
            }
        });

        JSONArray images = model.get(position).getImages();

        // The strip is hidden when a review has no photos, so a recycled row cannot keep showing
        // another review's images.
        if(images.length() > 0){

            holder.recyclerView.setVisibility(View.VISIBLE);

            try {
                // A missing key in any image entry throws before setAdapter runs, so no new
                // adapter is attached for this row.
                setAdapterImages(holder, images);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two lists in the same order, so index i of the thumbnails matches index i of the
     * original links. For example, the third entry's thumb_url is shown third, and its
     * original_url is the third "link".
     */
    private void setAdapterImages(ReviewsAdapter.reviewHolder holder, JSONArray images) throws JSONException {

        List<TiendasModel> model = new ArrayList<>();
        JSONArray array = new JSONArray();

        for(int i = 0 ; i < images.length() ; i ++){

            JSONObject link = new JSONObject();
            JSONObject object = images.getJSONObject(i);

            String img_ori = object.getString("original_url");
            // Only the id and the thumb_url are meaningful here; the empty string and the 0 fill
            // the other constructor slots.
            TiendasModel img_thumb = new TiendasModel(
                    object.getInt("id"),
                    "",
                    object.getString("thumb_url"),
                    0
            );

            link.put("link",img_ori);

            array.put(link);

            model.add(img_thumb);
        }

        ReviewsImagesAdapter reviewsImagesAdapter = new ReviewsImagesAdapter(context,model,array);
        holder.recyclerView.setAdapter(reviewsImagesAdapter);

    }


    /**
     * Looks up each child view once per holder so that binding only sets values.
     */
    private class reviewHolder extends RecyclerView.ViewHolder {

        TextView txt_letter, txt_name, txt_title, txt_desc, txt_fecha, txt_up, txt_down;
        RatingBar ratingBar;
        RecyclerView recyclerView;
        LinearLayout ly_up, ly_down;

        public reviewHolder(@NonNull View itemView) {
            super(itemView);

            txt_letter = (TextView) itemView.findViewById(R.id.txt_letter);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_title = (TextView) itemView.findViewById(R.id.txt_title);
            txt_desc = (TextView) itemView.findViewById(R.id.txt_desc);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            txt_fecha = (TextView) itemView.findViewById(R.id.txt_fecha);
            txt_up = (TextView) itemView.findViewById(R.id.txt_up);
            txt_down = (TextView) itemView.findViewById(R.id.txt_down);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            ly_up = (LinearLayout) itemView.findViewById(R.id.ly_up);
            ly_down = (LinearLayout) itemView.findViewById(R.id.ly_down);

            // The layout manager is set once when the holder is created. Rebinding only swaps the
            // image adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * The callback's id object carries "id" and "position", plus "last_value", the tapped button's
     * current count.
     */
    public interface ClickElemetVote{
        public void clickElemetVote(String tipo, JSONObject id);
    }
}
