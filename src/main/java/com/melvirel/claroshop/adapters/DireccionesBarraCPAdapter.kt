/*
 * Lists address entries from a JSONArray in a RecyclerView, and each element picks its row type
 * through its type field. Rows of type 1 show an address taken from a DireccionesModel stored
 * under model and are highlighted in red when its id equals idDireccionPredeterminada. Every other
 * row is a footer. Clicks reach the InterfaceBottomSheetDialog listener as viewClick with a key
 * and a JSONObject payload.
 */
package com.melvirel.claroshop.adapters

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.WidgetDireccionBarraCpBinding
import com.melvirel.claroshop.databinding.WidgetDireccionFooterBinding
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.models.DireccionesModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class DireccionesBarraCPAdapter(
    private val context: Context,
    private val models: JSONArray,
    private val idDireccionPredeterminada: String,
    private val listener: InterfaceBottomSheetDialog
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Any other type value, including the fallback 2 from getItemViewType, inflates the footer
     * layout.
     */
    private val TYPE_SIMPLE = 1
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_SIMPLE) {
            val binding = WidgetDireccionBarraCpBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        } else {
            val binding = WidgetDireccionFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterHolder(binding)
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) holder.bind(position)
        if (holder is FooterHolder) holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The count covers every element of the array, footer entries included.
        return models.length()
    }

    override fun getItemViewType(position: Int): Int {
        // An element that is not an object or has no int type field is treated as a footer,
        // through the fallback 2.
        try {
            val item = models.getJSONObject(position)
            return item.getInt("type")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 2
    }

    inner class ViewHolder(
        private val itemBinding: WidgetDireccionBarraCpBinding
    ) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        fun bind(position: Int) {
            try {
                val item = models.getJSONObject(position)
                // Type 1 elements must hold the model object itself rather than JSON, so the cast
                // expects a DireccionesModel.
                val model = item["model"] as DireccionesModel
                // The click payload carries id, nombre, colonia, calle and codigoPostal, but not
                // ciudad or numeroExterior.
                val direccionJSON = JSONObject()
                val id = model.id
                val nombre = model.nombre
                val ciudad = model.ciudad
                val colonia = model.colonia
                val calle = model.calle
                val codigoPostal = model.codigoPostal
                val numeroExterior = model.numeroExterior
                direccionJSON.put("id", id)
                direccionJSON.put("nombre", nombre)
                direccionJSON.put("colonia", colonia)
                direccionJSON.put("calle", calle)
                direccionJSON.put("codigoPostal", codigoPostal)

                val calle_start = "Calle "
                val comma = ", "
                // For example, calle "Reforma", numeroExterior "12", colonia "Centro",
                // codigoPostal "06000" and ciudad "CDMX" give "Calle Reforma 12 Centro, 06000 CDMX
                // ".
                val dir =
                    String.format("$calle_start%s %s %s$comma%s %s ", calle, numeroExterior, colonia, codigoPostal, ciudad)
                itemBinding.txtTitle.text = nombre
                itemBinding.txtDir.text = dir
                val gradientDrawable = itemBinding.linearLayout.background as GradientDrawable
                // Holders are recycled, so the white background and gray stroke are set on every
                // bind. Without this, a row that once showed the red highlight would keep it.
                gradientDrawable.setColor(ContextCompat.getColor(context, R.color.white))
                gradientDrawable.setStroke(1, ContextCompat.getColor(context, R.color.gray))
                // The highlight is a string comparison between the model id and
                // idDireccionPredeterminada.
                if (idDireccionPredeterminada == id) {
                    gradientDrawable.setColor(ContextCompat.getColor(context, R.color.red_transparent))
                    gradientDrawable.setStroke(1, ContextCompat.getColor(context, R.color.red))
                }
                // The listener receives the payload built at bind time for this row.
                itemBinding.linearLayout.setOnClickListener { listener.viewClick("direccion", direccionJSON) }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    inner class FooterHolder(
        private val itemBinding: WidgetDireccionFooterBinding
    ) : RecyclerView.ViewHolder(itemBinding.root
    ) {
        fun bind(position: Int) {
            // The footer sends an empty JSONObject, so the listener tells the two clicks apart
            // only by the key.
            itemBinding.linearAddDirection.setOnClickListener {
                listener.viewClick("addDireccion", JSONObject())
            }
        }
    }
}
