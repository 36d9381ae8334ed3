/*
 * Shows a customer-review list with a rating summary, and optionally a button to write a review.
 * onCreate reads the "enableCrear" extra, and init builds the toolbar, loading dialog, snackbar
 * and an adapter over an empty list. Then getMesas subscribes to the view model's opiniones
 * LiveData. On a 200 success the body's data.items fills the adapter, and data.stats fills the
 * score and the five star bars. init must run before getMesas, because the observer uses the
 * lateinit loading dialog and adapter.
 */
package com.melvirel.claroshop.ui.mesaRegalos.actions

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosReviewsBinding
import com.melvirel.claroshop.models.OpinionesModel
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.detalle.adapters.ReviewsAdapter
import com.melvirel.claroshop.ui.mesaRegalos.actions.viewModels.MesaRegalosOpinionesViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosReviewsActivity : Hilt_MesaRegalosReviewsActivity() {

    private lateinit var binding : ActivityMesaRegalosReviewsBinding
    /**
     * Obtained through the viewModels delegate, so it belongs to this activity and outlives
     * configuration changes.
     */
    private val vm : MesaRegalosOpinionesViewModel by viewModels()

    /**
     * Starts empty so the adapter can be built before any response arrives; loadData replaces it
     * with each new list.
     */
    private  var opinionesModel = listOf<OpinionesModel>()
    private lateinit var adapter : ReviewsAdapter
    private lateinit var loading : AlertDialog
    private lateinit var customSnack : CustomSnack
    /**
     * Comes only from the intent extra; when true, init reveals the create button.
     */
    private var enableCrear = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra counts as false, so the create button stays hidden.
        enableCrear = intent.getBooleanExtra("enableCrear", false)
        init()
        getMesas()
    }

    fun init(){
        binding.toolbar.tvTitle.text = "Opiniones de los clientes"
        binding.toolbar.imgBack.setOnClickListener { finish() }
        loading  = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)
        initRecycler()

        if(enableCrear){
            binding.btnCrear.visibility = View.VISIBLE
        }
    }

    fun initRecycler(){
        adapter = ReviewsAdapter(this, opinionesModel, true)
        binding.recyclerView.adapter  = adapter
    }


    /**
     *
     * Metodos consumo de servicios
     *
     */
    fun getMesas(){
        // The observer is tied to this activity's lifecycle. LOADING shows the dialog, while ERROR
        // and SUCCESS both dismiss it before doing anything else.
        vm.opiniones.observe(this){
            response ->
            when(response.status){
                NetworkResponse.Status.LOADING-> loading.show()
                NetworkResponse.Status.ERROR->{
                    loading.dismiss()
                    showError()
                }
                NetworkResponse.Status.SUCCESS->{
                    loading.dismiss()
                    // A success with any code other than 200 only closes the dialog, showing
                    // neither data nor an error message.
                    if(response.code == 200){
                        response.data?.let {
                            val objeto = it.string().convertToObject()
                            // A missing key or wrong type throws here. Items are loaded before
                            // stats are read, so a bad stats block still leaves the list on
                            // screen.
                            try{
                                val data = objeto.getJSONObject("data")
                                val items = data.getJSONArray("items")
                                val stats = data.getJSONObject("stats")
                                loadData(items)
                                setRatinBar(stats)
                            }catch (e : Throwable){
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
            }
        }
    }

    fun loadData( items : JSONArray){
        opinionesModel = arrayListOf()
        // The view model maps the JSON array to models, and dataChange hands the new list to the
        // adapter.
        opinionesModel = vm.opinionesModel(items)
        adapter.dataChange(opinionesModel)
    }

    private fun setRatinBar(stats :JSONObject){
        // The same score is shown as text with one decimal and as the star rating.
        val score = stats.getDouble("score")
        binding.score.text = Utils.numberFormat(score, 1)
        binding.ratingBar.rating =  score.toFloat()

        // Estrellas
        val total = stats.getInt("total_review")
        val cant1 = stats.getDouble("rating_1")
        val cant2 = stats.getDouble("rating_2")
        val cant3 = stats.getDouble("rating_3")
        val cant4 = stats.getDouble("rating_4")
        val cant5 = stats.getDouble("rating_5")


        // Each bar uses total as its max and the truncated count as its progress. For example,
        // total 20 and rating_5 8 give 8/20*100 = 40, so the text reads "40%" and the bar shows 8
        // of 20. Stars with a zero count keep their layout defaults.
        if (cant5>0){
            val por5 = cant5/total*100
            binding.bar5.max = total
            binding.bar5.progress = cant5.toInt()
            binding.txtCount5.text = Utils.numberFormat(por5, 0) + "%"
        }

        if (cant4>0){
            val por4 = cant4/total*100
            binding.bar4.max = total
            binding.bar4.progress = cant4.toInt()
            binding.txtCount4.text = Utils.numberFormat(por4, 0) + "%"
        }
        if (cant3>0){
            val por3 = cant3/total*100
            binding.bar3.max = total
            binding.bar3.progress = cant3.toInt()
            binding.txtCount3.text = Utils.numberFormat(por3, 0) + "%"
        }
        if (cant2>0){
            val por2 = cant2/total*100
            binding.bar2.max = total
            binding.bar2.progress = cant2.toInt()
            binding.txtCount2.text = Utils.numberFormat(por2, 0) + "%"
        }
        if (cant1>0){
            val por1 = cant1/total*100
            binding.bar1.max = total
            binding.bar1.progress = cant1.toInt()
            binding.txtCount1.text = Utils.numberFormat(por1, 0) + "%"
        }


    }

    fun showError() {
        // Used for every ERROR status, with a fixed "try again later" text.
        customSnack.showMessage("Inténtalo más tarde", Snackbar.LENGTH_LONG)
    }

    /**
     * Takes a View so it can serve as a click handler; it ignores the view and opens the
     * create-review screen through the router.
     */
    fun crearOpinion(view : View){
        RouterMesaRegalos.goMesaRegalosCreateReview(this)
    }
}
