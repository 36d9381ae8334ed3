/*
 * Shows customer reviews as RecyclerView rows, one per OpinionesModel in the current list. Each
 * bind copies the review's fields into the row, reformats its date and, when the review has
 * images, builds a fresh ReviewsImagesAdapter for a nested list inside the row. The holder sets
 * that nested list's layout manager once, so binds only swap its adapter.
 */
package com.melvirel.claroshop.ui.detalle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.melvirel.claroshop.R
import com.melvirel.claroshop.models.OpinionesModel
import com.melvirel.claroshop.models.TiendasModel
import com.melvirel.claroshop.utils.Utils

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * model is a var so that dataChange can replace it; getItemCount and every bind read it at call
 * time.
 */
class ReviewsAdapter(
    private val context: Context,
    private var model: List<OpinionesModel>,
    private val mesaRegalos: Boolean = false
) :
    RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return reviewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.widget_detalle_producto_review, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        drawReview(holder as reviewHolder, position)
    }

    override fun getItemCount(): Int {
        return model.size
    }

    fun dataChange(list: List<OpinionesModel>) {
        // Only the reference is swapped, and notifyDataSetChanged makes every visible row rebind,
        // with no per-item diff.
        model = list
        notifyDataSetChanged()
    }

    private fun drawReview(holder: reviewHolder, position: Int) {

        val user = model[position].user
        val title = model[position].title
        val content = model[position].content
        val score = model[position].score
        val fecha = model[position].fecha
        val votes_up = model[position].votes_up
        val votes_down = model[position].votes_down

        // The avatar letter is the first character of the user name; an empty name leaves it empty
        // instead of throwing on index 0.
        var letter = ""
        if (user.isNotEmpty()) letter = user[0].toString()
        var fecha_format = ""
        // Expects "YYYY-MM-DD", optionally followed by a space and a time, and rewrites it as day,
        // month text from Utils.getMonthString, and year; a shorter string or a non-numeric month
        // throws, and the date shows empty.
        try {
            val fecha_split = fecha.split(" ")
            val fecha_split_ = fecha_split[0].split("-")
            val dia = fecha_split_[2]
            val mes = Utils.getMonthString(fecha_split_[1].toInt(), true)
            val año = fecha_split_[0]

            fecha_format = "$dia $mes $año"
        } catch (e: Throwable) {
        }


        holder.txt_letter.text = letter.uppercase(Locale.getDefault())
        holder.txt_name.text = user
        holder.txt_title.text = title
        holder.txt_desc.text = content
        // RatingBar.rating takes a Float, so the score is converted.
        holder.ratingBar.rating = score.toFloat()
        holder.txt_fecha.text = fecha_format
        holder.txt_up.text = "$votes_up"
        holder.txt_down.text = "$votes_down"

        // objReview holds the review id and row position; both vote listeners below write
        // last_value into this same object.
        val objReview = JSONObject()
        try {
            objReview.put("id", model[position].idReview)
            objReview.put("position", position)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Each tap overwrites last_value with the up-vote count read from the list at tap time,
        // for the position captured at bind.
        holder.ly_up.setOnClickListener {
            try {
                objReview.put("last_value", model[position].votes_up)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        // Same as the up-vote handler, but stores the down-vote count under the same key.
        holder.ly_down.setOnClickListener {
            try {
                objReview.put("last_value", model[position].votes_down)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        val images = model[position].images
        // Visibility is set on both branches because holders are recycled, and a row without
        // images may reuse one that showed them.
        if (images.length() > 0) {
            holder.recyclerView.visibility = View.VISIBLE
            // A missing or mistyped key in an image entry throws JSONException in
            // setAdapterImages; it is caught here, so no new adapter is set.
            try {
                setAdapterImages(holder, images)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            holder.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Builds two parallel lists in one pass: TiendasModel entries with id and thumb_url, and
     * {"link": original_url} objects; index i in both refers to the same image.
     */
    private fun setAdapterImages(holder: reviewHolder, images: JSONArray) {
        val model = ArrayList<TiendasModel>()
        val images_json = JSONArray()
        val length = images.length()
        for (i in 0 until length) {
            val obj_image = JSONObject()
            val obj = images.getJSONObject(i)
            val original_url = obj.getString("original_url")
            val id = obj.getInt("id")
            val thumb_url = obj.getString("thumb_url")
            val tiendasModel = TiendasModel(id, "", thumb_url, 0)
            obj_image.put("link", original_url)
            images_json.put(obj_image)

            model.add(tiendasModel)

        }

        val adapter = ReviewsImagesAdapter(context, model, images_json)
        holder.recyclerView.adapter = adapter
    }

    /**
     * Inner so that init can reach the adapter's context; the findViewById lookups run once per
     * holder, not per bind.
     */
    private inner class reviewHolder(itemView: View) : ViewHolder(itemView) {
        var txt_letter: TextView = itemView.findViewById(R.id.txt_letter)
        var txt_name: TextView = itemView.findViewById(R.id.txt_name)
        var txt_title: TextView = itemView.findViewById(R.id.txt_title)
        var txt_desc: TextView = itemView.findViewById(R.id.txt_desc)
        var ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        var txt_fecha: TextView = itemView.findViewById(R.id.txt_fecha)
        var txt_up: TextView = itemView.findViewById(R.id.txt_up)
        var txt_down: TextView = itemView.findViewById(R.id.txt_down)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        var ly_up: LinearLayout = itemView.findViewById(R.id.ly_up)
        var ly_down: LinearLayout = itemView.findViewById(R.id.ly_down)
        var verify: TextView = itemView.findViewById(R.id.verify)
        var fechaMesaRegalos: TextView = itemView.findViewById(R.id.txt_fecha_mesa_regalos)

        init {
            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recyclerView.layoutManager = layoutManager
        }

    }
}
