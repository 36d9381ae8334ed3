/*
 * Shows search results: onCreate puts a navigation host for the results and filter screens into
 * the layout, sets up the bottom bar and gives the shared view model an adapter that it fills with
 * pages from its paginator's LiveData. Taps on result items arrive in itemClick and either open
 * the product detail or toggle the wishlist heart. Toggling needs a logged-in user; otherwise a
 * login dialog is shown. The selected heart and product id are kept in the view model, so the add
 * can be replayed after login, from the launcher callback or from onResume.
 */
package com.melvirel.claroshop.ui.buscador.algolia

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.algolia.instantsearch.android.paging3.liveData
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityBuscadorResultadosAlgoliaBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.algolia.adapters.BuscadorResultadosAlgoliaAdapter
import com.melvirel.claroshop.ui.buscador.algolia.viewModels.BuscadorResultadosAlgoliaViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class BuscadorResultadosAlgoliaActivity : Hilt_BuscadorResultadosAlgoliaActivity(), InterfaceItems, InterfaceDialog.InterfaceDialogSimple {

    /**
     * Inflated on first use in onCreate; later uses of binding.root get the same view tree that
     * was set as content.
     */
    private val binding by lazy {
        ActivityBuscadorResultadosAlgoliaBinding.inflate(layoutInflater)
    }

    private val vmBuscador : BuscadorResultadosAlgoliaViewModel by viewModels()

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository

    /**
     * The login dialog last passed to clickViewDialog, kept so a successful login can dismiss it;
     * null until that dialog is used.
     */
    private var dialogWish: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The results, the filters and a filter's values are the destinations of this graph, shown in
        // nav_host_fragment; the fragments' views are made after onCreate, once the adapter is set below.
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the existing host and its back stack,
            // so replacing it again would reset navigation.
            val host = NavHostFragment.create(R.xml.nav_buscador_algolia)
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, host)
                .setPrimaryNavigationFragment(host).commit()
        }

        initAlgoliaTagueo()
        setUpView()
    }

    fun initAlgoliaTagueo(){
        TagueoModel.initAlgolia(this, preferencesManager)
    }
 
    fun setUpView(){
        initBottomMenu()
        initAdapter()
    }

    fun initBottomMenu() {
        val menuLy = binding.lyBottomMenu.menuLy
        BottomBarAction(this, -2, menuLy, preferencesManager).init()
    }

    fun initAdapter(){
        vmBuscador.adapterResultados =  BuscadorResultadosAlgoliaAdapter(this, this)

        // Each emitted page set goes to the adapter, and submitData ties its collection to the
        // activity lifecycle.
        vmBuscador.paginator.liveData.observe(this@BuscadorResultadosAlgoliaActivity) { data ->
            vmBuscador.adapterResultados.submitData(lifecycle, data)
        }

        vmBuscador.setBusqueda()

        vmBuscador.validarFiltros()

        // If the filters in the launch URI can't be applied, the error goes to Crashlytics and the
        // user is sent home rather than left on a broken list.
        runCatching {
            vmBuscador.validateFiltersUri()
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
            Router.goHome(this, false, true)
        }
    }

    /**
     * The product is stored before the login check, so the add can be replayed after a login
     * started from the dialog.
     */
    private fun validateLoginWish(imageView: ImageView, idProducto : String) {
        vmBuscador.imageViewWishListSelected = imageView
        vmBuscador.idProductWishListSelected = idProducto
        if (Router.stateLogin(preferencesManager)) {
            // The heart's tag holds its state: only "noFavorito" adds. Any other tag, including a
            // null one (toString gives "null"), deletes.
            if (imageView.tag.toString().equals("noFavorito")) addProductToWish(imageView, idProducto) else deleteProductToWish(imageView, idProducto)
        } else Dialogos.showDialogLogin(this, "wishlist", 0, this)
    }

    fun addProductToWish(imageView: ImageView, idProducto: String) {
        // The tag changes before the request, so the next tap on the same heart takes the opposite
        // branch.
        imageView.setTag("favorito")
        Utils.animate(this, imageView, true)
        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.addProductToWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    fun deleteProductToWish(imageView: ImageView, idProducto: String) {
        imageView.setTag("noFavorito")
        Utils.animate(this, imageView, false)
        val objProductWishList = MainFunctions.getObjProductWishList(idProducto, preferencesManager)
        MainFunctions.deleteProductWishListSnack(objProductWishList, this, binding.root, this, preferencesManager, apiRepository)
    }

    /**
     * Created as a property initializer, so it is registered before the activity starts. The
     * result code is ignored, and success is read from BaseApplication.onResultSuccess.
     */
    var resultLoginActionWishList: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        validateIfIsLoginChromeCustomTab()
    }

     /**
      * After a successful login, dismisses the dialog and always adds, never deletes, the last
      * stored product. If no heart was stored, only the dialog is dismissed.
      */
     fun validateIfIsLoginChromeCustomTab(){
         if (BaseApplication.onResultSuccess) {
             BaseApplication.clearSsoNavigationPersist()
             dialogWish?.dismiss()
             vmBuscador.imageViewWishListSelected?.let {
                 addProductToWish(it, vmBuscador.idProductWishListSelected)
             }
         }
    }

    override fun itemClick(action: String, json: JSONObject) {
        if (action == "product") {
            val idProduct = json.getString("idProducto")

            TagueoModel.clicksEventsAlgolia(idProduct, "clickedAfterSearch", preferencesManager)
            Router.goDetalle(this, idProduct)
        } else if (action == "wishListProduct") {
            // The item passes the heart ImageView itself under "heart"; anything else makes this
            // cast throw.
            val view = json["heart"] as ImageView
            val idProduct = json.getString("idProducto")
            validateLoginWish(view, idProduct)
        }
    }

    // POP UP PARA SOLICITUD DE LOGINS
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialogWish = dialog
        // Type 1 goes home. Any other type starts SSO login through resultLoginActionWishList,
        // whose callback replays the pending add.
        if (type == 1) Router.goHome(this, true) else Router.goSSOLoginViewComingResultActivity(this, resultLoginActionWishList, 4)
    }

    override fun onResume() {
        super.onResume()
        // Also covers returns to this screen that don't come through the launcher's callback.
        validateIfIsLoginChromeCustomTab()
    }
}
