/*
 * Lets the user pick one category from a list passed in the Intent and returns that choice to the
 * caller. init reads the extras and copies the categories into categoriasClear without repeated
 * ids. setCategorias then builds one radio button per category and preselects the one whose id
 * matches idCategory. Choosing a button or calling restablecer finishes the screen with RESULT_OK
 * and the idCategory and nameCategoria extras; goBack finishes it without setting a result.
 */
package com.melvirel.claroshop.ui.buscador.anteater.filtros

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityBuscadorFiltrosCategoriaAnteaterBinding
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity
import org.json.JSONArray

class BuscadorFiltrosCategoriaAnteaterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBuscadorFiltrosCategoriaAnteaterBinding

    var viewComing = 0
    var idCategory = ""
    var nameCategoria = ""

    private var categorias = JSONArray()
    private var categoriasClear = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuscadorFiltrosCategoriaAnteaterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init(){
        // Any failure while reading or parsing the categorias extra is only printed, which leaves
        // the radio group empty.
        try{

            viewComing = intent.getIntExtra("viewComing",0)
            idCategory = intent.getStringExtra("idCategory").let{ it ?: "" }
            categorias = JSONArray(intent.getStringExtra("categorias"))

            if(categorias.length() > 0){

                if(categorias.length() > 1){
                    clearArray()
                }else{
                    categoriasClear.put(categorias.getJSONObject(0))
                }

                val rg : RadioGroup = binding.radioGroup
                setCategorias(rg)

            }
        }catch(e : Throwable){
            e.printStackTrace()
        }
    }

    /**
     * Keeps the first entry for each id and preserves the original order; for example, ids 5, 7, 5
     * give 5, 7. The first element is added before the inner scan runs, and that scan then finds
     * it and marks it repeated, so it is not added twice.
     */
    private fun clearArray(){
        val size = categorias.length()

        for (x in 0 until size){

            val idCategoria = categorias.getJSONObject(x).getString("id")
            var repe = false

            if(categoriasClear.length() == 0){
                categoriasClear.put(categorias.getJSONObject(x))
            }
            val sizeClear = categoriasClear.length()
            for(y in 0 until sizeClear){
                val id = categoriasClear.getJSONObject(y).getString("id")
                if(id == idCategoria){
                    repe = true
                }
            }
            if(!repe){
                categoriasClear.put(categorias.getJSONObject(x))
            }
        }
    }

    private fun setCategorias(rg : RadioGroup){

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        params.setMargins(0,0,0,60)

        val font = ResourcesCompat.getFont(this, R.font.font_medium)

        val size = categoriasClear.length()
        for(x in 0 until size){
            val id = categoriasClear.getJSONObject(x).getString("id")
            var name = categoriasClear.getJSONObject(x).getString("name")
            var padre = categoriasClear.getJSONObject(x).getString("padre")

            // For a JSON null parent, org.json returns the text "null", which becomes empty so the
            // label shows only the name. Otherwise the label becomes parent - name, for example
            // Hogar - Cocina.
            padre = if(padre == "null"){
                ""
            }else{
                categoriasClear.getJSONObject(x).getString("padre")
            }

            val radioButton = RadioButton(this)
            val colorList = ContextCompat.getColorStateList(this, R.color.primary)
            radioButton.buttonTintList = colorList
            if(padre != ""){
                name = "$padre - $name"
            }
            radioButton.text = name
            radioButton.tag = id
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            radioButton.typeface = font
            // Every button shares this one params object, which has a 60 px bottom margin.
            radioButton.layoutParams = params
            radioButton.layoutDirection = View.LAYOUT_DIRECTION_RTL

            // The button is checked before the listener below is attached, so the preselection
            // does not call goFilters and close the screen.
            if(id == idCategory){
                radioButton.isChecked = true
            }
            rg.addView(radioButton)
        }

        val activityJ = this
        // The listener stores the selected button's tag as the id and its full label, including
        // any parent prefix, as the name, then returns immediately. checkedId is the id that the
        // RadioGroup generated for the button, because none is set here.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radio: RadioButton = group.findViewById(checkedId)
            activityJ.idCategory = radio.tag.toString()
            activityJ.nameCategoria = radio.text.toString()

            goFilters()
        }
    }

    fun goBack(view: View){
        finish()
    }

    fun restablecer(view: View){

        // When the screen was opened from the category view, the current idCategory is kept and
        // returned, and nameCategoria may still be empty. From any other view, both values are
        // cleared.
        if(viewComing != BuscadorActivity.VIEW_COMING_CATEGORY){
            idCategory = ""
            nameCategoria = ""
        }

        goFilters()
    }

    fun goFilters(){
        val returnIntent = Intent()
        returnIntent.putExtra("idCategory",idCategory)
        returnIntent.putExtra("nameCategoria",nameCategoria)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
