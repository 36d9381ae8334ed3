/*
 * Shows the brands from the "marcas" extra as checkboxes and returns the ticked ones in the
 * "marca" result extra, encoded as a JSON array string of labels. init parses the extras.
 * clearArray drops brands whose names differ only by case, outer spaces, hyphens or parentheses.
 * setMarcas draws the rest, pre-ticking those already in the incoming selection. aplicarFiltro
 * collects the ticked labels through getValueCheckBox, while restablecer returns an empty
 * selection instead.
 */
package com.melvirel.claroshop.ui.buscador.anteater.filtros

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityBuscadorFiltrosMarcaAnteaterBinding
import org.json.JSONArray
import java.util.Locale

class BuscadorFiltrosMarcaAnteaterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBuscadorFiltrosMarcaAnteaterBinding
    /**
     * Selected brands as a JSON array string, such as ["Sony","LG"], or empty for none. setMarcas
     * parses an empty value as an empty array.
     */
    var marca  = ""
    var marcas = JSONArray()
    var marcasClear = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuscadorFiltrosMarcaAnteaterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    fun init(){
        try {
            this.marcas = JSONArray(intent.getStringExtra("marcas"))
            this.marca  = intent.getStringExtra("marca") ?: ""

            // With an empty brand list, nothing is drawn and the selection stays as received.
            if(this.marcas.length() > 0 ){
                this.clearArray()
                val llMarcas        = binding.layoutCheckbox    //Grupo de Marcas
                setMarcas(llMarcas)
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }


    fun goBack(view:View){
        finish()
    }

    fun aplicarFiltro(view:View){
        val ll = binding.layoutCheckbox
        getValueCheckBox(ll)
    }

    fun restablecer(view:View){
        this.marca = ""
        goFilters()
    }

    fun goFilters(){
        val intent = Intent()
        intent.putExtra("marca", this.marca)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun clearArray(){
        val length = this.marcas.length()-1
        for (position in 0..length){
            val V           = this.marcas.getJSONObject(position).getString("V")
            // Builds a normalized key: trimmed, lowercased, with each whitespace, hyphen or
            // parenthesis replaced by a space. For example, " SONY " and "sony" both give "sony",
            // so only the first of the two is kept in marcasClear.
            val filter      = V.trim().lowercase(Locale.ROOT).replace("[\\s\\-()]".toRegex()," ")

            // The first brand is seeded here. The loop below then finds it equal to itself, so it
            // is not added a second time.
            if (this.marcasClear.length() == 0){
                this.marcasClear.put(this.marcas.getJSONObject(position))
            }

            var isExist     = false
            val lengthArr   = this.marcasClear.length()-1
            for (index in 0..lengthArr){
                val marca       = this.marcasClear.getJSONObject(index).getString("V")
                val compare     = marca.trim().lowercase(Locale.ROOT).replace("[\\s\\-()]".toRegex()," ")

                if(compare == filter){
                    isExist     = true
                    break
                }
            }

            if(!isExist){
                this.marcasClear.put(this.marcas.getJSONObject(position))
            }
        }
    }

    private fun setMarcas(ll:LinearLayout){
        val params                          = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0,0,0,60)
        val typefaceRegular = ResourcesCompat.getFont(this@BuscadorFiltrosMarcaAnteaterActivity, R.font.font_medium)

        // The previous selection is parsed once here and compared against every checkbox label.
        val arrMarca                        = JSONArray( if(this.marca == "") "[]" else this.marca )
        val length                          = this.marcasClear.length()-1
        for (position in 0..length){
            val value                       = this.marcasClear.getJSONObject(position).getString("V")
            // The label keeps its original case but replaces the same characters with spaces. This
            // label is also the value stored when the filter is applied, so the case-insensitive
            // comparison below matches the earlier selection.
            val filter                      = value.replace("[\\s\\-()]".toRegex()," ")

            val checkBox                    = CheckBox(this@BuscadorFiltrosMarcaAnteaterActivity)
            checkBox.buttonTintList         = ContextCompat.getColorStateList(this@BuscadorFiltrosMarcaAnteaterActivity, R.color.primary)
            checkBox.text                   = filter
            checkBox.textSize               = 16.toFloat()
            checkBox.typeface               = typefaceRegular
            // One LayoutParams instance, with its 60-pixel bottom margin, is shared by every
            // checkbox.
            checkBox.layoutParams           = params
            checkBox.layoutDirection        = View.LAYOUT_DIRECTION_RTL

            val length                      = arrMarca.length()-1
            for (x in 0..length){
                val str                     = arrMarca.get(x).toString().lowercase(Locale.ROOT)
                val compare                 = filter.lowercase(Locale.ROOT)
                if(str == compare){
                    checkBox.isChecked = true
                }
            }
            ll.addView(checkBox)
        }
    }

    private fun getValueCheckBox(ll:LinearLayout){
        val arrMarca    = JSONArray()
        val child       = ll.childCount
        for (module in 0 until child) {
            val view    = ll.getChildAt(module)

            if(view is CheckBox){
                val checkBox    = view as CheckBox
                if(checkBox.isChecked) arrMarca.put(checkBox.text)
            }
        }

        // With nothing ticked, the screen stays open and no result is sent. Clearing the selection
        // is done through restablecer.
        if( arrMarca.length() > 0 ){
            this.marca = arrMarca.toString()
            goFilters()
        }
    }
}
