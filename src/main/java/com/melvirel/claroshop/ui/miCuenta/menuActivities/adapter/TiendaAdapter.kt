/*
 * Shows a list of TiendasModel entries in a RecyclerView, rendering each one as either a header
 * row (name only) or a store row (name plus an image loaded with Glide). getItemViewType picks the
 * row kind from each entry's type field, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. Tapping a store row sends its id and name as a JSONObject, with
 * method "0", to the InterfaceItems callback.
 */
package com.melvirel.claroshop.ui.miCuenta.menuActivities.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvirel.claroshop.R
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.TiendasModel
import com.bumptech.glide.Glide

import org.json.JSONObject

class TiendaAdapter(private val context: Context, private val listTienda: List<TiendasModel>, private val clickItem: InterfaceItems) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TYPE_HEADER = 0
    val TYPE_STORE = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_icon_header_tiendas, parent, false))
        } else {
            StoreHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_tiendas, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These values are read once per bind, and the click lambda captures them, so a tap
        // reports the entry that was bound at that time.
        val id = listTienda[position].id
        val name = listTienda[position].name
        val img = listTienda[position].img

        if (holder is HeaderHolder) {
            holder.name.text = name
        }
        if (holder is StoreHolder) {
            holder.name.text = name
            Glide.with(context).load(img).into(holder.img)
            // The listener is set again on every bind, so a recycled row never keeps the handler
            // of a previous entry.
            holder.root.setOnClickListener {
                val jsonObject = JSONObject()
                jsonObject.put("id",id)
                jsonObject.put("name",name)
                var method = "0"
                clickItem.itemClick(method, jsonObject)
            }
        }
    }

    /**
     * There is one row per entry, and headers are entries in the list itself, so each position
     * maps directly to a list index.
     */
    override fun getItemCount(): Int {
        return listTienda.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only type 0 gives a header; every other value, such as 1 or 7, falls through to
        // TYPE_STORE.
        return if (listTienda[position].type==TYPE_HEADER){
            TYPE_HEADER
        }else{
            TYPE_STORE
        }
    }
    /**
     * Header rows hold only a name view and get no click listener.
     */
    class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
    }
    class StoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: LinearLayout = itemView.findViewById(R.id.root)
        var img: ImageView = itemView.findViewById(R.id.img)
        var name: TextView = itemView.findViewById(R.id.name)
    }
}
