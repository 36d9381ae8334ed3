/*
 * Shows the products of one order in a list screen. onCreate reads the order from the launching
 * intent, then builds the toolbar, the product count and the list adapter. Only after that does it
 * attach listeners, because the item click handler is set on the adapter that setDatas creates.
 * Tapping a product opens its detail screen by its id.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.detailPedidos

import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityListProductsPedidosBinding
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.ListProductsAdapter
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ListProductsPedidosActivity : Hilt_ListProductsPedidosActivity() {

    //region ATRIBUTOS
    private val binding by lazy { ActivityListProductsPedidosBinding.inflate(layoutInflater) }

    /**
     * Created in setDatas and null until then, so anything that touches it must run after initUi.
     */
    private var adapterProducts: ListProductsAdapter? = null

    /**
     * Read from the intent extra "order"; it stays null if reading that extra fails.
     */
    private var modelOrder: ModelPedidosV2? = null
    //endregion


    //region CREATE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {

        // On API 33 and up the typed overload is used; older versions use the untyped call and a
        // cast. A failure, such as a missing extra or one of another type, is recorded to
        // Crashlytics and leaves modelOrder null.
        try {
            modelOrder =
                if (Build.VERSION.SDK_INT >= 33)
                    intent.getSerializableExtra("order", ModelPedidosV2::class.java)
                else
                    intent.getSerializableExtra("order") as ModelPedidosV2


        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

    }
    //endregion


    //region INIT METHODS
    private fun initUi() {

        initToolbar()
        setDatas()
    }

    private fun initToolbar() {

        binding.toolbarListProducts.toolbar.title = "Productos"
        binding.toolbarListProducts.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
        // Navigation clicks go through the dispatcher, so they reach the back callback registered
        // in initListeners, which finishes the activity.
        binding.toolbarListProducts.toolbar.setNavigationOnClickListener{ onBackPressedDispatcher.onBackPressed() }
    }

    private fun initListeners() {

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                finish()
            }
        })


        // Relies on setDatas having run inside initUi; if adapterProducts were still null, the
        // safe call would skip setting the listener without any error.
        adapterProducts?.setOnItemClickListener { pedido ->
            Router.goDetalle(this, pedido.id.toString())
        }

    }
    //endregion

    private fun setDatas() {

        //Txt total productos
        val totalProducts = modelOrder?.productGroupingBy?.size
        // The singular is used only for exactly one: 1 gives "1 Producto" and 3 gives "3
        // Productos"; orZero turns a null count into 0, which takes the plural.
        binding.tvTotalProducts.text =
            "${totalProducts}${if (totalProducts.orZero() == 1) " Producto" else " Productos"}"


        //List products
        adapterProducts = ListProductsAdapter()
        adapterProducts?.submitList(modelOrder?.productGroupingBy)
        binding.rvProducts.adapter = adapterProducts
    }
}
