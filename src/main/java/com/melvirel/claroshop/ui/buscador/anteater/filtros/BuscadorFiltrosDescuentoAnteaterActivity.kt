/*
 * Lets the user pick one minimum-discount threshold from the discounts passed in the "descuentos"
 * extra, and hands the choice back to the caller as the "discount" result extra. onCreate calls
 * init, which parses the extra, groups each raw "V" value into a tens bucket with createArray,
 * orders the buckets with sort, and builds one radio button per bucket in setDescuento. Choosing a
 * button or resetting ends the screen at once with RESULT_OK. goBack finishes without setting a
 * result.
 */
package com.melvirel.claroshop.ui.buscador.anteater.filtros

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityBuscadorFiltrosDescuentoAnteaterBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BuscadorFiltrosDescuentoAnteaterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBuscadorFiltrosDescuentoAnteaterBinding
    /**
     * The current threshold as a bucket string, for example "30". An empty string means no
     * discount filter. It is read from the incoming extra and sent back by goFilters.
     */
    var discount            = ""
    var descuentos          = JSONArray()
    /**
     * Buckets built by createArray, as objects of the form {"val": "<digit>0"}. contains holds the
     * same strings, used to check for duplicates.
     */
    var descuentosArray     = JSONArray()
    var contains            = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuscadorFiltrosDescuentoAnteaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init(){
        try {
            this.descuentos = JSONArray(intent.getStringExtra("descuentos"))
            this.discount   = intent.getStringExtra("discount") ?: ""
            this.createArray()

            // descuentos is replaced by the sorted buckets. From here on, its indexes match the
            // radio button tags and the index lookup in the change listener.
            this.descuentos = sort(this.descuentosArray, "val", true)
            val llDescuentos   = binding.radioGroup                                //Grupo de Descuentos
            setDescuento(llDescuentos)
        }catch (e:Throwable){

        }

    }

    fun goBack(view:View){
        finish()
    }

    /**
     * Clears the threshold, so the caller gets RESULT_OK with an empty discount.
     */
    fun restablecer(view:View){
        this.discount = ""
        goFilters()
    }

    fun goFilters(){
        val intent = Intent()
        intent.putExtra("discount", discount)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setDescuento(rg:RadioGroup){
        val color                       = ContextCompat.getColorStateList(this@BuscadorFiltrosDescuentoAnteaterActivity, R.color.primary)
        val params                      = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0,0,0,60)
        val typefaceRegular = ResourcesCompat.getFont(this@BuscadorFiltrosDescuentoAnteaterActivity, R.font.font_medium)

        val length                      = descuentos.length()-1
        for (position in 0..length){
            val value                   = descuentos.getJSONObject(position).getString("val")

            val radioButton             = RadioButton(this@BuscadorFiltrosDescuentoAnteaterActivity)
            radioButton.buttonTintList  = color
            radioButton.text            = "Descuento del ${value}% o más"
            radioButton.textSize        = 16.toFloat()
            radioButton.typeface        = typefaceRegular
            // The tag is the index into descuentos. The change listener reads it back to find the
            // chosen value.
            radioButton.tag             = position
            radioButton.layoutParams    = params
            radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL

            // Pre-checking happens before the listener is attached below, so restoring the
            // previous choice does not return a result right away.
            if(this.discount == value){
                radioButton.isChecked   = true
            }

            if(value != "0"){            //Se omite el descuento 0 %
                rg.addView(radioButton)
            }
        }

        // Any new selection finishes the screen immediately. There is no separate apply step for
        // discounts.
        this.binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            val idx     = radioGroup!!.findViewById<RadioButton>(i)!!.tag.toString().toInt()
            val value   = this.descuentos.getJSONObject(idx).getString("val")
            this.discount = value
            goFilters()
        }
    }

    private fun createArray(){
        val length = this.descuentos.length()-1
        for (position in 0..length){
            val V           = this.descuentos.getJSONObject(position).getString("V")
            val obj         = JSONObject()

            // Values that are "0" or only one character long are skipped. Otherwise the first
            // character plus "0" forms the bucket: "35" and "38" both give "30", and the second is
            // dropped because "30" is already in contains.
            if (V != "0" && V.length > 1){
                val str         = V.substring(0,1)
                val compare     = str+"0"

                var contain     = false
                val lengthArr   = this.contains.length()-1
                for (x in 0..lengthArr){
                    if(this.contains.getString(x) == compare){
                        contain = true
                        break
                    }
                }

                if(!contain){
                    this.contains.put(compare)
                    obj.put("val", str+"0")
                    this.descuentosArray.put(obj)
                }
            }
        }
    }

    /**
     * Copies the objects into a list, sorts them by the string under key (ascending when order is
     * true), and returns a new array. The comparison is on strings, not numbers, so "10" precedes
     * "20". A missing key throws JSONException, which is caught, so any values not yet read
     * compare as empty strings.
     */
    private fun sort(jsonArr: JSONArray, key: String, order: Boolean): JSONArray {
        val result      = JSONArray()
        val arrayList   = ArrayList<JSONObject>()
        val myComparator: Comparator<JSONObject> = object : Comparator<JSONObject> {
            override fun compare(jsonObj1: JSONObject, jsonObj2: JSONObject): Int {
                var value1 = ""; var value2 = ""
                try {
                    value1 = jsonObj1.get(key) as String;
                    value2 = jsonObj2.get(key) as String;
                } catch (e: JSONException) { }
                if (order) { return value1.compareTo(value2) }
                else { return -value1.compareTo(value2) }
            }
        }
        val start       = 0
        val end         = jsonArr.length()
        for (i in start..end-1) { arrayList.add(jsonArr.getJSONObject(i)) }
        arrayList.sortWith(myComparator)
        val sEnd        = jsonArr.length()
        for (i in start..sEnd-1) { result.put(arrayList[i]) }
        return result
    }
}
