/*
 * Shows a product's customer reviews as a summary with the average score and per-star bars, plus a
 * list of review cards that can be re-sorted from the server or filtered by star locally. onCreate
 * reads the product and a JSON review block from the launching intent, then initViews fills the
 * summary through getData and the list through getOpiniones. Picking a sort order rebuilds a query
 * fragment and calls getReviews, whose response feeds the same two methods. Star filters, from the
 * summary rows or the radio dialog, only narrow the reviews already held in opinionesModel,
 * through setFilterStar.
 */
package com.melvirel.claroshop.ui.detalle.reviews

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvirel.claroshop.R
import com.melvirel.claroshop.adapters.SimpleListAdapter
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityDetalleReviewsBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListBinding
import com.melvirel.claroshop.databinding.DialogFilterStarRadioButtonBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.OpinionesModel
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.ui.detalle.adapters.ReviewsAdapter
import com.melvirel.claroshop.ui.detalle.viewModels.DetalleViewModel
import com.melvirel.claroshop.utils.Dialogos
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ceil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class DetalleReviewsActivity : Hilt_DetalleReviewsActivity(),
    InterfaceDialog.InterfaceDialogSimple {

    private lateinit var binding: ActivityDetalleReviewsBinding
    private lateinit var producto: ItemDetalle
    private lateinit var loading: AlertDialog

    private lateinit var adapter: ReviewsAdapter

    @Inject lateinit var apiRepository: ApiRepository

    private lateinit var buttons: ArrayList<RadioButton>

    @Inject lateinit var preferencesManager: SharedPreferencesManager
    @Inject lateinit var viewModelFactory: DetalleViewModel.ViewModelFactory
    /**
     * The factory needs producto.id, so this lazy view model must not be touched before initData
     * has run; only getReviews uses it, and that is reached only after onCreate.
     */
    val vmDetalle: DetalleViewModel by viewModels {
        DetalleViewModel.provideFactory(viewModelFactory, producto.id)
    }

    /**
     * Reviews currently loaded. Filters read from it, and clearing a filter hands it back to the
     * adapter, so it stays the full list even while a filtered subset is shown.
     */
    private var opinionesModel: List<OpinionesModel> = emptyList()
    /**
     * Filtered subset last handed to the adapter by setFilterStar.
     */
    private var opinionesTemp: ArrayList<OpinionesModel> = arrayListOf()
    private var stars_calif: Float = 0F
    private var totalStarsCalif: Int = 0
    private var reviewsModel = JSONObject()
    /**
     * True until the first getData call, so the header count and per-star bars come only from the
     * intent's data, never from later fetched pages.
     */
    private var oneTime: Boolean = true
    /**
     * Shown in txtNumFiltros; clickViewDialog only ever sets it to 0 or 1.
     */
    private var numFiltros: Int = 0
    /**
     * Star chosen in the filter dialog, with 0 meaning none; it keeps its value between dialog
     * openings until a clear resets it.
     */
    private var starsSelect: Int = 0

    private var isScrolling = false
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    private var currentPage = 1
    private val total_page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetalleReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first because initViews reads producto and reviewsModel; initToolbar
        // creates the loading dialog that getReviews later shows and dismisses.
        initData()
        initToolbar()
        initViews()
    }

    private fun initData() {
        // The cast throws if the producto extra is missing or of another type, so the screen
        // cannot start without it.
        producto = intent.getSerializableExtra("producto") as ItemDetalle
        reviewsModel = JSONObject(intent.getStringExtra("reviews"))
    }

    fun initToolbar() {
        binding.toolbar.tvTitle.text = "Opiniones de los clientes"
        binding.toolbar.imgBack.setOnClickListener { finish() }
        loading = Dialogos.showLoading(this)
    }

    fun initViews() {
        binding.txtTitle.text = producto.title

        val mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setItemViewCacheSize(20)

        // The intent's block fills the summary, and its commentaries array, when present, becomes
        // the first list.
        getData(reviewsModel)
        if (reviewsModel.has("commentaries")) {
            val spreviews = reviewsModel.getJSONArray("commentaries")
            getOpiniones(spreviews)
        }

        // Each summary row filters only when its count text, written by setRatinBar, is above
        // zero, so tapping a star with no reviews does nothing.
        binding.cRating1.setOnClickListener {
            if (binding.txtCount1.text.toString().toInt() > 0) {
                setFilterStar(1)
            }
        }
        binding.cRating2.setOnClickListener {
            if (binding.txtCount2.text.toString().toInt() > 0) {
                setFilterStar(2)
            }
        }
        binding.cRating3.setOnClickListener {
            if (binding.txtCount3.text.toString().toInt() > 0) {
                setFilterStar(3)
            }
        }
        binding.cRating4.setOnClickListener {
            if (binding.txtCount4.text.toString().toInt() > 0) {
                setFilterStar(4)
            }
        }
        binding.cRating5.setOnClickListener {
            if (binding.txtCount5.text.toString().toInt() > 0) {
                setFilterStar(5)
            }
        }
    }

    fun getReviews() {
        // urlSort and currentPage are read at call time, so setSort updates both before calling
        // this.
        vmDetalle.getReviews(urlSort, currentPage).observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    val data = it.data
                    if (data != null) {
                        val json = data.string().convertToObject()

                        // A fetched page carries its summary under response.bottomline and its
                        // list under response.reviews; whichever is absent is skipped and that
                        // part of the screen stays as it was.
                        if (json.has("response")) {
                            val response = json.getJSONObject("response")
                            if (response.has("bottomline")) {
                                val bottomline = response.getJSONObject("bottomline")
                                getData(bottomline)
                            }
                            if (response.has("reviews")) {
                                val reviews = response.getJSONArray("reviews")
                                getOpiniones(reviews)
                            }
                        }
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                }
            }
        }
    }

    private fun getData(reviews: JSONObject) {
        // Both total_reviews and score are required here; getInt and getDouble throw when either
        // is missing.
        totalStarsCalif = reviews.getInt("total_reviews")
        ceil(totalStarsCalif / 150.0F)

        stars_calif = reviews.getDouble("score").toFloat()
        // The score is shown with one decimal, so 4.26 becomes 4.3, using the device's default
        // locale for the decimal separator.
        val formatted = String.format("%.1f", stars_calif)
        binding.txtTotalCalif.text = "$formatted"
        binding.ratingBar.rating = stars_calif

        if (oneTime) {
            binding.txtPromedio.text = "$totalStarsCalif opiniones"
            if (reviews.has("stars")) {
                val stars = reviews.getJSONObject("stars")
                setRatinBar(stars)
            }
            oneTime = false
        }

        // Unlike txtPromedio, this count is rewritten on every call, including for fetched pages.
        binding.txtFilterCount.text = "$totalStarsCalif opiniones"
    }

    private fun setRatinBar(obj: JSONObject) {

        // The text after each key's last underscore picks the row: a key ending in _4 with value
        // 30 fills bar4 and txtCount4, and since every bar's max is the total, with 120 reviews
        // that bar shows a quarter full. Keys whose ending is not 1 to 5 change nothing, and the
        // value must be a JSON integer for the cast.
        obj.keys().forEach {
            try {
                val value = obj.get(it)

                if (it.substringAfterLast("_").toInt() == 5) {
                    binding.bar5.max = totalStarsCalif
                    binding.bar5.progress = value as Int
                    binding.txtCount5.text = value.toString()
                }
                if (it.substringAfterLast("_").toInt() == 4) {
                    binding.bar4.max = totalStarsCalif
                    binding.bar4.progress = value as Int
                    binding.txtCount4.text = value.toString()
                }
                if (it.substringAfterLast("_").toInt() == 3) {
                    binding.bar3.max = totalStarsCalif
                    binding.bar3.progress = value as Int
                    binding.txtCount3.text = value.toString()
                }
                if (it.substringAfterLast("_").toInt() == 2) {
                    binding.bar2.max = totalStarsCalif
                    binding.bar2.progress = value as Int
                    binding.txtCount2.text = value.toString()
                }
                if (it.substringAfterLast("_").toInt() == 1) {
                    binding.bar1.max = totalStarsCalif
                    binding.bar1.progress = value as Int
                    binding.txtCount1.text = value.toString()
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * An empty array only swaps in the lySinEstrellas layout and keeps the previous opinionesModel
     * and adapter; a non-empty one replaces both, building a new adapter.
     */
    private fun getOpiniones(array: JSONArray) {
        val length = array.length()
        if (length > 0) {
            binding.lySinEstrellas.visibility = GONE
            binding.recyclerView.visibility = VISIBLE
            opinionesModel = mutableListOf()
            opinionesModel = opinionesModel(array)
            adapter = ReviewsAdapter(this, opinionesModel)
            binding.recyclerView.adapter = adapter
        } else {
            binding.recyclerView.visibility = GONE
            binding.lySinEstrellas.visibility = VISIBLE
        }
    }

    /**
     * Every review must have score, title, commentary, nickname and created_at, or getInt and
     * getString throw; images_data defaults to an empty array, and the id and vote counts are set
     * to zero.
     */
    private fun opinionesModel(array: JSONArray): List<OpinionesModel> {
        val opiniones: ArrayList<OpinionesModel> = ArrayList()

        for (index in 0 until array.length()) {
            val obj = array.getJSONObject(index)
            var images = JSONArray()
            if (obj.has("images_data")) {
                images = obj.getJSONArray("images_data")
            }

            opiniones.add(
                OpinionesModel(
                    idReview = 0,
                    score = obj.getInt("score"),
                    title = obj.getString("title"),
                    content = obj.getString("commentary"),
                    votes_up = 0,
                    votes_down = 0,
                    user = obj.getString("nickname"),
                    fecha = obj.getString("created_at"),
                    images = images
                )
            )
        }

        return opiniones
    }

    /**
     * These ids are the keys that setSort's when maps to query fragments.
     */
    private fun getListSort(): ArrayList<SimpleListModel> {
        val list: ArrayList<SimpleListModel> = ArrayList()
        list.add(SimpleListModel("0", "Más recientes"))
        list.add(SimpleListModel("1", "Más antiguos"))
        list.add(SimpleListModel("2", "Mayor valoración"))
        list.add(SimpleListModel("3", "Menor valoración"))
        return list
    }

    fun goBack(view: View) {
        finish()
    }

    /**
     * Before any choice it requests the most upvoted first; setSort replaces it with the fragment
     * for the picked entry.
     */
    private var urlSort = "&sort=votes_up&direction=desc"
    fun setSort(view: View) {
        val list = getListSort()

        val modal: Pair<Dialog, DialogFilterLikeListBinding> = Dialogos.showDialogLikeList(this)
        val dialog = modal.first
        modal.second.txtTitle.text = "Ordenar por:"
        modal.second.listView.adapter =
            SimpleListAdapter(modal.second.root.context, R.layout.widget_list_item, list)

        modal.second.listView.setOnItemClickListener { _, _, index, _ ->
            val item = list[index]
            binding.txtOrdenar.text = "Ordenar por: ${item.title}"

            // Id 1 gives oldest first, 2 most upvoted, 3 most downvoted, and 0 or any other id
            // newest first.
            urlSort = when (item.id) {
                "1" -> "&sort=date&direction=asc"
                "2" -> "&sort=votes_up&direction=desc"
                "3" -> "&sort=votes_down&direction=desc"
                else -> "&sort=date&direction=desc"
            }
            // A new order starts again from the first page.
            currentPage = 1
            getReviews()

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The local binding shadows the activity's, so inside this method it refers only to the
     * dialog's views. Tapping a row or its radio button both go through checkRB, and this activity
     * is passed as the listener whose clickViewDialog handles the dialog's two buttons.
     */
    fun goFiltros(view: View) {

        val modal: Pair<Dialog, DialogFilterStarRadioButtonBinding> = Dialogos.showDialogStarRadioButton(
            this,
            "Filtrar por:",
            true,
            "APLICAR", "LIMPIAR FILTROS",
            listener = this)
        val dialog = modal.first
        val binding = modal.second
        // Rebuilt on each opening so checkRB works on the buttons of the dialog now shown.
        buttons = arrayListOf(binding.r5, binding.r4, binding.r3, binding.r2, binding.r1)

        binding.l5.setOnClickListener {
            checkRB(binding.r5, 5)
        }
        binding.l4.setOnClickListener {
            checkRB(binding.r4, 4)
        }
        binding.l3.setOnClickListener {
            checkRB(binding.r3, 3)
        }
        binding.l2.setOnClickListener {
            checkRB(binding.r2, 2)
        }
        binding.l1.setOnClickListener {
            checkRB(binding.r1, 1)
        }

        binding.r5.setOnClickListener {
            checkRB(binding.r5, 5)
        }
        binding.r4.setOnClickListener {
            checkRB(binding.r4, 4)
        }
        binding.r3.setOnClickListener {
            checkRB(binding.r3, 3)
        }
        binding.r2.setOnClickListener {
            checkRB(binding.r2, 2)
        }
        binding.r1.setOnClickListener {
            checkRB(binding.r1, 1)
        }

        dialog.show()
    }

    /**
     * Checks the tapped button, records its star, and unchecks every other entry in buttons, so at
     * most one stays checked; buttons must already have been set by goFiltros.
     */
    fun checkRB(rb: RadioButton, starts: Int) {
        rb.isChecked = true
        starsSelect = starts

        for (button in buttons) {
            if(button != rb){
                button.isChecked = false
            }
        }
    }

    /**
     * Filters only the reviews already loaded, by exact score: starts = 4 keeps items scored 4,
     * not 4 and above. When nothing matches, the empty layout is shown but the adapter keeps its
     * previous items. The adapter is set whenever opinionesModel has items, so dataChange is never
     * reached before it exists.
     */
    fun setFilterStar(starts: Int) {
        opinionesTemp = ArrayList()
        for (item in opinionesModel) {
            if (item.score == starts) {
                opinionesTemp.add(item)
            }
        }
        if (opinionesTemp.size > 0) {
            binding.recyclerView.visibility = VISIBLE
            binding.lySinEstrellas.visibility = GONE
            adapter.dataChange(opinionesTemp)

        } else {
            binding.recyclerView.visibility = GONE
            binding.lySinEstrellas.visibility = VISIBLE
        }
    }

    /**
     * view == 1 is the apply button, and anything else clears the filter. Applying with no star
     * picked leaves the list as it is.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if(view == 1) {
            if (starsSelect > 0) {
                numFiltros = 1
                setFilterStar(starsSelect)
            }
        }
        else {
            numFiltros = 0
            starsSelect = 0
            // The adapter exists only once a non-empty review array has been loaded.
            if (::adapter.isInitialized) {
                binding.recyclerView.visibility = VISIBLE
                binding.lySinEstrellas.visibility = GONE
                adapter.dataChange(opinionesModel)
            }
        }
        // Written on both paths, so applying with no star picked still rewrites the label, keeping
        // the previous count.
        binding.txtNumFiltros.text = "Filtros ($numFiltros)"
    }

}
