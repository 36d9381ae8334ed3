/*
 * Shows a size guide: initData reads the size list and the product title from the launching Intent
 * and binds the list to the RecyclerView through GuiaTallasAdapter, then initToolbar sets the
 * header and the close action.
 */
package com.melvirel.claroshop.ui.detalle.productoAyudas

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivityDetalleGuiaTallasBinding
import com.melvirel.claroshop.models.TallaModel
import com.melvirel.claroshop.ui.detalle.adapters.GuiaTallasAdapter

class DetalleGuiaTallasActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetalleGuiaTallasBinding
    var listTallas: ArrayList<TallaModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetalleGuiaTallasBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initData()
        initToolbar()
    }

    private fun initData() {
        // The caller must put an ArrayList<TallaModel> under "listTalla", because a missing or
        // differently typed extra makes this cast throw.
        listTallas = intent.getSerializableExtra("listTalla") as ArrayList<TallaModel>
        val title: String? = intent.getStringExtra("title")
        // A missing title extra appears as "null" in the heading.
        binding.tvTitleTallas.text = "Guía de Tallas de ${title}"

        binding.rvTallas.adapter = GuiaTallasAdapter(listTallas)
    }

    private fun initToolbar() {
        binding.toolbar.tvTitle.text = "Guía de Tallas"
        binding.toolbar.tvTitle.gravity = Gravity.CENTER
        binding.toolbar.imgClose.setOnClickListener {
            finish()
        }
    }
}
