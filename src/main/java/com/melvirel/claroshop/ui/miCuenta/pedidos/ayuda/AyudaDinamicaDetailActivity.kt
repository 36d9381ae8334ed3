/*
 * Shows the return considerations for one product. It reads the product from the launching intent,
 * asks the view model for help settings and lists the details of the matching "important" entry.
 * onCreate must run initUi before initObservers, because the observers show and dismiss the
 * lateinit loading dialog. A 401 from the settings call starts refreshTokenAyuda, which stores the
 * new token and then calls initObservers again. The next button passes the same product on to the
 * reason detail screen.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityAyudaDinamicaDetailBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDetailValue
import com.melvirel.claroshop.models.ModelAyudaDinamicaImportant
import com.melvirel.claroshop.models.ModelAyudaDinamicaProducts
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.adapter.AdapterAyudaDinamicaDetail
import com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels.ViewModelAyuda
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(ParentActivity::class)
class AyudaDinamicaDetailActivity : Hilt_AyudaDinamicaDetailActivity() {

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private var recomendationAdapter: AdapterAyudaDinamicaDetail? = null
    private lateinit var loading: AlertDialog
    /**
     * Stays null if the extra is missing or is not this type, and is forwarded unchanged in that
     * case.
     */
    private var modelProduct: ModelAyudaDinamicaProducts? = null

    //region Binding
    private val binding: ActivityAyudaDinamicaDetailBinding by lazy { ActivityAyudaDinamicaDetailBinding.inflate(layoutInflater) }
    //endregion

    //region ViewModels
    private val vmHelp by viewModels<ViewModelAyuda> ()
    //endregion

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()
        initUi()
        initListeners()
        initObservers()
    }
    //endregion

    //region getExtras
    private fun getExtras(){
        try{
            // API 33 and later use the typed overload, which returns null on a mismatch. Older
            // versions cast instead, so a missing extra throws here and is caught below, which
            // leaves modelProduct null.
            modelProduct = if (Build.VERSION.SDK_INT >= 33){
                intent.getSerializableExtra("product", ModelAyudaDinamicaProducts::class.java)
            }else{
                intent.getSerializableExtra("product") as ModelAyudaDinamicaProducts
            }
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    //endregion

    //region initUi
    private fun initUi(){
        // The dialog is only created here; the settings observer shows it on LOADING and dismisses
        // it on every outcome.
        loading = Dialogos.showLoading(this)
        initToolbar()
    }
    //endregion

    //region initToolbar
    private fun initToolbar(){
        binding.toolbarAyudaDetail.tvTitle.text = "Consideraciones para devolución"
        binding.toolbarAyudaDetail.tvTitle.typeface = Typeface.DEFAULT_BOLD
        binding.toolbarAyudaDetail.imvBack.setOnClickListener { finish() }
    }
    //endregion

    //region initListeners
    private fun initListeners(){
        binding.btnNext.setOnClickListener {
            val intent = Intent(this, AyudaDinamicaReasonDetailActivity::class.java)
            // Can put a null product if getExtras failed, so the next screen must cope with a
            // missing extra.
            intent.putExtra("product", modelProduct)
            startActivity(intent)
        }
        binding.tvPoliticas.setOnClickListener {
            Router.goWebviewLanding(this, "https://www.claroshop.com/necesitas-ayuda/PoliticasDevolucion", false, 0, "Política de Devolución", false, false)
        }
    }
    //endregion

    //region initObservers
    private fun initObservers(){
        // Each call adds another observer to the LiveData that getSettings returns, and it runs on
        // both the first pass and each token retry.
        vmHelp.getSettings().observe(this) {
            when(it.status){
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        // The body is read once with string(). If there is no body, model is null,
                        // the next line throws, and the catch sends the user to the general error
                        // screen.
                        val model = gson.fromJson(it.data?.string(), ModelAyudaDinamicaImportant::class.java)
                        // When success is false or null nothing else happens, so the spinner is
                        // gone and the list stays empty without an error screen.
                        if(model.success == true){
                            if(model.values != null && (UtilsFunctions.orZero(model.values?.settings?.size) > 0)){
                                // Takes the first setting that matches either rule. For example,
                                // settings [id 3 type "Important", id 5 type "x"] pick the first
                                // one, because the type check ignores case.
                                val modelCustom = model.values?.settings?.firstOrNull {n -> n.id == 5 || n.typeString?.lowercase() == "important" }
                                if(modelCustom?.values != null){
                                    binding.tvTitleRecomendation.text = modelCustom.values?.title
                                    // A null detail list becomes an empty list, which clears the
                                    // recycler instead of failing.
                                    initAdapter(modelCustom.values?.detail ?: ArrayList())
                                }else{
                                    Router.goGeneralError(this, true, true)
                                }
                            }else{
                                Router.goGeneralError(this, true, true)
                            }
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // Only 401 retries with a refreshed token; any other error code goes straight
                    // to the general error screen.
                    if(it.code == 401){
                        refreshTokenAyuda()
                    }else{
                        Router.goGeneralError(this, true, true)
                    }
                }
                else -> {}
            }
        }
    }
    //endregion

    //region refreshTokenAyuda
    private fun refreshTokenAyuda(){
        // LOADING is ignored here, so the dialog that was dismissed on the 401 stays hidden while
        // the token request runs.
        vmHelp.getAccessToken().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val jsonObject = JSONObject(it.data?.string())
                        if (jsonObject.has("access_token")) {
                            // The token is saved both in preferences and through the view model
                            // before the settings are requested again.
                            preferencesManager.setStringPrefVal("tokenAyudaDinamica", jsonObject.getString("access_token"))
                            vmHelp.saveTokenAyudaDinamica(jsonObject.getString("access_token"))
                            // Calls getSettings again now that the new token is stored. A second
                            // 401 would start another refresh.
                            initObservers()
                        } else {
                            Router.goGeneralError(this, true, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, true)
                }
                else -> {}
            }
        }
    }
    //endregion

    //region initAdapter
    private fun initAdapter(arrayConsiderations: ArrayList<ModelAyudaDinamicaDetailValue>){
        // Builds a new adapter on each success, replacing any earlier one, and submits the
        // considerations before attaching it.
        recomendationAdapter = AdapterAyudaDinamicaDetail().apply {
            submitList(arrayConsiderations)
        }
        binding.rvRecomendation.adapter = recomendationAdapter
    }
    //endregion
}
