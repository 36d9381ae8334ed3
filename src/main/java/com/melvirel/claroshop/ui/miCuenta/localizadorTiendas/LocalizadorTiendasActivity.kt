/*
 * Shows stores in two tabs, one for nearby stores and one for a listing. The screen fetches stores
 * through the shared view model and shows a loading dialog while the request runs. On a 200
 * response it takes the "data" array from the JSON body, stores it on the view model, and asks the
 * nearby-stores fragment to refresh. Failures show a retry-later snackbar. The toolbar menu shows
 * the cart counter and sends taps to Router. A granted location permission is passed to the nearby
 * fragment.
 */
package com.melvirel.claroshop.ui.miCuenta.localizadorTiendas

import android.content.pm.PackageManager
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityLocalizadorTiendasBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.localizadorTiendas.adapters.LocalizadorTiendasAdapter
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.viewModels.LocalizadorTiendasViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

@AndroidEntryPoint(AppCompatActivity::class)
class LocalizadorTiendasActivity : Hilt_LocalizadorTiendasActivity() {

    companion object {
        /**
         * This is compared with requestCode in onRequestPermissionsResult to recognise the
         * location permission result.
         */
        const val PERMISSION_GPS = 1
    }

    @Inject lateinit var preferencesManager: SharedPreferencesManager
    @Inject lateinit var apiRepository: ApiRepository

    //ViewModel
    private val vm: LocalizadorTiendasViewModel by viewModels()
    private lateinit var binding: ActivityLocalizadorTiendasBinding
    private lateinit var loading: AlertDialog
    /**
     * Both fragments are kept as fields so loadData and the permission callback reach the same
     * instances the pager displays.
     */
    private lateinit var localizadorTiendasCercanasFragment: LocalizadorTiendasCercanasFragment
    private lateinit var localizadorTiendasListadoFragment: LocalizadorTiendasListadoFragment
    private lateinit var customSnack : CustomSnack
    private lateinit var toolbar: Toolbar
    private lateinit var localLayerDrawable: LayerDrawable
    private var bolsaItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocalizadorTiendasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // The order matters: init creates the loading dialog that the observer shows, and
        // initPager creates the fragment that loadData uses, so both must run before getTiendas.
        init()
        initPager()
        getTiendas()
    }

    fun initToolbar(){
        toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        binding.toolbar.tvTitle.text = "Localizador de tiendas"
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
    }

    fun init(){
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
    }

    fun initPager(){

        localizadorTiendasCercanasFragment =  LocalizadorTiendasCercanasFragment()
        localizadorTiendasListadoFragment = LocalizadorTiendasListadoFragment()

        var adapter = LocalizadorTiendasAdapter(this).apply {
            addFragment(localizadorTiendasCercanasFragment, "Tiendas cercanas")
            addFragment(localizadorTiendasListadoFragment, "Listado")
        }
        // Only swiping is disabled; tapping a tab still changes the page through
        // TabLayoutMediator.
        binding.pager.isUserInputEnabled = false //deshabilita el slide
        binding.pager.adapter = adapter
        binding.pager.setCurrentItem(0)
        // Titles follow the order of addFragment, so position 0 is "Tiendas cercanas" and position
        // 1 is "Listado".
        TabLayoutMediator(binding.tabLayout, binding.pager){ tab, position ->
            tab.text = adapter.getTabTitle(position)
        }.attach()
    }



    fun getTiendas(){
        vm.getTiendas().observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // If the SUCCESS response has any other code or a null body, the dialog is
                    // dismissed and nothing else happens.
                    if(it.code == 200){
                        it.data?.let {
                            val data = convertToObject(it.string())
                            // A body without a "data" array makes getJSONArray throw. The error is
                            // logged and sent to Crashlytics, and no message reaches the user.
                            try {
                                val tiendas = data.getJSONArray("data")
                                loadData(tiendas)
                            }catch (error: Throwable){
                                error.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(error)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    showError()
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun loadData(data: JSONArray){
        vm.arrayTiendas = data
        // createLocalizadorTiendasModel works from the view model, so arrayTiendas must be
        // assigned before it is called.
        vm.createLocalizadorTiendasModel(viewType = 1)
        localizadorTiendasCercanasFragment.setTiendas()
    }

    /**
     * The ERROR status reaches here, so the dialog shown for LOADING is closed before the message
     * appears.
     */
    fun showError(){
        loading.dismiss()
        customSnack.showMessage("Int\u00e9ntalo m\u00e1s tarde", 0)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        bolsaItem = menu?.findItem(R.id.action_bolsa)
        menu?.findItem(R.id.action_search)?.isVisible = false
        // The as cast throws if the cart item or its icon is missing or is not a LayerDrawable.
        localLayerDrawable = bolsaItem?.icon as LayerDrawable
        CartCounter(
            this,
            preferencesManager,
            apiRepository,
            localLayerDrawable,
            bolsaItem
        ).localCart()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every toolbar item, including the back and cart actions, is handled by Router, and its
        // boolean is returned as the handled flag.
        return Router.actionMenuToolbar(
            this,
            item.itemId,
            preferencesManager
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked. A denial or an empty array, such as from a cancelled
        // request, leaves the nearby fragment untouched.
        if(requestCode == PERMISSION_GPS && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            localizadorTiendasCercanasFragment.responsePermissions()
        }
    }

}
